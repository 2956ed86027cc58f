package com.library.zomato.ordering.searchv14

/**
 * Run when the search page's app bar comes to rest expanded (or in between): a billboard video
 * that may resume plays again.
 */
class AppBarExpandedCallback(private val fragment: SearchV14Fragment) : () -> Unit {
    override fun invoke() {
        fragment.resumeVideo()
    }
}
