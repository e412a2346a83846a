/*
 * Passes each debounced tap on the search screen to the activity's onClick. ButterKnife's base
 * drops any tap that comes before its posted re-enable has run.
 */
package app.result.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.result.SearchActivity;
import com.zaltanix.flutter.trash.ui.result.SearchActivity_ViewBinding;

public class SearchSecondClickListener extends DebouncingOnClickListener {
    public final SearchActivity activity;

    public SearchSecondClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
