/* Stand-in for the page analytics SDK (not served): logs that a page came to the front. */
package lib.stats.agent;

import android.content.Context;
import android.util.Log;

public class Analytics {
    public static void onResume(Context context) {
        Log.d("[统计]", "onResume: " + context.getClass().getName());
    }
}
