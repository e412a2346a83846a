/*
 * Static, stateless helpers that join values into strings, either by concatenation or by appending
 * to a caller's StringBuilder, build an OkHttp POST request, and write verbose Android log
 * entries. The StringBuilder variants change the caller's builder in place.
 */
package app.util;

import android.util.Log;

import app.module.PrefsHelper;

import okhttp3.Request;
import okhttp3.RequestBody;

public class TextUtils2 {
    /**
     * Shifts value by offset, scales by scale, then adds base; for example, (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleOffset(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    public static String appendObject(Object o, StringBuilder sb) {
        // o.toString() is called directly, so a null o throws NullPointerException, whereas
        // sb.append(obj) in appendPair writes "null".
        sb.append(o.toString());
        return sb.toString();
    }

    public static String concatInt(String str, int val) {
        return str + val;
    }

    public static String concatLong(String str, long val) {
        return str + val;
    }

    public static String concatObject(String str, Object obj) {
        // Concatenation renders a null obj as the text "null" instead of throwing.
        return str + obj;
    }

    public static String concatStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatThree(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    public static String appendPair(StringBuilder sb, Object obj, String suffix) {
        sb.append(obj);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String initial) {
        // Returns the builder rather than a String so callers can keep appending to it.
        return new StringBuilder().append(initial);
    }

    // Appends the encoded value to the given builder, then starts a new builder with the tag.
    public static StringBuilder appendEncoded(String value, StringBuilder currentSb, String tag) {
        // currentSb is changed in place, so the caller's builder still holds the encoded value
        // after a new builder is returned.
        StringBuilder sb = currentSb.append(PrefsHelper.encode(value));
        sb.toString();
        return new StringBuilder().append(tag);
    }

    public static Request buildPostRequest(String url, RequestBody body) {
        return new Request.Builder().url(url).post(body).build();
    }

    public static void logVerbose(String message, Object data, String tag) {
        // The tag comes last in this method's parameters but first in Log.v; for example, "count="
        // and 3 log "count=3".
        Log.v(tag, message + data);
    }

    public static void appendWithSeparator(StringBuilder sb, String s1, char separator, String s2) {
        sb.append(s1);
        // Because separator is a char, StringBuilder.append(char) adds one character, not its
        // numeric code.
        sb.append(separator);
        sb.append(s2);
    }

    public static String joinThree(String s1, Object obj, String s2) {
        return s1 + obj + s2;
    }
}
