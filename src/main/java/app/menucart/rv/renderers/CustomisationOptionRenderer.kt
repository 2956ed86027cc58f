package app.menucart.rv.renderers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.menu.filter.customisation.MenuCustomisationListener
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * One option card of a group shown as a horizontal row: the option's name, marked while it is the
 * group's choice. A tap marks it ([MenuCustomisationListener.onItemSelected]) and makes it the
 * group's choice ([MenuCustomisationListener.onItemClicked]). With [snippetConfig] asking to hide,
 * the cards are not shown.
 */
class CustomisationOptionRenderer(
    private val listener: MenuCustomisationListener?,
    private val snippetConfig: SnippetConfig? = null
) : RvRenderer<MenuCustomisationGroupTemplate1Data, CustomisationOptionRenderer.ViewHolder>(MenuCustomisationGroupTemplate1Data::class.java) {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: MenuCustomisationGroupTemplate1Data, holder: ViewHolder?) {
        holder ?: return
        holder.textView.visibility = if (snippetConfig?.shouldHide == true) View.GONE else View.VISIBLE
        if (item.maxLines > 0) holder.textView.maxLines = item.maxLines
        holder.textView.text = item.zMenuItem.name
        holder.textView.isSelected = item.zMenuItem.getIsSelected()
        holder.textView.setOnClickListener {
            listener?.onItemSelected(item)
            listener?.onItemClicked(item)
        }
    }
}
