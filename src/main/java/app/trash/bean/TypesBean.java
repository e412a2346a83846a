/*
 * Reads a name and a picture address from a JSON object; optString turns a missing key into an
 * empty string.
 */
package app.trash.bean;

import org.json.JSONObject;

public class TypesBean {
  public String name;
  public String pic;

  public TypesBean(JSONObject json) {
    name = json.optString("name");
    pic = json.optString("pic");
  }

  @Override
  public String toString() {
    return "TypesBean{" +
           "name='" + name + '\'' +
           ", pic='" + pic + '\'' +
           '}';
  }
}
