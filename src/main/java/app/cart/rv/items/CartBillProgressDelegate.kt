/*
 * Renders CartBillProgressData rows as a full-width loader. createViewHolder sizes the inflated
 * root to its parent's width and to the dimension resource given to the constructor. bindView then
 * applies each item's own loaderHeight and loaderBgColor to that root.
 */
package app.cart.rv.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillProgressData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.android.utils.ViewUtils

class CartBillProgressDelegate(
    private val height: Int = R.dimen.cart_bill_progress_height
) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartBillProgressData::class.java) {

    override fun bindView(item: UniversalRvData, vh: RecyclerView.ViewHolder?) {
        val data = item as CartBillProgressData
        super.bindView(data, vh)
        // This runs after the creation-time sizing, so each bound row gets the item's loaderHeight
        // through ViewUtils.setViewHeight.
        ViewUtils.setViewHeight(vh?.itemView, data.loaderHeight)
        vh?.itemView?.setBackgroundColor(data.loaderBgColor)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.progress_view_holder_layout, parent, false)
        root.layoutParams = RecyclerView.LayoutParams(
            /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ ResourceUtils.getDimensionPixelOffset(height)
        )
        return ProgressViewHolder(root, root)
    }

    internal class ProgressViewHolder(view: View?, root: View?) : RecyclerView.ViewHolder(root!!)
}
