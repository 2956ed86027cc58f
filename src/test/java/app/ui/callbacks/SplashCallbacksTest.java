/*
 * Runs the guest path through the splash end to end. The stub answers are copied into a temporary
 * folder, and allowed logins are rewritten to allow skipping login. The splash runs against the
 * stub server until it finishes, and the test expects a guest login request, a start of
 * HomeActivity and the device source stored as android. It then looks up the unique
 * AddDeviceWorker work and checks that it is enqueued with a connected-network constraint. Finally
 * it starts that work by hand and waits until it has run once and is back in ENQUEUED.
 */
package app.ui.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import app.login2.AllowedLoginsHolder;
import app.resources3.PrefsHelper;
import com.application.zomato.activities.Splash;
import com.application.zomato.tabbed.home.HomeActivity;
import com.zomato.notifications.workers.AddDeviceWorker;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.ApiStubServer;

/**
 * The splash's 'go home' callback (a server that lets guests skip login): home opens and the
 * device's push registration is queued as work.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashCallbacksTest {

    /**
     * Looks up the unique work by name, blocking on the future with get(). Returns the first
     * entry, or null when nothing is queued, so callers can poll until it appears.
     */
    private static WorkInfo addDevice() throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(AddDeviceWorker.WORK_NAME).get();
        return infos.isEmpty() ? null : infos.get(0);
    }

    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void goingHomeQueuesTheDeviceRegistration() throws Exception {
        // The app's answers, with login skippable for guests.
        File answers = folder.newFolder("api");
        Path from = new File("stubs/api").toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = answers.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to); else Files.copy(p, to);
            }
        }
        // The replace needs the stub file to spell the field exactly as "skip_login": false; any
        // other spacing leaves the file unchanged.
        Path logins = answers.toPath().resolve("v2/allowed_logins.json.json");
        Files.write(logins, new String(Files.readAllBytes(logins), StandardCharsets.UTF_8)
                .replace("\"skip_login\": false", "\"skip_login\": true").getBytes(StandardCharsets.UTF_8));
        ApiStubServer server = new ApiStubServer(answers);
        server.start();
        try {
            runSplash(server);
        } finally {
            server.stop();
        }
    }

    private void runSplash(ApiStubServer server) throws Exception {
        // uid 0 together with skip_login true is the setup under which the guest login request is
        // expected below.
        PrefsHelper.putInt("uid", 0);
        AllowedLoginsHolder.allowedLogins = null;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Two polls of up to 250 rounds at 20 ms each: the first waits for allowed logins to load,
        // the second for the splash to finish. Each round runs the main looper so that posted
        // results are delivered.
        for (int i = 0; i < 250 && AllowedLoginsHolder.allowedLogins == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (int i = 0; i < 250 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(splash.isFinishing());
        assertTrue(server.requests.stream().anyMatch(r -> r.getPath().startsWith("/v2/guest_login.json")));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("android", PrefsHelper.getString("device_source", ""));

        WorkInfo queued = addDevice();
        assertNotNull(queued);
        assertEquals(WorkInfo.State.ENQUEUED, queued.getState());
        WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(RuntimeEnvironment.getApplication());
        String id = queued.getId().toString();
        // Reads the stored WorkSpec on a separate single-thread executor and waits for it with
        // get(), so the constraints can be inspected directly.
        WorkSpec spec = java.util.concurrent.Executors.newSingleThreadExecutor()
                .submit(() -> workManager.getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
        // It waits for a network connection.
        assertEquals(NetworkType.CONNECTED, spec.constraints.getRequiredNetworkType());

        // Run when due: with no push token yet (its fetch fails, at worst after a name lookup that no
        // server answers) it asks to be retried later.
        workManager.startWork(queued.getId().toString());
        // Polls up to 1200 rounds of 25 ms, about 30 seconds, refreshing the WorkInfo each round.
        // It stops once the work has at least one run attempt and is ENQUEUED again, the state
        // WorkManager returns work to when it asks to retry.
        WorkInfo ran = queued;
        for (int i = 0; i < 1200 && (ran.getRunAttemptCount() == 0 || ran.getState() != WorkInfo.State.ENQUEUED); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            ran = addDevice();
        }
        assertEquals(1, ran.getRunAttemptCount());
        assertEquals(WorkInfo.State.ENQUEUED, ran.getState());
    }
}
