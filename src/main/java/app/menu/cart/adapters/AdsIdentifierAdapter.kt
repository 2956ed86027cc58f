/*
 * Provides a view type for AdsIdentifierData items that draws no content. Each holder wraps a bare
 * View that spans the parent's width, with its height taken from the dimen_0 resource. bindView
 * only delegates to the base renderer.
 */
package app.menu.cart.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.AdsIdentifierData
import f.b.a.b.a.a.r.bind.RvRenderer

class AdsIdentifierAdapter : RvRenderer<AdsIdentifierData, RecyclerView.ViewHolder>(AdsIdentifierData::class.java) {

    class EmptySpaceViewHolder(itemView: View, bind: View) : RecyclerView.ViewHolder(bind)

    override fun bindView(item: AdsIdentifierData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val content = View(parent.context)
        content.layoutParams =
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)
            )
        // The same view is passed for both parameters, and the one passed as bind becomes the
        // holder's itemView.
        return EmptySpaceViewHolder(content, content)
    }
}
