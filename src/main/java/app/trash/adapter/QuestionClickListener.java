/*
 * Click handler for question rows that takes the adapter, keeps nothing, and does nothing on a
 * click.
 */
package app.trash.adapter;

import android.view.View;

public class QuestionClickListener implements View.OnClickListener {
  public QuestionClickListener(QuestionAdapter adapter) {
  }

  @Override
  public void onClick(View view) {
  }
}
