/*
 * Fits the shared type-30 image-text renderer into RvRenderer. Creating and binding view holders
 * is handed to one wrapped ImageTextCards instance, and only the click handling is set here.
 */
package shared.platform.ui.snippets.renderers.restaurant.cards

import android.view.ViewGroup
import app.snippet.callbacks.ActionItemCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import app.ui.imagetext.snippets.SnippetInteraction
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.sushi.snippets.interactions.imagetext.renderers.ImageTextSnippetDelegate as ImageTextCards

/** Image-text cards (type 30) in a list of places: drawn as everywhere, a tap runs the card's action through [callback]. */
class ImageTextSnippetDelegate(callback: ActionItemCallback) :
    RvRenderer<ImageTextSnippetDataType30, ImageTextCards.ViewHolder>(ImageTextSnippetDataType30::class.java) {

    /**
     * Built once per delegate, so every holder it creates shares this one click interaction.
     */
    private val cards = ImageTextCards(object : SnippetInteraction {
        override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
            // A tap on null data, or on data without a clickAction, reaches no callback.
            data?.clickAction?.let { callback.onActionItem1Clicked(it) }
        }
    })

    override fun createViewHolder(parent: ViewGroup): ImageTextCards.ViewHolder = cards.createViewHolder(parent)

    override fun bindView(item: ImageTextSnippetDataType30, holder: ImageTextCards.ViewHolder?) = cards.bindView(item, holder)
}
