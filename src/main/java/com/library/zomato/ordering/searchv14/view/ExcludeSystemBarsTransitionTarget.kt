/*
 * Takes the status bar and navigation bar backgrounds out of a transition's targets, so those
 * views are not animated.
 */
package com.library.zomato.ordering.searchv14.view

import android.transition.Transition

private object ExcludeSystemBarsTransitionTarget : (Transition) -> Unit {
    override fun invoke(transition: Transition) {
        transition.excludeTarget(android.R.id.statusBarBackground, true)
        transition.excludeTarget(android.R.id.navigationBarBackground, true)
    }
}
