/*
 * Hands each debounced tap on the result screen to the activity's onClick. ButterKnife's base
 * ignores further taps until its posted re-enable has run on the main thread.
 */
package app.result.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;
import com.zaltanix.flutter.trash.ui.result.ResultActivity_ViewBinding;

public class ResultThirdClickListener extends DebouncingOnClickListener {
    public final ResultActivity activity;

    public ResultThirdClickListener(ResultActivity_ViewBinding binding, ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
