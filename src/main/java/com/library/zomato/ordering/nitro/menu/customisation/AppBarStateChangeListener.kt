package com.library.zomato.ordering.nitro.menu.customisation

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns an app bar's offset changes into three states (fully expanded, fully collapsed, in
 * between) and reports each change of state once.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

    private var currentState: State = State.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val range = appBarLayout?.totalScrollRange ?: 0
        val newState = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= range -> State.COLLAPSED
            else -> State.IDLE
        }
        if (newState != currentState) {
            currentState = newState
            onStateChanged(appBarLayout, newState)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
