package app.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltanix.flutter.trash.App;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's stored settings (one SharedPreferences file) and its shared OkHttp client.
 */
public class PrefsHelper {
    private static final String PREFS_NAME = "trash";

    /**
     * When the system property trash.api.base is set (e.g. http://127.0.0.1:8765), every request
     * goes to its scheme, host and port, with the path and query kept. It is read per request.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String base = System.getProperty("trash.api.base");
                    if (base != null && base.length() > 0) {
                        HttpUrl baseUrl = HttpUrl.parse(base);
                        HttpUrl url = request.url().newBuilder()
                                .scheme(baseUrl.scheme())
                                .host(baseUrl.host())
                                .port(baseUrl.port())
                                .build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            })
            .build();

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads key as the type of def (String, Boolean, Integer, Long or Float); def when absent.
     */
    public static Object get(String key, Object def) {
        SharedPreferences sp = prefs();
        if (def instanceof String) {
            return sp.getString(key, (String) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        }
        return def;
    }

    /**
     * Stores value under key as its own type; any other type is stored as its toString().
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /**
     * URL-encodes a form value as UTF-8.
     */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
