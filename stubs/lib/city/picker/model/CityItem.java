/* Stand-in for the city picker library's (com.zaaach.citypicker, not served) hot city. */
package lib.city.picker.model;

import d.k.a.c.a_2;

public class CityItem extends a_2 {
    public CityItem(String name, String province, String code) {
        super(name, province, code);
    }
}
