/*
 * Builds a Retrofit service with RetrofitHelper.createService and checks both ends of a call: the
 * request the stub server records, with the headers the network layer adds, and what reaches an
 * ApiCallback. setUp wires a Host in as both the analytics context and the header provider, and a
 * SignedOutBridge in as the analytics bridge; tearDown clears all three so nothing carries into
 * other tests. The first test enqueues a real call and pumps the main looper until its callback
 * runs. The second hands a 401 straight to onResponse to see how a signed-out failure is handled.
 */
package com.zomato.commons.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.analytics2.AnalyticEvent;
import app.analytics2.AnalyticsBridge;
import app.analytics2.AnalyticsManager;
import app.common.NetworkHeadersProvider;
import app.core.commons.models.ItemData;
import app.http.NetworkHeadersKt;
import f.b.g.g.livedata.ApiCallback;
import okhttp3.CookieJar;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import stubs.ApiStubServer;

/** Services made by RetrofitHelper against the API stand-in, answered through ApiCallback. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHelperTest {
    /**
     * The GET path is relative, so the recorded path gets the service's base path in front of it:
     * /v2/net/probe.
     */
    interface ProbeApi {
        @GET("net/probe")
        Call<Probe> probe();
    }

    /**
     * Target of the body conversion; the first test expects message "probe ok" and count 3 from
     * the stub answer.
     */
    static class Probe {
        String message;
        int count;
    }

    /** One server for the class: RetrofitHelper builds each tag's services once per process. */
    private static ApiStubServer server;
    private Host host;
    private String tag;

    @Before
    public void setUp() throws Exception {
        // Null only before the first test, so the server starts and the app.api.url property is
        // set just once for the whole class.
        if (server == null) {
            server = new ApiStubServer(new File("stubs/api"));
            System.setProperty("app.api.url", server.start());
        }
        // Cleared so requests.get(0) in a test is that test's own request.
        server.requests.clear();
        // Fixes the device's Android id, which the first test expects back as the X-Android-Id
        // header.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-1");
        host = new Host(RuntimeEnvironment.getApplication());
        AnalyticsManager.getInstance().context = host;
        AnalyticsManager.getInstance().bridge = new SignedOutBridge();
        // The same Host also supplies headers, with a null latitude and longitude.
        NetworkHeadersKt.appProvider = host;
        tag = "Zomato";
    }

    @After
    public void tearDown() {
        // Clears the static slots setUp filled, so they hold nothing of this test afterwards.
        NetworkHeadersKt.appProvider = null;
        AnalyticsManager.getInstance().bridge = null;
        AnalyticsManager.getInstance().context = null;
    }

    @Test
    public void serviceReachesServerWithAppHeadersAndCallbackGetsParsedBody() throws Exception {
        ProbeApi api = RetrofitHelper.createService(ProbeApi.class, tag);
        // A one-slot array lets the anonymous callback hand the body back, since captured locals
        // must be effectively final.
        Probe[] got = new Probe[1];
        CountDownLatch done = new CountDownLatch(1);
        api.probe().enqueue(new ApiCallback<Probe>() {
            @Override
            public void onFailureImpl(Call<Probe> call, Throwable error) {
                done.countDown();
            }

            @Override
            public void onResponseImpl(Call<Probe> call, Response<Probe> response) {
                got[0] = response.body();
                done.countDown();
            }
        });
        // Retrofit on Android delivers callbacks on the main thread, so each round idles the main
        // looper and then waits up to 50 ms; after at most 100 rounds, about five seconds, the
        // asserts run and fail on a null body.
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            ShadowLooper.idleMainLooper();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("probe ok", got[0].message);
        assertEquals(3, got[0].count);
        RecordedRequest request = server.requests.get(0);
        assertEquals("/v2/net/probe", request.getPath());
        // The version "1", gzip and the Android id set in setUp all come from the network layer,
        // since ProbeApi declares no headers.
        assertEquals("1", request.getHeader("X-Zomato-App-Version"));
        assertEquals("gzip", request.getHeader("Accept-Encoding"));
        assertEquals("device-1", request.getHeader("X-Android-Id"));
    }

    @Test
    public void unauthorizedWhenSignedOutReportsAuthFailureAndDeliversNothing() {
        ProbeApi api = RetrofitHelper.createService(ProbeApi.class, tag);
        List<String> delivered = new ArrayList<>();
        ApiCallback<Probe> callback = new ApiCallback<Probe>() {
            @Override
            public void onFailureImpl(Call<Probe> call, Throwable error) {
                delivered.add("failure");
            }

            @Override
            public void onResponseImpl(Call<Probe> call, Response<Probe> response) {
                delivered.add("response");
            }
        };
        // No request is sent: a 401 with an empty JSON body is passed straight to onResponse, as
        // if the server had answered with it.
        callback.onResponse(api.probe(), Response.<Probe>error(401,
                ResponseBody.create("{}", MediaType.get("application/json"))));
        // Runs whatever the callback posted to the main looper, within ten seconds.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The 401 must produce exactly one event on the Host, API_Authentication_failed, and reach
        // neither impl method.
        assertEquals(List.of("API_Authentication_failed"), host.events);
        assertTrue(delivered.isEmpty());
    }

    /** The host app as the network layer sees it: no location; records events. */
    static class Host extends ContextWrapper implements NetworkHeadersProvider {
        /**
         * Event names reported through onEvent, in arrival order; the second test reads them.
         */
        final List<String> events = new ArrayList<>();

        Host(Context base) { super(base); }

        @Override public void onEvent(String eventName) { events.add(eventName); }
        /**
         * Returns itself, so the provider's context is this wrapper over the application.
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
         * No cookies and, below, a null token go with isLoggedIn returning false.
         */
        @Override public CookieJar getAccount() { return CookieJar.NO_COOKIES; }
        @Override public int getCountryId() { return 1; }
        @Override public String getCurrency() { return "INR"; }
        @Override public List<ItemData> getItemList() { return new ArrayList<>(); }
        @Override public double getLatitude() { return 0; }
        @Override public double getLongitude() { return 0; }
        @Override public String getPhone() { return ""; }
        @Override public String getToken() { return null; }
        @Override public String getUserId() { return ""; }
        /**
         * The second test's 401 is handled with this returning false, so nobody counts as signed
         * in.
         */
        @Override public boolean isLoggedIn() { return false; }
        @Override public void setUserId(String userId) { }
        @Override public void setValue(String key, String value) { }
        @Override public void shareContent(Context c, String a, String b, String d, String e, Uri uri) { }
        @Override public void showLogin(Activity activity, boolean flag, String source) { }
        @Override public void startLogin(Activity activity) { }
        @Override public void startLoginWithBundle(android.content.Context context, android.os.Bundle bundle, String source) { }
    }
}
