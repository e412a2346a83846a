/* Stand-in for the audio recorder library's (com.zlw.main.recorderlib, not served) data listener,
 * under the obfuscated name the app uses: gets each chunk of recorded bytes. */
package d.m.a.a.a.a;

public interface a_2 {
    void a(byte[] data);
}
