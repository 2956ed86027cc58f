package app.ui.helpers.views

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.ui.cards.data.CardStyleData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.R

/**
 * Draws the card [data] describes as this view's background: its fill (white when none), border,
 * corner radius (in dp; on the corners [CardStyleData.cornerRadiusModel] names, else all four)
 * and elevation. Null data leaves the view as it is.
 */
fun View.setCardStyleData(data: CardStyleData?) {
    data ?: return
    val radius = (data.cornerRadius ?: 0).dpToPxInt().toFloat()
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
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadii = radii
        setColor(context.getColorFromData(data.bgColor) ?: androidx.core.content.ContextCompat.getColor(context, R.color.sushi_white))
        context.getColorFromData(data.borderColor)?.let {
            setStroke(resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico), it)
        }
    }
    elevation = if (data.hasElevation == true) resources.getDimension(R.dimen.sushi_spacing_micro) else 0f
}
