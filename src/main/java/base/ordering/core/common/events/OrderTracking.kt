package base.ordering.core.common.events

/** Tracking of the order-placing steps (its events are extensions, by screen). */
object OrderTracking
