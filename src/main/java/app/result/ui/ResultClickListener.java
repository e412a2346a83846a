/*
 * Routes each debounced tap on the result screen to the activity's onClick with the tapped view.
 * Taps that arrive before ButterKnife re-enables clicks are dropped.
 */
package app.result.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;
import com.zaltanix.flutter.trash.ui.result.ResultActivity_ViewBinding;

public class ResultClickListener extends DebouncingOnClickListener {
    public final ResultActivity activity;

    public ResultClickListener(ResultActivity_ViewBinding binding, ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
