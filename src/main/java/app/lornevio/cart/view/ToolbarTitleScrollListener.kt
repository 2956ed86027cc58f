/*
 * Fades the toolbar title in as the list scrolls, from fully transparent at the top to fully
 * opaque after scrollRange pixels.
 */
package app.lornevio.cart.view

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartFragment
import com.zomato.ui.atomiclib.atom.ZTextView

class ToolbarTitleScrollListener(
    private val fragment: ZomatoPayV2CartFragment,
    private val scrollRange: Int,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // For example, with scrollRange 300, an offset of 150 gives an alpha of 0.5, and an offset
        // of 450 gives 1.5, which is clamped to 1. scrollRange must be positive.
        var alpha = (recyclerView.computeVerticalScrollOffset().toFloat()) / scrollRange
        if (alpha > 1f) {
            alpha = 1f
        }

        fragment.requireView().findViewById<ZTextView>(R.id.toolbarTitle).setAlpha(alpha)
    }
}
