/*
 * A Runnable that carries one calculation's order JSON, form params and request number until it
 * runs.
 */
package app.order.debounce;

import okhttp3.FormBody;

/** One held-back calculation request; when it runs, the current listener sends it. */
public class DebouncedRequest implements Runnable {
    public final String orderJson;
    public final FormBody.Builder formParams;
    public final int requestNumber;

    public DebouncedRequest(String orderJson, FormBody.Builder formParams, int requestNumber) {
        this.orderJson = orderJson;
        this.formParams = formParams;
        this.requestNumber = requestNumber;
    }

    @Override
    public void run() {
        // Clears the pending slot only while it still holds this request, so a newer pending
        // request stays in place.
        if (DebounceHelper.pendingRequest == this) {
            DebounceHelper.pendingRequest = null;
        }
        // Read once into a local; with no listener, the request is dropped.
        DebounceHelper.Listener listener = DebounceHelper.listener;
        if (listener != null) {
            listener.onRequest(orderJson, formParams, requestNumber);
        }
    }
}
