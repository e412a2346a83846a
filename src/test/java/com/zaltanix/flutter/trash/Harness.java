package com.zaltanix.flutter.trash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;

import app.module.PrefsHelper;
import butterknife.internal.DebouncingOnClickListener;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import trashserver.TrashServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in for the app and lets its calls and main-thread messages run out. */
public final class Harness {
    public static TrashServer server;
    private static Application testApp;

    private Harness() {}

    /** One server for the whole run; the app reaches it through trash.api.base. Call it first in each test. */
    public static TrashServer server() throws java.io.IOException {
        if (server == null) {
            server = TrashServer.start(0);
            System.setProperty("trash.api.base", server.baseUrl());
        }
        if (RuntimeEnvironment.getApplication() != testApp) {
            testApp = RuntimeEnvironment.getApplication();
            startOfTest();
        }
        return server;
    }

    /**
     * A new test: calls that an earlier test left running finish first, what they posted to the
     * main looper is dropped, ButterKnife's static click debounce (re-enabled by a main-looper
     * post that a test ending at once never runs) is opened again, and the screens of earlier
     * tests, never destroyed, stop hearing the app's events (a new default EventBus).
     */
    private static void startOfTest() {
        awaitCalls();
        ShadowPausedLooper.resetLoopers();
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits (up to 10 s) until the app's network calls have ended, their callbacks run on OkHttp's
     * threads, without running the main looper: what they posted there is still waiting.
     */
    public static void awaitCalls() {
        long end = System.currentTimeMillis() + 10000;
        while (PrefsHelper.httpClient.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs network calls and main-looper work until both are quiet (or 10 s pass). */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            // the callbacks fill the screens' lists on OkHttp's thread: lay out only once they end
            boolean calling = PrefsHelper.httpClient.dispatcher().runningCallsCount() > 0;
            if (!calling) shadowOf(Looper.getMainLooper()).idle();
            boolean busy = calling || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Settles until the condition holds (pictures load on Glide's own threads) or 5 s pass. */
    public static void settleUntil(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        do settle(); while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** An HTTP reply to the request (a placeholder one when null) with the given status and JSON body. */
    public static Response reply(Request request, int http, String body) {
        return new Response.Builder()
                .request(request != null ? request : new Request.Builder().url("http://x/").build())
                .protocol(Protocol.HTTP_1_1).code(http).message("x")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    /** Hands the app's callback an HTTP 200 reply with the given body, as OkHttp would, and settles. */
    public static void answer(Callback callback, String body) throws java.io.IOException {
        answer(callback, 200, body);
    }

    /** Hands the app's callback a reply with the given HTTP status and body, and settles. */
    public static void answer(Callback callback, int http, String body) throws java.io.IOException {
        callback.onResponse(null, reply(null, http, body));
        settle();
    }

    /** Lets the clock run on by the given time, then settles. */
    public static void advance(long millis) {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Builds and resumes the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        settle();
        return controller.get();
    }
}
