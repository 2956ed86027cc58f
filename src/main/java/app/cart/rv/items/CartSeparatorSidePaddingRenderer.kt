/*
 * Supplies a plain separator row, with side padding, from its own layout. It has no per-item
 * content, so bindView only casts the item to CartSeparatorSidePaddingData and runs the base
 * binding.
 */
package app.cart.rv.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartSeparatorSidePaddingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartSeparatorSidePaddingRenderer : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartSeparatorSidePaddingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val separatorView = LayoutInflater.from(parent.context).inflate(R.layout.cart_separator_side_padding, parent, false)
        // The inflated view is passed as both arguments, and only the second one becomes the
        // holder's itemView.
        return SeparatorViewHolder(separatorView, separatorView)
    }

    override fun bindView(data: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val separatorData = data as CartSeparatorSidePaddingData
        super.bindView(separatorData, holder)
    }

    class SeparatorViewHolder(view: View, containerView: View) : RecyclerView.ViewHolder(containerView)
}
