/*
 * Holds one trash entry shown by TrashAdapter and TrashItemAdapter, read from a JSON object or set
 * field by field. The JSON constructor reads six keys; count and typeId are never read from JSON
 * and keep their defaults of null and 0.
 */
package app.trash.bean;

import org.json.JSONObject;

public class TrashBean {
  public int    id;
  public String name;
  public String type;
  public String count;
  public String pic;
  public String icon;
  public String color;
  public int    typeId;

  public TrashBean(){
  }

  public String getColor(){
    return color;
  }

  public String getName() {
    return name;
  }

  public String getPic(){
    return pic;
  }

  /**
   * optString gives "" for a missing key, which TrashAdapter relies on: an empty color turns the
   * colour bar white instead of going to Color.parseColor.
   */
  public TrashBean(JSONObject json) {
    id = json.optInt("id");
    color =  json.optString("color");
    pic = json.optString("pic");
    icon =  json.optString("icon");
    type = json.optString("type");
    name = json.optString("name");
  }

  @Override
  public String toString() {
    return "TrashBean{" +
           "id=" + id +
           ", name='" + name + '\'' +
           ", type='" + type + '\'' +
           ", count='" + count + '\'' +
           ", pic='" + pic + '\'' +
           ", icon='" + icon + '\'' +
           ", color='" + color + '\'' +
           ", typeId=" + typeId +
           '}';
  }
}
