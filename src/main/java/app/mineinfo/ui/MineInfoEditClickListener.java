/*
 * Passes each tap on to the edit activity's onClick, which acts on the view it is given.
 * ButterKnife's debouncing base drops any tap that arrives before its posted re-enable has run.
 */
package app.mineinfo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity;
import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity_ViewBinding;

public class MineInfoEditClickListener extends DebouncingOnClickListener {
    public final MineInfoEditActivity activity;

    public MineInfoEditClickListener(MineInfoEditActivity_ViewBinding binding, MineInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
