package payments.zomato.paymentkit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.network.client.RetrofitClient;
import app.payments.upi.common.PaymentsGlobals;
import app.analytics2.AnalyticsBridge;
import app.analytics2.AnalyticsManager;
import okhttp3.CookieJar;
import app.http.NetworkConfig;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;
import payments.zomato.clientbridge.TokenFetcher;
import stubs.ApiStubServer;

/** One API stand-in for the payment tests, and the payment kit pointed at it. */
public final class PaymentsTestEnv {
    private static ApiStubServer server;
    private static String base;

    private PaymentsTestEnv() {}

    /** Starts the stand-in once and initialises the payment kit with its URL; returns the base URL. */
    public static synchronized String init() throws Exception {
        if (server == null) {
            server = new ApiStubServer(new File("stubs/api"));
            base = server.start();
            System.setProperty(NetworkConfig.URL_PROPERTY, base);
            // The app's analytics bridge with nobody signed in, as the network layer reads it.
            if (AnalyticsManager.getInstance().bridge == null) {
                AnalyticsManager.getInstance().bridge = (AnalyticsBridge) Proxy.newProxyInstance(
                        AnalyticsBridge.class.getClassLoader(), new Class<?>[] {AnalyticsBridge.class},
                        (proxy, method, args) -> {
                            Class<?> t = method.getReturnType();
                            if (t == String.class) return method.getName().equals("getCurrency") ? "INR" : "";
                            if (t == CookieJar.class) return CookieJar.NO_COOKIES;
                            if (t == java.util.List.class) return new java.util.ArrayList<>();
                            if (t == int.class) return 1;
                            if (t == double.class) return 0d;
                            if (t == boolean.class) return false;
                            return null;
                        });
            }
        }
        PaymentsGlobals.INSTANCE.init(RetrofitClient.INSTANCE.getRetrofit(base + "v2/sdk/"),
                (TokenFetcher) () -> "token", "1", "token", "food", null, null, null);
        return base;
    }

    public static ApiStubServer server() {
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
