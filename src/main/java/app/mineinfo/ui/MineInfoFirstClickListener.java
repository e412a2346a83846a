/*
 * Forwards debounced clicks from a view bound by MineInfoActivity_ViewBinding to
 * MineInfoActivity.onClick, passing the clicked view because the sibling listeners use that same
 * method.
 */
package app.mineinfo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.me.MineInfoActivity;
import com.zaltanix.flutter.trash.ui.me.MineInfoActivity_ViewBinding;

public class MineInfoFirstClickListener extends DebouncingOnClickListener{
    public final MineInfoActivity activity;

    public MineInfoFirstClickListener(MineInfoActivity_ViewBinding viewBinder, MineInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) { activity.onClick(view);}
}
