/* Stand-in for the audio recorder library's (com.zlw.main.recorderlib, not served) record settings:
 * sample rate, channel count, output format and the folder the files go to. */
package app.recorder.lib.core.config;

public class RecordConfig {

    /** Output format; it names the file's extension. No encoder is at hand, so the file holds the
     * 16-bit PCM bytes as recorded whatever the format. */
    public enum AudioFormat {
        MP3(".mp3"),
        WAV(".wav"),
        PCM(".pcm");

        public final String extension;

        AudioFormat(String extension) {
            this.extension = extension;
        }
    }

    public int sampleRate = 16000;
    /** Kept as set; the recorder always records mono. */
    public int channelCount = 1;
    public AudioFormat format = AudioFormat.WAV;
    public String recordDir;
}
