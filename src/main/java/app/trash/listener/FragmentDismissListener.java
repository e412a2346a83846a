/*
 * Closes the SweetAlertDialog with its dismiss animation, then calls
 * BaseFragment.onDialogConfirmed with the fragment given at construction, so a confirm tap both
 * hides the dialog and notifies that fragment.
 */
package app.trash.listener;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.zaltanix.flutter.trash.BaseFragment;

public class FragmentDismissListener implements SweetAlertDialog.OnSweetClickListener {
  public final BaseFragment fragment;

  public FragmentDismissListener(BaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(SweetAlertDialog sweetAlertDialog) {
    sweetAlertDialog.dismissWithAnimation();
    BaseFragment.onDialogConfirmed(fragment);
  }
}
