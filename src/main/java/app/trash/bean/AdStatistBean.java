/*
 * Holds one ad statistics record: the ad's position, channel and content page, the click address,
 * the user and token that saw it, its status, and its view and finish times, both kept as strings.
 * No method fills the fields, so every value is set directly on the public fields.
 */
package app.trash.bean;

public class AdStatistBean {
  /**
   * 广告统计id
   */
  public int    id;
  /**
   * 广告位置编号
   */
  public String adPosId;
  /**
   * 频道id
   */
  public int    adChannelId;
  /**
   * 广告内容页ID
   */
  public String adContentId;
  /**
   * 广告点击地址
   */
  public String adClickUrl;
  /**
   * 用户id
   */
  public int    userId;
  /**
   * 用户token类型
   */
  public int    tokenType;
  /**
   * 用户token
   */
  public String userToken;
  /**
   * 广告状态
   */
  public int    status;
  /**
   * 曝光时间
   */
  public String viewAt;
  /**
   * 结束时间
   */
  public String finishAt;

  /**
   * Prints all eleven fields on one line, quoting each string field except adContentId.
   */
  @Override
  public String toString() {
    return "AdStatistBean{" +
           "id=" + id +
           ", adPosId='" + adPosId + '\'' +
           ", adChannelId=" + adChannelId +
           ", adContentId=" + adContentId +
           ", adClickUrl='" + adClickUrl + '\'' +
           ", userId=" + userId +
           ", tokenType=" + tokenType +
           ", userToken='" + userToken + '\'' +
           ", status=" + status +
           ", viewAt='" + viewAt + '\'' +
           ", finishAt='" + finishAt + '\'' +
           '}';
  }
}
