/*
 * Runs the app end to end against a stub API: splash, then home, then an interstitial campaign
 * dialog. The stub answers are copied into a temporary folder so that one extra interstitial
 * answer can be written without altering the shared files. The splash runs until allowed logins
 * have loaded and it has started HomeActivity. A GPS fix is then simulated, and HomeActivity is
 * built from the splash's intent. Finally the test polls until the dialog exists and the server
 * has seen both the campaign request and the viewed report.
 */
package app.showcase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import app.login2.AllowedLoginsHolder;
import app.resources3.PrefsHelper;
import com.application.zomato.activities.Splash;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.ZomatoLocationManager;
import com.application.zomato.tabbed.home.HomeActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubs.ApiStubServer;

/** The home shows the interstitial campaign the server has for the place, and marks it viewed. */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseTest {
    /**
     * JUnit creates this folder for each test and deletes it afterwards; it holds the copied stub
     * answers.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls up to 250 times about 20 ms apart, roughly five seconds, running pending main-looper
     * work each round so results posted there get delivered. A final idle runs anything posted
     * after the last check. A timeout does not fail here; the assertions that follow report it.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheCampaignAndMarksItViewed() throws Exception {
        // The app's answers plus a campaign for this place.
        File answers = folder.newFolder("api");
        Path from = new File("stubs/api").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk visits a directory before its entries, so each directory is created
            // before any file inside it is copied.
            for (Path p : (Iterable<Path>) files::iterator) {
                // Relativizing and resolving by string maps each source path to the same relative
                // place under the temp folder. For example, stubs/api/v2/a.json becomes the temp
                // api/v2/a.json.
                Path to = answers.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        // Writes the interstitial answer as non-blocking campaign 77. The viewed request awaited
        // below must carry that id.
        Files.write(answers.toPath().resolve("v2/interstitial.json.json"),
                ("{\"response\": {\"campaign_id\": 77, \"is_blocker\": false,"
                        + " \"image\": {\"url\": \"https://img.example/campaign-77.png\"}}}").getBytes(StandardCharsets.UTF_8));
        ApiStubServer server = new ApiStubServer(answers);
        server.start();
        try {
            // Seeds a non-zero uid before the splash starts. Clearing allowed logins makes the
            // wait below see this run's load, not a value left by an earlier test.
            PrefsHelper.putInt("uid", 42);
            AllowedLoginsHolder.allowedLogins = null;
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            waitFor(() -> AllowedLoginsHolder.allowedLogins != null);
            // Advances two seconds of main-looper time so timed steps queued by the splash can run
            // before the started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

            Application app = RuntimeEnvironment.getApplication();
            // The contains check keeps the location manager from being added to the app's listener
            // list twice across runs.
            if (!ZomatoApp.getInstance().locationListener.listeners.contains(ZomatoLocationManager.INSTANCE)) {
                ZomatoApp.getInstance().locationListener.listeners.add(ZomatoLocationManager.INSTANCE);
            }
            // Grants fine location and turns on both the location service and its GPS provider, so
            // the simulated fix can be delivered to the app.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setLocationEnabled(true);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(22.55);
            fix.setLongitude(88.35);
            fix.setAccuracy(12f);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(fix);

            org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                    Robolectric.buildActivity(HomeActivity.class, next).setup();
            HomeActivity home = controller.get();
            // The viewed report is the last step of the flow, so waiting for it together with the
            // dialog covers everything asserted below.
            waitFor(() -> home.getShowcaseDialog() != null
                    && server.requests.stream().anyMatch(r -> r.getPath().startsWith("/v2/interstitial.json/77/viewed")));
            Dialog shown = home.getShowcaseDialog();
            assertNotNull(shown);
            assertTrue(shown.isShowing());
            assertTrue(server.requests.stream().anyMatch(r -> r.getPath().startsWith("/v2/interstitial.json?")));
            assertTrue(server.requests.stream().anyMatch(r -> r.getPath().startsWith("/v2/interstitial.json/77/viewed")));
            assertEquals(shown, ShadowDialog.getLatestDialog());
            // The home goes away with the test: its observers of app-wide events go with it.
            shown.dismiss();
            controller.pause().stop().destroy();
        } finally {
            // Stopping in finally shuts the stub server down even when an assertion above fails.
            server.stop();
        }
    }
}
