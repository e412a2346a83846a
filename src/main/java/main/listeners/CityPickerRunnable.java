package main.listeners;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.CityPickerDialogFragment;

import d.k.a.c.c_2;

import java.lang.ref.WeakReference;

/**
 * Run by CityPickListener after a delay, so the fragment and its child fragment manager are read
 * at run time, not at construction.
 */
public class CityPickerRunnable implements Runnable {
    public final CityPickListener listener;

    public CityPickerRunnable(CityPickListener listener) {
        this.listener = listener;

    }

    @Override
    public void run() {
        Fragment fragment = listener.fragment;
        // The screen was left within the delay: there is no dialog to hand the city to.
        if (!fragment.isAdded()) {
            return;
        }
        WeakReference<FragmentActivity> weakActivity = new WeakReference<>(fragment.getActivity());
        WeakReference<Fragment> weakFragment = new WeakReference<>(fragment);
        WeakReference<FragmentManager> weakFragmentManager = new WeakReference<>(fragment.getChildFragmentManager());

        // hands a fixed located city to the open picker dialog, if any
        c_2 location = new c_2("深圳", "广东", "101280601");
        // The dialog is found by the tag "CityPicker"; if it has already closed, the lookup
        // returns null and nothing is handed over.
        CityPickerDialogFragment fmDialog = (CityPickerDialogFragment) weakFragmentManager.get().findFragmentByTag("CityPicker");
        if (fmDialog != null) {
            fmDialog.a(location, CityPickerDialogFragment.SUCCESS);
        }
    }
}
