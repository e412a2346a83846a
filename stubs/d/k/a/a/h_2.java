/* Stand-in for the city picker library's (com.zaaach.citypicker, not served) pick listener, under
 * the obfuscated name the app uses: a(position, city) when a city is picked, onCancel() when the
 * picker is closed without one, a() when the picker asks for the located city. */
package d.k.a.a;

import d.k.a.c.a_2;

public interface h_2 {
    void a(int position, a_2 city);

    void onCancel();

    void a();
}
