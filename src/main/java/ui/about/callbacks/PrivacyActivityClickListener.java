/*
 * Relays each debounced click from its bound view to PrivacyActivity.onClick for the activity
 * given at construction; the ButterKnife base class filters out rapid repeat clicks before doClick
 * runs.
 */
package ui.about.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.about.PrivacyActivity;
import com.zaltanix.flutter.trash.ui.about.PrivacyActivity_ViewBinding;

public class PrivacyActivityClickListener extends DebouncingOnClickListener {
    public final PrivacyActivity activity;

    public PrivacyActivityClickListener(PrivacyActivity_ViewBinding binding, PrivacyActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
