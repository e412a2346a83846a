/*
 * Sends each debounced click from its bound view to ADActivity.onClick for the activity given at
 * construction; the ButterKnife base class filters out quick repeat clicks.
 */
package ui.about.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.about.ADActivity;
import com.zaltanix.flutter.trash.ui.about.ADActivity_ViewBinding;

public class AdActivityClickListener extends DebouncingOnClickListener {
    public final ADActivity activity;

    public AdActivityClickListener(ADActivity_ViewBinding binding, ADActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
