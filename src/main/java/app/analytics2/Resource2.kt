package app.analytics2

import app.payments.upi.common.Event

/**
 * A value delivered once to observers: the same single-use wrapper as
 * [app.payments.upi.common.Event], under the name the ordering code imports.
 */
typealias Resource2<T> = Event<T>
