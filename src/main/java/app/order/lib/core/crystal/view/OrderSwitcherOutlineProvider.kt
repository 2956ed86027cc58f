package app.order.lib.core.crystal.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R

/**
 * The order switcher drops from under the toolbar: only its bottom corners are rounded (the rect
 * starts one radius above the view so the top corners are cut off straight).
 */
class OrderSwitcherOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
        outline.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
    }
}
