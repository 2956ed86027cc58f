/*
 * Checks the bill payment status poller's stop rule and its delay between polls without any
 * network call. Each case builds an EditionPayBillPollerResponse with status "pending" and a
 * chosen interval and retry count. It then asks a poller for "bill_1" whether to go on and how
 * long to wait.
 */
package com.zomato.library.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.edition.deeplink.EditionApi;
import com.zomato.library.edition.paybill.EditionPayBillPoller;
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse;

import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When the bill payment status poll stops, and how long it waits between polls. */
@RunWith(RobolectricTestRunner.class)
public class EditionPollerStopTest {

    /**
     * The arguments are the server's interval and the retries left, and every other field stays
     * null.
     */
    private static EditionPayBillPollerResponse answer(Integer interval, Integer retries) {
        return new EditionPayBillPollerResponse(null, "pending", interval, retries, null);
    }

    /** The poller's rules read only the answers; its service is never called here. */
    private static EditionPayBillPoller poller() {
        // A dynamic proxy implements EditionApi with a handler that returns null for every call,
        // so the poller can be built with no HTTP client behind it.
        EditionApi service = (EditionApi) Proxy.newProxyInstance(EditionApi.class.getClassLoader(),
                new Class<?>[]{EditionApi.class}, (proxy, method, args) -> null);
        return new EditionPayBillPoller(service, "bill_1");
    }

    @Test
    public void billPollGoesOnWhileRetriesRemain() {
        EditionPayBillPoller poller = poller();
        // With 2 retries left polling goes on. With 0 retries, a null count or a null answer it
        // stops, so a missing count never means polling forever.
        assertTrue(poller.shouldContinuePolling(answer(2, 2)));
        assertFalse(poller.shouldContinuePolling(answer(2, 0)));
        assertFalse(poller.shouldContinuePolling(answer(2, null)));
        assertFalse(poller.shouldContinuePolling(null));
    }

    @Test
    public void billPollWaitsTheServersInterval() {
        EditionPayBillPoller poller = poller();
        // The interval is read as seconds, so 2 gives 2000 ms. A null interval gives 0 ms, the
        // next poll with no wait.
        assertEquals(2000L, (long) poller.nextIntervalDelayInMillis(answer(2, 1)));
        assertEquals(0L, (long) poller.nextIntervalDelayInMillis(answer(null, 1)));
    }
}
