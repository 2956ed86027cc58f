package app.ui.organisms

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

/** A text type 14 card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createTextSnippetType14VR(interaction: Any?): SnippetCardRenderer<TextSnippetType14Data> =
    SnippetCardRenderer(TextSnippetType14Data::class.java, interaction, 1)

/** A text type 14 card: title, subtitle, image and click action as the server sends them. */
data class TextSnippetType14Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A text card on a swiping background in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun textBgSwipe(): SnippetCardRenderer<TextBgSwipeData> =
    SnippetCardRenderer(TextBgSwipeData::class.java, null, 1)

/** A text card on a swiping background: title, subtitle, image and click action as the server sends them. */
data class TextBgSwipeData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder
