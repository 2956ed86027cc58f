package app.cart.rv.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cart.messages.CartMessageHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The cart's tip row: its title and subtitle, and one choice per tip amount in the cart's currency.
 * Tapping an amount tips it (the cart is priced again); tapping the tip given takes it off.
 */
class CartTipRenderer(private val viewModel: () -> CartFragmentViewModel?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartTipData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CartTextRowViewHolder.create(parent)

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        val data = item as CartTipData
        val row = holder as? CartTextRowViewHolder ?: return
        row.bind(data.title?.text, data.subtitle1?.text, null)
        val given = data.tipValue.toDouble()
        data.tipAmounts.forEach { amount ->
            val text = CartMessageHelper.formatPrice(amount, data.currencySymbol.orEmpty(), data.isCurrencySuffix)
            row.addOption(text, amount == given) {
                val repo = viewModel()?.cartRepo ?: return@addOption
                if (amount == given) repo.removeTip() else repo.updateTip(amount, true, true)
            }
        }
    }
}
