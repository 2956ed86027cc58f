package app.analytics2

import app.payments.upi.common.EventObserver

/**
 * Observer of [Resource2] values that runs its block once per value, with the unwrapped content:
 * the same observer as [app.payments.upi.common.EventObserver], under the name the ordering code
 * imports.
 */
typealias DataObserverAdapter<T> = EventObserver<T>
