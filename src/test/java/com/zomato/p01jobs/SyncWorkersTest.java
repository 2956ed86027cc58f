package com.zomato.p01jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.analytics2.CoreKit;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.ApiStubServer;

/** Periodic sync and analytics sync workers, run as WorkManager runs them (doWork on a worker built from its parameters). */
@RunWith(RobolectricTestRunner.class)
public class SyncWorkersTest {

    private static WorkerParameters params() {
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

    @Test public void queuedAnalyticsEventsAreSentToTheApi() throws Exception {
        ApiStubServer server = new ApiStubServer(new File("stubs/api"));
        System.setProperty("app.api.url", server.start());
        try {
            AnalyticsTracker.track(AnalyticsEvent.create("cart_opened", "res_42"), "");
            ListenableWorker.Result result = new JumboDataSyncWorker(context(), params()).doWork();

            assertEquals(ListenableWorker.Result.success(), result);
            RecordedRequest sent = server.requests.get(0);
            assertEquals("/jumbo/events", sent.getPath());
            String body = sent.getBody().readUtf8();
            assertTrue(body, body.contains("\"ename\":\"cart_opened\"") && body.contains("\"var1\":\"res_42\""));
            assertTrue(AnalyticsTracker.pendingEvents().isEmpty());
        } finally {
            server.stop();
        }
    }

    @Test public void analyticsSyncRetriesAndKeepsEventsWhenApiIsUnreachable() {
        System.setProperty("app.api.url", "http://127.0.0.1:9/");
        AnalyticsTracker.track(AnalyticsEvent.create("search", "pizza"), "");
        ListenableWorker.Result result = new JumboDataSyncWorker(context(), params()).doWork();
        assertEquals(ListenableWorker.Result.retry(), result);
        assertEquals("search", AnalyticsTracker.pendingEvents().get(AnalyticsTracker.pendingEvents().size() - 1).eventName);
    }

    @Test public void periodicSyncSucceedsWhenEveryPendingItemAcceptsIt() {
        pending(name -> name.equals(PeriodicSyncWorker.Companion.getClassName()));
        assertEquals(ListenableWorker.Result.success(), new PeriodicSyncWorker(context(), params()).doWork());
    }

    @Test public void periodicSyncRetriesWhileAnItemIsForAnotherWorker() {
        pending(name -> true, name -> false);
        assertEquals(ListenableWorker.Result.retry(), new PeriodicSyncWorker(context(), params()).doWork());
    }
}
