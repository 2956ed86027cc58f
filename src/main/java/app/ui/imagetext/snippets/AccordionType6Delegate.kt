/*
 * Builds accordion type 6 rows and applies partial updates to them without a full rebind.
 * createViewHolder makes an AccordionSnippetType6View wired to the shared interaction. rebindView
 * first defers to the base class and then walks the payloads in order. For each expand or tag
 * change it writes the new value into the item data before touching the view, so the data and the
 * view stay in step.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accordion.type6.AccordionSnippetType6Interaction
import app.accordion.type6.AccordionSnippetType6View
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.snippets.ZImageTagView

class AccordionType6Delegate(private val interaction: AccordionSnippetType6Interaction) :
    BaseItemViewType<AccordionSnippetType6Data>(
        AccordionSnippetType6Data::class.java,
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val snippet =
            AccordionSnippetType6View(parent.context, interaction = interaction)
        return BaseViewHolder(snippet, snippet)
    }

    override fun rebindView(
        data: AccordionSnippetType6Data,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>,
    ) {
        val accordionData = data as AccordionSnippetType6Data
        // The base rebind runs before any payload is applied, so payload changes are layered on
        // top of whatever it does.
        super.rebindView(accordionData, holder, payloads)

        // Payloads are handled in list order, so with two ExpandedChange entries the last one
        // wins; payload types other than the two below are ignored.
        payloads.forEach { payload ->
            when (payload) {
                is AccordionPayloads.ExpandedChange -> {
                    (holder?.itemView as? AccordionSnippetType6View)?.let { view ->
                        accordionData.isExpanded = payload.expanded
                        view.updateExpandedState(accordionData)
                    }
                }
                is AccordionPayloads.TagChange -> {
                    // The tag is stored on the data even when no R.id.tag_view is found, so a
                    // later full bind still shows the new tag.
                    accordionData.tagData = payload.tagData
                    holder?.itemView?.findViewById<ZImageTagView?>(R.id.tag_view)?.let { tagView ->
                        tagView.bindTag(payload.tagData)
                    }
                }
            }
        }
    }
}
