/*
 * Holds a single source string, set by the constructor and public afterwards; toString prints it
 * in quotes.
 */
package app.trash.bean;

public class AdHeader {
  public AdHeader(String source) {
    this.source = source;
  }

  public String source;

  @Override
  public String toString() {
    return "ADHeader{" +
           "source='" + source + '\'' +
           '}';
  }
}
