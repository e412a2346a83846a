/* Stand-in for the page analytics SDK's agent (not served): logs that a page left the front. */
package lib.stats.agent;

import android.content.Context;
import android.util.Log;

public class StatisticsAgent {

    public static class Holder {
        public static final StatisticsAgent instance = new StatisticsAgent();
    }

    public void onPause(Context context) {
        Log.d("[统计]", "onPause: " + context.getClass().getName());
    }
}
