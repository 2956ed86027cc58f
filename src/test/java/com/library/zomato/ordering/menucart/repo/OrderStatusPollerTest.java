/*
 * Tests OrderStatusPoller against an ApiStubServer. One test runs a real poll for order 1234 and
 * checks both the answer handed to the callback and the request body sent. The other test feeds
 * hand-built GetOrderStatusPayment values to the poller's rules for continuing and for the delay.
 * setUp points the static hooks that the network layer reads, the analytics manager's context and
 * bridge and NetworkHeadersKt.appProvider, at small local classes that report no signed-in user
 * and no location. The server starts once and stays in a static field; its request log is cleared
 * before each test, so index 0 is that test's first request.
 */
package com.library.zomato.ordering.menucart.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import com.library.zomato.ordering.data.GetOrderStatusPayment;
import com.zomato.commons.polling.LifecycleAwarePoller;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.analytics2.AnalyticEvent;
import app.analytics2.AnalyticsBridge;
import app.analytics2.AnalyticsManager;
import app.common.NetworkHeadersProvider;
import app.core.commons.models.ItemData;
import app.http.NetworkHeadersKt;
import okhttp3.CookieJar;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.ApiStubServer;

/**
 * Order status polling after an order is placed: the poller asks the API stand-in for the
 * payment status of the order and hands the answer to the cart's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusPollerTest {
    /** One server for the process: RetrofitHelper builds each tag's services once. */
    private static ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        // Started only on first use; the system property set here then points every later test at
        // the same server.
        if (server == null) {
            server = new ApiStubServer(new File("stubs/api"));
            System.setProperty("app.api.url", server.start());
        }
        server.requests.clear();
        // One Host serves as both the analytics context and the headers provider, so both see the
        // same application.
        Host host = new Host(RuntimeEnvironment.getApplication());
        AnalyticsManager.getInstance().context = host;
        AnalyticsManager.getInstance().bridge = new SignedOutBridge();
        NetworkHeadersKt.appProvider = host;
    }

    @Test
    public void pollerDeliversTheServersPaymentStatusForTheOrder() throws Exception {
        List<Object> delivered = new ArrayList<>();
        OrderStatusPoller poller = new OrderStatusPoller("1234", "upi");
        // The first argument is null here. The callback records whatever arrives, an answer or an
        // exception, into delivered.
        poller.explicitStart(null, new LifecycleAwarePoller.Callback<Object>() {
            @Override public void onResponse(Object response) { delivered.add(response); }
            @Override public void onFailure(Exception exception) { delivered.add(exception); }
        });
        // Up to 100 rounds, about 5 s of sleeping: idling runs callbacks on the main thread, and
        // sleeping gives the network thread time to answer. If nothing arrives, get(0) throws and
        // fails the test.
        for (int i = 0; i < 100 && delivered.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // If onFailure ran instead, the cast throws, because delivered then holds an exception.
        GetOrderStatusPayment payment = (GetOrderStatusPayment) delivered.get(0);
        // Compared through CurrentStatus.FAILED.value(), so the test follows the enum's string and
        // not a literal.
        assertEquals(GetOrderStatusPayment.CurrentStatus.FAILED.value(), payment.getStatus());
        assertEquals("Payment failed for order 1234", payment.getMessage());
        RecordedRequest request = server.requests.get(0);
        assertEquals("/v2/order/get_payments_status.json", request.getPath());
        // The body is read as UTF-8 and searched for key=value pairs; passing it as the assertion
        // message prints the body when a check fails.
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("order_id=1234"));
        assertTrue(body, body.contains("source=upi"));
        // The first request carries no retry count; a count of 0 ends the polling.
        assertFalse(body, body.contains("retry_count"));
        assertFalse(poller.isPolling());
    }

    @Test
    public void pollingGoesOnWhilePendingWithRetriesLeftAtTheServersInterval() {
        // Needs no server: the payment goes straight to shouldContinuePolling and
        // nextIntervalDelayInMillis, and the source is null.
        OrderStatusPoller poller = new OrderStatusPoller("1234", null);
        GetOrderStatusPayment pending = new GetOrderStatusPayment();
        pending.setStatus("pending");
        pending.setRetryCount(2);
        pending.setPollInterval(5);
        assertTrue(poller.shouldContinuePolling(pending));
        // The interval is read in seconds: a poll interval of 5 becomes 5000 ms, boxed as a Long.
        assertEquals(Long.valueOf(5000L), poller.nextIntervalDelayInMillis(pending));

        pending.setRetryCount(0);
        assertFalse(poller.shouldContinuePolling(pending));
        // No answer yet (or no interval): no retry and no delay.
        assertFalse(poller.shouldContinuePolling(null));
        assertEquals(Long.valueOf(0L), poller.nextIntervalDelayInMillis(null));
        // The poller has run no poll, so it reports no retry count.
        assertNull(poller.getRetryCount());
    }

    /** The host app as the network layer sees it: no location, no events kept. */
    static class Host extends ContextWrapper implements NetworkHeadersProvider {
        Host(Context base) { super(base); }

        @Override public void onEvent(String eventName) { }
        /**
         * Returns the wrapper itself, which still reaches the application's resources through
         * ContextWrapper; latitude and longitude both return null.
         */
        @Override public Context getContext() { return this; }
        @Override public Double getPresentLatitude() { return null; }
        @Override public Double getPresentLongitude() { return null; }
    }

    /** The app's analytics bridge with nobody signed in. */
    static class SignedOutBridge implements AnalyticsBridge {
        @Override public void onEvent(String eventName) { }
        @Override public void clear() { }
        @Override public void dispatch(AnalyticEvent analyticEvent) { }
        /**
         * Sends and keeps no cookies, in line with isLoggedIn returning false.
         */
        @Override public CookieJar getAccount() { return CookieJar.NO_COOKIES; }
        @Override public int getCountryId() { return 1; }
        @Override public String getCurrency() { return "INR"; }
        @Override public List<ItemData> getItemList() { return new ArrayList<>(); }
        @Override public double getLatitude() { return 0; }
        @Override public double getLongitude() { return 0; }
        @Override public String getPhone() { return ""; }
        /**
         * The token is null, and the other getters return fixed values: country 1, INR, zero
         * coordinates and empty phone and user id.
         */
        @Override public String getToken() { return null; }
        @Override public String getUserId() { return ""; }
        @Override public boolean isLoggedIn() { return false; }
        @Override public void setUserId(String userId) { }
        @Override public void setValue(String key, String value) { }
        @Override public void shareContent(Context c, String a, String b, String d, String e, Uri uri) { }
        @Override public void showLogin(Activity activity, boolean flag, String source) { }
        @Override public void startLogin(Activity activity) { }
        @Override public void startLoginWithBundle(android.content.Context context, android.os.Bundle bundle, String source) { }
    }
}
