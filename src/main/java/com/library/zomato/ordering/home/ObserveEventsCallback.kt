/*
 * Opens each received string as a deeplink. Values that arrive while the fragment has no context
 * are dropped.
 */
package com.library.zomato.ordering.home

import app.utils.ActivityUtils

internal class ObserveEventsCallback(private val fragment: HomeListFragment) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fragment.context?.let { ctx ->
            ActivityUtils.openDeeplink(ctx, value, null)
        }
    }
}
