package ui.about.callbacks;

import android.os.Handler;
import android.widget.Toast;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.about.AboutFragment;

import app.module.PrefsHelper;
import d.k.a.c.a_2;

/**
 * Receives city picker events: saves the chosen city and starts the garbage type refresh.
 */
public class CityPickerListener implements d.k.a.a.h_2 {

	public final AboutFragment fragment;

	public CityPickerListener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(int position, a_2 data)
	{
		Toast.makeText(fragment.getContext(), "切换城市成功", Toast.LENGTH_SHORT).show();

		// The choice is both persisted and set on App.area before the fetch, so that request sees
		// the new city.
		PrefsHelper.put("last_location", data.a);
		App.area = data.a;

		AboutFragment.startTrashTypeFetch(fragment);
	}

	@Override
	public void onCancel()
	{
		Toast.makeText(fragment.getContext(), "取消选择", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void a()
	{
		// The located city is delivered 3000 ms later through CityPickerRunnable.
		new Handler().postDelayed(new CityPickerRunnable(this), 3000);
	}
}
