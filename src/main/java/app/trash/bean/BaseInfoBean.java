/*
 * Holds device and app details in eighteen public fields: locale, screen orientation and pixel
 * string, device code, model and brand, app name, package, version and install time, platform,
 * network type and Wi-Fi MAC address. AdBody nests one as its baseInfo. Nothing here checks or
 * fills the fields; they are set directly.
 */
package app.trash.bean;

public class BaseInfoBean {
  public String country;
  public int    orientation;
  public String flag;
  public String anid;
  public long   appInstallTime;
  public String appDisplayName;
  public String language;
  public String deviceCode;
  public String appVersionName;
  public int    appVersionCode;
  public String pixel;
  public String posId;
  public int    platform;
  public String wifiMacAddress;
  public int    dataNetworkType;
  public String appPackageName;
  public String model;
  public String brand;

  /**
   * Prints every field on one line, quoting string fields and leaving numbers unquoted, so
   * AdBody's toString can include it.
   */
  @Override
  public String toString() {
    return "BaseInfoBean{" +
           "country='" + country + '\'' +
           ", orientation=" + orientation +
           ", flag='" + flag + '\'' +
           ", anid='" + anid + '\'' +
           ", appInstallTime=" + appInstallTime +
           ", appDisplayName='" + appDisplayName + '\'' +
           ", language='" + language + '\'' +
           ", deviceCode='" + deviceCode + '\'' +
           ", appVersionName='" + appVersionName + '\'' +
           ", appVersionCode=" + appVersionCode +
           ", pixel='" + pixel + '\'' +
           ", posId='" + posId + '\'' +
           ", platform=" + platform +
           ", wifiMacAddress='" + wifiMacAddress + '\'' +
           ", dataNetworkType=" + dataNetworkType +
           ", appPackageName='" + appPackageName + '\'' +
           ", model='" + model + '\'' +
           ", brand='" + brand + '\'' +
           '}';
  }
}
