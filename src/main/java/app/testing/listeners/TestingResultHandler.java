/*
 * Takes a result activity without storing it and handles no message codes. Any message sent here
 * does nothing beyond the base Handler's empty handling.
 */
package app.testing.listeners;

import android.os.Handler;
import android.os.Message;

import com.zaltanix.flutter.trash.ui.testing.TestingResultActivity;

/**
 * 测试结果 Handler 回调
 */
public class TestingResultHandler extends Handler {

    public TestingResultHandler(TestingResultActivity activity) {
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            default:
                break;
        }
    }
}
