/*
 * Pairs an AdHeader with an AdBody; toString prints both through their own toString.
 */
package app.trash.bean;

public class AdBean {


  public AdHeader header;
  public AdBody   body;
  @Override
  public String toString() {
    return "ADBean{" +
           "header=" + header +
           ", body=" + body +
           '}';
  }
}
