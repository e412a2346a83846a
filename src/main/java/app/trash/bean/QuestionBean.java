/*
 * Carries a quiz question and its answer options, read from JSON or set field by field. The answer
 * code is what QuestionAdapter maps to a category label, and optionList starts as an empty list,
 * so a bean made with the no-argument constructor has no options rather than a null list.
 */
package app.trash.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A quiz question with its options. correct and chosenAnswer are not read from JSON and are set
 * later for display.
 */
public class QuestionBean implements Serializable {
  public int                      id;
  public String                   answer;
  public String                   pic;
  public int                      questionId;
  public int                      rinking;
  public String                   title;
  public List<QuestionInfoBean>   optionList = new ArrayList<>();
  public           boolean correct;
  public           String  chosenAnswer;

  public QuestionBean() {
  }

  public String getAnswer() {
    return answer;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Missing keys become defaults through the opt methods: optInt gives 0 and optString gives "".
   * For example, {"answer":"2","optionList":[]} yields answer "2", id 0, title "" and no options.
   */
  public QuestionBean(JSONObject json) {
    id = json.optInt("id");
    answer = json.optString("answer");
    pic = json.optString("pic");
    questionId = json.optInt("questionId");
    rinking = json.optInt("rinking");
    title = json.optString("title");
    JSONArray optionsJson = json.optJSONArray("optionList");
    // Options are parsed into a separate list first and only then copied into optionList,
    // replacing whatever it held.
    List<QuestionInfoBean> options = new ArrayList<>();
    for (int i = 0; i < optionsJson.length(); i++) {
      options.add(new QuestionInfoBean(optionsJson.optJSONObject(i)));
    }
    optionList.clear();
    optionList.addAll(options);
  }

  @Override
  public String toString() {
    return "QuestionBean{" +
           "id=" + id +
           ", answer='" + answer + '\'' +
           ", pic='" + pic + '\'' +
           ", questionId=" + questionId +
           ", rinking=" + rinking +
           ", title='" + title + '\'' +
           ", optionList=" + optionList +
           '}';
  }
}
