/*
 * Binds a collapsible section header for the feedback list, inflated directly from
 * feedback_posection_snippet without the journey base view. bindView stores the snippet on the
 * holder and either gives the row its full size or collapses it, depending on isVisible. It then
 * fills the title and subtitle, picks an up or down triangle icon from isExpanded, attaches a
 * click listener and applies padding from the snippet's layout config.
 */
package app.feedback.journey.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feedback.viewholders.POSectionClickListener
import app.feedback.viewholders.POSectionViewHolder
import app.resources3.ResourceUtils
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData

class POSectionRenderer
@JvmOverloads
constructor(@JvmField val poSectionListener: POSectionViewHolder.POSectionListener? = null) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedbackPOSectionSnippetData::class.java) {

    override fun bindView(
        data: UniversalRvData,
        viewHolder: RecyclerView.ViewHolder?
    ) {
        val item = data as FeedbackPOSectionSnippetData
        val posectionVH = viewHolder as POSectionViewHolder?
        super.bindView(item, posectionVH)
        posectionVH?.apply {
            this.data = item

            // The as? cast gives null when the row has no RecyclerView.LayoutParams. In that case
            // the size changes below are skipped, but visibility still changes.
            val layoutParams = itemView.layoutParams as? RecyclerView.LayoutParams
            if (item.isVisible) {
                // A visible section always gets the fixed size_72 height, whatever its content.
                layoutParams?.height = ResourceUtils.getDimensionPixelOffset(R.dimen.size_72)
                layoutParams?.width = RecyclerView.LayoutParams.MATCH_PARENT
                itemView.visibility = View.VISIBLE
            } else {
                // GONE alone would not free the row's space in the list, so a hidden section is
                // also set to 0 by 0.
                itemView.visibility = View.GONE
                layoutParams?.height = 0
                layoutParams?.width = 0
            }
            // The params are reassigned so that the view lays out again with the changed size.
            layoutParams?.let { itemView.layoutParams = it }
            titleView.setTextData(item.title)
            subtitleView.setTextData(item.subtitle)
            // Reads isExpanded from the data just stored: true shows the up triangle and false
            // shows the down one.
            this.data?.apply {
                rightIcon?.text = ResourceUtils.getString(
                    when (isExpanded) {
                        true -> R.string.icon_font_up_triangle
                        false -> R.string.icon_font_down_triangle
                    }
                )
            }
            // A new click listener wrapping this holder is set on the root on every bind.
            rootView?.setOnClickListener(POSectionClickListener(this@apply))

            val layoutConfigData = item.layoutConfigData
            rootView.apply {
                // Each padding value from layoutConfigData is converted to pixels with
                // getPixelOffset. Start and end follow the layout direction, so they swap sides in
                // right-to-left layouts.
                setPaddingRelative(
                    context.getPixelOffset(layoutConfigData.paddingStart),
                    context.getPixelOffset(layoutConfigData.paddingTop),
                    context.getPixelOffset(layoutConfigData.paddingEnd),
                    context.getPixelOffset(layoutConfigData.paddingBottom)
                )
            }

        }

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.feedback_posection_snippet, parent, false)
        return POSectionViewHolder(view, poSectionListener)

    }
}
