package app.core.library.ordering.feed.helpers.api

import app.menu.cart.adapters.PlaceholderSnippet

/** The listener of a feed list's in-list overlay (the empty comments state), which has no retry. */
class PlaceholderData : PlaceholderSnippet.Listener {
    override fun onRetryClicked() {}
}
