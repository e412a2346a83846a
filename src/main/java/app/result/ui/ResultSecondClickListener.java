/*
 * Forwards a tap on the result screen to the activity's onClick once it gets past ButterKnife's
 * debounce. The activity tells which control was hit from the view passed in.
 */
package app.result.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;
import com.zaltanix.flutter.trash.ui.result.ResultActivity_ViewBinding;

public class ResultSecondClickListener extends DebouncingOnClickListener {
    public final ResultActivity activity;

    public ResultSecondClickListener(ResultActivity_ViewBinding binding, ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
