package app.menu.cart.adapters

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

/** A snippet card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
class MenuSnippetCardDelegate(interaction: Any?) :
    SnippetCardRenderer<MenuSnippetCardData>(MenuSnippetCardData::class.java, interaction, 1)

/** A snippet card of the menu: title, subtitle, image and click action as the server sends them. */
data class MenuSnippetCardData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A bundle package card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun bundlePackageViewHolder(communicator: MenuCartInteractionListener?): SnippetCardRenderer<BundlePackageData> =
    SnippetCardRenderer(BundlePackageData::class.java, null, 1)

/** A bundle package card of the menu: title, subtitle, image and click action as the server sends them. */
data class BundlePackageData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A bundle plans card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun bundlePlansViewHolder(communicator: MenuCartInteractionListener?): SnippetCardRenderer<BundlePlansData> =
    SnippetCardRenderer(BundlePlansData::class.java, null, 1)

/** A bundle plans card of the menu: title, subtitle, image and click action as the server sends them. */
data class BundlePlansData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A bundle plans card with other plans of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun bundlePlansWithOthersViewHolder(communicator: MenuCartInteractionListener?): SnippetCardRenderer<BundlePlansWithOthersData> =
    SnippetCardRenderer(BundlePlansWithOthersData::class.java, null, 1)

/** A bundle plans card with other plans of the menu: title, subtitle, image and click action as the server sends them. */
data class BundlePlansWithOthersData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A saved plan card with its dishes in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun savedPlansWithItemsViewHolder(communicator: MenuCartInteractionListener?): SnippetCardRenderer<SavedPlansWithItemsData> =
    SnippetCardRenderer(SavedPlansWithItemsData::class.java, null, 1)

/** A saved plan card with its dishes: title, subtitle, image and click action as the server sends them. */
data class SavedPlansWithItemsData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A button card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createButtonRendererZD1(communicator: MenuCartInteractionListener?): SnippetCardRenderer<ButtonSnippetZD1Data> =
    SnippetCardRenderer(ButtonSnippetZD1Data::class.java, null, 1)

/** A button card of the menu: title, subtitle, image and click action as the server sends them. */
data class ButtonSnippetZD1Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A promo banner of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createPromoBannerDelegate(communicator: MenuCartInteractionListener?): SnippetCardRenderer<PromoBannerData> =
    SnippetCardRenderer(PromoBannerData::class.java, null, 1)

/** A promo banner of the menu: title, subtitle, image and click action as the server sends them. */
data class PromoBannerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A snippet section card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createSnippetSectionVR(communicator: MenuCartInteractionListener?): SnippetCardRenderer<SnippetSectionData> =
    SnippetCardRenderer(SnippetSectionData::class.java, null, 1)

/** A snippet section card of the menu: title, subtitle, image and click action as the server sends them. */
data class SnippetSectionData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A sub-zone option of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createSubZoneOptionType1ViewHolder(communicator: MenuCartInteractionListener?): SnippetCardRenderer<SubZoneOptionType1Data> =
    SnippetCardRenderer(SubZoneOptionType1Data::class.java, null, 1)

/** A sub-zone option of the menu: title, subtitle, image and click action as the server sends them. */
data class SubZoneOptionType1Data(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A toggle carousel card in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createToggleCarouselSnippetHV8(interaction: Any?): SnippetCardRenderer<ToggleCarouselSnippetData> =
    SnippetCardRenderer(ToggleCarouselSnippetData::class.java, interaction, 1)

/** A toggle carousel card: title, subtitle, image and click action as the server sends them. */
data class ToggleCarouselSnippetData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A dish varieties card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun createVarietiesViewHolderByType(communicator: MenuCartInteractionListener?): SnippetCardRenderer<VarietiesData> =
    SnippetCardRenderer(VarietiesData::class.java, null, 1)

/** A dish varieties card of the menu: title, subtitle, image and click action as the server sends them. */
data class VarietiesData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** An extra information card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun extraInfoViewHolder(): SnippetCardRenderer<ExtraInfoData> =
    SnippetCardRenderer(ExtraInfoData::class.java, null, 1)

/** An extra information card of the menu: title, subtitle, image and click action as the server sends them. */
data class ExtraInfoData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A full-width card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun fullWidthRVRenderer(communicator: MenuCartInteractionListener?, viewWidth: Int = 1): SnippetCardRenderer<FullWidthSnippetData> =
    SnippetCardRenderer(FullWidthSnippetData::class.java, null, viewWidth)

/** A full-width card of the menu: title, subtitle, image and click action as the server sends them. */
data class FullWidthSnippetData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A carousel card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun horizontalCarouselRenderer(communicator: MenuCartInteractionListener?, viewWidth: Int = 1): SnippetCardRenderer<HorizontalCarouselData> =
    SnippetCardRenderer(HorizontalCarouselData::class.java, null, viewWidth)

/** A carousel card of the menu: title, subtitle, image and click action as the server sends them. */
data class HorizontalCarouselData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder

/** A multi-banner card of the menu in a list; drawn as a snippet card (a tap goes to a page's snippet provider). */
fun multiBannerRenderer(communicator: MenuCartInteractionListener?, renderers: List<Any>? = null): SnippetCardRenderer<MultiBannerData> =
    SnippetCardRenderer(MultiBannerData::class.java, null, 1)

/** A multi-banner card of the menu: title, subtitle, image and click action as the server sends them. */
data class MultiBannerData(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null
) : UniversalRvData, TitleSubtitleHolder, ImageDataHolder, ClickActionHolder
