/*
 * Shows a CartInfoTextData as a text row with only a title, no subtitle, no mark and no tap
 * action.
 */
package app.cart.rv.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.cart.CartInfoTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/** A line of information the cart answer sends (its title). */
class CartInfoTextRenderer : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartInfoTextData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = CartTextRowViewHolder.create(parent)

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        // The title falls back in order: title, then zTitle, then infoData's title.
        val data = item as CartInfoTextData
        (holder as? CartTextRowViewHolder)?.bind(data.title?.text ?: data.zTitle?.text ?: data.infoData?.title?.text, null, null)
    }
}
