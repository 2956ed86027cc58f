package app.menu.discovery

import app.cart.renderers.SnippetCardRenderer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.cart.messages.MenuCartInteractionListener

/** A discovery card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun discoveryCard(communicator: MenuCartInteractionListener?, isCompact: Boolean = false, viewWidth: Int = 1): SnippetCardRenderer<DiscoveryCardData> =
    SnippetCardRenderer(DiscoveryCardData::class.java, null, viewWidth)

/** A discovery card of the menu: title, subtitle, image and click action as the server sends them. */
data class DiscoveryCardData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder
