/*
 * Click handler for trash rows that takes the adapter, keeps nothing, and does nothing on a click.
 */
package app.trash.adapter;

import android.view.View;

public class TrashClickListener implements View.OnClickListener {
  public TrashClickListener(TrashAdapter adapter) {
  }

  @Override
  public void onClick(View view) {
  }
}
