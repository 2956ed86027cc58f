/*
 * Builds the flat lists of RecyclerView row data for a restaurant menu screen from a
 * MenuCartViewState. It produces the page's top block (restaurant info, gold card, order-type
 * switch, reviews, snippets, promos and the previous-order rail), the selected tab's body of menu
 * and category sections with its footer and fab entries, recommendation rails, cart item lists,
 * and the error and shimmer overlays. buildFooterWithFabs walks the selected tab's menus through
 * buildMenuRvData, which calls buildCategoryRvData for each category; it then puts the tab header
 * rows in front with addTabHeaderRvData. Search, category and diff queries are handed to a
 * MenuSearchCurator built on the same MenuFilterChecker. The state's isPaymentPending flag decides
 * which top rows appear and where the previous-order rail and promos go.
 */
package app.cart.messages

import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.auth.token.NetworkUtils
import app.common.StringUtils
import app.menu.cart.adapters.MenuCategoryHeaderRenderer
import app.menu.cart.adapters.MenuItemDelegate
import app.menu.cart.adapters.MenuItemWithCarouselDelegate
import app.menu.cart.adapters.MenuItemWithImageAdapter
import app.menu.filter2.MenuFilterChecker
import app.menu.filter2.MenuSearchResolver
import app.menucart.state.MenuCartViewState
import app.resources3.ListUtils
import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.imagetext.snippets.ImageTextSnippetRenderer
import app.ui.items.EditionProgressItem
import com.zomato.ui.android.nocontent.NoContentViewData
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.fonts.FontUtils
import app.ui.util2.SpanFactory
import com.zomato.ui.atomiclib.utils.formatText
import app.ui.utils.getMaxLineCount
import app.ui.utils.getMaxLinesForWidth
import app.auth.social.getSafely
import app.menu.filter.MenuItemImageViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.HeroRailData
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.AdsIdentifierData
import com.library.zomato.ordering.menucart.rv.data.DeliveryMenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImage
import com.library.zomato.ordering.menucart.rv.data.MenuPromoData
import com.library.zomato.ordering.menucart.rv.data.MenuReviewRVData
import com.library.zomato.ordering.menucart.rv.data.MenuTabInfoData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.TakeawayOnMenuData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.CoreFeaturesGridModel
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getResourceFloat
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.zdatakit.restaurantModals.TextAndColorObject
import java.lang.reflect.Type
import com.zomato.ui.android.R as UiR

/**
 * The one MenuFilterChecker given to the constructor goes three ways: to the superclass, to the
 * overriding property below, and into the search curator. Item visibility checks in this class and
 * in search therefore use the same checker instance. The class is open, and buildCategoryRvData
 * can be overridden.
 */
