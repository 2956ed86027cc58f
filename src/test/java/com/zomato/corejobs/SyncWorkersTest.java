/*
 * Exercises the app's two WorkManager jobs. The analytics sync worker sends queued events to the
 * API, and the periodic sync worker's result depends on the pending sync items that a CoreKit
 * bridge reports. The first test starts the splash against a stub API server, finds each unique
 * work by name once it is enqueued, starts it and then checks the requests and stored data. The
 * other tests build workers from params() and call doWork directly. tearDown resets CoreKit and
 * clears the API URL property, so no test leaks its bridge or server address.
 */
package com.zomato.corejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.analytics2.CoreKit;
import app.resources3.PrefsHelper;
import com.application.zomato.activities.Splash;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.language.data.StaticMessageDbWrapper;
import app.tracing.filter.StringMatcher;
import com.library.zomato.jumbo2.workers.JumboDataSyncWorker;
import com.zomato.commons.workers.PeriodicSyncWorker;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import okhttp3.CookieJar;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.ApiStubServer;

/** Periodic sync and analytics sync workers, run as WorkManager runs them (doWork on a worker built from its parameters). */
@RunWith(RobolectricTestRunner.class)
public class SyncWorkersTest {

    private static WorkerParameters params() {
        // Gives each worker fresh parameters: a random id, empty input data and tags, run attempt
        // 0, its own single-thread executor and null for the remaining arguments.
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Executors.newSingleThreadExecutor(), null, null, null, null);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @After public void tearDown() {
        CoreKit.getInstance().reset();
        System.clearProperty("app.api.url");
    }

    private static void pending(StringMatcher... items) {
        // Each call to the bridge answers a new list holding the given matchers; the bridge
        // supplies no cookie jar.
        CoreKit.getInstance().setBridge(new CoreKit.Bridge() {
            @Override public List<StringMatcher> getPendingSyncItems() {
                List<StringMatcher> list = new ArrayList<>();
                Collections.addAll(list, items);
                return list;
            }

            @Override public CookieJar getCookieJar() {
                return null;
            }
        });
    }

    /** Waits (up to 10 s, letting the main thread run) until the unique work has reached the state. */
    private static WorkInfo work(String uniqueName, WorkInfo.State state) throws Exception {
        WorkInfo info = null;
        // Tries 200 times at 50 ms each, taking the first WorkInfo for the name. On timeout it
        // answers the last info seen, which may be null or in another state, so the caller's getId
        // or state check then fails.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<WorkInfo> infos = WorkManager.getInstance(context()).getWorkInfosForUniqueWork(uniqueName).get();
            info = infos.isEmpty() ? null : infos.get(0);
            if (info != null && info.getState() == state) return info;
            Thread.sleep(50);
        }
        return info;
    }

    @Test public void splashSchedulesBothSyncWorkersAndQueuedEventsReachTheApi() throws Exception {
        ApiStubServer server = new ApiStubServer(new File("stubs/api"));
        System.setProperty("app.api.url", server.start());
        try {
            // The event is queued before the splash starts, so the analytics work has something to
            // send on its first run.
            AnalyticsTracker.track(AnalyticsEvent.create("cart_opened", "res_42"), "");
            PrefsHelper.putInt("uid", 0);
            Robolectric.buildActivity(Splash.class).setup();

            // Both wait for Android's job scheduler to hand them to WorkManager when they are due
            // (Robolectric's job scheduler only keeps them, so the test hands them on).
            WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(context());
            // startWork runs the enqueued work by id at once, instead of waiting for a job
            // scheduler that never fires.
            workManager.startWork(work(ZomatoApp.ANALYTICS_SYNC_WORK_NAME, WorkInfo.State.ENQUEUED).getId().toString());
            assertEquals(WorkInfo.State.SUCCEEDED, work(ZomatoApp.ANALYTICS_SYNC_WORK_NAME, WorkInfo.State.SUCCEEDED).getState());
            String body = "";
            // The last request to /jumbo/events wins; its body must hold the event name and first
            // variable as JSON fields.
            for (RecordedRequest sent : server.requests) {
                if ("/jumbo/events".equals(sent.getPath())) body = sent.getBody().readUtf8();
            }
            assertTrue(body, body.contains("\"ename\":\"cart_opened\"") && body.contains("\"var1\":\"res_42\""));
            // The periodic sync's first run (through the app's bridge, set at start) fetches the
            // server's static strings (stubs/api/gw/vernacular/messages/static.json) and stores them.
            workManager.startWork(work(ZomatoApp.PERIODIC_SYNC_WORK_NAME, WorkInfo.State.ENQUEUED).getId().toString());
            // Waits about 10 s at most for the fetched "view_cart" string to be stored.
            for (int i = 0; i < 200 && !StaticMessageDbWrapper.getStaticStrings().containsKey("view_cart"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertEquals("View cart", StaticMessageDbWrapper.getStaticStrings().get("view_cart"));
            // The static strings fetch sends a version query parameter. Afterwards the strings
            // timestamp in prefs must equal the asserted value exactly.
            assertTrue(server.requests.stream().anyMatch(r -> r.getPath().startsWith("/gw/vernacular/messages/static?version=")));
            assertEquals(1765700000L, PrefsHelper.getLong("timestamp_forstrings", 0));
        } finally {
            server.stop();
        }
    }

    @Test public void analyticsSyncRetriesAndKeepsEventsWhenApiIsUnreachable() {
        // Points the API at a local address that this test relies on being unreachable.
        System.setProperty("app.api.url", "http://127.0.0.1:9/");
        AnalyticsTracker.track(AnalyticsEvent.create("search", "pizza"), "");
        ListenableWorker.Result result = new JumboDataSyncWorker(context(), params()).doWork();
        // A failed send must ask for a retry and leave the event last in the pending queue rather
        // than dropping it.
        assertEquals(ListenableWorker.Result.retry(), result);
        assertEquals("search", AnalyticsTracker.pendingEvents().get(AnalyticsTracker.pendingEvents().size() - 1).eventName);
    }

    @Test public void periodicSyncSucceedsWhenEveryPendingItemAcceptsIt() {
        // The single pending item accepts only the worker's own class name, so every item accepts
        // it and doWork succeeds.
        pending(name -> name.equals(PeriodicSyncWorker.Companion.getClassName()));
        assertEquals(ListenableWorker.Result.success(), new PeriodicSyncWorker(context(), params()).doWork());
    }

    @Test public void periodicSyncRetriesWhileAnItemIsForAnotherWorker() {
        // One matcher accepts any name and the other accepts none; the rejecting one is enough to
        // make the worker retry.
        pending(name -> true, name -> false);
        assertEquals(ListenableWorker.Result.retry(), new PeriodicSyncWorker(context(), params()).doWork());
    }
}
