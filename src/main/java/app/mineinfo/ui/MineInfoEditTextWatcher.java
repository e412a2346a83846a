package app.mineinfo.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaltanix.flutter.trash.R;
import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity;

/**
 * Lets the edit screen's right-hand title action be used only while the input is non-empty.
 * onTextChanged checks the full current text after every change and sets txtRight's enabled state,
 * clickable state and colour together. The other two callbacks do nothing.
 */
public class MineInfoEditTextWatcher implements TextWatcher{
    public final MineInfoEditActivity activity;

    public MineInfoEditTextWatcher(MineInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: deleting the last character gives length 0, so txtRight is disabled and takes
        // the main_homepage colour until text is typed again.
        if (s.toString().length() > 0) {//有输入
            activity.txtRight.setEnabled(true);
            activity.txtRight.setClickable(true);
            activity.txtRight.setTextColor(activity.getResources().getColor(R.color.main_title));
        } else {
            activity.txtRight.setEnabled(false);
            activity.txtRight.setClickable(false);
            activity.txtRight.setTextColor(activity.getResources().getColor(R.color.main_homepage));
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
