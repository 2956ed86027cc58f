/*
 * Registers the view type for BenefitsHeaderDataWrapper items. Each holder wraps a
 * BenefitsHeaderView built in code with no layout inflation, and binding is left to the inherited
 * BaseItemViewType behaviour.
 */
package app.menu.cart.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.BenefitsHeaderView
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import f.b.a.b.a.a.r.bind.BaseItemViewType

class BenefitsHeaderAdapter : BaseItemViewType<BenefitsHeaderDataWrapper>(BenefitsHeaderDataWrapper::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = BenefitsHeaderView(parent.context)
        return BaseViewHolder(view, view)
    }
}
