/*
 * Lets the list re-run or halt a saving row's shimmer: refresh repeats the view's shimmer choice
 * for its last bound data, while stopShimmer only stops the animation and leaves visibilities
 * unchanged.
 */
package app.lornevio.cart.saving

import android.view.View
import app.ui.recycler.bind.BaseItemViewHolder
import app.ui.rv.DataSettable
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet.LorneVioV2CartSavingData
import com.facebook.shimmer.ShimmerFrameLayout

class CartSavingViewHolder(val savingView: CartSavingView, view: View, dataSettable: DataSettable<LorneVioV2CartSavingData>) : BaseItemViewHolder<LorneVioV2CartSavingData>(view, dataSettable) {

    override fun refresh() {
        savingView.updateShimmer()
    }

    override fun stopShimmer() {
        savingView.findViewById<ShimmerFrameLayout>(R.id.rightContainerShimmer).stopShimmer()
    }
}
