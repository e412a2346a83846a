/*
 * Consumes the search and back keys in a dialog. Returning true marks them as handled, so the
 * dialog's own back handling never runs and the user cannot close it that way; every other key
 * returns false and passes on.
 */
package app.trash.listener;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.zaltanix.flutter.trash.BaseActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {
  public BackKeyListener(BaseActivity activity) {
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK)) {
      return true;
    } else {
      return false;
    }
  }
}
