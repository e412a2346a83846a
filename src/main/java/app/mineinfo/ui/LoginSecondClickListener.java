/*
 * Hands every click let through by ButterKnife's debouncing to LoginActivity.onClick; the same
 * method serves all login listeners, so the clicked view is passed along.
 */
package app.mineinfo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zaltanix.flutter.trash.ui.me.LoginActivity;
import com.zaltanix.flutter.trash.ui.me.LoginActivity_ViewBinding;

public class LoginSecondClickListener extends DebouncingOnClickListener{
    public final LoginActivity activity;

    public LoginSecondClickListener(LoginActivity_ViewBinding viewBinder, LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) { activity.onClick(view); }
}
