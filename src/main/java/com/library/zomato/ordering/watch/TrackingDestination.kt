package com.library.zomato.ordering.watch

/**
 * Where a tracking payload is sent: CleverTap (by event name) or Jumbo (by table name).
 */
enum class TrackingDestination {
    CLEVERTAP,
    JUMBO
}
