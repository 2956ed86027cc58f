package app.base.library.edition.misc.renderers

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.misc.models.EditionSpaceData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The gap at the end of a horizontal rail ([EditionSpaceData]): as wide as the item's dimension
 * (a dimension resource id).
 */
class EditionSpacerAdapter : RvRenderer<EditionSpaceData, EditionSpacerAdapter.ViewHolder>(EditionSpaceData::class.java) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val view = View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(view)
    }

    override fun bindView(item: EditionSpaceData, holder: ViewHolder?) {
        val view = holder?.itemView ?: return
        view.layoutParams = view.layoutParams.apply { width = view.resources.getDimensionPixelSize(item.heightPadding) }
    }
}
