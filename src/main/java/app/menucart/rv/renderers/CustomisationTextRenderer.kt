/*
 * Draws a section heading as a vertical LinearLayout of three TextViews made in code: title, then
 * subtitle, then tag. On each bind the rich text fields win over the plain ones, and an empty
 * subtitle or tag is hidden. Padding comes from the item's spacing getters, and a tap anywhere on
 * the row goes to the listener.
 */
package app.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A section's heading in the sheet: its title (styled by titleZTextData when given), subtitle and
 * tag, spaced by the section's spacing configuration. A tap goes to [listener].
 */
class CustomisationTextRenderer(
    private val listener: TextClickListener?
) : RvRenderer<MenuCustomisationSectionData, CustomisationTextRenderer.ViewHolder>(MenuCustomisationSectionData::class.java) {

    interface TextClickListener {
        fun onTextClicked(data: MenuCustomisationSectionData)
    }

    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context)
        val subtitle = TextView(root.context)
        val tag = TextView(root.context)

        init {
            root.orientation = LinearLayout.VERTICAL
            root.addView(title)
            root.addView(subtitle)
            root.addView(tag)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: MenuCustomisationSectionData, holder: ViewHolder?) {
        holder ?: return
        // titleZTextData's text wins, and the plain title is used when it or its text is null; the
        // title row is never hidden.
        holder.title.text = item.titleZTextData?.text ?: item.title
        val subtitle = item.subtitle1?.text ?: item.subtitle
        holder.subtitle.text = subtitle
        // Hidden when null or empty: with subtitle1 null and subtitle "", the row is GONE.
        holder.subtitle.visibility = if (subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        val tag = item.tag?.tagText?.text
        holder.tag.text = tag
        holder.tag.visibility = if (tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Padding is set on every bind, so a reused row takes this section's spacing rather than
        // the previous one's.
        holder.root.setPadding(item.getLeftSpacing(), item.getTopSpacing(), item.getRightSpacing(), item.getBottomSpacing())
        holder.root.setOnClickListener { listener?.onTextClicked(item) }
    }
}
