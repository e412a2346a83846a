/*
 * Checks the nickname editor from a stored login to storage. The profile tab and the personal info
 * screen first show the default name. Each saved edit must then show a toast, close the editor,
 * and reach prefs, the info screen and the profile tab at once. Storing the same login again
 * afterwards must still yield the last name.
 */
package com.zaltanix.flutter.trash;

import com.zaltanix.flutter.trash.ui.about.AboutFragment;
import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.me.MineInfoActivity;
import com.zaltanix.flutter.trash.ui.me.MineInfoEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.module.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile screen and the nickname editor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() throws Exception {
        AccountSteps.reset();
    }

    @Test
    public void nicknameEditUpdatesServerPrefsAndScreens() throws Exception {
        AccountSteps.storeLogin("13700005678");
        MainActivity main = AccountSteps.startMain();
        // Child 3 of the bottom bar opens the tab held by aboutFragment.
        AccountSteps.click(main.mBottomBar.getChildAt(3));
        AboutFragment about = main.aboutFragment;
        // The default nickname is 用户 plus the phone number's last four digits: 13700005678 gives
        // 用户5678.
        assertEquals("用户5678", about.txtNickName.getText().toString());

        AccountSteps.click(main.findViewById(R.id.rl_mine));
        MineInfoActivity info = Harness.follow(main);
        assertEquals("个人信息", info.txtTitle.getText().toString());
        assertEquals("用户5678", info.txtNickName.getText().toString());

        // Two rounds, the second starting from the name the first saved; the Latin name with a
        // space checks text other than Chinese.
        String[] names = {"小绿", "Green 2"};
        for (String name : names) {
            AccountSteps.click(info.findViewById(R.id.rl_nickname));
            MineInfoEditActivity edit = Harness.follow(info);
            assertEquals("修改昵称", edit.txtTitle.getText().toString());
            // The save button starts disabled and stays so once the field is cleared, so an
            // unchanged or empty name cannot be saved; only typed text enables it.
            assertFalse(edit.txtRight.isEnabled());
            AccountSteps.click(edit.findViewById(R.id.txt_clear));
            assertEquals("", edit.etNickname.getText().toString());
            assertFalse(edit.txtRight.isEnabled());
            edit.etNickname.setText(name);
            assertTrue(edit.txtRight.isEnabled());

            AccountSteps.click(edit.txtRight);
            assertEquals("用户信息更新成功", ShadowToast.getTextOfLatestToast());
            assertTrue(edit.isFinishing());
            // One save updates the preference and both already open screens without reopening
            // them.
            assertEquals(name, PrefsHelper.get("nickName", ""));
            assertEquals(name, info.txtNickName.getText().toString());
            assertEquals(name, about.txtNickName.getText().toString());
        }
        // the server keeps the new name: a fresh profile fetch answers it
        AccountSteps.storeLogin("13700005678");
        assertEquals("Green 2", PrefsHelper.get("nickName", ""));
    }
}
