/*
 * Gives a view a rounded-rect outline sized to its current width and height, with the corner
 * radius read from the shimmer layout's resources, and turns on clipping to it; a null view gets
 * nothing.
 */
package app.lornevio.cart.saving

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.application.zomato.R
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerOutlineProvider(val shimmerLayout: ShimmerFrameLayout): ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        val radius = shimmerLayout.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
        view?.let {
            outline?.setRoundRect(0, 0, it.width, it.height, radius)
            it.clipToOutline = true
        }
    }
}
