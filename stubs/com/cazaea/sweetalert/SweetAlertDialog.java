/* Stand-in for SweetAlertDialog (com.cazaea.sweetalert, not served for the support library): a
 * Dialog with a progress wheel (PROGRESS_TYPE), a title, a content text and confirm / cancel
 * buttons, all built in code. A button with no click listener closes the dialog. There are no
 * animation resources, so dismissWithAnimation() closes the dialog at once. */
package com.cazaea.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SweetAlertDialog extends Dialog {
    public static final int NORMAL_TYPE = 0;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    public final int alertType;
    public final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final TextView titleView;
    public final TextView contentView;
    public final Button confirmButton;
    public final Button cancelButton;
    public OnSweetClickListener confirmClickListener;
    public OnSweetClickListener cancelClickListener;

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        Context c = getContext();
        int padding = (int) (16 * c.getResources().getDisplayMetrics().density);

        rootView = new LinearLayout(c);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        rootView.setPadding(padding, padding, padding, padding);

        progressBar = new ProgressBar(c);
        progressBar.setIndeterminate(true);
        // Only PROGRESS_TYPE gets a picture in this stub. In the public library the warning and
        // other types also show their own icon, which is left out here.
        progressBar.setVisibility(alertType == PROGRESS_TYPE ? View.VISIBLE : View.GONE);
        rootView.addView(progressBar, wrap());

        titleView = new TextView(c);
        titleView.setTextSize(19);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        rootView.addView(titleView, wrap());

        contentView = new TextView(c);
        contentView.setTextSize(14);
        contentView.setGravity(Gravity.CENTER);
        contentView.setVisibility(View.GONE);
        rootView.addView(contentView, wrap());

        LinearLayout buttons = new LinearLayout(c);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(c);
        cancelButton.setText("取消");
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        buttons.addView(cancelButton, wrap());
        confirmButton = new Button(c);
        confirmButton.setText("确定");
        confirmButton.setVisibility(alertType == PROGRESS_TYPE ? View.GONE : View.VISIBLE);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(SweetAlertDialog.this);
                } else {
                    dismissWithAnimation();
                }
            }
        });
        buttons.addView(confirmButton, wrap());
        rootView.addView(buttons, wrap());
    }

    private static LinearLayout.LayoutParams wrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
    }

    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        titleView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        contentView.setText(text);
        contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    /** Setting a cancel text also shows the cancel button. */
    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        cancelButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        dismiss();
    }
}
