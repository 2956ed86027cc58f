/*
 * Queue segment whose slots array holds SEGMENT_SIZE atomic entries; g reports that same size, and
 * toString shows the inherited c with the hash code.
 */
package app.sync

import java.util.concurrent.atomic.AtomicReferenceArray
import qa.a.j2.u

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : u<SemaphoreSegment>(id, prev, pointers) {
    @JvmField var slots: AtomicReferenceArray<Any?> = AtomicReferenceArray(SEGMENT_SIZE)
    override fun g(): Int = SEGMENT_SIZE
    override fun toString(): String = "SemaphoreSegment[id=$c, hashCode=${hashCode()}]"
}
