/*
 * Checks the screen failure logger against the analytics tracker's pending events. A cancellation
 * adds no event. Any other exception adds one event named for a shown error view, with the failure
 * type's name and the given id as its first two variables.
 */
package app.actions.api

import app.analytics.AnalyticsTracker
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CancellationException

@RunWith(RobolectricTestRunner::class)
class ScreenFailureLoggerTest {

    @Test
    fun failureIsTrackedWithItsTypeButCancellationIsNot() {
        // Counting from the current size keeps the test independent of events queued before it.
        val before = AnalyticsTracker.pendingEvents().size

        ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE, exception = CancellationException())
        assertEquals(before, AnalyticsTracker.pendingEvents().size)

        ScreenFailureLogger.logScreenFailure(SCREEN_FAILURE_TYPE.CART_SCREEN_FAILURE, "res_42", exception = IllegalStateException())
        val event = AnalyticsTracker.pendingEvents().last()
        assertEquals(before + 1, AnalyticsTracker.pendingEvents().size)
        assertEquals("NO_CONTENT_VIEW_ERROR_SHOWN", event.eventName)
        assertEquals("CART_SCREEN_FAILURE", event.var1)
        assertEquals("res_42", event.var2)
    }
}