open class MenuRvDataProvider2(
    menuFilterChecker: MenuFilterChecker,
    offlineSearchManager: MenuSearchResolver
) : MenuItemMapper(menuFilterChecker), MenuCartRvBuilder, MenuRvDataSource {

    /**
     * Re-exposes the constructor argument as the interface property. provideFilterChecker returns
     * this same instance.
     */
    override val menuFilterChecker: MenuFilterChecker = menuFilterChecker

    /**
     * Created once per provider. Most of the list, search and diff queries further down delegate
     * to this object unchanged.
     */
    val searchHelper: MenuSearchCurator = MenuSearchCurator(menuFilterChecker, offlineSearchManager)

    /**
     * Builds the top block in a fixed order: restaurant header, gold card, takeaway switch, review
     * rail, top snippets, promos, delivery header, bottom snippets, previous-order rail. When
     * payment is pending, the restaurant header, takeaway switch and previous-order rail are left
     * out, and the promos go above the delivery header, which appears only in that state. Each
     * call builds and returns a new list.
     */
    override fun getRvItems2(curatorModel: MenuCartViewState): ArrayList<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        val data = curatorModel.data
        val curatorItems = ArrayList<UniversalRvData>()
        // takeIf turns the sections into null while payment is pending, so the whole
        // restaurant-header pass is skipped then. Only section items of the restaurant-header type
        // produce a row; every other item maps to null and is dropped below.
        data.restaurant?.sections?.takeIf { !curatorModel.isPaymentPending }?.forEach { section ->
            section?.sectionItems?.forEach { item ->
                val rendererData = if (item.type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER.type) {
                    // A failed cast leaves headerData null; the info row is still built, with a
                    // null header.
                    val headerData = item as? RestaurantHeaderData
                    val features = ArrayList<RestaurantCoreFeatureItemData>()
                    // Features come only from the first section whose sectionType is
                    // "RES_FEATURES". Inside it, only deeplink-grid items that cast to
                    // CoreFeaturesGridModel count, and each grid entry becomes one feature holding
                    // its title and subtitle text, image, type and deeplink.
                    data.restaurant?.sections?.find { it.sectionType == "RES_FEATURES" }?.sectionItems?.forEach { featureItem ->
                        (featureItem.takeIf {
                            it.type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DEEPLINK_GRID.type
                        } as? CoreFeaturesGridModel)?.data?.forEach { model ->
                            features.add(
                                RestaurantCoreFeatureItemData(
                                    model.title?.text,
                                    model.subtitle?.text,
                                    model.image,
                                    model.type,
                                    deepLink = model.deepLink
                                )
                            )
                        }
                    }
                    // These restaurant-level timing values are the defaults. Any selected
                    // order-type switch below replaces all three together.
                    var timing = data.restaurant?.o2DdtObject
                    var time = data.restaurant?.o2Runnerobject
                    var subTiming = data.restaurant?.timingInfo

                    // The loop does not stop at the first match. If several switches are marked
                    // selected, the last one's timing values are used.
                    data.orderTypeSwitches?.forEach {
                        if (it.isSelected == true) {
                            timing = it.o2DdtObject
                            time = it.o2Runnerobject
                            subTiming = it.timingInfo
                        }
                    }
                    // The gold data's background color takes priority over the header's own color.
                    val bgColor = data.goldData?.bgColor ?: headerData?.bgColor

                    RestaurantBasicInfoRendererData(
                        RestaurantInfoData(headerData, subTiming, features, bgColor, timing, time),
                        false
                    )
                } else null
                if (rendererData != null) {
                    curatorItems.add(rendererData)
                }
            }
        }
        // A gold card is added only when the state resolves to an OrderGoldStateData that carries
        // card data. Any other state object, or a missing match, adds nothing.
        curatorModel.goldState?.let { gold ->
            val goldStateData = resolveGoldState(curatorModel.data, gold) as? OrderGoldStateData
            if (goldStateData?.stateData?.cardData != null) {
                val isEnabled = curatorModel.isEnabled
                curatorItems.add(GoldCardRVData(goldStateData, 0f, isEnabled, curatorModel.data.goldData?.bgColor))
            }
        }
        // Takeaway on menu
        data.orderTypeSwitches?.takeIf { it.size > 0 && !curatorModel.isPaymentPending }?.also { switches ->
            curatorItems.add(
                TakeawayOnMenuData(
                    curatorModel.orderType,
                    switches,
                    data.menuColorConfig?.switchColorConfig
                ))
        }
        // Review rail
        if (!ListUtils.isNullOrEmpty(data.reviewData?.reviews)) {
            // The reviews hold only the title texts. They are measured together so that every card
            // in the rail gets the same minimum line count.
            val items = ArrayList<UniversalRvData>()
            val reviews = ArrayList<String>()
            // A review without a title counts as an empty string, so the list stays aligned with
            // the reviews one to one.
            data.reviewData?.reviews?.forEach { review ->
                reviews.add(review.titleData?.text ?: "")
            }
            val sidePadding = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
            val lineNumber = ResourceUtils.getContext().getResourceFloat(
                R.dimen.items_per_screen_review_item
            )
            // Width of one review card: screen width minus the two page-side paddings, divided by
            // the items-per-screen value. For example, a 1080 px screen, 48 px padding and 2.5
            // items give (1080 − 96) / 2.5 = 393.6, which truncates to 393.
            val width =
                ((ViewUtils.getScreenWidth() - 2 * sidePadding) / lineNumber).toInt()
            // Twice the page-side spacing, passed to the measurement as the text's horizontal
            // inset within a card.
            val padding =
                ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side) + ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
            val typeFace = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium)
            // If the font cannot be loaded, measurement is skipped and one line is used. maxOf
            // keeps the result at one or more even when the measurement returns less.
            val requiredLines = if (typeFace != null) {
                maxOf(
                    1,
                    ResourceUtils.getContext().getMaxLinesForWidth(
                        reviews,
                        Int.MIN_VALUE,
                        padding,
                        typeFace,
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                        width.toFloat()
                    )
                )
            } else {
                1
            }
            // Every review row gets the same requiredLines value and its own position in the rail.
            data.reviewData?.reviews?.let { reviewList ->
                items.addAll(reviewList.mapIndexed { index, item ->
                    MenuReviewRVData(item, index, minLinesCount = requiredLines)
                })
            }
            // The list action, when present, becomes the rail's last entry, after all the reviews.
            data.reviewData?.listAction?.let { items.add(it) }
            curatorItems.add(HorizontalRvData(items))
        }
        // Top snippets
        if (!ListUtils.isNullOrEmpty(data.topSnippets)) {
            val topSnippets: List<SnippetResponseData> = data.topSnippets
            // A snippet with no id, or any snippet when there are no order-type switches, is
            // always kept. Otherwise it is kept only if the selected switch lists its id in
            // topSnippetIds. For example, with switches present but none selected, every snippet
            // with an id is dropped.
            val filteredList = topSnippets.filter { snippet ->
                if (snippet?.id != null && !ListUtils.isNullOrEmpty(curatorModel.data.orderTypeSwitches)) {
                    curatorModel.data.orderTypeSwitches?.find { it.isSelected == true }?.topSnippetIds?.contains(snippet.id!!) ?: false
                } else {
                    true
                }
            }
            val orderTypeSwitches = data.orderTypeSwitches
            // The "line" separator goes above the top snippets only when switches exist, at least
            // one snippet survived the filter, and payment is not pending.
            if (orderTypeSwitches != null && orderTypeSwitches.size > 0 && filteredList.isNotEmpty() && !curatorModel.isPaymentPending) {
                curatorItems.add(SnippetConfigSeparatorType("line"))
            }
            curatorItems.addAll(SnippetListConverter.convertSnippets(filteredList))
        }
        // Exactly one of the two addPromosOnMenu calls runs. In the pending state the promos come
        // before the delivery header; otherwise they come after the top snippets.
        if (curatorModel.isPaymentPending) {
            addPromosOnMenu(curatorModel.data, curatorItems)
        }
        // Delivery header
        data.orderTypeSwitches?.takeIf {
            it.size > 0 && curatorModel.isPaymentPending
        }?.let { switches ->
            switches.find { it.isSelected == true }?.let {
                // The header row is added when the selected switch has a non-empty header title or
                // at least one header item. The row itself carries only the items.
                if (!TextUtils.isEmpty(it.headerTitle?.text) || (it.deliveryMenuHeaderItems?.size ?: 0) > 0) {
                    curatorItems.add(DeliveryMenuHeaderData(it.deliveryMenuHeaderItems))
                }
            }
        }
        if (!curatorModel.isPaymentPending) {
            addPromosOnMenu(curatorModel.data, curatorItems)
        }
        // Bottom snippets
        if (!ListUtils.isNullOrEmpty(data.bottomSnippets)) {
            curatorItems.addAll(SnippetListConverter.convertSnippets(data.bottomSnippets))
        }
        // Previous order rail
        if (!curatorModel.isPaymentPending) {
            // The rail is added here only outside the pending state. In the pending state,
            // buildFooterWithFabs puts it at the top of the tab body instead.
            addPreviousOrderRail(curatorItems, curatorModel)
        }

        // curatorItems is copied into the result list in one step at the end.
        list.addAll(curatorItems)
        return list
    }

    /**
     * Appends one promo rail to curatorItems. It runs only when promos exist and isHidden is
     * exactly false, so a null isHidden adds nothing. When showOldRail is not true, promos are
     * matched to offers by id and built as tag rows. Otherwise each promo becomes a plain
     * MenuPromoData row.
     */
    fun addPromosOnMenu(menuInfo: ZMenuInfo, curatorItems: ArrayList<UniversalRvData>) {
        if (!ListUtils.isNullOrEmpty(menuInfo.promosOnMenu?.promos) && menuInfo.promosOnMenu?.isHidden == false) {
            if (menuInfo.promosOnMenu.showOldRail != true) {
                val list = ArrayList<UniversalRvData>()
                // Counts every promo, matched or not. buildPromoLayoutConfig compares the running
                // index against this count to pick the last row's margins.
                val totalPromos = menuInfo.promosOnMenu?.promos?.size ?: 0
                // Running count of added promos, used for the margins
                var index = 0
                // For each promo, additionalOffers are scanned first and then offers. Every offer
                // whose BaseOfferData id equals the promo's offer id and which has an offerTag
                // adds one row. A promo that matches in both lists, or matches several offers,
                // therefore yields several rows, and each of them advances the index. promoIndex
                // keeps the promo's position in the original list.
                menuInfo.promosOnMenu?.promos?.forEachIndexed { promoIndex, promo ->
                    menuInfo.additionalOffers?.forEach { offer ->
                        if ((offer.offerData as? BaseOfferData)?.id == promo.offer?.id) {
                            (offer.offerData as? BaseOfferData)?.offerTag?.let { tag ->
                                val tagData = TagData().apply {
                                    tagText = promo.titleObj
                                    subtitle = promo.subtitle1
                                    gradientColorData = GradientColorData(promo.gradientColorData)
                                    // The tag's own click action is used first; the offer's click
                                    // action is the fallback.
                                    clickAction = tag.clickAction
                                        ?: (offer.offerData as? BaseOfferData)?.clickAction
                                    borderColor = promo.borderColor
                                }
                                // Margins and padding are computed against curatorItems as it
                                // stands before this rail is appended. The "previous row" is
                                // therefore whatever was added before the promos.
                                val layoutConfig = buildPromoLayoutConfig(
                                    menuInfo.promosOnMenu.bgColor,
                                    index,
                                    totalPromos,
                                    curatorItems
                                )
                                list.add(MenuPromoV2Data(tagData, promo, promoIndex, layoutConfigData = layoutConfig))
                                index++
                            }
                        }
                    }
                    menuInfo.offers?.forEach { offer ->
                        if ((offer.offerData as? BaseOfferData)?.id == promo.offer?.id) {
                            (offer.offerData as? BaseOfferData)?.offerTag?.let { tag ->
                                val tagData = TagData(promo.titleObj, promo.subtitle1).apply {
                                    borderColor = promo.borderColor
                                    clickAction = tag.clickAction
                                        ?: (offer.offerData as? BaseOfferData)?.clickAction
                                    gradientColorData = GradientColorData(promo.gradientColorData)
                                }
                                val layoutConfig = buildPromoLayoutConfig(
                                    menuInfo.promosOnMenu.bgColor,
                                    index,
                                    totalPromos,
                                    curatorItems
                                )
                                list.add(MenuPromoV2Data(tagData, promo, promoIndex, layoutConfigData = layoutConfig))
                                index++
                            }
                        }
                    }
                }
                // The rail is appended whether or not any promo matched an offer, with the promo
                // block's background color.
                curatorItems.add(
                    HorizontalRvData(
                        list,
                        menuInfo.promosOnMenu.bgColor
                    )
                )
            } else {
                // The old-style rail does no offer matching: each promo becomes one row indexed by
                // its list position.
                val list1 = menuInfo.promosOnMenu?.promos?.mapIndexed { index, promo ->
                    MenuPromoData(promo, index)
                }?.toMutableList()
                curatorItems.add(
                    HorizontalRvData(
                        list1,
                        menuInfo.promosOnMenu?.bgColor
                    )
                )
            }
        }
    }

    /**
     * Adds the previous-order rail only when rail data exists and porOrderItems is non-empty.
     * Items are copied into a new ArrayList. The button's colors and disabled flag follow
     * isEnabled, while its text, style and icon follow isCartReady.
     */
    fun addPreviousOrderRail(curatorItems: ArrayList<UniversalRvData>, curatorModel: MenuCartViewState) {
        curatorModel.data.previousOrderRailData?.let { previousOrderRailData ->
            val porOrderItems: ArrayList<OrderItem> = ArrayList(curatorModel.data.porOrderItems.orEmpty())
            if (porOrderItems.isNotEmpty()) {
                val isEnabled = curatorModel.isEnabled
                val isCartReady = curatorModel.isCartReady
                val buttonData = ButtonData().apply {
                    // An integer flag: 0 when enabled, 1 when disabled.
                    isActionDisabled = if (isEnabled) 0 else 1
                    val iconColor = if (isEnabled) ColorData("red", "400") else ColorData("grey", "300")

                    color = if (isEnabled) ColorData("grey", "900") else ColorData("grey", "300")
                    borderColor = if (isEnabled) ColorData("grey", "300") else ColorData("grey", "300")
                    bgColor = if (isEnabled) ColorData("red", "050") else ColorData("grey", "100")

                    // Before the cart is ready, the button is an outline "add" button; once it is
                    // ready, it switches to a solid "added" style with a different suffix icon.
                    if (!isCartReady) {
                        text = ResourceUtils.getString(R.string.add)
                        type = "outline"
                        suffixIcon = IconData("e922", R.dimen.sushi_textsize_900, iconColor)
                    } else {
                        text = ResourceUtils.getString(R.string.stepper_added)
                        type = "solid"
                        suffixIcon = IconData("e921", R.dimen.sushi_textsize_900, iconColor)
                    }
                }
                val currency: String = curatorModel.data.currency
                val isSuffixCode: Boolean = curatorModel.data.isCurrencySuffix
                // The price is the sum of every order item's total cost. For example, items
                // costing 120 and 80 give 200 before currency formatting, with the symbol before
                // or after the amount as isCurrencySuffix says.
                val totalAmount = porOrderItems.sumOf { it.getTotal_cost() }
                val formattedPrice =
                    CartMessageHelper.formatPriceWithDefaults(
                        totalAmount,
                        currency,
                        isSuffixCode
                    )
                // The restaurant id falls back to 0 when the restaurant or its id is missing.
                val previousOrderRailRVData = PreviousOrderRailRVData(
                    porOrderItems,
                    previousOrderRailData.header,
                    curatorModel.isCartReady,
                    buttonData,
                    formattedPrice,
                    curatorModel.data.restaurant?.id ?: 0,
                    false
                )
                curatorItems.add(previousOrderRailRVData)
            }
        }
    }

    /**
     * Inserts a recommendation block right after the row at index: a title row at index+1, then
     * the rail or a single item at index+2, then a "line_2" separator at index+3 unless one is
     * already there. Returns true only when rows were inserted. index must be a valid position in
     * itemList.
     */
    override fun addSpecialRecommendationItems(
        curatorModel: MenuCartViewState?,
        menuMap: Map<String, ZMenuItem>,
        index: Int,
        itemList: ArrayList<UniversalRvData>?,
        recommendedItemIds: List<String>?,
        isRecommendedRail: Boolean,
        ffTitleData: TextData?,
        ffTitleBgColor: ColorData?,
        selectedItems: HashMap<String, ArrayList<OrderItem>>,
        viewAllDeeplink: String?
    ): Boolean {
        if (itemList == null) return false
        // The anchor row's separator is switched off before the other checks. It therefore stays
        // off even when the method later returns false.
        when (val containerData = itemList[index]) {
            is MenuItemDataWithImage -> containerData.showSeparator = false
            is MenuItemData -> containerData.showSeparator = false
        }
        if (menuMap.isEmpty()) return false
        var hasItemWithImage = false
        val dishNames = ArrayList<String>()
        // Names and the image flag come from every id found in menuMap, before visibility
        // filtering. If any of those items has an image URL, the wider image-based layout width is
        // used for all of them.
        recommendedItemIds?.takeIf { it.isNotEmpty() }?.forEach { itemId ->
            val item = menuMap[itemId]
            if (item != null) {
                dishNames.add(item.name)
                if (!item.imageUrl.isNullOrEmpty()) {
                    hasItemWithImage = true
                }
            }
        }
        // Width left for the dish name next to the image/icon and the stepper
        val maxWidth = if (hasItemWithImage) {
            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) +
                ResourceUtils.getDimension(R.dimen.menu_new_grid_recommended_item_image_width) +
                ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) +
                ResourceUtils.getDimension(R.dimen.sushi_spacing_micro) +
                ResourceUtils.getDimension(R.dimen.stepper_width) +
                ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
        } else {
            // Without images, the veg/non-veg icon width and extra micro spacings take the place
            // of the image width.
            ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) +
                ResourceUtils.getDimension(R.dimen.veg_non_veg_icon_dimension) +
                ResourceUtils.getDimension(R.dimen.sushi_spacing_micro) +
                ResourceUtils.getDimension(R.dimen.sushi_spacing_micro) +
                ResourceUtils.getDimension(R.dimen.sushi_spacing_micro) +
                ResourceUtils.getDimension(R.dimen.stepper_width) +
                ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
        }
        val context = ResourceUtils.getContext()
        // The medium font attribute must resolve; a null typeface throws here.
        val typeface = FontUtils.getTypeface(ResourceUtils.getContext(), UiR.attr.fontFamilyMedium)!!
        // One line count is computed across all candidate names and given to every row, clamped to
        // zero or more.
        val maxLines = maxOf(
            0,
            context.getMaxLineCount(
                dishNames,
                0.75f,
                maxWidth,
                typeface,
                ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
            )
        )
        recommendedItemIds?.takeIf { it.isNotEmpty() }?.let { itemIds ->
            val recommendedItemList = ArrayList<UniversalRvData>()
            for (itemId in itemIds) {
                // Ids missing from menuMap, invisible items, items rejected by the filter checker
                // and disabled items are all left out of the rail.
                val item = menuMap[itemId] ?: continue
                val isVisible = item.isVisible && menuFilterChecker.checkItem(
                    item,
                    curatorModel?.filter,
                    true,
                    curatorModel?.data,
                    curatorModel?.data?.shouldFilterCustomisations() ?: false
                )
                if (!isVisible) continue
                // The recommended flag is set on the result of clone(), not on the instance held
                // in menuMap.
                val recommendedItem = item.clone() as ZMenuItem
                recommendedItem.setRecommendedItem(true)
                // Quantities are summed over every selected order entry for this id. For example,
                // entries of 1 and 2 give a count of 3; an id with no entry gives 0.
                val count = selectedItems[itemId]?.sumOf { it.quantity } ?: 0
                val disabledInfo = getDisabledInfo(
                    item,
                    curatorModel?.data?.menus,
                    curatorModel?.data?.menuTabs
                )
                if (disabledInfo.first) continue
                val menuItemData = MenuItemData.getRecommendedMenuItemData(
                    recommendedItem,
                    CartMessageHelper.filterFoodTags(item, curatorModel?.data?.foodTags, false, null),
                    CartMessageHelper.filterFoodTags(item, curatorModel?.data?.foodTags, true, null),
                    curatorModel?.data?.currency ?: "",
                    curatorModel?.data?.isCurrencySuffix ?: false,
                    count,
                    (curatorModel?.data?.isItemImageExpandable ?: false) && !disabledInfo.first,
                    false,
                    curatorModel?.goldState != null,
                    curatorModel?.isGoldApplied ?: false,
                    item.dishCategoryRank,
                    maxLines,
                    hasItemWithImage,
                    disabledInfo.second,
                    curatorModel?.findFoodTagsBySlugs(recommendedItem.tags)?.map { it.tagData }?.filterNotNull(),
                    viewAllDeeplink
                )
                menuItemData.isRecommendedItem = true
                recommendedItemList.add(menuItemData)
            }
            // The title row uses ffTitleData on ffTitleBgColor, with a light red background when
            // no color is given.
            if (recommendedItemList.isNotEmpty() && recommendedItemList.size >= 1) {
                itemList.add(
                    index + 1,
                    ZTextViewItemRendererData(
                        ZTextViewItemData(
                            zTextData = ZTextData.create(23, ffTitleData),
                            layoutConfigData = LayoutConfigData(
                                paddingTop = R.dimen.sushi_spacing_page_side,
                                paddingBottom = R.dimen.sushi_spacing_page_side,
                                paddingStart = R.dimen.sushi_spacing_page_side,
                                paddingEnd = R.dimen.sushi_spacing_page_side
                            )
                        ),
                        bgColorData = ffTitleBgColor ?: ColorData("red", "100"),
                        itemType = 2
                    )
                )
                // Only the first five rows are used. Two to five become a horizontal rail; exactly
                // one is inserted directly as a plain row.
                val topItems = recommendedItemList.take(5).toMutableList()
                itemList.add(
                    index + 2,
                    if (topItems.size > 1) {
                        HorizontalRvData(
                            topItems,
                            ffTitleBgColor ?: ColorData("red", "100")
                        )
                    } else {
                        topItems[0]
                    }
                )
                // getSafely lets the check run at the end of the list. A missing row, or any row
                // that is not a SeparatorItemData, leads to the separator being inserted.
                if (itemList.getSafely(index + 3) !is SeparatorItemData) {
                    itemList.add(index + 3, SnippetConfigSeparatorType("line_2"))
                }
                return true
            }
            // Reached when recommended ids were given but none survived the filters. The final
            // return covers a null or empty id list.
            return false
        }
        return false
    }

    /**
     * Matches the id against the highlight id for menu headers, the item id for item rows and the
     * category id for category headers. Any other row type never matches.
     */
    override fun isItemVisible(itemId: String, data: UniversalRvData): Boolean = when (data) {
        is MenuHeaderData -> data.highlightId == itemId
        is MenuItemData -> data.id == itemId
        is MenuCategoryHeaderData -> data.id == itemId
        else -> false
    }

    /**
     * UNLOCK_REMOVED_DUE_TO_SALT is looked up as UNLOCK_VISIBLE. The result is the first gold
     * state whose stateType equals the state's string, or null when there is no gold data, no
     * state or no match.
     */
    override fun resolveGoldState(info: ZMenuInfo?, goldState: GoldState?): Any? {
        var goldState = goldState
        val gData = info?.goldData
        if (goldState == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) {
            goldState = GoldState.UNLOCK_VISIBLE
        }
        return gData?.states?.find { goldState?.state == it?.stateType }
    }

    /** An overlay row (loading, error or empty page) on the page's white background, or a see-through one. */
    override fun getOverlayData(isLight: Boolean): UniversalOverlayData = UniversalOverlayData().apply {
        backgroundColor = ResourceUtils.getColor(if (isLight) R.color.sushi_white else R.color.color_transparent)
    }

    /** The dish rows' renderers, their taps reported to [listener]. */
    override fun createInteractionSnippets(listener: CartActionListener): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        mutableListOf<RvRenderer<*, *>>(
            MenuItemDelegate(MenuItemImageViewHolder.ImageRowListener(listener)),
            MenuItemWithImageAdapter(listener)
        )

    /**
     * Builds the filter and search bar row. addTabHeaderRvData places it at the very top of the
     * tab body whenever it is not null.
     */
    override fun getFilterSearchData(curatorModel: MenuCartViewState): MenuFilterSearchData? = buildFilterSearchData(curatorModel)

    /**
     * This query and the list, search, category and diff queries below all pass their arguments
     * straight to searchHelper.
     */
    override fun getRvItems(curatorModel: MenuCartViewState): List<UniversalRvData> = searchHelper.getRvItems(curatorModel)

    override fun getSearchRvItems(curatorModel: MenuCartViewState): List<UniversalRvData> = searchHelper.getSearchRvItems(curatorModel)

    override fun getSearchBarData(curatorModel: MenuCartViewState): SearchBarData? = searchHelper.getSearchBarData(curatorModel)

    override fun getCategoryItems(curatorModel: MenuCartViewState): List<UniversalRvData> = searchHelper.getCategoryItems(curatorModel)

    override fun isItemSame(data: UniversalRvData, payload: Any): Boolean = searchHelper.isItemSame(data, payload)

    override fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean = searchHelper.shouldUpdateItem(data, payload)

    override fun shouldUpdateSearchItem(data: UniversalRvData, payload: Any): Boolean = searchHelper.shouldUpdateSearchItem(data, payload)

    fun getSearchItemPresenters(communicator: SearchActionListener): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        searchHelper.getSearchItemPresenters(communicator)

    /**
     * The converter's renderers are copied into a new mutable list and returned under the
     * interface's list type.
     */
    override fun createSnippetList(
        communicator: MenuCartInteractionListener,
        snippetInteractionProvider: BaseSnippetInteractionProvider
    ): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        SnippetListConverter.createAllRenderers(communicator, snippetInteractionProvider).toMutableList<Any>()

    /**
     * Delegates to searchHelper and returns an id-to-int map together with the built rows.
     */
    override fun buildMenuData(
        menuItems: Map<String, ZMenuItem>,
        menuTabItemsMap: Map<String, Pair<String, Set<String>>>,
        curatorModel: MenuCartViewState,
        queryFilter: String
    ): Pair<HashMap<String, Int>, List<UniversalRvData>> = searchHelper.buildMenuData(menuItems, menuTabItemsMap, curatorModel, queryFilter)

    /**
     * Starts from the light overlay. A null message becomes an empty string. ncvType is taken from
     * network availability at the moment of the call: 1 when the network is available, 0 when it
     * is not.
     */
    override fun getErrorOverlay(errorMsg: String?): NitroOverlayData {
        val noContentViewData = NoContentViewData()
        return getOverlayData(true).apply {
            sizeType = 1
            overlayType = 1
            this.noContentViewData = noContentViewData
            this.noContentViewData.setMessage(errorMsg ?: "")
            ncvType = if (NetworkUtils.isNetworkAvailable(ResourceUtils.getContext())) 1 else 0
        }
    }

    /**
     * Sets the white background again explicitly and chooses the grocery shimmer layout or the
     * standard one.
     */
    override fun getShimmerOverlay(isGroceryMenu: Boolean): NitroOverlayData {
        return getOverlayData(true).apply {
            backgroundColor = ResourceUtils.getColor(R.color.sushi_white)
            sizeType = 5
            overlayType = 3
            shimmerLayoutID = if (isGroceryMenu) R.layout.shimmer_menu_grocery else R.layout.shimmer_menu_new
        }
    }

    /**
     * Delegates to count with the same state and category.
     */
    override fun getCategoryItemCount(curatorModel: MenuCartViewState, category: ZMenuCategory?): Int =
        count(curatorModel, category)

    // Number of rows after the collapsible header up to the next section boundary
    override fun findCollapsibleIndex(items: List<UniversalRvData>, data: MenuCollapsibleItemData): Int {
        // Rows are counted from just after the collapsible header's own position.
        val startIndex = data.position + 1
        // Branding, no-content, ad-identifier, title, multiline type-1 and image-text type-32 rows
        // always end the section. Menu headers also end it for an expandable menu header, and
        // category or menu headers end it for an expandable category header.
        val index = items.drop(startIndex).indexOfFirst { item ->
            item is MenuBrandingData || item is NoContentViewData || item is AdsIdentifierData ||
                item is TitleRvData || item is MultilineTextSnippetDataType1 ||
                item is V2ImageTextSnippetDataType32 ||
                when (data.headerData) {
                    is MenuExpandableHeaderData -> item is MenuHeaderData
                    is MenuExpandableCategoryHeaderData -> item is MenuCategoryHeaderData || item is MenuHeaderData
                    else -> false
                }
        }
        // Example: with 10 rows and position 2, scanning starts at row 3. A boundary at row 7
        // gives 4. With no boundary, the result is 10 − 3 = 7, running to the end. position must
        // be below items.size for the result to be non-negative.
        return if (index == -1) items.size - startIndex else index
    }

    /**
     * Returns the same checker instance that the superclass and searchHelper use.
     */
    override fun provideFilterChecker(): MenuFilterChecker = menuFilterChecker

    /**
     * Builds a group header plus item rows for the group at selectedPosition. The list is empty
     * when groups are null or the position is out of range. Items that pass the filter but are in
     * a hidden state are skipped, yet still take up an index, so categoryRank counts them.
     */
    override fun buildMenuItemRvData(
        curatorModel: MenuCartViewState,
        menuItem: ZMenuItem,
        selectedPosition: Int,
        cart: List<ZMenuItem>
    ): List<UniversalRvData> {
        val dataList = ArrayList<UniversalRvData>()
        menuItem.groups?.getOrNull(selectedPosition)?.let { group ->
            dataList.add(MenuCategoryHeaderData(group.name))
            group.items?.filter {
                menuFilterChecker.checkItem(
                    it,
                    curatorModel.filter,
                    false,
                    curatorModel.data,
                    curatorModel.data.shouldFilterCustomisations()
                )
            }?.forEachIndexed { index, item ->
                if (isNotHiddenState(item.itemState)) {
                    // The disabled state is read from the parent menuItem, not from the group
                    // item, so every row in the group gets the same flag and message.
                    val (disabled, disableMsg) = getDisabledInfo(menuItem, curatorModel.data.menus, curatorModel.data.menuTabs)
                    val dataItem = buildMenuItemData(
                        curatorModel,
                        item,
                        viewAllDeeplink = "",
                        categoryRank = index,
                        parentMenuName = group.name,
                        parentMenuId = group.id,
                        parentCategoryName = null,
                        isDisabled = disabled,
                        disabledStepperText = disableMsg
                    )
                    // A count is set only when the cart entry at the same position has this item's
                    // id; otherwise it is 0.
                    dataItem.count = cart.getOrNull(selectedPosition)?.takeIf { it.id == item.id }?.quantity ?: 0
                    dataItem.stepperType = 0
                    dataList.add(dataItem)
                }
            }
        }

        return dataList
    }

    /**
     * Returns null when no tab matches tabId or no non-null menu in it matches menuId. Otherwise
     * it returns buildMenuRvData's header and rows.
     */
    override fun buildCategoryHeader(curatorModel: MenuCartViewState, menuId: String, isExpanded: Boolean, tabId: String?)
    : Pair<MenuHeaderData?, List<UniversalRvData>>? {
        return curatorModel.data.menuTabs?.find { it != null && it.id == tabId }?.let { selectedTab ->
            selectedTab.menus?.filterNotNull()?.find { it.id == menuId }?.let {
                buildMenuRvData(it, selectedTab, isExpanded, curatorModel)
            }
        }
    }

    override fun buildItemSectionHeader(
        curatorModel: MenuCartViewState,
        menuId: String,
        categoryId: String,
        isExpanded: Boolean,
        tabId: String?,
        needHideWhatsNext: Boolean
    ): Pair<UniversalRvData?, List<UniversalRvData>>? {
        // Same lookup as buildCategoryHeader, one level deeper: tab, then menu, then category by
        // id. Any miss gives null.
        return curatorModel.data.menuTabs?.find { it != null && it.id == tabId }?.let { selectedTab ->
            selectedTab.menus?.filterNotNull()?.find { it.id == menuId }?.let { selectedMenu ->
                selectedMenu.categories?.filterNotNull()?.find { it.id == categoryId }?.let { selectedCategory ->
                    buildCategoryRvData(selectedCategory, selectedMenu, selectedTab, isExpanded, curatorModel, needHideWhatsNext)
                }
            }
        }
    }

    override fun buildFooterWithFabs(
        curatorModel: MenuCartViewState,
        addressResultModel: AddressResultModel?,
        selectedMenuTabId: String?,
        shouldFilterCustomisations: Boolean?
    ): Pair<List<UniversalRvData>, List<MenuFab.FabListData>> {
        // The customisation filter flag is set first, before any rows are built; a null argument
        // counts as false.
        menuCustomisationFilterChecker.enabled = shouldFilterCustomisations ?: false
        // Only a tab with a non-blank id equal to selectedMenuTabId is used. Without one, both
        // lists come back empty.
        val selectedTab: ZMenuTab? = curatorModel.data.menuTabs?.find { !it?.id.isNullOrBlank() && it?.id == selectedMenuTabId }
        if (selectedTab != null) {
            val ff = ArrayList<MenuFab.FabListData>()
            val foot = ArrayList<UniversalRvData>()
            val menuInfo = curatorModel.data
            // When the tab has an active hero rail, menus with zero items are still walked, so the
            // rail's category can still produce rows.
            val isRecommendationRailAdded = hasHeroRail(selectedTab.heroRailData)
            // In the pending state, the previous-order rail opens the tab body, since getRvItems2
            // leaves it out then.
            if (curatorModel.isPaymentPending) addPreviousOrderRail(foot, curatorModel)
            selectedTab.menus?.filterNotNull()?.filter {
                (it.itemCount > 0 || isRecommendationRailAdded)
            }?.forEach { menu ->
                val pair = buildMenuRvData(menu, selectedTab, !menu.isCollapsible || menu.isExpandedByDefault, curatorModel)
                // The header and its fab entry are added only for menus that have items. The fab
                // entry holds the menu name, the item count as text and the header's highlightId.
                // The menu's other rows are added in either case.
                if (menu.itemCount > 0) {
                    pair.first?.let {
                        foot.add(it)
                        ff.add(MenuFab.FabListData(menu.name, menu.itemCount.toString(), it.highlightId, isFavorite = menu.isFavorite))
                    }
                }
                foot.addAll(pair.second)
            }
            selectedTab.bottomSnippets?.takeIf { !ListUtils.isNullOrEmpty(it) }?.also { foot.addAll(SnippetListConverter.convertSnippets(it)) }
            // A non-empty body gets footer rows. An empty one is replaced by a no-content overlay.
            if (!ListUtils.isNullOrEmpty(foot)) {
                var showSeparator = false
                // Footer snippets are followed by a plain grey separator unless the list already
                // ends in a separator. showSeparator becomes true whenever footer snippets were
                // added.
                menuInfo.footerSnippets?.takeIf { it.isNotEmpty() }?.also {
                    foot.addAll(SnippetListConverter.convertSnippets(it))
                    val last = foot.lastOrNull()
                    if (last != null && last !is SnippetConfigSeparatorType && last !is SeparatorItemData) {
                        foot.add(SeparatorItemData(R.color.sushi_grey_200).apply {
                            bgColorData = null
                            sidePadding = 0
                            separatorType = 0
                        })
                    }
                    showSeparator = true
                }
                var isBrandingAdded = false
                // A branding row is added when the restaurant's footer text is non-empty. It gets
                // extra top padding only when footer snippets came before it.
                if (!menuInfo.restaurant?.footerText.isNullOrEmpty()) {
                    foot.add(MenuBrandingData(menuInfo.restaurant?.footerText!!, menuInfo.restaurant?.footerImage ?: "")
                        .apply {
                            if (showSeparator) paddingLayoutConfigData.paddingTop = R.dimen.sushi_spacing_loose
                        })
                    isBrandingAdded = true
                }
                // When disclaimers exist and no branding row was added, a spacer goes first: the
                // dimen_18 height if there were no footer snippets, base spacing if there were.
                // Each disclaimer then becomes its own grey text row.
                selectedTab.disclaimers?.also {
                    if (!isBrandingAdded && !showSeparator) foot.add(EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_18)))
                    if (!isBrandingAdded && showSeparator) foot.add(EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))
                }?.forEach { disclaimer ->
                    foot.add(
                        ZTextViewItemRendererData(
                            ZTextViewItemData(
                                ZTextData.create(12, TextData(disclaimer), color = R.color.sushi_grey_500),
                                layoutConfigData = LayoutConfigData(
                                    paddingStart = R.dimen.sushi_spacing_page_side,
                                    paddingEnd = R.dimen.sushi_spacing_page_side
                                )
                            )
                        )
                    )
                }
            } else {
                val noContentViewData = NoContentViewData()
                val overlayData = getOverlayData(true).apply {
                    sizeType = 2
                    overlayType = 1
                    ncvType = 2
                }
                noContentViewData.imageResId = R.drawable.no_menu_uploaded
                // An active filter means the first filter entry has at least one code mapping. In
                // that case the overlay reads "no results found" and has a clear-filters button.
                if ((curatorModel.filter?.filterDtos?.size ?: 0) > 0 &&
                    (curatorModel.filter?.filterDtos?.get(0)?.codeAndRecommendedFiltersMap?.size ?: 0) > 0
                ) {
                    noContentViewData.setButtonText(ResourceUtils.getString(R.string.clear_filters))
                    noContentViewData.title = ResourceUtils.getString(R.string.menu_filter_no_results_found)
                    overlayData.noContentViewData = noContentViewData
                    foot.add(EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.padding_36)))
                    foot.add(overlayData)
                } else {
                    // A non-empty menu error message becomes the title. If it is empty, takeIf
                    // yields null and the default "no menu uploaded" text is used.
                    menuInfo.menuErrorMessage.takeIf { it.isNotEmpty() }?.let { noContentViewData.setTitle(it) }
                        ?: noContentViewData.setTitle(ResourceUtils.getString(R.string.no_menu_uploaded))
                    overlayData.noContentViewData = noContentViewData
                    foot.add(EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.padding_36)))
                    foot.add(overlayData)
                }
            }
            // Tab header rows are inserted in front of everything built above, in both branches.
            addTabHeaderRvData(foot, selectedTab, curatorModel)
            return Pair(foot, ff)
        }
        return Pair(emptyList(), emptyList())
    }

    /**
     * Every insertion goes at position 0 (one at position 1), so later insertions end up above
     * earlier ones. The final top order is: spacer and filter/search row if present, tab info,
     * then a separator or spacer, then top snippets, then the existing rows. When both top
     * snippets and tab info exist, no separator or spacer is added.
     */
    fun addTabHeaderRvData(curatorItems: ArrayList<UniversalRvData>, tabInfo: ZMenuTab, curatorModel: MenuCartViewState) {
        var topSnippetAdded = false
        var tabInfoAdded = false

        tabInfo.topSnippets?.takeIf { !ListUtils.isNullOrEmpty(it) }?.also {
            curatorItems.addAll(0, SnippetListConverter.convertSnippets(it))
            topSnippetAdded = true
        }

        tabInfo.takeIf { it.description != null || it.bottomRightButton != null }?.also {
            curatorItems.add(
                0,
                MenuTabInfoData(it.description, it.bottomRightButton)
            )
            tabInfoAdded = true
        }

        // Tab info without top snippets is followed by a grey separator at position 1, except in
        // the pending state. Top snippets without tab info get a base spacer above them. With
        // neither, a micro spacer is added.
        if (!topSnippetAdded && tabInfoAdded) {
            if (!curatorModel.isPaymentPending) {
                curatorItems.add(
                    1,
                    SeparatorItemData(R.color.sushi_grey_200).apply { this.sidePadding = 0 }
                )
            }
        } else if (topSnippetAdded && !tabInfoAdded) {
            curatorItems.add(
                0,
                EmptySnippetData(height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
            )
        } else if (!topSnippetAdded && !tabInfoAdded) {
            curatorItems.add(
                0,
                EmptySnippetData(height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
            )
        }

        val filterSearchData = getFilterSearchData(curatorModel)
        if (filterSearchData != null) {
            // The filter row goes in first and the micro spacer second, so the spacer sits above
            // the filter row.
            curatorItems.add(0, filterSearchData)
            curatorItems.add(0, EmptySnippetData(height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)))
        }
    }

    /**
     * A hidden menu returns a null header and no rows. Category rows are built only when the menu
     * is expanded, but the header is always built. Its quantity map covers every category,
     * expanded or not.
     */
    fun buildMenuRvData(
        menu: ZMenu,
        tab: ZMenuTab,
        isExpanded: Boolean,
        curatorModel: MenuCartViewState
    ): Pair<MenuHeaderData?, List<UniversalRvData>> {
        val list = ArrayList<UniversalRvData>()
        if (menu.isHidden) {
            return Pair(null, emptyList())
        }
        if (!ListUtils.isNullOrEmpty(menu.categories) && isExpanded) {
            // A category is kept when it has items or the tab has an active hero rail.
            menu.categories?.filterNotNull()?.filter {
                it.itemCount > 0 || hasHeroRail(tab.heroRailData)
            }?.forEach { category ->
                buildCategoryRvData(
                    category,
                    menu,
                    tab,
                    !category.isCollapsible || category.isExpandedByDefault,
                    curatorModel,
                    false
                ).also {
                    // A category header is added only when its category produced rows.
                    it.first?.takeIf { _ -> it.second.isNotEmpty() }?.let { header -> list.add(header) }
                    val collapseCount: Int = category.collapseData?.collapseCount ?: 0
                    // Collapsing applies when collapseData is set, the category itself is not
                    // expanded and collapseCount is positive. For example, 7 rows with
                    // collapseCount 3 show 3 rows, and one collapsible entry holds the remaining
                    // 4. With 3 or fewer rows, all of them are shown.
                    if (category.collapseData != null && !category.isExpanded && collapseCount > 0) {
                        val pairRecords = it.second.size - collapseCount
                        if (pairRecords > 0) {
                            list.addAll(it.second.subList(0, collapseCount))
                            list.add(
                                AddOnsCollapsibleData(
                                    category.id,
                                    false,
                                    category.collapseData,
                                    pairRecords,
                                    it.second.subList(collapseCount, it.second.size)
                                )
                            )
                        } else {
                            list.addAll(it.second)
                        }
                    } else {
                        list.addAll(it.second)
                    }
                }
            }
            // A thick grey separator closes the menu's rows unless the list already ends with one.
            if (list.isNotEmpty() && list[list.size - 1] !is SnippetConfigSeparatorType) {
                list.add(
                    SnippetConfigSeparatorType(
                        "thick_v2_16",
                        bgColor = ColorData("grey", "100")
                    )
                )
            }
        }
        // The maps of all categories are merged into one. An item id that appears in several
        // categories keeps the last category's value.
        val catItemQuantityMap = HashMap<String, Int>()
        menu.categories?.filterNotNull()?.forEach {
            catItemQuantityMap.putAll(buildItemIdMap(it, curatorModel))
        }
        val header = MenuHeaderData.get(
            menu,
            isExpanded,
            catItemQuantityMap,
            curatorModel.colorConfig?.sectionHeaderColorConfig,
            R.color.sushi_black
        )
        return Pair(header, list)
    }

    /**
     * Maps each non-null item that passes the filter checker to its cart quantity, looked up
     * through the state's itemsByTag. Repeated ids keep the last value.
     */
    fun buildItemIdMap(category: ZMenuCategory, curatorModel: MenuCartViewState): Map<String, Int> {
        val map = HashMap<String, Int>()
        category.items?.filterNotNull()?.filter {
            menuFilterChecker.checkItem(
                it,
                curatorModel.filter,
                false,
                curatorModel.data,
                curatorModel.data.shouldFilterCustomisations()
            )
        }?.forEach { item ->
            val id: String = item.id
            map[id] = CartUtils.run { item.getCartQuantity(curatorModel.itemsByTag, null) }
        }
        return map
    }

    /**
     * Returns a header and rows for one category. The hero rail is added first when this category
     * is the rail's menu and category. Item rows follow when the category is expanded or has no
     * name. needHideWhatsNext chooses between a menu-style header and a category header.
     */
    open fun buildCategoryRvData(
        category: ZMenuCategory,
        menu: ZMenu,
        menuTab: ZMenuTab,
        isExpanded: Boolean,
        curatorModel: MenuCartViewState,
        needHideWhatsNext: Boolean
    ): Pair<UniversalRvData?, List<UniversalRvData>> {
        val list = ArrayList<UniversalRvData>()
        // Hero rail
        if (hasHeroRail(menuTab.heroRailData)) {
            val heroRailData = menuTab.heroRailData
            if (menu.id.equals(heroRailData.menuId) && category.id.equals(heroRailData.categoryId)) {
                // Rail items are looked up by their ids in menuItemsBySlug. Missing ids and
                // unavailable items are skipped.
                val dataMap = curatorModel.menuItemsBySlug ?: HashMap()
                val itemIdList = heroRailData.itemIds ?: ArrayList()
                val trackingDishType = heroRailData.trackingDishType

                val heroRailItemList = ArrayList<MenuItemData>()
                for (itemId in itemIdList) {
                    if (dataMap.containsKey(itemId)) {
                        val menuItem = dataMap[itemId]!!
                        if (isItemAvailable(menuItem, menu, curatorModel)) {
                            // Rail rows keep each item's own parent menu and rank. They are
                            // disabled only when the menu or tab is explicitly inactive; a null
                            // active flag counts as active.
                            val menuItemData = buildMenuItemData(
                                curatorModel,
                                menuItem,
                                categoryRank = menuItem.dishCategoryRank,
                                parentMenuName = menuItem.parentMenuName,
                                parentMenuId = menuItem.parentMenuId,
                                parentCategoryName = null,
                                parentCategoryId = null,
                                isDisabled = menu.isActive == false || menuTab.active == false,
                                disabledStepperText = menu.disabledStepperText ?: menuTab.disabledStepperText,
                                isDynamicRail = true
                            )
                            menuItemData.trackingDishType = trackingDishType
                            heroRailItemList.add(menuItemData)
                        }
                    }
                }
                // The hero rail is shown only with more than one available item
                val heroRailRVData =
                    if (heroRailItemList.size > 1) {
                        HeroRailRVData(heroRailItemList, true)
                    } else null

                heroRailRVData?.let {
                    list.add(it)
                }
            }
        }
        // Section items
        if (!ListUtils.isNullOrEmpty(category.items) && (isExpanded || category.name.isNullOrBlank())) {
            // The same availability filter is used for the count, so showSeparator is false only
            // on the last row. For example, 4 available items give separators on rows 0–2 but not
            // on row 3.
            val itemCount = category.items?.filterNotNull()?.filter { isItemAvailable(it, menu, curatorModel) }?.size ?: 0
            category.items?.filterNotNull()?.filter { isItemAvailable(it, menu, curatorModel) }?.forEachIndexed { index, item ->
                val rank = item.dishCategoryRank
                val dto = buildMenuItemData(
                    curatorModel,
                    item,
                    categoryRank = rank,
                    parentMenuName = menu.name,
                    parentMenuId = menu.id,
                    parentCategoryName = category.name,
                    parentCategoryId = category.id,
                    isDisabled = menu.isActive == false || menuTab.active == false,
                    disabledStepperText = menu.disabledStepperText ?: menuTab.disabledStepperText,
                    showSeparator = itemCount - 1 != index,
                    isFavorite = menu.isFavorite
                )
                list.add(dto)
            }
        }

        val header = if (needHideWhatsNext) {
            MenuHeaderData.getForZMenuCategory(
                category,
                isExpanded,
                buildItemIdMap(category, curatorModel),
                curatorModel.colorConfig?.sectionHeaderColorConfig,
                R.color.sushi_black,
                menu.titlePrefixIcon,
                menu.name,
                menu.itemCount,
                menu.isFavorite
            )
        } else {
            MenuCategoryHeaderData.get(
                category,
                menu.id,
                isExpanded,
                buildItemIdMap(category, curatorModel),
                menu.adCategory,
                curatorModel.colorConfig?.sectionHeaderColorConfig,
                menu.titlePrefixIcon,
                menu.name,
                menu.itemCount,
                menu.isFavorite
            )
        }

        return Pair(header, list)
    }

    /**
     * Builds margins and top padding for one v2 promo row. The start and end margins depend on the
     * row's running index compared with totalPromos.
     */
    fun buildPromoLayoutConfig(
        bgColor: ColorData?,
        index: Int,
        totalPromos: Int,
        curatorItems: ArrayList<UniversalRvData>
    ): LayoutConfigData {
        val layoutConfig = LayoutConfigData()
        // A promo block background with a type or tint adds page-side top padding.
        if (bgColor != null && (bgColor.type != null || bgColor.tint != null)) {
            layoutConfig.paddingTop = R.dimen.sushi_spacing_page_side
        }
        // Page-side top padding is used when the previous row is a separator or carries a
        // background color (none when the promos are the first rows).
        if (curatorItems.lastOrNull() !is SnippetConfigSeparatorType) {
            if ((curatorItems.lastOrNull() as? BackgroundColorHolder)?.bgColor != null) {
                layoutConfig.paddingTop = R.dimen.sushi_spacing_page_side
            }
        } else {
            layoutConfig.paddingTop = R.dimen.sushi_spacing_page_side
        }
        // With totalPromos 3: index 0 gets the page-side start margin, index 1 gets mini
        // margins on both sides, and index 2 or more gets the page-side end margin.
        when (index) {
            // A single promo (totalPromos 1) takes this branch: page-side start margin, mini end
            // margin. With totalPromos 2, the range for index 1 is empty, so index 1 falls to the
            // last branch.
            0 -> {
                layoutConfig.marginStart = R.dimen.sushi_spacing_page_side
                layoutConfig.marginEnd = R.dimen.sushi_spacing_mini
            }
            in 1 until totalPromos - 1 -> {
                layoutConfig.marginStart = R.dimen.sushi_spacing_mini
                layoutConfig.marginEnd = R.dimen.sushi_spacing_mini
            }
            else -> {
                layoutConfig.marginStart = R.dimen.sushi_spacing_mini
                layoutConfig.marginEnd = R.dimen.sushi_spacing_page_side
            }
        }
        // Every promo row gets the same bottom margin.
        layoutConfig.marginBottom = R.dimen.size18
        return layoutConfig
    }

    /**
     * True only when itemIds is non-null and holds at least two ids. A single id counts as no hero
     * rail.
     */
    fun hasHeroRail(heroRailData: HeroRailData?) =
        heroRailData?.itemIds?.let {
            heroRailData.itemIds!!.size > 1
        } ?: false

    /**
     * Renderers for menu item rows and category headers.
     */
    override fun getItemPresenters(communicator: MenuActionListener): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        mutableListOf<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>(
            MenuItemDelegate(MenuItemImageViewHolder.ImageRowListener(communicator)),
            MenuItemWithImageAdapter(communicator),
            MenuItemWithCarouselDelegate(communicator),
            MenuCategoryHeaderRenderer(),
            EditionProgressItem(),
            ImageTextSnippetRenderer()
        )

    /**
     * The three item row data classes that the item presenters handle.
     */
    override fun getSupportedTypes(): List<Type> = listOf(
        MenuItemData::class.java,
        MenuItemDataWithImage::class.java,
        MenuItemDataWithCarousel::class.java
    )

    /**
     * Builds one row per non-hidden cart item, with its full description shown, a plain stepper,
     * the cart quantity and formatted prices. A separator and styled header text are then appended
     * after the items when the header text is not blank.
     */
    override fun buildRvDataWithHeader(
        curatorModel: MenuCartViewState,
        cart: List<ZMenuItem>,
        header: TextAndColorObject?
    ): List<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        val cartItems = cart.filterNotNull()
        cartItems.forEachIndexed { index, cartItem ->
            if (isNotHiddenState(cartItem.itemState)) {
                // The disabled state is looked up per cart item. categoryRank is the item's
                // position in the cart, hidden items included.
                val (disabled, disableMsg) = getDisabledInfo(cartItem, curatorModel.data.menus, curatorModel.data.menuTabs)
                list.add(
                    buildMenuItemData(
                        curatorModel,
                        cartItem,
                        viewAllDeeplink = "",
                        categoryRank = index,
                        parentMenuName = "",
                        parentMenuId = null,
                        parentCategoryName = null,
                        isDisabled = disabled,
                        disabledStepperText = disableMsg,
                        showSeparator = cartItems.size - 1 != index
                    ).apply {
                        this.desc = CartUtils.getItemDescription(cartItem)
                        this.descriptionExpanded = true
                        this.customizable = false
                        this.stepperType = 0
                        this.count = cartItem.quantity
                        this.unitPrice = CartMessageHelper.formatPriceWithDefaults(
                            cartItem.totalPrice,
                            curatorModel.data.currency,
                            curatorModel.data.isCurrencySuffix
                        )
                        // The discount price is formatted only when the discounted amount is
                        // positive; otherwise it is an empty string.
                        this.discountPrice = CartMessageHelper.getDiscountedPrice(cartItem, cartItem.totalPrice).let {
                            if (it > 0) {
                                CartMessageHelper.formatPriceWithDefaults(
                                    it,
                                    curatorModel.data.currency,
                                    curatorModel.data.isCurrencySuffix
                                )
                            } else ""
                        }
                    }
                )
            }
        }
        header?.let {
            // A null header or blank text adds neither the separator nor the text row.
            if (it.text.isNullOrBlank()) return@let
            list.add(SeparatorItemData(R.color.sushi_grey_200))
            // A parsed color of 0 is replaced with Int.MIN_VALUE. In that case colorAttr falls
            // back to the theme's primary text color; otherwise colorAttr is Int.MIN_VALUE.
            val color = SpanFactory.parseColor(it.color).takeIf { parsed -> parsed != 0 } ?: Int.MIN_VALUE
            val colorAttr = if (color == Int.MIN_VALUE) android.R.attr.textColorPrimary else Int.MIN_VALUE
            list.add(ZTextViewItemRendererData(
                ZTextViewItemData(
                    ZTextData.create(34, text = formatText(ResourceUtils.getContext(), it.text), colorAttr = colorAttr),
                    layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_extra,
                        marginStart = R.dimen.sushi_spacing_page_side,
                        marginEnd = R.dimen.sushi_spacing_page_side
                    )
                )))
        }
        return list
    }
}
