/* Stand-in for the audio recorder library's (com.zlw.main.recorderlib, not served) log helper,
 * under the obfuscated name the app uses: b is an error log, c an info log. */
package d.m.a.a.b;

import android.util.Log;

public class a_2 {
    public static void b(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }
}
