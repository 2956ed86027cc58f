/*
 * Stand-in for the Amazon Pay silent-pay SDK's internal logger (the SDK is not served on Maven
 * Central): g logs an error, c records a metric; both only write to the log here.
 */
package unnamed;

import android.util.Log;

public final class k8 {
    private k8() {}

    public static void g(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void c(amazonpay.silentpay.d.a metric) {
        Log.i("APay", "metric " + metric);
    }
}
