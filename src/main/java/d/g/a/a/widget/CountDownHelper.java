package d.g.a.a.widget;

import android.os.CountDownTimer;

/**
 * Countdown whose last fresh start is remembered across screens: firstRun says one was started,
 * startTime when, so a reopened screen can resume with the time that is left.
 */
public abstract class CountDownHelper extends CountDownTimer {
    public static boolean firstRun;
    public static long startTime;

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Starts the countdown from its full length; fresh also records now as the start time. A
     * countdown already running is restarted, not run twice.
     */
    public void startCountDown(boolean fresh) {
        if (fresh) {
            firstRun = true;
            startTime = System.currentTimeMillis();
        }
        cancel();
        start();
    }
}
