package app.sync

import qa.a.h
import qa.a.j2.u

class CancelSemaphoreAcquisitionHandler(
    @JvmField val segment: SemaphoreSegment,
    @JvmField val index: Int
) : h() {
    override fun a(e: Throwable?) {
        segment.slots.set(index, CANCELLED)
        // Counts the slot as cleaned and removes the segment once all of its slots are cleaned
        if (u.d.incrementAndGet(segment) == segment.g() && !segment.d()) {
            segment.e()
        }
    }

    /**
     * Generic entry point. The argument must be a Throwable or null; anything else throws
     * ClassCastException.
     */
    override fun invoke(o1: Any?): Any {
        a(o1 as Throwable?)
        return Unit
    }

    override fun toString(): String = "CancelSemaphoreAcquisitionHandler[$segment, $index]"
}
