/*
 * Renders button rows in a RecyclerView. createViewHolder makes one full-width ZButton per holder.
 * bindView builds a fresh ButtonData from the item's text, type, size and colour on every bind, so
 * nothing from a recycled row's earlier data carries over. The enabled state and the click
 * listener are also reset on each bind.
 */
package app.ui.sushi.snippets.interactions.imagetext.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.ActionInteraction
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Button rows (ZButtonItemRendererData) of a snippet list: the button's text, type, size and
 * colour; a tap sends its click action to [interaction] (nothing without an action).
 */
class ImageTextButtonDelegate(private val interaction: ActionInteraction?) :
    RvRenderer<ZButtonItemRendererData, ImageTextButtonDelegate.ViewHolder>(ZButtonItemRendererData::class.java) {

    class ViewHolder(val button: ZButton) : RecyclerView.ViewHolder(button)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val button = ZButton(parent.context)
        button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(button)
    }

    override fun bindView(item: ZButtonItemRendererData, holder: ViewHolder?) {
        holder ?: return
        val data = item.zButtonItemData
        holder.button.setButtonData(ButtonData().apply {
            text = data.text?.text
            type = data.buttonType
            size = data.buttonDimension
            color = data.buttonColor
        })
        holder.button.isEnabled = data.isEnabled
        holder.button.setOnClickListener {
            // The listener reads the data captured at bind time. With no click action or no
            // interaction, a tap does nothing.
            data.clickAction?.let { action -> interaction?.onActionItemClicked(action, false) }
        }
    }
}
