// Stand-in for the outside image-download helper the app calls as x3.a_2 (its library is not known):
// fetches the image at c over HTTP(S) on a background thread and reports to d on the main thread.
package x3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {

    /** Hears the result of one download. */
    public interface Listener {
        void onImageLoaded(Bitmap bitmap);

        void onImageFailed(Exception error);
    }

    /** Sample size of the decoded image (1 = full size). */
    public int b = 1;
    /** The image's URL. */
    public String c;
    public Listener d;

    private final Handler mainHandler;

    public a_2(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    /** Starts the download; the listener hears the result (a failure too) on the main thread. */
    public void c() {
        Thread thread = new Thread(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(c).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = b;
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } finally {
                    connection.disconnect();
                }
                if (bitmap == null) error = new Exception("Not an image: " + c);
            } catch (Exception e) {
                error = e;
            }
            Bitmap loaded = bitmap;
            Exception failure = error;
            mainHandler.post(() -> {
                if (d == null) return;
                if (failure != null) d.onImageFailed(failure);
                else d.onImageLoaded(loaded);
            });
        }, "x3-image-loader");
        thread.setDaemon(true);
        thread.start();
    }
}
