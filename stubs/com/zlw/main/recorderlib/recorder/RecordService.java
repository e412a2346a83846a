/* Stand-in for the audio recorder library's (com.zlw.main.recorderlib, not served) record service,
 * as a plain class (no Android Service): a(context) starts recording, b(context) stops. It records
 * mono 16-bit PCM from the microphone (android.media.AudioRecord) at the configured sample rate; a
 * background thread reads it (at least one buffer per recording), hands each chunk to the data
 * listener and writes it to a file under the save path. There is no MP3 encoder, so the bytes are
 * stored as recorded in a file named with the format's extension. On stop the file is closed and
 * the record listener gets it on the main thread. */
package com.zlw.main.recorderlib.recorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.recorder.lib.core.AudioRecorder;
import app.recorder.lib.core.config.RecordConfig;
import app.recorder.lib.core.service.RecordManager;

public class RecordService {
    static RecordThread recordThread;

    /** Starts a recording, unless one is running: the microphone starts at once, the reading
     * runs on a background thread. */
    public static void a(Context context) {
        if (recordThread != null) {
            d.m.a.a.b.a_2.b(AudioRecorder.a, "正在录音");
            return;
        }
        try {
            recordThread = new RecordThread(AudioRecorder.getInstance());
        } catch (IOException e) {
            d.m.a.a.b.a_2.b(AudioRecorder.a, "录音失败: " + e.getMessage());
            return;
        }
        recordThread.audioRecord.startRecording();
        d.m.a.a.b.a_2.c(AudioRecorder.a, "开始录音");
        recordThread.start();
    }

    /** Stops the running recording, if any, and waits for its thread to end. */
    public static void b(Context context) {
        RecordThread thread = recordThread;
        if (thread == null) {
            return;
        }
        recordThread = null;
        thread.running = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static class RecordThread extends Thread {
        final AudioRecorder recorder;
        final int bufferSize;
        final AudioRecord audioRecord;
        final File file;
        final FileOutputStream out;
        volatile boolean running = true;

        RecordThread(AudioRecorder recorder) throws IOException {
            this.recorder = recorder;
            RecordConfig config = recorder.getConfig();
            bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            if (RecordManager.writeToLocalDirectory) {
                File dir = new File(config.recordDir);
                dir.mkdirs();
                String name = "record_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.SIMPLIFIED_CHINESE)
                        .format(new Date()) + config.format.extension;
                file = new File(dir, name);
                out = new FileOutputStream(file);
            } else {
                file = null;
                out = null;
            }
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        }

        /** Reads at least one buffer, then goes on until stopped. */
        @Override
        public void run() {
            File finished = file;
            try {
                byte[] buffer = new byte[bufferSize];
                do {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        byte[] chunk = new byte[read];
                        System.arraycopy(buffer, 0, chunk, 0, read);
                        if (recorder.recordDataListener != null) {
                            recorder.recordDataListener.a(chunk);
                        }
                        if (out != null) {
                            out.write(chunk);
                        }
                    }
                } while (running);
                audioRecord.stop();
                d.m.a.a.b.a_2.c(AudioRecorder.a, "录音结束");
            } catch (IOException e) {
                d.m.a.a.b.a_2.b(AudioRecorder.a, "录音失败: " + e.getMessage());
                finished = null;
            } finally {
                audioRecord.release();
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        d.m.a.a.b.a_2.b(AudioRecorder.a, "录音文件关闭失败: " + e.getMessage());
                        finished = null;
                    }
                }
            }
            final File result = finished;
            if (result != null && recorder.recordListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        recorder.recordListener.a(result);
                    }
                });
            }
        }
    }
}
