package app.ui.kit.snippets.base.organisms.layouts.cards

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ActionHandlers
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders list action cards (ZHorizontalListActionData): the title with its circular icon's glyph;
 * a tap opens the click action through the app's navigator. [interaction] (the list's provider)
 * is only kept.
 */
class CardListVR(val interaction: Any? = null) :
    RvRenderer<ZHorizontalListActionData, CardListVR.ViewHolder>(ZHorizontalListActionData::class.java) {

    class ViewHolder(val root: LinearLayout, val title: ZTextView, val icon: ZIconFontTextView) : RecyclerView.ViewHolder(root)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pad = 12.dpToPxInt()
            setPadding(pad, pad, pad, pad)
        }
        val title = ZTextView(context)
        val icon = ZIconFontTextView(context)
        root.addView(title)
        root.addView(icon)
        return ViewHolder(root, title, icon)
    }

    override fun bindView(item: ZHorizontalListActionData, holder: ViewHolder?) {
        holder ?: return
        holder.title.setTextData(item.titleData)
        holder.icon.text = item.icon?.code ?: ""
        val action = item.clickAction
        if (action == null) {
            holder.root.setOnClickListener(null)
        } else {
            holder.root.setOnClickListener { ActionHandlers.handler?.handleAction(it.context, action, null) }
        }
    }
}
