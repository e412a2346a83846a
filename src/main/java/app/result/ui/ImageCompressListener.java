/*
 * Turns Luban's compression outcome into handler messages for the result screen. Success sends the
 * compressed file as 1004, which ResultHandler uploads, and an error sends 1011, which shows the
 * error state.
 */
package app.result.ui;

import android.os.Message;
import android.util.Log;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩结果回调
 */
public class ImageCompressListener implements OnCompressListener {

    public final ResultActivity activity;

    public ImageCompressListener(final ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Log.d("[压缩图片]", "开始压缩图片");
    }

    @Override
    public void onSuccess(File file) {
        Log.d("[压缩图片]", "压缩成功");
        Message msg = new Message();
        // The File object itself travels in msg.obj, and the handler casts it back before
        // uploading.
        msg.obj = file;
        msg.what = 1004;
        ResultActivity.getHandler(activity).sendMessage(msg);
    }

    @Override
    public void onError(Throwable e) {
        Log.e("[压缩图片]", e.getMessage());
        ResultActivity.getHandler(activity).sendEmptyMessage(1011);
    }
}
