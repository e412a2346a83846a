package com.zaltanix.flutter.trash;

import android.app.Application;

import app.trash.bean.TypesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. Holds the app-wide state as static fields: the current city and its sorting
 * standard and trash types, the login and ad flags, the SMS token and the device id.
 */
public class App extends Application {
    public static App instance;

    // 当前城市
    public static String area = "上海";
    public static boolean isLoggedIn;
    // 广告开关，由广告控制接口设置
    public static boolean showAd;
    // 当前城市的分类标准
    public static String standard = "";
    // 获取验证码时服务器返回的token，登录时放在"token"请求头中
    public static String smsToken = "";
    public static String deviceId;
    // 当前城市的垃圾类别
    public static List<TypesBean> trashTypes = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    /**
     * Replaces the current city's trash types with the given list.
     */
    public static void setTypes(List<TypesBean> types) {
        trashTypes = types;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
