package app.cart.rv.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A delivery add-on (on time or free, priority delivery): its title, subtitle and price label. A
 * tap on the price ticks it or takes it off, and the cart is priced again; a row that is not
 * enabled does nothing.
 */
class CartOnTimeOrFreeRenderer(private val viewModel: () -> CartFragmentViewModel?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartOnTimeOrFreeData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CartTextRowViewHolder.create(parent)

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        val data = item as CartOnTimeOrFreeData
        (holder as? CartTextRowViewHolder)?.bind(data.title?.text, data.subtitle?.text, data.rightLabel?.text) {
            if (!data.isEnabled) return@bind
            val repo = viewModel()?.cartRepo ?: return@bind
            val tick = data.selected != true
            data.selected = tick
            if (data.snippetType == DELIVERY_FEATURE_SNIPPET_TYPE.PRIORITY) {
                repo.addPriorityDelivery(data.amount ?: 0.0, data.itemName.orEmpty(), tick)
            } else {
                repo.addOtOf(data.amount ?: 0.0, data.itemName.orEmpty(), tick)
            }
        }
    }
}
