/*
 * Hands a debounced tap to the edit activity's onClick along with the tapped view. ButterKnife's
 * base class ignores any further tap until clicks are re-enabled on the main thread.
 */
package app.mineinfo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity;
import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity_ViewBinding;

public class MineInfoEditSecondClickListener extends DebouncingOnClickListener {
    public final MineInfoEditActivity activity;

    public MineInfoEditSecondClickListener(MineInfoEditActivity_ViewBinding binding, MineInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
