/*
 * Forwards a search-screen tap that survives ButterKnife's debounce to the activity's onClick. The
 * activity uses the view passed in to decide what the tap does.
 */
package app.result.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.result.SearchActivity;
import com.zaltanix.flutter.trash.ui.result.SearchActivity_ViewBinding;

public class SearchThirdClickListener extends DebouncingOnClickListener {
    public final SearchActivity activity;

    public SearchThirdClickListener(SearchActivity_ViewBinding binding, SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
