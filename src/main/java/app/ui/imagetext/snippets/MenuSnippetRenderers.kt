package app.ui.imagetext.snippets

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

/** An arrow animation card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun arrowLottieSnippet(): SnippetCardRenderer<ArrowLottieSnippetData> =
    SnippetCardRenderer(ArrowLottieSnippetData::class.java, null, 1)

/** An arrow animation card: title, subtitle, image and click action as the server sends them. */
data class ArrowLottieSnippetData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A button wrapper card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createButtonWrapperVR(interaction: Any?): SnippetCardRenderer<ButtonWrapperData> =
    SnippetCardRenderer(ButtonWrapperData::class.java, interaction, 1)

/** A button wrapper card: title, subtitle, image and click action as the server sends them. */
data class ButtonWrapperData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A bookmark collection card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createChildBookmarkCollectionViewType(interaction: Any?, viewWidth: Int = 1): SnippetCardRenderer<ChildBookmarkCollectionData> =
    SnippetCardRenderer(ChildBookmarkCollectionData::class.java, interaction, viewWidth)

/** A bookmark collection card: title, subtitle, image and click action as the server sends them. */
data class ChildBookmarkCollectionData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A download coupon card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createFoodDownloadCouponTypeRenderer(interaction: Any?, viewWidth: Int = 1): SnippetCardRenderer<FoodDownloadCouponData> =
    SnippetCardRenderer(FoodDownloadCouponData::class.java, interaction, viewWidth)

/** A download coupon card: title, subtitle, image and click action as the server sends them. */
data class FoodDownloadCouponData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** An image-text (text only) type 9 card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createImageTextOnlySnippetType9VR(interaction: Any?): SnippetCardRenderer<ImageTextOnlySnippetType9Data> =
    SnippetCardRenderer(ImageTextOnlySnippetType9Data::class.java, interaction, 1)

/** An image-text (text only) type 9 card: title, subtitle, image and click action as the server sends them. */
data class ImageTextOnlySnippetType9Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A text-button type 1 card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createImageTextTypeTextButtonSnippetType1(interaction: Any?): SnippetCardRenderer<TextButtonSnippetType1Data> =
    SnippetCardRenderer(TextButtonSnippetType1Data::class.java, interaction, 1)

/** A text-button type 1 card: title, subtitle, image and click action as the server sends them. */
data class TextButtonSnippetType1Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A title-subtitle type 3 card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createImageTextTypeTitleSubtitleHtvItemType3VR(interaction: Any?): SnippetCardRenderer<TitleSubtitleHtvItemType3Data> =
    SnippetCardRenderer(TitleSubtitleHtvItemType3Data::class.java, interaction, 1)

/** A title-subtitle type 3 card: title, subtitle, image and click action as the server sends them. */
data class TitleSubtitleHtvItemType3Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A simple promo card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createSimplePromoSnippetHV9(interaction: Any?): SnippetCardRenderer<SimplePromoSnippetData> =
    SnippetCardRenderer(SimplePromoSnippetData::class.java, interaction, 1)

/** A simple promo card: title, subtitle, image and click action as the server sends them. */
data class SimplePromoSnippetData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A text type 2 card with a link in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createTextSnippetType2WithLinkItemVR(interaction: Any?): SnippetCardRenderer<TextSnippetType2WithLinkData> =
    SnippetCardRenderer(TextSnippetType2WithLinkData::class.java, interaction, 1)

/** A text type 2 card with a link: title, subtitle, image and click action as the server sends them. */
data class TextSnippetType2WithLinkData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** An info rail type 1 card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun vallaVoType1(interaction: Any?): SnippetCardRenderer<VallaVoType1Data> =
    SnippetCardRenderer(VallaVoType1Data::class.java, interaction, 1)

/** An info rail type 1 card: title, subtitle, image and click action as the server sends them. */
data class VallaVoType1Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A condensed item type 6 card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun itemCondensedType6(interaction: Any?, viewWidth: Int = 1): SnippetCardRenderer<ItemCondensedType6Data> =
    SnippetCardRenderer(ItemCondensedType6Data::class.java, interaction, viewWidth)

