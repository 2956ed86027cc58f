package app.aldanor

import android.view.View
import androidx.viewpager.widget.ViewPager

abstract class BasePageTransformer : ViewPager.PageTransformer {

    open val isReverse: Boolean
        get() = false

    companion object {
        private const val MAX_ALPHA = 1
    }

    override fun transformPage(page: View, position: Float) {
        // Position is clamped to -1..1. NaN fails both comparisons, so it reaches the last branch
        // and is treated as the centred page, 0.
        var position = position
        if (position < -1.0f) {
            position = -1.0f
        } else if (position > 1.0f) {
            position = 1.0f
        } else if (position.isNaN()) {
            position = 0.0f
        }
        val width = page.width.toFloat()

        // Every property is reset on each frame so values from earlier frames do not carry over.
        // Subclasses then set only what they need.
        page.rotationX = 0f
        page.rotationY = 0f
        page.rotation = 0f
        page.scaleX = 1f
        page.scaleY = 1f
        page.pivotX = 0f
        page.pivotY = 0f
        page.translationY = 0f
        // For a 1000 px page at position 0.5 this gives -500. Reverse transformers keep 0.
        page.translationX = if (isReverse) 0f else -width * position
        // After clamping, a page exactly at -1 or 1 is hidden.
        page.alpha = if ((position <= -1.0f || position >= 1.0f)) 0f else MAX_ALPHA.toFloat()
        page.isEnabled = false

        // Runs after the defaults, so the subclass values win.
        transformPageView(page, position)
        onTransformed(page)
    }

    open fun onTransformed(page: View) {}

    /**
     * Apply a property transformation to the given page.
     *
     * @param page     Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     */
    abstract fun transformPageView(page: View, position: Float)
}
