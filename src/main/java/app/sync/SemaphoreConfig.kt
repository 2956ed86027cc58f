/*
 * Defines the semaphore slot marker objects and two settings read through
 * ListUtils.getIntProperty, which is passed defaults of 100 spin cycles and 16 slots.
 */
package app.sync

import app.resources3.ListUtils
import qa.a.j2.w

@JvmField val MAX_SPIN_CYCLES = ListUtils.getIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100)
@JvmField val PERMIT = w("PERMIT")
@JvmField val TAKEN = w("TAKEN")
@JvmField val BROKEN = w("BROKEN")
@JvmField val CANCELLED = w("CANCELLED")

@JvmField val SEGMENT_SIZE = ListUtils.getIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16)
