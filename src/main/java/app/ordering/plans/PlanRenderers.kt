package app.ordering.plans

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

/** A plan card (image-text type 109) in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createImageTextType109Adapter(communicator: MenuCartInteractionListener?): SnippetCardRenderer<ImageTextSnippetDataType109> =
    SnippetCardRenderer(ImageTextSnippetDataType109::class.java, null, 1)

/** A plan card (image-text type 109): title, subtitle, image and click action as the server sends them. */
data class ImageTextSnippetDataType109(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A selected plans card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createSelectedPlansViewHolder(communicator: MenuCartInteractionListener?, spanCount: Int = 1, viewWidth: Int = 1): SnippetCardRenderer<SelectedPlansData> =
    SnippetCardRenderer(SelectedPlansData::class.java, null, viewWidth)

/** A selected plans card: title, subtitle, image and click action as the server sends them. */
data class SelectedPlansData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder
