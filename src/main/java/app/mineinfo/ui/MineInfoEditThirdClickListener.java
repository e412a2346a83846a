/*
 * Sends each tap that gets past ButterKnife's debounce to the edit activity's onClick. The
 * activity picks the action from the view passed in, and repeat taps before re-enable are dropped.
 */
package app.mineinfo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity;
import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity_ViewBinding;

public class MineInfoEditThirdClickListener extends DebouncingOnClickListener {
    public final MineInfoEditActivity activity;

    public MineInfoEditThirdClickListener(MineInfoEditActivity_ViewBinding binding, MineInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
