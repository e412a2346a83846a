package com.zaltanix.flutter.trash;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltanix.flutter.trash.ui.SplashActivity;
import com.zaltanix.flutter.trash.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.module.PrefsHelper;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.json.JSONObject;
import d.g.a.a.widget.CountDownHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Shared steps of the account and city tests (not a test). */
final class AccountSteps {
    private AccountSteps() {}

    /** Resets the static state the account screens read; the server stand-in is started. */
    static void reset() throws Exception {
        Harness.server().adsOn = false;
        App.area = "上海";
        App.standard = "";
        App.isLoggedIn = false;
        App.showAd = false;
        App.smsToken = "";
        App.trashTypes = new ArrayList<>();
        CountDownHelper.firstRun = false;
        CountDownHelper.startTime = 0;
    }

    /** Launches the app (not the first use, ads off) and follows the splash to MainActivity. */
    static MainActivity startMain() throws Exception {
        PrefsHelper.put("isFirstUse", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Harness.advance(2500);
        MainActivity main = Harness.follow(splash);
        Harness.settle();
        return main;
    }

    /**
     * Logs the phone in on the server stand-in as an earlier app run did and stores what the app
     * stores after login (session, user id, nickname, avatar), so the next launch is logged in.
     */
    static void storeLogin(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = Harness.server().baseUrl();
        JSONObject sent = new JSONObject(http.newCall(new Request.Builder().url(base + "/api/user/sendCode")
                .post(new FormBody.Builder().add("phoneNumber", phone).build()).build()).execute().body().string());
        JSONObject login = new JSONObject(http.newCall(new Request.Builder()
                .url(base + "/api/user/logins?phoneNum=" + phone + "&code=" + Harness.server().codes.get(phone))
                .header("token", sent.getJSONObject("data").getString("sms_token")).build()).execute().body().string());
        String session = login.getJSONObject("data").getString("sessionId");
        JSONObject info = new JSONObject(http.newCall(new Request.Builder().url(base + "/api/user/info")
                .header("sessionid", session).post(new FormBody.Builder().build()).build()).execute().body().string());
        PrefsHelper.put("sessionId", session);
        PrefsHelper.put("userId", login.getJSONObject("data").getInt("userId"));
        PrefsHelper.put("nickName", info.getJSONObject("data").getString("nickName"));
        PrefsHelper.put("avatar", info.getJSONObject("data").getString("avatar"));
    }

    /** Clicks and lets the click's work (and ButterKnife's debounce reset) run. */
    static void click(View view) {
        view.performClick();
        Harness.settle();
    }

    /** The rows of the open city picker of the given fragment. */
    static ListView pickerRows(Fragment fragment) {
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("CityPicker");
        return dialog == null ? null : findList(dialog.getDialog().getWindow().getDecorView());
    }

    /** Closes the open city picker without a pick (as back or its cancel text do). */
    static void cancelPicker(Fragment fragment) {
        ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("CityPicker")).getDialog().cancel();
        Harness.settle();
    }

    static String rowText(ListView rows, int position) {
        return ((TextView) rows.getAdapter().getView(position, null, rows)).getText().toString();
    }

    /**
     * Opens the picker from the given row, picks pick[0] and checks that it is stored and that the
     * home tab shows it with its standard (starting pick[1]) and the types tab's third tab is pick[2].
     */
    static void switchCity(MainActivity main, int row, Fragment picker, String[] pick) {
        click(main.findViewById(row));
        pick(picker, pick[0]);
        assertEquals("切换城市成功", ShadowToast.getTextOfLatestToast());
        assertEquals(pick[0], PrefsHelper.get("last_location", ""));
        assertEquals(pick[0], main.mainFragment.txtCity.getText().toString());
        assertTrue(main.mainFragment.txtStand.getText().toString().startsWith(pick[1]));
        assertEquals(pick[2], tabNames(main));
    }

    /** The types tab's tab titles, joined by spaces. */
    static String tabNames(MainActivity main) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < main.typesFragment.tabLayout.getTabCount(); i++) {
            names.append(i == 0 ? "" : " ").append(main.typesFragment.tabLayout.getTabAt(i).getText());
        }
        return names.toString();
    }

    /** Taps the picker row that shows the given city. */
    static void pick(Fragment fragment, String city) {
        ListView rows = pickerRows(fragment);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rowText(rows, i).equals(city)) {
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
                Harness.settle();
                return;
            }
        }
        throw new AssertionError("no row " + city);
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
