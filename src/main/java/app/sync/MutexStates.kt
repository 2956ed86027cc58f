package app.sync

import qa.a.j2.w

/**
 * Marker values for the mutex state; [EMPTY_LOCKED] and [EMPTY_UNLOCKED] wrap the locked and unlocked markers.
 */
@JvmField val LOCK_FAIL = w("LOCK_FAIL")
@JvmField val UNLOCK_FAIL = w("UNLOCK_FAIL")
@JvmField val SELECT_SUCCESS = w("SELECT_SUCCESS")
@JvmField val LOCKED = w("LOCKED")
@JvmField val UNLOCKED = w("UNLOCKED")
/**
 * Two shared instances. Compare them with ===, since EmptyState has no equals override.
 */
@JvmField val EMPTY_LOCKED = EmptyState(LOCKED)
@JvmField val EMPTY_UNLOCKED = EmptyState(UNLOCKED)
