/*
 * Tests voice recognition from the voice tab's record button. With the record permission denied, a
 * press and release bring a dialog whose confirm button opens the app's settings page. Once the
 * permission is granted, each sound fed through Robolectric's ShadowAudioRecord source leads to
 * the voice result screen, whose text and rows are checked. speak installs a one-shot audio
 * source, and touch sends a raw press or release to a view. record combines the two, checks the
 * recording indicator and the saved file, and follows the started activity. tearDown clears the
 * static source after each test.
 */
package com.zaltanix.flutter.trash;

import android.Manifest;
import android.app.Application;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.voice.VoiceFragment;
import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice recognition from the voice tab's record button. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Called only for its effect; the returned server is not kept here.
        Harness.server();
        // The area and the ad flag are set before MainActivity is built, so the activity sees them
        // from its creation on.
        App.area = "上海";
        App.showAd = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.settle();
    }

    @After
    public void tearDown() {
        // the source is static and outlives the test
        ShadowAudioRecord.clearSource();
    }

    /** The microphone hears the given bytes once, then nothing more. */
    static void speak(final byte[] sound) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            boolean said;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // After the first read, said is true, so every later read returns 0 bytes and the
                // sound is heard exactly once.
                if (said) return 0;
                said = true;
                // At most size bytes are copied. If the 640 silent bytes meet a smaller read size,
                // the copy is cut to size and the rest is dropped, not delivered on the next read.
                int n = Math.min(size, sound.length);
                System.arraycopy(sound, 0, data, offset, n);
                return n;
            }
        });
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, and the point (10, 10) lies inside the
        // view, with meta state 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    /** Holds the record button while the microphone hears the sound, releases, returns the result screen. */
    private VoiceResultActivity record(byte[] sound) throws Exception {
        speak(sound);
        VoiceFragment voice = main.voiceFragment;
        touch(voice.imgRecord, MotionEvent.ACTION_DOWN);
        Harness.settle();
        // The recording indicator shows only while the button is held, so its visibility proves
        // the press reached the fragment.
        assertEquals(View.VISIBLE, voice.imgRecording.getVisibility());
        touch(voice.imgRecord, MotionEvent.ACTION_UP);
        Harness.settle();
        assertEquals(View.GONE, voice.imgRecording.getVisibility());
        // peek leaves the started intent queued, unlike getNextStartedActivity, so Harness.follow
        // below can still take it.
        String path = shadowOf(main).peekNextStartedActivity().getStringExtra("voicePath");
        assertTrue(new File(path).isFile());
        return Harness.follow(main);
    }

    @Test
    public void recordingIsRecognized() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the permission denied, press and release are sent without settling in between; the
        // dialog is checked only after settle.
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        touch(main.voiceFragment.imgRecord, MotionEvent.ACTION_DOWN);
        touch(main.voiceFragment.imgRecord, MotionEvent.ACTION_UP);
        Harness.settle();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.contentView.getText().toString().contains("前往设置页面"));
        // Nothing is started until the dialog's confirm button is pressed.
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog.confirmButton.performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // Both permissions are granted from here on, so the following recordings go through to a
        // saved file.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VoiceResultActivity battery = record("电池".getBytes(StandardCharsets.UTF_8));
        assertEquals("电池", battery.txtResult.getText().toString());
        // Each expected row reads name/type/colour, and the two rows of the result are joined by a
        // space.
        assertEquals("电池/有害垃圾/#E53935 纽扣电池/有害垃圾/#E53935", PhotoTest.rows(battery.mRecyclerView));
        assertEquals(View.GONE, battery.loading.getVisibility());

        VoiceResultActivity peel = record("果皮".getBytes(StandardCharsets.UTF_8));
        assertEquals("果皮", peel.txtResult.getText().toString());
        assertEquals("果皮/湿垃圾/#6D4C41", PhotoTest.rows(peel.mRecyclerView));

        // nothing said: only zeros were recorded
        VoiceResultActivity silent = record(new byte[640]);
        // The error panel shows, and the result text falls back to its no-result wording instead
        // of staying empty.
        assertEquals(View.VISIBLE, silent.linearLayoutError.getVisibility());
        assertEquals("语音不清晰!请调高手机音量再试", silent.textViewError.getText().toString());
        assertEquals("没有结果", silent.txtResult.getText().toString());
        // back closes the result screen
        silent.findViewById(R.id.back_btn).performClick();
        // The back button finishes the result activity rather than starting another one.
        assertTrue(silent.isFinishing());
    }
}
