/* Stand-in for Luban's (top.zibin.luban, image compressor, not served) compression listener. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
