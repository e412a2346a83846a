package app.trash.adapter;

import android.view.View;

/**
 * Item row click handler with an empty body.
 */
public class TrashItemRowClickListener implements View.OnClickListener {
  public TrashItemRowClickListener(TrashItemAdapter adapter) {
  }

  @Override
  public void onClick(View view) {
  }
}
