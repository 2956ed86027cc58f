package app.ui.organisms.nested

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

/** A nested list card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
class NestedRecyclerViewSnippetAdapter(viewWidth: Int = 1) :
    SnippetCardRenderer<NestedRecyclerViewSnippetData>(NestedRecyclerViewSnippetData::class.java, null, viewWidth)

/** A nested list card: title, subtitle, image and click action as the server sends them. */
data class NestedRecyclerViewSnippetData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder
