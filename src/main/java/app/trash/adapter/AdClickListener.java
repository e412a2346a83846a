package app.trash.adapter;

import android.view.View;

/**
 * Ad row click handler with an empty body.
 */
public class AdClickListener implements View.OnClickListener {
  public AdClickListener(AdAdapter adapter) {
  }

  @Override
  public void onClick(View view) {
  }
}
