/*
 * Closes the SweetAlertDialog with its dismiss animation when tapped; the fragment passed in is
 * not kept.
 */
package app.trash.listener;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.zaltanix.flutter.trash.BaseFragment;

public class DismissClickListener implements SweetAlertDialog.OnSweetClickListener {
  public DismissClickListener(BaseFragment fragment) {
  }

  @Override
  public void onClick(SweetAlertDialog sweetAlertDialog) {
    sweetAlertDialog.dismissWithAnimation();
  }
}
