/*
 * Static helpers that write messages to the Android log at debug or error level; debug uses the
 * fixed tag below.
 */
package d.g.a.a.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class Logger {
    private static final String TAG = "[debug]";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
