/*
 * Holds one answer option of a quiz question, read from a JSON object or set field by field;
 * QuestionBean builds one of these for each entry of its optionList array.
 */
package app.trash.bean;

import java.io.Serializable;

import org.json.JSONObject;

public class QuestionInfoBean implements Serializable {
  public int    id;
  public String content;
  public String createTime;
  public int    questionId;
  public int    rinking;
  public int    isDelete;
  public String pic;

  public QuestionInfoBean(){
  }

  /**
   * Each of the seven fields is read with optInt or optString, so a missing key gives 0 or ""
   * instead of throwing.
   */
  public QuestionInfoBean(JSONObject json) {
    id = json.optInt("id");
    pic = json.optString("pic");
    content = json.optString("content");
    createTime = json.optString("createTime");
    questionId = json.optInt("questionId");
    rinking = json.optInt("rinking");
    isDelete = json.optInt("isDelete");
  }

  @Override
  public String toString() {
    return "QuestionInfoBean{" +
           "id=" + id +
           ", content='" + content + '\'' +
           ", createTime='" + createTime + '\'' +
           ", questionId=" + questionId +
           ", rinking=" + rinking +
           ", isDelete=" + isDelete +
           ", pic='" + pic + '\'' +
           '}';
  }
}
