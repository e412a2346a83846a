package com.zaltanix.flutter.trash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cazaea.sweetalert.SweetAlertDialog;

import app.trash.listener.DismissClickListener;
import app.trash.listener.FragmentDismissListener;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the views, then runs the hooks
 * initViewsAndEvent, bindData, refreshCity and refreshUserState in that order.
 */
public abstract class BaseFragment extends Fragment {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViewsAndEvent();
        bindData();
        refreshCity();
        refreshUserState();
        return view;
    }

    public void initViewsAndEvent() {
    }

    public void bindData() {
    }

    public void refreshCity() {
    }

    public void refreshUserState() {
    }

    /**
     * Explains a missing permission; "去设置" opens the app's settings page, "取消" only closes.
     */
    public void showPermissionDialog(String title, String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        dialog.setConfirmText("去设置");
        dialog.setConfirmClickListener(new FragmentDismissListener(this));
        dialog.setCancelText("取消");
        dialog.setCancelClickListener(new DismissClickListener(this));
        dialog.show();
    }

    /**
     * Opens the system settings page of this app, where the user can grant the permissions.
     */
    public static void onDialogConfirmed(BaseFragment fragment) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.getContext().getPackageName(), null));
        fragment.startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
