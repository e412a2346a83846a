/* Stand-in for the audio recorder library's (com.zlw.main.recorderlib, not served) manager flag:
 * when writeToLocalDirectory is set, a recording is written to a file under the save path (and
 * handed to the record listener); when not, its bytes only go to the data listener. */
package app.recorder.lib.core.service;

public class RecordManager {
    public static boolean writeToLocalDirectory;
}
