/*
 * Lets Luban compress every non-empty path except GIFs, matched case-insensitively. For example,
 * "photo.GIF" and an empty path are both passed over.
 */
package app.result.ui;

import android.text.TextUtils;

import com.zaltanix.flutter.trash.ui.result.ResultActivity;

import top.zibin.luban.CompressionPredicate;

public class CompressionFilter implements CompressionPredicate {
    public CompressionFilter(final ResultActivity activity) {
    }

    @Override
    public boolean apply(String path) {
        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
    }
}
