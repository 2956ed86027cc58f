package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

/**
 * Holds the items of a view switcher together with its animation state.
 *
 * [animationPauserSet] keeps the keys of whatever is currently holding the animation paused.
 * [currentPos] is the position the animation starts from.
 */
class ViewSwitcherAnimContainer<T>(
        var data: List<T>,
        override var isAnimationRunning: Boolean = false,
        override val animationPauserSet: MutableSet<String>,
        val currentPos: Int = 0
) : BaseAnimData
