/* Stand-in for Luban's (image compressor, not served) path provider, under the obfuscated name
 * ResultActivity uses: one input file of a compression job. */
package l.a.a;

public class f_2 {
    public final g_2.a_2 builder;
    public final String path;

    public f_2(g_2.a_2 builder, String path) {
        this.builder = builder;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
