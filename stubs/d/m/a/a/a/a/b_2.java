/* Stand-in for the audio recorder library's (com.zlw.main.recorderlib, not served) record listener,
 * under the obfuscated name the app uses: gets the finished recording file, on the main thread. */
package d.m.a.a.a.a;

import java.io.File;

public interface b_2 {
    void a(File file);
}
