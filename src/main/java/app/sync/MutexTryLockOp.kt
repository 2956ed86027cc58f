/*
 * Compares the mutex state with expectedState by reference: i returns null while they are the same
 * object, otherwise l.a.
 */
package app.sync

import kotlinx.coroutines.sync.MutexImpl
import qa.a.j2.l
import qa.a.j2.m

class MutexTryLockOp(
    affected: m,
    queue: m,
    @JvmField val mutex: MutexImpl,
    @JvmField val expectedState: Any?
) : m.b(queue) {
    override fun i(affected: Any?): Any? = if (mutex._state === expectedState) null else l.a
}
