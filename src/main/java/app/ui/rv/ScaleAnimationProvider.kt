/*
 * Contract that lets an item report whether to add a scale animation.
 */
package app.ui.rv

interface ScaleAnimationProvider {
    fun shouldAddScaleAnimation(): Boolean
}
