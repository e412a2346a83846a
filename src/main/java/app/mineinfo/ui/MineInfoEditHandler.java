/*
 * Reacts to the result of a profile update on the edit screen. Message 2010 toasts success, hides
 * loading, publishes the new nickname and closes the activity. Message 1011 hides loading and
 * toasts a failure, and any other code does nothing.
 */
package app.mineinfo.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity;

import app.model.LabelPair;
import org.greenrobot.eventbus.EventBus;

public class MineInfoEditHandler extends Handler{
    public final MineInfoEditActivity activity;

    public MineInfoEditHandler(MineInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 2010:
                Toast.makeText(activity, "用户信息更新成功", Toast.LENGTH_SHORT).show();
                activity.dismissLoading();
                // The edited text is read before finish and posted on EventBus as a LabelPair
                // with an empty second value.
                EventBus.getDefault().post(new LabelPair(activity.etNickname.getText().toString(), ""));
                activity.finish();
                break;
                // No break follows, so this case runs on into the empty default, with no further
                // effect.
                case 1011:
                    activity.dismissLoading();
                    Toast.makeText(activity, "用户信息更新失败", Toast.LENGTH_SHORT).show();
            default:break;

        }
    }
}
