/*
 * Sends a tap on the search screen to the activity's onClick once it gets past ButterKnife's
 * debounce. The activity chooses the action from the view passed in.
 */
package app.result.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.result.SearchActivity;
import com.zaltanix.flutter.trash.ui.result.SearchActivity_ViewBinding;

public class SearchFourthClickListener extends DebouncingOnClickListener {
    public final SearchActivity activity;

    public SearchFourthClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
