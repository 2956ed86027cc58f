/*
 * Renders type 1 accordion snippets in a RecyclerView. createViewHolder inflates the card and
 * wraps it in a holder that carries the interaction. bindView fills the header, footer and
 * timeline content, and rebindView applies expand payloads. Each section is shown when its data is
 * present and its views are hidden otherwise. The timeline is rebuilt from scratch on every full
 * bind, while an expand payload only changes visibility through the holder's setExpanded and keeps
 * the rows already built.
 */
package app.accordion.type1

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionType1ExpandPayload
import com.zomato.ui.lib.organisms.snippets.accordion.type1.Timeline
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The same interaction is handed to every holder this renderer creates, so clicks from all rows
 * reach one handler.
 */
class AccordionSnippetType1Delegate(@JvmField val interaction: AccordionSnippetType1ViewHolder.AccordionSnippetType1Interaction) :
    RvRenderer<AccordionSnippetDataType1, RecyclerView.ViewHolder>(AccordionSnippetDataType1::class.java) {

    override fun bindView(data: AccordionSnippetDataType1, holder: RecyclerView.ViewHolder?) {
        super.bindView(data, holder)
        (holder as AccordionSnippetType1ViewHolder?)?.also {
            // Stored first so the click listener and setExpanded read the item now on screen,
            // including on a recycled holder.
            it.data = data
            data.header?.let { header ->
                it.itemView.findViewById<Group>(R.id.group)?.visibility = View.VISIBLE
                it.image.setImageData(header?.leftImage)
                it.subtitle1.bindTextData(
                    ZTextData.create(24, header?.title)
                )
                it.subtitle2.bindTextData(
                    ZTextData.create(22, header?.subtitle1)
                )

            } ?: kotlin.run {
                it.itemView.findViewById<Group>(R.id.group)?.visibility = View.GONE
            }
            data.footer?.let { footer ->
                it.bottomSeparator.visibility = View.VISIBLE
                it.bottomTitle.visibility = View.VISIBLE
                it.bottomTitle.bindTextData(
                    ZTextData.create(11, footer.subtitle1)
                    )
            } ?: kotlin.run {
                it.bottomSeparator.visibility = View.GONE
                it.bottomTitle.visibility = View.GONE
            }
            data.content?.let { content ->

                it.icon.visibility = View.VISIBLE
                val timeLine = content.timeline

                // The icon made visible just above may be hidden again here when isExpanded is
                // null; the expand state is applied only after the rows are built.
                addTimelineToContainer(
                    isExpanded = data.isExpanded,
                    holder = it,
                    timeline = timeLine
                )
            } ?: kotlin.run {
                // Without content there is nothing to expand, so the toggle, the top separator and
                // the timeline container are all hidden.
                it.icon.visibility = View.GONE
                it.topSeparator.visibility = View.GONE
                it.container.visibility = View.GONE
            }
        }
    }

    /**
     * Builds one inflated row per timeline element into the holder's container, then applies the
     * expand state. For example, three elements give three rows, and only the row at index 2
     * counts as last for spacing.
     */
    private fun addTimelineToContainer(
        isExpanded: Boolean?,
        holder: AccordionSnippetType1ViewHolder,
        timeline: List<Timeline>?
    ) {
        // Clears rows left from a previous bind; without this, a recycled holder would stack one
        // timeline on top of another.
        holder.container.removeAllViews()
        // A null or empty timeline adds no rows, but the expand state below is still applied.
        timeline?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, element ->
            val linearLayout =
                LayoutInflater.from(holder.itemView.context)
                    .inflate(R.layout.item_accordion_snippet_type1, null, false)
            val item = linearLayout as ConstraintLayout
            val subtitles = element.verticalSubtitles
            // isLast feeds the subtitle padding, so the final row ends with tight spacing.
            val isLast = index == timeline.size - 1
            // This is the row's own subtitle column, not the holder's container of rows.
            val container = item.findViewById<View>(R.id.container) as LinearLayout
            if(subtitles!=null){
                subtitles.takeIf { it.isNotEmpty() }?.apply {
                    container.visibility = View.VISIBLE
                    forEachIndexed { subtitleIndex, textData ->
                        val lastSubtitle = subtitleIndex == subtitles.size - 1
                        // With two subtitles in a row that is not last, the first gets nano bottom
                        // padding and the second gets loose padding; in the last row, both get
                        // nano.
                        val zTextView = ZTextView(holder.itemView.context)
                        // Loose bottom spacing after the last subtitle, unless this is the last timeline item
                        zTextView.setPadding(
                            0, 0, 0,
                            if (lastSubtitle && (!isLast || !lastSubtitle)) holder.itemView.resources.getDimensionPixelOffset(
                                R.dimen.sushi_spacing_loose
                            ) else holder.itemView.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                        )
                        zTextView.gravity = Gravity.TOP
                        // Text is bound only when neither a prefix nor a suffix icon is set, but
                        // the view is added in both cases.
                        if(textData.prefixIcon==null&&textData.suffixIcon==null) {
                            zTextView.bindTextData(
                                ZTextData.create(14, textData, color = R.color.sushi_black)
                            )
                        }
                        container.addView(zTextView)
                    }
                }?: kotlin.run {
                    // Reached when the subtitle list is empty, because takeIf then yields null.
                    container.visibility = View.GONE
                }
            } else {
                container.visibility = View.GONE
            }

            element.imageData?.apply {
                item.findViewById<ImageView>(R.id.icon).setImageData(this)
            }
            element.connectingLink?.apply {
                // Recolours the dashed connector by tinting its layered background with the link
                // colour, resolved against the item's context.
                val background = item.findViewById<View>(R.id.dashed_line).background as LayerDrawable
                background.setTint(ZColorData.create(this.color).getColor(holder.itemView.context))
            } ?: kotlin.run {
                // Without a connecting link, the dashed line is hidden.
                item.findViewById<View>(R.id.dashed_line).visibility = View.GONE
            }
            holder.container.addView(item)
        }
        // A null isExpanded marks the item as not collapsible: the toggle is hidden and
        // setExpanded is not called.
        isExpanded?.let {
            holder.icon.visibility = View.VISIBLE
            holder.setExpanded(it)
        } ?: kotlin.run {
            holder.icon.visibility = View.GONE
        }
    }

    /**
     * Inflated with the parent so layout params apply, but not attached, because RecyclerView
     * attaches it itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)
        val view: View =
            inflater.inflate(R.layout.layout_accordion_snippet_type1, parent, false)
        return AccordionSnippetType1ViewHolder(view, interaction)
    }

    override fun rebindView(
        data: AccordionSnippetDataType1,
        holder: RecyclerView.ViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Payloads are applied in order, so when there are several expand payloads the last
        // non-null shouldExpand wins; other payload types are ignored here.
        payloads.forEach {
            when (it) {
                is AccordionType1ExpandPayload -> {
                    // Only the expand state changes; the timeline rows built at the last full bind
                    // are kept.
                    it.shouldExpand?.let {
                        (holder as AccordionSnippetType1ViewHolder?)?.setExpanded(it)
                    }
                }
            }
        }
    }
}
