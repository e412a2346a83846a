/* Stand-in for EasyBlur (not served), under the obfuscated names ResultActivity uses: a_2.a(context)
 * gives the settings (b bitmap, c radius, d_4 scale, e context, f mode); the static a(...) methods
 * blur a scaled-down copy of a bitmap. No RenderScript here: both modes run the same three-pass box
 * blur (close to a Gaussian) on the pixels. */
package d.l.a;

import android.content.Context;
import android.graphics.Bitmap;

public class a_2 {

    public enum a_3 {
        RENDER_SCRIPT,
        FAST_BLUR
    }

    public Bitmap b;
    public int c;
    public float d_4 = 1.0F;
    public Context e;
    public a_3 f = a_3.RENDER_SCRIPT;

    public static a_2 a(Context context) {
        a_2 blur = new a_2();
        blur.e = context;
        return blur;
    }

    /** Fast algorithm: scales the bitmap by scale, then blurs it with the radius. */
    public static Bitmap a(Bitmap source, float scale, int radius) {
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        Bitmap bitmap = scaled.copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** The "render script" mode: same blur, radius limited to 25 as the script intrinsic is. */
    public static Bitmap a(Context context, Bitmap source, int radius, float scale) {
        return a(source, scale, Math.min(radius, 25));
    }

    /** One horizontal and one vertical running-sum pass of a box of 2 * radius + 1 pixels. */
    static void boxBlur(int[] pixels, int width, int height, int radius) {
        int[] tmp = new int[pixels.length];
        blurLine(pixels, tmp, width, height, radius, true);
        blurLine(tmp, pixels, width, height, radius, false);
    }

    static void blurLine(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((sa / window) << 24) | ((sr / window) << 16) | ((sg / window) << 8) | (sb / window);
                int add = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                int remove = in[index(line, clamp(i - radius, length), width, horizontal)];
                sa += (add >>> 24) - (remove >>> 24);
                sr += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                sb += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }

    static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
