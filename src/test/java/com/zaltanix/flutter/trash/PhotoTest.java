/*
 * Drives the home tab's camera button under Robolectric. With the camera and storage permissions
 * denied, the button must show a dialog that leads to the app's settings page. With them granted,
 * it must start a capture whose output file the test fills itself. takePhoto chains pressCamera,
 * the file write, onActivityResult and a poll of the result screen, and rows turns whatever list a
 * screen shows into comparable text. setUp builds one MainActivity per test and keeps both its
 * controller and the instance. The recreation step at the end swaps in the new instance. rows and
 * serverFile are package-level so the search and recognition tests reuse them.
 */
package com.zaltanix.flutter.trash;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cazaea.sweetalert.SweetAlertDialog;
import com.zaltanix.flutter.trash.ui.main.MainActivity;
import com.zaltanix.flutter.trash.ui.main.MainFragment;
import com.zaltanix.flutter.trash.ui.result.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Photo recognition from the home tab's camera button. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    /**
     * Kept so the activity can be recreated; after recreate the controller holds a new
     * MainActivity, so main must be read from it again.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Harness.server();
        // The App statics are written before buildActivity so the activity already sees them while
        // it is being created.
        App.area = "上海";
        App.showAd = false;
        // setup() takes the activity through create, start and resume, so the fragments' views
        // exist for the button clicks in the tests.
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        Harness.settle();
    }

    /** The rows a list shows, as "name/type/#colour" separated by blanks. */
    static String rows(RecyclerView rv) {
        // Without a measure and layout pass the RecyclerView attaches no rows and getChildCount
        // would be zero. The tall fixed height leaves room for several rows; rows beyond it would
        // not be attached and so not counted.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The colour bar's background must be a ColorDrawable or the cast fails. Masking with
            // 0xffffff drops the alpha byte, so an opaque 0xFF1E6FD9 prints as #1E6FD9.
            int color = ((ColorDrawable) row.findViewById(R.id.rl_item_colorbar).getBackground()).getColor();
            // Every row is prefixed with a space, which the final trim removes from the first one;
            // an empty list yields "".
            sb.append(' ').append(((TextView) row.findViewById(R.id.tv_item_all_select_name)).getText())
                    .append('/').append(((TextView) row.findViewById(R.id.tv_item_all_select_type)).getText())
                    .append(String.format("/#%06X", color & 0xffffff));
        }
        return sb.toString().trim();
    }

    /** A server picture: one flat colour of a trash kind. */
    static byte[] serverFile(String name) throws Exception {
        // Fetches the named file from the harness server's /files/ path; try-with-resources closes
        // the stream even when reading fails.
        try (InputStream in = new URL(Harness.server().baseUrl() + "/files/" + name).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Copies 4 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** A camera-sized JPEG (well over Luban's 100 KB) of noise around the given colour. */
    private static byte[] cameraJpeg(int rgb) throws Exception {
        BufferedImage img = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes the noise, and so the JPEG bytes, the same on every run.
        Random rnd = new Random(1);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                // nextInt(31) gives 0 to 30, so each channel moves by -15 to +15. For 0x1E6FD9,
                // red stays within 15..45, green within 96..126 and blue within 202..232, all
                // inside 0..255.
                int r = (rgb >> 16 & 0xff) + rnd.nextInt(31) - 15;
                int g = (rgb >> 8 & 0xff) + rnd.nextInt(31) - 15;
                int b = (rgb & 0xff) + rnd.nextInt(31) - 15;
                img.setRGB(x, y, r << 16 | g << 8 | b);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        // The noise keeps the JPEG from compressing small; this check fails fast if the encoder
        // ever produces 100 KB or less.
        assertTrue(out.size() > 100 * 1024);
        return out.toByteArray();
    }

    private Intent pressCamera() {
        Harness.settle();
        main.mainFragment.getView().findViewById(R.id.img_pai).performClick();
        // The capture is started for result, so it is read from the for-result queue.
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        // Robolectric also records that start in the plain started-activity queue. Removing it
        // there means the next plain start read is the one the result handling opens.
        shadowOf(main).getNextStartedActivity();
        return capture;
    }

    /** Presses the camera button, writes the photo where the camera would, returns the result screen. */
    private ResultActivity takePhoto(byte[] photo) throws Exception {
        MainFragment home = main.mainFragment;
        Intent capture = pressCamera();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The capture must name a content URI under the app's FileProvider authority as its
        // output.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.zaltanix.flutter.trash.fileprovider", out.getAuthority());
        // Writes the bytes into the fragment's photoFile, the file whose path it must hand on as
        // photoPath.
        Files.write(home.photoFile.toPath(), photo);
        // Request code 1 with RESULT_OK and null data, as a camera given EXTRA_OUTPUT may return
        // no data intent; the fragment must work from photoFile alone.
        home.onActivityResult(1, Activity.RESULT_OK, null);
        // peek leaves the start queued for the following step.
        assertEquals(home.photoFile.getPath(), shadowOf(main).peekNextStartedActivity().getStringExtra("photoPath"));
        ResultActivity result = Harness.follow(main);
        // the compression runs on its own thread, outside what settle() watches
        for (int i = 0; i < 200 && result.loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            Harness.settle();
        }
        return result;
    }

    @Test
    public void photoIsRecognizedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.mainFragment.getView().findViewById(R.id.img_pai).performClick();
        // With both permissions denied, the tap must start no capture at all.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.contentView.getText().toString().contains("前往设置页面"));
        // Confirming the dialog must open this app's details page in the system settings.
        dialog.confirmButton.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.zaltanix.flutter.trash", settings.getDataString());
        // Drains any start left in the for-result queue so the next pressCamera reads the capture
        // intent.
        shadowOf(main).getNextStartedActivityForResult();

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The listed colour equals the photo's base colour 0x1E6FD9 even though every pixel
        // carries noise.
        ResultActivity blue = takePhoto(cameraJpeg(0x1E6FD9));
        assertEquals("报纸/可回收物/#1E6FD9 塑料瓶/可回收物/#1E6FD9 易拉罐/可回收物/#1E6FD9", rows(blue.mRecyclerView));
        assertEquals(View.GONE, blue.linearLayoutError.getVisibility());

        // A server-fetched PNG instead of a generated JPEG takes the same path and yields a
        // different list.
        ResultActivity red = takePhoto(serverFile("hazardous.png"));
        assertEquals("电池/有害垃圾/#E53935 纽扣电池/有害垃圾/#E53935 灯管/有害垃圾/#E53935 过期药品/有害垃圾/#E53935",
                rows(red.mRecyclerView));

        // the camera was left without a photo: nothing opens
        pressCamera();
        main.mainFragment.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Bytes that are not an image must end in the error layout with the network message
        // instead of a list.
        ResultActivity junk = takePhoto("not a picture".getBytes("UTF-8"));
        assertEquals(View.VISIBLE, junk.linearLayoutError.getVisibility());
        assertEquals(View.GONE, junk.mRecyclerView.getVisibility());
        assertEquals("未匹配到合适的结果!请检查网络", junk.textViewError.getText().toString());

        // the system recreates the app's screen while the camera app is in front: the photo still opens
        pressCamera();
        // Captured before recreate, because afterwards the checks run against a new fragment,
        // which must still report this same path.
        File photo = main.mainFragment.photoFile;
        screen.recreate();
        main = screen.get();
        Harness.settle();
        // Only the result reaches the recreated fragment; no new press comes before it.
        main.mainFragment.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), shadowOf(main).getNextStartedActivity().getStringExtra("photoPath"));
    }
}
