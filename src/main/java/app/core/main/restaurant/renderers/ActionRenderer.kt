/*
 * Adapts the menu's button-row renderer to this list's renderer type. Creating and binding holders
 * go straight to one wrapped instance, and a button tap reaches the callback through a forwarding
 * interaction.
 */
package app.core.main.restaurant.renderers

import android.view.ViewGroup
import app.alert.ui.ActionInteraction
import app.restaurant.callbacks.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import f.b.a.b.a.a.r.bind.RvRenderer

/** A button row of a list; its tap hands the button's action to [callback] (onActionClicked2). */
class ActionRenderer(private val callback: ActionCallback) :
    RvRenderer<ZButtonItemRendererData, app.menu.rv.ActionRenderer.ViewHolder>(ZButtonItemRendererData::class.java) {

    /**
     * One wrapped renderer per ActionRenderer, so every holder it creates shares this interaction.
     */
    private val buttonRow = app.menu.rv.ActionRenderer(object : ActionInteraction {
        // The flag is ignored; each tap forwards only the action data.
        override fun onActionItemClicked(actionItemData: ActionItemData, flag: Boolean) = callback.onActionClicked2(actionItemData)
    })

    override fun createViewHolder(parent: ViewGroup) = buttonRow.createViewHolder(parent)

    override fun bindView(item: ZButtonItemRendererData, holder: app.menu.rv.ActionRenderer.ViewHolder?) = buttonRow.bindView(item, holder)
}
