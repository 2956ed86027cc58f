package common.ui.helpers.extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * A linear gradient of [gradientColorData]'s colours in [orientation] as the background, with the
 * eight [cornerRadii] (x, y per corner from top-left). One colour gives a plain fill; no resolvable
 * colour clears the background.
 */
fun View.setGradientBackgroundView(
    gradientColorData: GradientColorData?,
    cornerRadii: FloatArray,
    orientation: GradientDrawable.Orientation
) {
    val colors = gradientColorData?.colors.orEmpty().mapNotNull { context.getColorFromData(it) }
    if (colors.isEmpty()) {
        background = null
        return
    }
    val fill = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors.toIntArray()
    background = GradientDrawable(orientation, fill).apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadii = cornerRadii
    }
}
