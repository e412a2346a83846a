/*
 * Shows answered quiz questions in a RecyclerView, one row per QuestionBean, all built from one
 * layout with view type 0. The constructor keeps the caller's list itself, or a new empty list for
 * null, so the caller can change that list and then notify the adapter. Each bind writes the
 * question title, the chosen answer coloured green or red by the bean's correct flag, and a
 * category label worked out from the answer code.
 */
package app.trash.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.R;

import app.trash.bean.QuestionBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter {
  public List<QuestionBean> questions;

  public QuestionAdapter(List<QuestionBean> questionBeans) {
    if (questionBeans != null) {
      questions = questionBeans;
    } else {
      questions = new ArrayList<>();
    }
  }

  @Override
  public int getItemCount() {
    return questions.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates QuestionViewHolder instances.
    QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
    QuestionBean       bean               = questions.get(position);

    String title  = bean.getTitle();
    String answer = bean.getAnswer();

    questionViewHolder.titleView.setText(title);
    // Colours come from the App singleton's resources rather than the row's context, so
    // App.getInstance() must be ready before any row binds.
    if (bean.correct) {
      questionViewHolder.answerView.setTextColor(
          App.getInstance().getResources().getColor(R.color.answer_green));
    } else {
      questionViewHolder.answerView.setTextColor(
          App.getInstance().getResources().getColor(R.color.answer_red));
    }
    // Shows chosenAnswer, not the answer code, so chosenAnswer has to be set before the row binds.
    questionViewHolder.answerView.setText(bean.chosenAnswer);

    String answerString = "";
    // Turns the answer code into a category label: "1" dry waste, "2" wet waste, "3" recyclable,
    // "4" hazardous; for example "3" puts the recyclable label in categoryView, and any other code
    // leaves it empty.
    switch (answer) {
      case "1": {
        answerString = "干垃圾";
        break;
      }
      case "2": {
        answerString = "湿垃圾";
        break;
      }
      case "3": {
        answerString = "可回收垃圾";
        break;
      }
      case "4": {
        answerString = "有害垃圾";
        break;
      }
      default: {
        answerString = "";
        break;
      }
    }
    questionViewHolder.categoryView.setText(answerString);

    // A new listener is set on each bind, replacing the one left on a recycled holder from its
    // previous row.
    questionViewHolder.itemView.setOnClickListener(new QuestionClickListener(this));
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself; parent is still passed so
    // the layout params from item_all_question are kept.
    View inflate = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_all_question, parent,
            false);
    return new QuestionViewHolder(inflate, viewType);
  }

  public static class QuestionViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView answerView;
    public final TextView categoryView;

    public QuestionViewHolder(View view, int viewType) {
      super(view);
      titleView = view.findViewById(R.id.tv_item_question_title);
      answerView = view.findViewById(R.id.tv_item_question_answer);
      categoryView = view.findViewById(R.id.tv_item_answer_type);
    }
  }
}
