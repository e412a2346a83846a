/*
 * Holds the body fields for an ad, with device and app details nested in a BaseInfoBean. All
 * fields are public and set directly, and toString prints all nine, quoting the string fields and
 * printing baseInfo through its own toString.
 */
package app.trash.bean;

public class AdBody {
  public BaseInfoBean baseInfo;
  public int          adType;
  public String       appNumber;
  public int          libVersionCode;
  public String       sign;
  public int          pageSize;
  public String       spotNumber;
  public int          adShowType;
  public String       channelCode;

  @Override
  public String toString() {
    return "ADBody{" +
           "baseInfo=" + baseInfo +
           ", adType=" + adType +
           ", appNumber='" + appNumber + '\'' +
           ", libVersionCode=" + libVersionCode +
           ", sign='" + sign + '\'' +
           ", pageSize=" + pageSize +
           ", spotNumber='" + spotNumber + '\'' +
           ", adShowType=" + adShowType +
           ", channelCode='" + channelCode + '\'' +
           '}';
  }
}