/** A condensed item type 6 card: title, subtitle, image and click action as the server sends them. */
data class ItemCondensedType6Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** Tag layout type 3 rows (a tag with its title, subtitle and image); drawn as a snippet card. */
fun createTagType3(interaction: Any? = null): SnippetCardRenderer<com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3> =
    SnippetCardRenderer(com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3::class.java, interaction, 1,
        title = { it.titleData }, subtitle = { it.subtitleData }, image = { it.imageData }, clickAction = { it.clickAction })

/** Tag layout type 2 rows; drawn as a snippet card. */
fun createTagTypeLayout2(interaction: Any?, viewWidth: Int = 1): SnippetCardRenderer<com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2> =
    SnippetCardRenderer(com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2::class.java, interaction, viewWidth,
        title = { it.titleData }, subtitle = { it.subtitleData }, image = { it.imageData }, clickAction = { it.actionItemData })

/** The v2 image-text type 19 grid cells the snippet converter builds; drawn as a snippet card. */
fun createV2ImageTextType19(interaction: Any?): SnippetCardRenderer<com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19> =
    SnippetCardRenderer(com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19::class.java, interaction, 1,
        title = { it.titleData }, subtitle = { it.subtitleData }, image = { it.imageData }, clickAction = { it.clickAction })

/** The v2 image-text type 24 rows (title, subtitle, right image); drawn as a snippet card. */
fun createVR24(interaction: Any?, viewWidth: Int = 1): SnippetCardRenderer<com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24> =
    SnippetCardRenderer(com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24::class.java, interaction, viewWidth)

/** The v2 image-text type 29 rows, drawn with the tree's type-29 view; taps go to [interaction]. */
fun createVR29(interaction: Any?, viewWidth: Int = 1): f.b.a.b.a.a.r.bind.BaseItemViewType<com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29> =
    object : f.b.a.b.a.a.r.bind.BaseItemViewType<com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29>(
        com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29::class.java, viewWidth) {
        override fun createViewHolder(parent: android.view.ViewGroup): androidx.recyclerview.widget.RecyclerView.ViewHolder {
            val view = app.snippet.imagetext.v2type29.ImageTextType29View(parent.context,
                interaction = interaction as? app.snippet.imagetext.v2type29.Type29ClickListener)
            return f.b.a.b.a.a.r.bind.BaseViewHolder(view, view)
        }
    }

/** The v2 image-text type 30 rows: the tree's V2ImageTextType30Delegate, when [interaction] takes its taps. */
fun createVR30(interaction: Any?, viewWidth: Int = 1): V2ImageTextType30Delegate? =
    (interaction as? imagetext.v2.V2ImageTextType30Interaction)?.let { V2ImageTextType30Delegate(it, viewWidth) }

/** Image-text type 4 rows: the tree's ImageTextType4Delegate. */
fun imageTextOffererType4(interaction: Any?, viewWidth: Int = 1): app.ui.kit.snippets.lists.rv.renderers.ImageTextType4Delegate =
    app.ui.kit.snippets.lists.rv.renderers.ImageTextType4Delegate(
        interaction as? app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener, viewWidth)

/** Image-text type 19 rows: the tree's ImageTextType19Delegate. */
fun imageTextSnippetType19(interaction: Any?): app.ui.kit.snippets.lists.rv.renderers.ImageTextType19Delegate =
    app.ui.kit.snippets.lists.rv.renderers.ImageTextType19Delegate(
        interaction as? app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView.ImageTextSnippetListener)

/** Restaurant card type 3 rows (image, name, subtitle); drawn as a snippet card. */
fun simpleRestaurantCardType3(interaction: Any?, viewWidth: Int = 1): SnippetCardRenderer<com.zomato.ui.lib.organisms.snippets.rescards.type3.SimpleRestaurantCardType3> =
    SnippetCardRenderer(com.zomato.ui.lib.organisms.snippets.rescards.type3.SimpleRestaurantCardType3::class.java, interaction, viewWidth,
        title = { it.title }, subtitle = { it.subtitle }, image = { it.imageData }, clickAction = { it.clickAction })

/**
 * The video text type 2 rows the snippet converter builds: title and description; a tap hands the
 * bottom button's action to [interaction].
 */
fun videoSnippetType2HandleBottomButtonVR(interaction: Any?): SnippetCardRenderer<com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2> =
    SnippetCardRenderer(com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2::class.java, interaction, 1,
        title = { it.title }, subtitle = { it.description }, image = { null }, clickAction = { it.button?.clickAction })
