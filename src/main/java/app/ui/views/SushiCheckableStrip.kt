/*
 * Builds an option row in code: a horizontal, vertically centred row whose first child is a frame
 * stacking two images and whose second is the check box, which takes the remaining width. Callers
 * style the parts through the public checkBox field and the getters.
 */
package app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * One option row of a customisation group: a frame holding the option's picture (primary) and its
 * diet mark (secondary), then the check box with the option's text.
 */
class SushiCheckableStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val frameLayout = FrameLayout(context)
    private val primaryImageView = ImageView(context)
    private val secondaryImageView = ImageView(context)
    val checkBox = CheckBox(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        frameLayout.addView(primaryImageView, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Added after the primary image, the secondary one draws on top of it, pinned to the
        // frame's top-start corner.
        frameLayout.addView(
            secondaryImageView,
            FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
        )
        addView(frameLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // Width 0 with weight 1 lets the check box fill what the frame leaves, so its text wraps
        // instead of pushing the frame aside.
        addView(checkBox, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /**
     * The views are created with the row, so these getters always return them, despite their
     * nullable types.
     */
    fun getPrimaryImageView(): ImageView? = primaryImageView

    fun getSecondaryImageView(): ImageView? = secondaryImageView

    fun getFrameLayout(): FrameLayout? = frameLayout
}
