package ui.about.callbacks;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.CityPickerDialogFragment;

import d.k.a.c.c_2;

import java.lang.ref.WeakReference;

/**
 * Delayed task that passes a located city to the picker dialog while the dialog is still attached.
 */
public class CityPickerRunnable implements Runnable {

	public final CityPickerListener listener;

	public CityPickerRunnable(CityPickerListener listener) {
		this.listener = listener;
	}

	@Override
	public void run()
	{
		Fragment fragment = listener.fragment;
		// The screen was left within the delay: there is no dialog to hand the city to.
		if (!fragment.isAdded()) {
			return;
		}
		
		FragmentActivity activity = fragment.getActivity();
		WeakReference<FragmentActivity> activityRef = new WeakReference<>(activity);
		WeakReference<Fragment> fragmentRef = new WeakReference<>(fragment);
		WeakReference<FragmentManager> fragmentManagerRef = new WeakReference<>(fragment.getChildFragmentManager());

		// Hand a fixed located city to the picker dialog if it is showing
		c_2 location = new c_2("深圳", "广东", "101280601");

		// The "CityPicker" tag has to match the tag used when the dialog was shown, or the lookup
		// finds nothing.
		CityPickerDialogFragment dialog = (CityPickerDialogFragment) fragmentManagerRef.get().findFragmentByTag("CityPicker");
		if (dialog != null) {
			dialog.a(location, CityPickerDialogFragment.SUCCESS);
		}
	}
}
