/*
 * Serializable animation state: a running flag and a mutable set of string keys that pause the
 * animation.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import java.io.Serializable

interface BaseAnimData : Serializable {
    val animationPauserSet: MutableSet<String>
    var isAnimationRunning: Boolean
}
