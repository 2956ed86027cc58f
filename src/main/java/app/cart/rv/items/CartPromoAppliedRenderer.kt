package app.cart.rv.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The applied promo: its title, saving and the remove button. Removing shows the promo's popup
 * when it has one (it asks first), else drops the code and prices the cart again.
 */
class CartPromoAppliedRenderer(private val viewModel: () -> CartFragmentViewModel?) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartPromoAppliedData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CartTextRowViewHolder.create(parent)

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        val data = item as CartPromoAppliedData
        (holder as? CartTextRowViewHolder)?.bind(data.title?.text, data.text?.text, data.rightButton?.text ?: data.rightTitle?.text) {
            val model = viewModel() ?: return@bind
            val popup = data.popupObject
            if (popup != null) model.showPopup(popup) else model.cartRepo.clearVoucher()
        }
    }
}
