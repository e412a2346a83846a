package com.zaltanix.flutter.trash;

import android.widget.ListView;

import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.main.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The home tab's city and standard, switched with the city picker. */
@RunWith(RobolectricTestRunner.class)
public class HomeCityTest {
    @Before
    public void setUp() throws Exception {
        AccountSteps.reset();
    }

    @Test
    public void pickerSwitchesCityStandardAndTypeTabs() throws Exception {
        MainActivity main = AccountSteps.startMain();
        MainFragment home = main.mainFragment;
        assertEquals("上海", home.txtCity.getText().toString());
        assertTrue(home.txtStand.getText().toString().startsWith("《上海市生活垃圾管理条例》"));

        // the picker lists the hot cities; closing it picks nothing
        AccountSteps.click(main.findViewById(R.id.txt_city_select));
        ListView rows = AccountSteps.pickerRows(home);
        assertEquals("北京", AccountSteps.rowText(rows, 1));
        assertEquals("杭州", AccountSteps.rowText(rows, 5));
        // the app hands the picker its located city after 3 s
        Harness.advance(3000);
        assertEquals("当前定位: 深圳", AccountSteps.rowText(rows, 0));
        AccountSteps.cancelPicker(home);
        assertEquals("取消选择", ShadowToast.getTextOfLatestToast());
        assertEquals("上海", App.area);

        String[][] picks = {{"北京", "《北京市", "可回收物 有害垃圾 厨余垃圾 其他垃圾"},
                {"广州", "《广州市", "可回收物 有害垃圾 餐厨垃圾 其他垃圾"},
                {"深圳", "《深圳市", "可回收物 有害垃圾 厨余垃圾 其他垃圾"},
                {"杭州", "《杭州市", "可回收物 有害垃圾 易腐垃圾 其他垃圾"}};
        for (String[] pick : picks) {
            AccountSteps.switchCity(main, R.id.txt_city_select, home, pick);
            assertNull(home.getChildFragmentManager().findFragmentByTag("CityPicker"));
        }

        // the next launch keeps the city, its standard and its types
        AccountSteps.reset();
        MainActivity again = AccountSteps.startMain();
        assertEquals("杭州", again.mainFragment.txtCity.getText().toString());
        assertTrue(again.mainFragment.txtStand.getText().toString().startsWith("《杭州市"));
        assertEquals("可回收物 有害垃圾 易腐垃圾 其他垃圾", AccountSteps.tabNames(again));

        // the screen is left before the located city comes: nothing is handed over, nothing fails
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        AccountSteps.click(left.get().findViewById(R.id.txt_city_select));
        left.pause().stop().destroy();
        Harness.advance(3000);
        assertFalse(left.get().mainFragment.isAdded());
    }
}
