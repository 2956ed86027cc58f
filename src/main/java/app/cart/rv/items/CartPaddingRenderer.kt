package app.cart.rv.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The gap the cart places between its sections: its height and colour. Its callers hand either a
 * resource (a dimension or colour of the app's, 0x7f...) or the value itself (pixels, a colour).
 */
class CartPaddingRenderer : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(CartPaddingData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = View(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        val data = item as CartPaddingData
        val view = holder?.itemView ?: return
        val params = view.layoutParams
        val height = data.verticalSpaceDimenRes ?: R.dimen.sushi_spacing_base
        params.height = if (isResource(height)) view.resources.getDimensionPixelSize(height) else height
        view.layoutParams = params
        val color = data.color ?: 0
        view.setBackgroundColor(if (isResource(color)) view.context.getColor(color) else color)
    }

    private fun isResource(value: Int) = value ushr 24 == 0x7f
}
