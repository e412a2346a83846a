/*
 * Switches the main activity's visible fragment when a bottom-bar tab is chosen, mapping positions
 * 0 to 3 to the tags "main", "voice", "types" and "about". Positions outside that range change
 * nothing, and neither do unselecting or reselecting, so tapping the current tab again does not
 * call showFragment.
 */
package main.listeners;

import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.widget.bottombar.BottomBar;

public class MainTabListener implements BottomBar.OnTabSelectedListener{
    public final MainActivity activity;

    public MainTabListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        switch (position){
            case 0:
               MainActivity.showFragment(activity, "main");
                break;
            case 1:
                MainActivity.showFragment(activity, "voice");
                break;
            // Example: choosing the third tab gives position 2 and shows the fragment tagged
            // "types".
            case 2:
                MainActivity.showFragment(activity, "types");
                break;
            case 3:
                MainActivity.showFragment(activity, "about");
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(int position) {
        //do nothing
    }

    @Override
    public void onTabReselected(int position) {
        //do nothing
    }
}
