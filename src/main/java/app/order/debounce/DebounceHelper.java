package app.order.debounce;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds back the cart's calculation requests: a request waits 300 ms and is replaced by any that
 * comes meanwhile, so only the last one of a burst of changes is sent.
 */
public final class DebounceHelper {

    /** Sends a request once it has waited. */
    public interface Listener {
        void onRequest(String orderJson, okhttp3.FormBody.Builder formParams, int requestNumber);
    }

    public static Listener listener;
    public static Handler handler;
    public static DebouncedRequest pendingRequest;
    public static final AtomicInteger requestCounter = new AtomicInteger();

    private DebounceHelper() {
    }
}
