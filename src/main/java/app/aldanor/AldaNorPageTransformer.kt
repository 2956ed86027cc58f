/*
 * Cube-style page turn on BasePageTransformer: isReverse true keeps pages untranslated, so each is
 * only rotated about an edge.
 */
package app.aldanor

import android.view.View

open class AldaNorPageTransformer @JvmOverloads constructor(val distance: Int = 20) :
    BasePageTransformer() {

    override fun transformPageView(page: View, position: Float) {
        page.cameraDistance = (page.width * distance).toFloat()

        page.pivotX = if (position < 0) page.width.toFloat() else 0f
        page.pivotY = page.height * .5f
        // Position -1..1 maps to -90..90 degrees; 0.5 gives 45.
        page.rotationY = 90f * position
    }

    override val isReverse: Boolean
        get() = true
}
