/*
 * Renders image chat bubbles and updates them in place without a full rebind. createViewHolder
 * builds an ImageBubbleView wired to the optional interaction listener. rebindView first runs the
 * base handling, then goes through the payloads. A DeliveryStatus updates the status shown on the
 * bubble, a UrlPayload swaps the image URL in the bubble's current data, and any other payload is
 * ignored.
 */
package chat.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.ui.viewholder.BindingViewHolder
import app.chat.bubble.ImageBubbleView
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.image.ImageData

class ImageBubbleDelegate(
    private val interactionListener: ImageBubbleView.ImageBubbleInteraction? = null
) : BaseBubbleDelegate<ImageBubbleData>(ImageBubbleData::class.java) {

    override fun rebindView(
        item: ImageBubbleData,
        holder: BindingViewHolder<com.zomato.chatsdk.chatuikit.data.BaseBubbleData>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // The as? cast gives null when the holder is null or its view is not an ImageBubbleView,
        // so every payload then does nothing.
        val bubble = holder?.view as? ImageBubbleView
        payloads.forEach { payload ->
            when (payload) {
                is DeliveryStatus -> bubble?.updateDeliveryStatus(payload)
                is ImageBubblePayload.UrlPayload -> bubble?.let {
                    val currentItem = it.currentData
                    if (currentItem != null) {
                        val imgWidth = currentItem.image.width
                        val imgHeight = currentItem.image.height
                        // Only url, height and width are passed, so any other field of the
                        // previous image takes the constructor's default. The old size is kept so
                        // the bubble does not change dimensions when the URL changes.
                        currentItem.image = ImageData(url = payload.url, height = imgHeight, width = imgWidth)
                        it.updateImageState(currentItem)
                    }
                }
                else -> {}
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<com.zomato.chatsdk.chatuikit.data.BaseBubbleData> {
        val view = ImageBubbleView(parent.context, interaction = interactionListener)
        return BindingViewHolder(view, view)
    }

    /**
     * Payload sent when only a bubble's image URL has changed.
     */
    sealed class ImageBubblePayload {
        class UrlPayload(val url: String) : ImageBubblePayload()
    }
}
