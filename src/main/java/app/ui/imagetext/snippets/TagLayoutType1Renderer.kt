/*
 * Lays out the pills of a tag-layout item as a wrapping row. A FlexboxLayout is built once per
 * holder in code. On each bind its pills are cleared and rebuilt from the item's list, and the
 * line limit is reapplied. Each pill is a rounded text view whose tap is passed on only when the
 * interaction turns out to be a BaseSnippetInteractionProvider at tap time.
 */
package app.ui.imagetext.snippets

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A row of pills ([TagLayoutDataType1]) that wraps onto at most its maxLines lines; a tap on a pill
 * goes to the interaction's onTagLayoutType1Clicked, when the interaction is a snippet interaction.
 */
class TagLayoutType1Renderer(private val interaction: Any?) :
    RvRenderer<TagLayoutDataType1, TagLayoutType1Renderer.ViewHolder>(TagLayoutDataType1::class.java) {

    class ViewHolder(val layout: FlexboxLayout) : RecyclerView.ViewHolder(layout)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val layout = FlexboxLayout(parent.context)
        /**
         * Wrapping lets pills that don't fit move to a new line instead of being squeezed into
         * one.
         */
        layout.flexWrap = FlexWrap.WRAP
        /**
         * The same side spacing is used left and right, so the pills line up with the page's side
         * margins.
         */
        val side = parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        layout.setPadding(side, 0, side, 0)
        layout.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(layout)
    }

    override fun bindView(item: TagLayoutDataType1, holder: ViewHolder?) {
        val layout = holder?.layout ?: return
        // Holders are reused, so the previous item's pills must be removed first, or they would
        // pile up ahead of the new ones.
        layout.removeAllViews()
        // A null maxLines becomes -1, so all lines show. A value such as 2 keeps only the first
        // two lines of pills.
        layout.maxLine = item.maxLines ?: -1 // FlexContainer.NOT_SET (not public): no limit
        val resources = layout.resources
        val gap = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        // Horizontal padding is twice the micro spacing and vertical padding is half of that. With
        // a micro spacing of 4px, a pill gets 8px at the sides and 4px at the top and bottom.
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) * 2
        // A null list shows no pills, and entries of any other type are skipped.
        item.items.orEmpty().filterIsInstance<TagLayoutItemDataType1>().forEach { pill ->
            val text = ZTextView(layout.context)
            text.setTextData(pill.titleData)
            text.setPadding(padding, padding / 2, padding, padding / 2)
            ViewUtils.setRoundedRectangleBackground(
                text, Color.WHITE, resources.getDimension(R.dimen.sushi_corner_radius),
                resources.getColor(R.color.sushi_grey_200, null)
            )
            // The cast is checked on each tap. An interaction of another type, or a null one,
            // makes the tap do nothing.
            text.setOnClickListener { (interaction as? BaseSnippetInteractionProvider)?.onTagLayoutType1Clicked(pill) }
            layout.addView(text, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // A top and right margin of one gap keeps pills apart in both directions, and the
                // first line gets the top gap as well.
                setMargins(0, gap, gap, 0)
            })
        }
    }
}
