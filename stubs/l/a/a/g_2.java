/* Stand-in for Luban (image compressor, not served), under the obfuscated names ResultActivity
 * uses: g_2.b(context) gives the builder g_2.a_2, whose a() compresses every provided file. Files
 * not larger than the ignore size (KB) or refused by the filter pass as they are; the others are
 * decoded with a sample size that brings the longer side to at most 1280 px and written as JPEG
 * into the context's cache folder. The work runs on a background thread; the listener hears
 * onStart, then onSuccess(file) or onError(e) for each file, on the main thread. */
package l.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.OnCompressListener;

public class g_2 {

    public static a_2 b(Context context) {
        return new a_2(context);
    }

    public static class a_2 {
        public final Context a;
        /** Ignore size in KB: files not larger than this are not compressed. */
        public int c = 100;
        public OnCompressListener d;
        public CompressionPredicate e;
        public final List<f_2> f = new ArrayList<>();

        public a_2(Context context) {
            this.a = context;
        }

        /** Starts the job. */
        public void a() {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            final List<f_2> providers = new ArrayList<>(f);
            for (final f_2 provider : providers) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        d.onStart();
                    }
                });
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final File result = compress(provider.getPath());
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    d.onSuccess(result);
                                }
                            });
                        } catch (final Exception ex) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    d.onError(ex);
                                }
                            });
                        }
                    }
                }).start();
            }
        }

        File compress(String path) throws IOException {
            if (e != null && !e.apply(path)) {
                return new File(path);
            }
            File source = new File(path);
            if (source.length() <= c * 1024L) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int longer = Math.max(bounds.outWidth, bounds.outHeight);
            int sampleSize = 1;
            while (longer / sampleSize > 1280) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + path);
            }
            File dir = new File(a.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            FileOutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                out.close();
            }
            bitmap.recycle();
            return target;
        }
    }
}
