/*
 * Feeds hand-written server replies straight into the photo, voice and search callbacks. Each
 * failure must end in the same visible state: error layout shown, loading hidden and a fixed error
 * text. Each screen is first built for real so its views exist. It is then reset before every
 * reply so that a state left by the previous case cannot pass the checks. Harness.answer takes a
 * callback, an HTTP status and a body, and statuses default to 200 where a row omits them.
 */
package com.zaltanix.flutter.trash;

import android.content.Intent;
import android.view.View;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;
import com.zaltanix.flutter.trash.ui.result.SearchActivity;
import com.zaltanix.flutter.trash.ui.voice.VoiceResultActivity;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceRecognizeCallback;
import com.zaltanix.flutter.trash.ui.voice.listeners.VoiceUploadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.result.ui.ImageUploadCallback;
import app.result.ui.RecognitionCallback;
import app.result.ui.SearchResultCallback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Server error codes and malformed replies in the recognition and search callbacks. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionRulesTest {
    /**
     * The error text for almost every failure; UNCLEAR is expected only for voice code 3301.
     */
    private static final String NETWORK = "未匹配到合适的结果!请检查网络";
    private static final String UNCLEAR = "语音不清晰!请调高手机音量再试";

    @Before
    public void setUp() throws Exception {
        Harness.server();
        App.area = "上海";
        App.showAd = false;
    }

    /**
     * Writes the bytes to a named file in the app's cache dir and returns it, to be passed to a
     * screen as a path extra.
     */
    private static File file(String name, byte[] bytes) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void photoUploadAndRecognitionFailuresShowTheErrorView() throws Exception {
        // A real server picture lets the first load succeed and fill the list before the failure
        // cases run.
        Intent intent = new Intent().putExtra("photoPath", file("photo.png", PhotoTest.serverFile("dry.png")).getPath());
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Same poll as in takePhoto: up to 200 times 50 ms while loading is visible.
        for (int i = 0; i < 200 && screen.loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            Harness.settle();
        }
        assertEquals(3, screen.mAdapter.getItemCount());

        // Each row is callback kind, body and an optional HTTP status; JSON error codes, HTML,
        // non-JSON text and data of the wrong shape are covered.
        String[][] replies = {
                {"upload", "{\"code\":500,\"message\":\"上传失败\"}"},
                {"upload", "<html>502 Bad Gateway</html>"},
                {"reader", "{\"code\":3303,\"message\":\"图片无法识别\"}"},
                {"reader", "{\"code\":0,\"data\":[]}"},
                {"reader", "{\"code\":0,\"data\":{\"name\":\"电池\"}}"},
                {"reader", "not json"},
                // HTTP error statuses
                {"upload", "<html>500 Internal Server Error</html>", "500"},
                {"reader", "<html>503 Service Unavailable</html>", "503"},
        };
        for (String[] reply : replies) {
            // back to the screen as it waits for an answer
            screen.mItems.clear();
            screen.loading.setVisibility(View.VISIBLE);
            screen.mRecyclerView.setVisibility(View.GONE);
            screen.linearLayoutError.setVisibility(View.GONE);
            // The row's third field, when present, replaces the default status 200.
            Harness.answer(reply[0].equals("upload") ? new ImageUploadCallback(screen) : new RecognitionCallback(screen),
                    reply.length > 2 ? Integer.parseInt(reply[2]) : 200, reply[1]);
            // The reply body is the assertion message, so a failure names its case.
            assertEquals(reply[1], View.VISIBLE, screen.linearLayoutError.getVisibility());
            assertEquals(reply[1], View.GONE, screen.loading.getVisibility());
            assertEquals(reply[1], NETWORK, screen.textViewError.getText().toString());
        }
    }

    @Test
    public void voiceCodesPickTheirErrorText() throws Exception {
        // The voice file holds just the UTF-8 bytes of 电池, and after the first round trip the
        // screen must show 电池 as the result.
        File voice = file("voice.mp3", "电池".getBytes(StandardCharsets.UTF_8));
        VoiceResultActivity screen = Robolectric.buildActivity(VoiceResultActivity.class,
                new Intent().putExtra("voicePath", voice.getPath())).setup().get();
        Harness.settle();
        assertEquals("电池", screen.txtResult.getText().toString());

        // Here the expected error text comes before the optional status, so the status is read
        // from index 3.
        String[][] replies = {
                {"voice", "{\"code\":3301,\"message\":\"语音不清晰\"}", UNCLEAR},
                {"voice", "{\"code\":3302,\"message\":\"没有匹配的结果\"}", NETWORK},
                {"voice", "{\"code\":4001,\"message\":\"暂无该城市的分类数据\"}", NETWORK},
                {"voice", "{\"message\":\"no code\"}", NETWORK},
                {"voice", "{\"code\":0,\"data\":{\"list\":[]}}", NETWORK},
                {"upload", "{\"code\":4003,\"message\":\"没有上传文件\"}", NETWORK},
                {"upload", "<html>502 Bad Gateway</html>", NETWORK},
                // HTTP error statuses
                {"voice", "<html>500 Internal Server Error</html>", NETWORK, "500"},
                {"upload", "<html>503 Service Unavailable</html>", NETWORK, "503"},
        };
        for (String[] reply : replies) {
            screen.loading.setVisibility(View.VISIBLE);
            screen.linearLayoutError.setVisibility(View.GONE);
            screen.textViewError.setText("");
            // Blanked so that 没有结果 must be written by the callback on every case.
            screen.txtResult.setText("");
            Harness.answer(reply[0].equals("upload") ? new VoiceUploadCallback(screen) : new VoiceRecognizeCallback(screen),
                    reply.length > 3 ? Integer.parseInt(reply[3]) : 200, reply[1]);
            assertEquals(reply[1], View.VISIBLE, screen.linearLayoutError.getVisibility());
            assertEquals(reply[1], View.GONE, screen.loading.getVisibility());
            assertEquals(reply[1], reply[2], screen.textViewError.getText().toString());
            assertEquals(reply[1], "没有结果", screen.txtResult.getText().toString());
        }
    }

    @Test
    public void searchErrorsAndEmptyRepliesShowTheErrorView() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Every row names its status, including 200.
        String[][] replies = {
                {"{\"code\":4001,\"message\":\"暂无该城市的分类数据\"}", "200"},
                {"{\"code\":0,\"data\":[]}", "200"},
                {"<html>502 Bad Gateway</html>", "200"},
                {"<html>500 Internal Server Error</html>", "500"},
        };
        for (String[] answer : replies) {
            String reply = answer[0];
            screen.loading.setVisibility(View.VISIBLE);
            // The list starts visible so the check that the callback hides it has meaning.
            screen.mRecyclerView.setVisibility(View.VISIBLE);
            screen.linearLayoutError.setVisibility(View.GONE);
            Harness.answer(new SearchResultCallback(screen), Integer.parseInt(answer[1]), reply);
            assertEquals(reply, View.VISIBLE, screen.linearLayoutError.getVisibility());
            assertEquals(reply, View.GONE, screen.loading.getVisibility());
            assertEquals(reply, View.GONE, screen.mRecyclerView.getVisibility());
            assertEquals(reply, NETWORK, screen.textViewError.getText().toString());
        }
    }
}
