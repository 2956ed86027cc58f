package com.library.zomato.ordering.home

import core.shared.navigation.deeplink.ActivityUtils

/**
 * Opens the given URL. Does nothing once the fragment has no context.
 */
internal class ObserveEventsCallback(private val fragment: HomeListFragment) : Function1<String, Unit> {
    override fun invoke(value: String) {
        fragment.context?.let { ctx ->
            ActivityUtils.openUrl(ctx, value, null)
        }
    }
}
