/*
 * Exposes whether an item should animate on load and whether it already has.
 */
package app.recycler.decor

interface LoadAnimationState {
    val shouldAnimateOnLoad: Boolean?
    val isAlreadyAnimated: Boolean
}
