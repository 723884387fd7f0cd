/*
 * Starts a BackendServer on a free port, points ApiClient at it, then resolves and builds the
 * launcher activity and draws its window into a PNG. The backend is stopped in finally even when
 * the launch fails. With the configured qualifiers the display is 720×1280 pixels (360×640 dp at
 * xhdpi's factor of 2), and NATIVE graphics mode makes draw() produce real pixels.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.BackendServer;

/**
 * The host's part of starting the app, for the README's start command: with the stand-in backend
 * running, it resolves the manifest's launcher intent, builds and resumes that activity the way
 * Android would, and saves a picture of its window to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    public void launch() throws Exception {
        BackendServer backend = BackendServer.start(0, java.nio.file.Paths.get(BackendServer.DEFAULT_DATA));
        System.setProperty(api.ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + backend.port() + "/");
        try {
            android.content.Context context = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
            // The first match is taken; without a launcher activity in the manifest, get(0)
            // throws.
            String name = found.get(0).activityInfo.name;
            launch.setClassName(context, name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            // Runs work the activity posted during start-up before the window is drawn.
            ShadowLooper.idleMainLooper();

            View window = activity.getWindow().getDecorView();
            // Sized from the decor view after layout. A width or height of 0 would make
            // createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            // A relative path, so the file is written under the working directory's target folder,
            // which must already exist.
            File out = new File("target/launch.png");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Started " + name + "; window saved to " + out.getAbsolutePath());
        } finally {
            backend.stop();
        }
    }
}
