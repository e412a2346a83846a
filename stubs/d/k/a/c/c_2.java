/* Stand-in for the city picker library's (com.zaaach.citypicker, not served) located city, under
 * the obfuscated name the CityPickerRunnables use. */
package d.k.a.c;

public class c_2 extends a_2 {
    public c_2(String name, String province, String code) {
        super(name, province, code);
    }
}
