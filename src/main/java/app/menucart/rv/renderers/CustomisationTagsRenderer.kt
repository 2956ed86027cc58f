/*
 * Shows each customisation tab as a plain TextView built in code and passes taps to the tag
 * interaction. The tab's title is turned into a string once per bind and used both as the shown
 * text and as the title sent on a tap.
 */
package app.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.review.write.tags.TagSelectionInteraction
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A customisation tab shown as a tag: its title; a tap asks [interaction] for the tag (type
 * "tab", the row's position, the tab's id). Hidden unless [showTags].
 */
class CustomisationTagsRenderer(
    private val showTags: Boolean,
    private val interaction: TagSelectionInteraction?
) : RvRenderer<MenuCustomisationTabRvData, CustomisationTagsRenderer.ViewHolder>(MenuCustomisationTabRvData::class.java) {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: MenuCustomisationTabRvData, holder: ViewHolder?) {
        holder ?: return
        // Set on every bind from the renderer's flag, so with showTags false the rows stay in the
        // list but take no space.
        holder.textView.visibility = if (showTags) View.VISIBLE else View.GONE
        val title = item.title?.text?.toString() ?: ""
        holder.textView.text = title
        holder.textView.setOnClickListener {
            // adapterPosition is read when the tag is tapped, not when it is bound, so it follows
            // any moves since binding.
            interaction?.onTagRequested(title, "tab", holder.adapterPosition, item.tabId)
        }
    }
}
