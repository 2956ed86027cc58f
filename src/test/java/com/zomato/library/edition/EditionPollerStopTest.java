package com.zomato.library.edition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zomato.library.edition.paybill.EditionPayBillPoller;
import com.zomato.library.edition.paybill.EditionPayBillPollerResponse;

import org.junit.Test;

/** When the bill payment status poll stops, and how long it waits between polls. */
public class EditionPollerStopTest {

    private static EditionPayBillPollerResponse answer(Integer interval, Integer retries) {
        return new EditionPayBillPollerResponse(null, "pending", interval, retries, null);
    }

    @Test
    public void billPollGoesOnWhileRetriesRemain() {
        EditionPayBillPoller poller = new EditionPayBillPoller(null, "bill_1");
        assertTrue(poller.shouldContinuePolling(answer(2, 2)));
        assertFalse(poller.shouldContinuePolling(answer(2, 0)));
        assertFalse(poller.shouldContinuePolling(answer(2, null)));
        assertFalse(poller.shouldContinuePolling(null));
    }

    @Test
    public void billPollWaitsTheServersInterval() {
        EditionPayBillPoller poller = new EditionPayBillPoller(null, "bill_1");
        assertEquals(2000L, (long) poller.nextIntervalDelayInMillis(answer(2, 1)));
        assertEquals(0L, (long) poller.nextIntervalDelayInMillis(answer(null, 1)));
    }
}
