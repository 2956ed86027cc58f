/*
 * Renders the delivery instructions row as a CartDeliveryInstructionView. The view is built in
 * code and given the callback, the audio control and the lifecycle owner when it is created.
 * Binding then only passes each CartDeliveryInstructionData to its holder.
 */
package app.cart.rv.items

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.address.viewmodel.RadiusSeekControl
import app.cart.billitem.CartDeliveryInstructionView
import app.cart.billitem.CartDeliveryInstructionsCallback
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import f.b.a.b.a.a.r.bind.BaseViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The delivery instructions row (CartDeliveryInstructionData) with its voice-note player: taps go
 * to [handler], the recording plays through [viewModel], and the player follows [limitObject]'s
 * lifecycle.
 */
class AudioPlayerVrInteraction(
    private val handler: CartDeliveryInstructionsCallback?,
    private val viewModel: RadiusSeekControl?,
    private val limitObject: LifecycleOwner
) : RvRenderer<CartDeliveryInstructionData, BaseViewHolder<CartDeliveryInstructionData>>(CartDeliveryInstructionData::class.java) {

    /**
     * The three constructor values are fixed when the renderer is built, so every row it creates
     * shares the same handler, control and lifecycle owner.
     */
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<CartDeliveryInstructionData> {
        val view = CartDeliveryInstructionView(
            parent.context,
            interaction = handler,
            audioPlayerViewModel = viewModel,
            lifecycleOwner = limitObject
        )
        // The row fills the list's width and takes its height from its content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view, view)
    }

    override fun bindView(item: CartDeliveryInstructionData, holder: BaseViewHolder<CartDeliveryInstructionData>?) {
        // A null holder is skipped, so all of a row's content comes from the bound item.
        holder?.bind(item)
    }
}
