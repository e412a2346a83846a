/* Stand-in for Luban's (top.zibin.luban, image compressor, not served) filter: true means the
 * file at the path is compressed, false means it passes as it is. */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
