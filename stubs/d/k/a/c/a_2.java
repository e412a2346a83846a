/* Stand-in for the city picker library's (com.zaaach.citypicker, not served) city model, under the
 * obfuscated name the pick listeners use: the name in a, the province in b, the code in c. */
package d.k.a.c;

public class a_2 {
    public String a;
    public String b;
    public String c;

    public a_2(String name, String province, String code) {
        this.a = name;
        this.b = province;
        this.c = code;
    }
}
