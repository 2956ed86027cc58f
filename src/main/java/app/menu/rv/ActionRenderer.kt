package app.menu.rv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.ActionInteraction
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A button row (ZButtonItemRendererData) in a list: the button shows the item's text, style and
 * icons, and its tap goes to [interaction] with the item's click action (flag false). The row takes
 * the item's container colour when it has one; a disabled item's button takes no taps.
 */
class ActionRenderer(private val interaction: ActionInteraction?) :
    RvRenderer<ZButtonItemRendererData, ActionRenderer.ViewHolder>(ZButtonItemRendererData::class.java) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val button: ZButton = itemView.findViewById(R.id.zButton)
        val defaultBackground = itemView.background
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_zbutton_item, parent, false))

    override fun bindView(item: ZButtonItemRendererData, holder: ViewHolder?) {
        holder ?: return
        val data = item.zButtonItemData
        holder.button.setButtonData(ButtonData().apply {
            text = data.text?.text
            type = data.buttonType
            color = data.buttonColor
            prefixIcon = data.prefixIcon
            suffixIcon = data.suffixIcon
            clickAction = data.clickAction
        })
        holder.button.isEnabled = data.isEnabled
        holder.button.setOnClickListener {
            data.clickAction?.let { action -> interaction?.onActionItemClicked(action, false) }
        }
        val bgColor = item.containerBgColor
        if (bgColor != null) holder.itemView.setBackgroundColor(bgColor) else holder.itemView.background = holder.defaultBackground
    }
}
