package com.library.zomato.ordering.searchv14

import android.view.View

/**
 * Run when the search page's app bar collapses: the billboard video, now scrolled away, pauses.
 */
class AppBarCollapsedCallback(private val fragment: SearchV14Fragment) : () -> Unit {
    override fun invoke() {
        if (fragment.videoSnippet?.visibility == View.VISIBLE) {
            fragment.videoSnippet?.videoVM?.pause()
        }
    }
}
