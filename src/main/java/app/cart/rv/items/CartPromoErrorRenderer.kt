/*
 * Shows a CartPromoErrorData as a text row, with the bottom button's text as its mark. A tap
 * passes the data's state to the view model's onPromoClicked, or an empty string when state is
 * null.
 */
package app.cart.rv.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** A promo the cart can't use: why, and the button that opens the promos (or sign-in, by its state). */
class CartPromoErrorRenderer(private val viewModel: () -> CartFragmentViewModel?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartPromoErrorData::class.java) {

    /**
     * Uses the same CartTextRowViewHolder as the other cart text rows.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CartTextRowViewHolder.create(parent)

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        val data = item as CartPromoErrorData
        (holder as? CartTextRowViewHolder)?.bind(data.title?.text, data.text?.text, data.bottomButton?.text) {
            // The view model is looked up at tap time, so a tap does nothing while it is null.
            viewModel()?.onPromoClicked(data.state.orEmpty())
        }
    }
}
