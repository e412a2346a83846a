/*
 * Sends each debounced click from its bound view to WeActivity.onClick for the activity given at
 * construction; the ButterKnife base class filters out quick repeat clicks.
 */
package ui.about.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.about.WeActivity;
import com.zaltanix.flutter.trash.ui.about.WeActivity_ViewBinding;

public class WeActivityClickListener extends DebouncingOnClickListener {
    public final WeActivity activity;

    public WeActivityClickListener(WeActivity_ViewBinding binding, WeActivity target) {
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
