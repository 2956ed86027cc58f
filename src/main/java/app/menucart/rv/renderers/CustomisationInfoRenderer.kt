/*
 * Renders a small header as a horizontal row: a title that fills the width, then a tappable info
 * mark. The views are built once per holder. Each bind sets the title text and replaces the mark's
 * click listener with one bound to the current item.
 */
package app.menucart.rv.renderers

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A small header over a part of the sheet: its title and an info mark; a tap on the mark goes to
 * [listener] (which shows the item's info).
 */
class CustomisationInfoRenderer(
    private val listener: InfoClickListener?
) : RvRenderer<MenuCustomisationSmallHeaderData, CustomisationInfoRenderer.ViewHolder>(MenuCustomisationSmallHeaderData::class.java) {

    interface InfoClickListener {
        fun onInfoClicked(data: MenuCustomisationSmallHeaderData)
    }

    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title = TextView(root.context)
        val info = TextView(root.context)

        init {
            root.orientation = LinearLayout.HORIZONTAL
            root.gravity = Gravity.CENTER_VERTICAL
            // A width of 0 with weight 1 makes the title take all space the mark leaves, pushing
            // the mark to the row's end.
            root.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // The mark is a fixed character, the same on every header and not taken from the data.
            info.text = "\u24D8"
            root.addView(info)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: MenuCustomisationSmallHeaderData, holder: ViewHolder?) {
        holder ?: return
        holder.title.text = item.title
        // The listener is replaced on each bind, so a recycled row reports the header it now
        // shows.
        holder.info.setOnClickListener { listener?.onInfoClicked(item) }
    }
}
