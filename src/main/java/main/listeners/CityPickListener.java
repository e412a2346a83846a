package main.listeners;

import android.os.Handler;
import android.widget.Toast;

import com.zaltanix.flutter.trash.App;
import com.zaltanix.flutter.trash.ui.main.MainFragment;

import d.k.a.a.h_2;
import d.k.a.c.a_2;

import app.module.PrefsHelper;

/**
 * Receives results from the city picker dialog and keeps the chosen city in the label, in
 * preferences under "last_location" and in App.area.
 */
public class CityPickListener implements h_2 {
    public final MainFragment fragment;

    public CityPickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int position, a_2 city) {
        Toast.makeText(fragment.getContext(), "切换城市成功", Toast.LENGTH_SHORT).show();
        fragment.txtCity.setText(city.a);
        // The preference and App.area are both set before refreshData, so the refresh sees
        // the new city.
        PrefsHelper.put("last_location", city.a);
        App.area = city.a;
        MainFragment.refreshData(fragment);
    }

    @Override
    public void onCancel() {
        Toast.makeText(fragment.getContext(), "取消选择", Toast.LENGTH_SHORT).show();
    }

    /**
     * Answers the picker after a 3000 ms delay through CityPickerRunnable instead of at once.
     */
    @Override
    public void a() {
        new Handler().postDelayed(new CityPickerRunnable(this), 3000);

    }
}
