/*
 * Plays the host: it starts the API stub server and launches the manifest's launcher activity. It
 * then follows each activity that activity starts, for at most six steps. Each reached activity is
 * printed and drawn to a PNG under target/screens.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubs.ApiStubServer;

/**
 * The start command (README): plays the host's part and no more. It starts the API stand-in,
 * launches the manifest's launcher activity, lets it route, prints each activity it reaches and
 * saves a PNG of each screen under target/screens. Run with `mvn test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        ApiStubServer server = new ApiStubServer(new File("stubs/api"));
        // The server's start() result is set as the app.api.url system property before any
        // activity is built.
        System.setProperty("app.api.url", server.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // The walk stops at six steps, when nothing more is started, or when the next intent names
        // no component.
        for (int step = 1; next != null && next.getComponent() != null && step <= 6; step++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            // Idles the main looper for two seconds of virtual time so posted work and delayed
            // routing run before the screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("activity " + step + ": " + type.getName());
            // Files are numbered by step, so their names sort in the order the activities were
            // reached.
            save(activity, new File(dir, step + "-" + type.getSimpleName() + ".png"));
            next = shadowOf(app).getNextStartedActivity();
        }
        // An intent with no component is one the app hands outside itself; it is printed instead
        // of being built.
        if (next != null && next.getComponent() == null) {
            System.out.println("leaves the app: " + next);
        }
        server.stop();
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics m = activity.getResources().getDisplayMetrics();
        // The decor view is measured and laid out at the display's pixel size, because an unlaid
        // view draws nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, m.widthPixels, m.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
