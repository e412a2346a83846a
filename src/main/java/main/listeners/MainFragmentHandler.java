/*
 * Updates the main fragment's standard label when message 1001 arrives, and ignores every other
 * code. TrashTypeCallback sets App.standard before sending 1001, so the label shows the new value.
 */
package main.listeners;

import android.os.Handler;
import android.os.Message;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.main.MainFragment;

public class MainFragmentHandler extends Handler {
    public final MainFragment fragment;

    public MainFragmentHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 1001:
                fragment.txtStand.setText(App.standard);
            default:break;
        }
    }
}
