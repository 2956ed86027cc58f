package app.ui.helpers.background

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.cards.data.CardStyleData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.R

/**
 * Draws the card [data] describes as [view]'s background: its gradient when it has one, else its
 * fill (white when none), its border, and corners of the dimension resource held in
 * [CardStyleData.cornerRadius] (on the corners [CardStyleData.cornerRadiusModel] names, else all
 * four); elevation when [CardStyleData.hasElevation]. Null data leaves the view as it is.
 */
fun applyBackgroundData(view: View, data: CardStyleData?) {
    data ?: return
    val context = view.context
    val radius = data.cornerRadius?.takeIf { it != 0 }?.let { context.resources.getDimension(it) } ?: 0f
    val model = data.cornerRadiusModel
    val radii = if (model == null || model.isRounded == true) {
        FloatArray(8) { radius }
    } else {
        val tl = if (model.isTopLeft == true) radius else 0f
        val tr = if (model.isTopRight == true) radius else 0f
        val br = if (model.isBottomRight == true) radius else 0f
        val bl = if (model.isBottomLeft == true) radius else 0f
        floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }
    val drawable = data.gradientColorData?.getLinearGradientColorDrawable(context) ?: GradientDrawable().apply {
        setColor(context.getColorFromData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white))
    }
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.cornerRadii = radii
    context.getColorFromData(data.borderColor)?.let {
        drawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), it)
    }
    view.background = drawable
    view.elevation = if (data.hasElevation == true) context.resources.getDimension(R.dimen.sushi_spacing_micro) else 0f
}
