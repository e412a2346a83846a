/*
 * Routes each debounced tap on the search screen to the activity's onClick with the tapped view.
 * Taps that arrive before ButterKnife re-enables clicks are dropped.
 */
package app.result.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.result.SearchActivity;
import com.zaltanix.flutter.trash.ui.result.SearchActivity_ViewBinding;

public class SearchClickListener extends DebouncingOnClickListener {
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
