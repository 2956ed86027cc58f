/*
 * Shows each CartExtraData as a text row whose mark reads added or add, depending on isChecked. A
 * tap flips isChecked, writes the new value into the cart repo's shared extras under the extra's
 * id, and then recalculates the cart.
 */
package app.cart.rv.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** An extra the cart offers (its title and subtitle); its tick adds or drops it and the cart is priced again. */
class CartExtraRenderer(private val viewModel: () -> CartFragmentViewModel?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartExtraData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CartTextRowViewHolder.create(parent)

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        val data = item as CartExtraData
        // The mark text is chosen only at bind time, so after a tap the row shows the new state
        // only once it is bound again.
        val mark = ResourceUtils.getString(if (data.isChecked) R.string.cart_extra_added else R.string.cart_extra_add)
        (holder as? CartTextRowViewHolder)?.bind(data.title, data.subtitle, mark) {
            // The view model is looked up when the tap happens, before anything changes, so a tap
            // with no view model leaves isChecked as it was.
            val repo = viewModel()?.cartRepo ?: return@bind
            data.isChecked = !data.isChecked
            repo.sharedModel.extras.put(data.id, data.isChecked)
            // The cart is recalculated only after the shared model holds the new choice, so the
            // new total includes it.
            repo.calculateCart()
        }
    }
}
