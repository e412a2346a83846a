/* Stand-in for the audio recorder library's (com.zlw.main.recorderlib, not served) recorder
 * singleton: holds the application context, the settings and the listeners that RecordService
 * uses for each recording. */
package app.recorder.lib.core;

import android.app.Application;

import app.recorder.lib.core.config.RecordConfig;

public class AudioRecorder {
    /** Log tag. */
    public static String a = "AudioRecorder";

    private static final AudioRecorder INSTANCE = new AudioRecorder();

    public Application context;
    public RecordConfig config = new RecordConfig();
    public d.m.a.a.a.a.b_2 recordListener;
    public d.m.a.a.a.a.a_2 recordDataListener;

    public static AudioRecorder getInstance() {
        return INSTANCE;
    }

    public void setAudioFormat(RecordConfig.AudioFormat format) {
        config.format = format;
    }

    public RecordConfig getConfig() {
        return config;
    }

    public void setConfig(RecordConfig config) {
        this.config = config;
    }

    public void setSavePath(String path) {
        config.recordDir = path;
    }

    public void setRecordListener(d.m.a.a.a.a.b_2 listener) {
        this.recordListener = listener;
    }

    public void setRecordDataListener(d.m.a.a.a.a.a_2 listener) {
        this.recordDataListener = listener;
    }
}
