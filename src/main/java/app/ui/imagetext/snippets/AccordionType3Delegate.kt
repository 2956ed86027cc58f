/*
 * Supplies the list delegate for ZAccordionSnippetDataType3 items, building each row as an
 * AccordionType3View that carries the optional interaction given to this delegate.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accordion.type6.type3.AccordionType3View
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3

class AccordionType3Delegate(
    private val interaction: AccordionType3View.AccordionType3Interaction? = null,
) : BaseItemViewType<ZAccordionSnippetDataType3>(ZAccordionSnippetDataType3::class.java,
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Every view built by this delegate shares the same interaction instance, which may be
        // null when none was supplied.
        val view = AccordionType3View(parent.context, interaction = interaction)
        return BaseViewHolder(view, view)
    }
}
