package app.menu.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import app.alert.ui.ActionInteraction
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import f.b.a.b.a.a.r.bind.RvRenderer
import f.b.a.b.a.a.r.render.ZButtonViewHolder

/**
 * A button row (ZButtonItemRendererData) in a list; its tap goes to [interaction] with the
 * button's action. The row takes the item's container colour when it has one.
 */
class ActionRenderer(private val interaction: ActionInteraction?) :
    RvRenderer<ZButtonItemRendererData, ZButtonViewHolder>(ZButtonItemRendererData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ZButtonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_zbutton_item, parent, false)
        return ZButtonViewHolder(view, interaction)
    }

    override fun bindView(item: ZButtonItemRendererData, holder: ZButtonViewHolder?) {
        holder?.setData(item)
        item.containerBgColor?.let { holder?.itemView?.setBackgroundColor(it) }
    }
}
