/* Stand-in for the city picker library's (com.zaaach.citypicker, not served) builder: collects the
 * settings and shows a CityPickerDialogFragment in the fragment's child fragment manager under the
 * tag "CityPicker". */
package lib.city.picker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zaaach.citypicker.CityPickerDialogFragment;

import java.util.List;

import d.k.a.a.h_2;
import d.k.a.c.c_2;
import lib.city.picker.model.CityItem;

public class CityPicker {
    public final Fragment fragment;
    public boolean animationEnabled;
    public c_2 locatedCity;
    public List<CityItem> hotCities;
    public h_2 listener;

    public CityPicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public CityPicker setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
        return this;
    }

    public CityPicker setLocatedCity(c_2 city) {
        this.locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<CityItem> cities) {
        this.hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(h_2 listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Fragment previous = fragmentManager.findFragmentByTag(CityPickerDialogFragment.TAG);
        if (previous != null) {
            fragmentManager.beginTransaction().remove(previous).commitNow();
        }
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.animationEnabled = animationEnabled;
        dialog.locatedCity = locatedCity;
        dialog.hotCities = hotCities;
        dialog.listener = listener;
        dialog.show(fragmentManager, CityPickerDialogFragment.TAG);
    }
}
