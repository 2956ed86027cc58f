/*
 * Turns one restaurant-page section item, identified by its type string, into renderer data for a
 * recycler list. buildRendererData has two output paths. It either returns a single
 * UniversalRvData for the caller to place, or appends items straight into the shared
 * rendererDataList and returns null. Along the way it writes the bookmark count and rating into
 * the shared RestaurantMetaDataHolder, and changes some section objects in place, such as the
 * review flag and underline sizes. Many types are handed to RestaurantSectionItemsCurator, and
 * hasUserReview feeds the branches that depend on review state.
 */
package app.restaurant.section.renderer

import android.view.Gravity
import android.view.ViewGroup
import app.commons.getSafely
import app.resources3.ListUtils
import app.resources3.ResourceUtils
import app.restaurant.utils.MapModel
import com.application.zomato.newRestaurant.curators.RestaurantSectionItemsCurator
import com.application.zomato.newRestaurant.models.data.v14.ActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.CFTDetailsData
import com.application.zomato.newRestaurant.models.data.v14.DailyMenuItem
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonData
import com.application.zomato.newRestaurant.models.data.v14.DeepLinkButtonListData
import com.application.zomato.newRestaurant.models.data.v14.FunctionBookingData
import com.application.zomato.newRestaurant.models.data.v14.ImageTextSnippetType4ExtraData
import com.application.zomato.newRestaurant.models.data.v14.InActiveStateOrderData
import com.application.zomato.newRestaurant.models.data.v14.ParagraphData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddPhotoSectionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantAddressSectionItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemRendererData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantIconLabelListModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMenuSectionModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantMetaDataHolder
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantPostItemRendererData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantRatingResetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantSectionBuffetData
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionButtonModel
import com.application.zomato.newRestaurant.models.data.v14.RestaurantTitleDescriptionListModel
import com.application.zomato.newRestaurant.models.data.v14.ResturantSectionTagPillsData
import com.application.zomato.newRestaurant.models.data.v14.TitleSubtitleImageAlertData
import com.application.zomato.newRestaurant.models.models_v14.ResStatusDetailsData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.BaseActionCardData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.FunctionBookingItemRendereData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderActiveStateItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.OrderInactiveSateItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ResStatusDetailsRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantAddressCardRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantRatingRendererData
import com.application.zomato.newRestaurant.viewmodel.HorizontalDeeplinkButtonListData
import com.application.zomato.newRestaurant.viewmodel.ItemResInfoBarData
import com.library.zomato.ordering.data.BookmarkUserActionButtonData
import com.library.zomato.ordering.data.NewRestaurant
import com.library.zomato.ordering.data.RestaurantMapLocationData
import com.library.zomato.ordering.data.RestaurantMetaData
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.data.UserActionButton
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.library.zomato.ordering.restaurant.data.CoreFeaturesGridModel
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.library.zomato.ordering.restaurant.data.RestaurantHeaderData
import com.library.zomato.ordering.restaurant.data.RestaurantInfoData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.library.zomato.ordering.restaurant.data.RestaurantSectionSingleItemData
import com.library.zomato.ordering.restaurant.rendererdata.RestaurantBasicInfoRendererData
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4

/**
 * Holds no state; both entry points live in the companion object, so callers use them without
 * creating an instance.
 */
class RestaurantSectionRendererMapper {
    companion object {
        // A review id of 0 or Int.MIN_VALUE means the user has not reviewed the restaurant
        fun hasUserReview(data: RestaurantMetaData?): Boolean {
            // Starts at the "no review" value so that null metadata falls through to false without
            // a separate null check.
            var userReviewId = Int.MIN_VALUE

            data?.let {
                userReviewId = it.userReviewId
            }

            // Example: a userReviewId of 512 gives true, while 0 or Int.MIN_VALUE both give false.
            return userReviewId != Int.MIN_VALUE && userReviewId != 0
        }

        /**
         * The when checks its conditions top to bottom, so the first equal type string wins, and a
         * type that matches nothing returns null. Branches that build a single item return it and
         * leave rendererDataList untouched. Branches that build lists add to rendererDataList,
         * either themselves or through the curator, and return null, so the caller gets no item
         * back for them. sectionData is cast per branch with as?, so a mismatched class usually
         * yields null fields rather than an exception, except where a hard cast is used.
         */
        fun buildRendererData(
            type: String,
            sectionData: BaseRestaurantSectionItemData,
            metaDataHolder: RestaurantMetaDataHolder?,
            restaurant: NewRestaurant?,
            restaurantSectionModel: RestaurantSectionModel,
            rendererDataList: ArrayList<UniversalRvData>,
            sectionDataList: List<RestaurantSectionModel>?,
            source: String,
            tabId: String?
        ): UniversalRvData? {
            when {
                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RES_HEADER.type -> {
                    // The second argument is false for the restaurant curation source, and also
                    // for the OBP source when tabId equals the review tab id; every other
                    // combination gives true. Example: source "CURATION_SOURCE_OBP" with any
                    // non-review tabId gives true.
                    return RestaurantBasicInfoRendererData(
                        RestaurantInfoData(sectionData as? RestaurantHeaderData),
                        source != "CURATION_SOURCE_RESTAURANT" && !(source == "CURATION_SOURCE_OBP" && TabEnum.TAB_TYPE_REVIEW.id == tabId)
                    )
                }

                // The list cast below is unchecked, so elements are only checked when used as
                // UserActionButton inside the loop. Only buttons whose type equals TYPE_BOOKMARK
                // touch the holder. If several match, the last one's count is kept, and if none
                // match, bookmarkCount keeps its earlier value.
                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_HORIZONTAL_ICON_LIST.type -> {
                    // Setting bookmark counts
                    ((sectionData as? RestaurantSectionMultipleItemData)?.data as List<UserActionButton>?)?.forEach { button ->
                        if (button.type?.contentEquals(UserActionButton.TYPE_BOOKMARK) == true) {
                            // Falls back to Int.MIN_VALUE when the button data is not
                            // BookmarkUserActionButtonData or has no count, so such a button still
                            // overwrites the holder with this marker value.
                            var count = Int.MIN_VALUE
                            (button.data as? BookmarkUserActionButtonData)?.count?.let { count = it }
                            metaDataHolder?.bookmarkCount = count
                        }
                    }

                    // Wraps the raw list, or null when sectionData is not a multiple-item
                    // container.
                    return ItemResInfoBarData(
                        (sectionData as? RestaurantSectionMultipleItemData)?.data
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CONTACT_MAP.type -> {
                    // The location comes from the restaurant metadata, not from sectionData;
                    // sectionData only supplies images and buttons.
                    val locationData: RestaurantMapLocationData? = restaurant?.metaData?.location
                    // Returns null, so no card is built, when the location or its address is null
                    // or empty, or when darkKitchen is true or null. Only an explicit false
                    // together with a non-empty address reaches the card.
                    if (locationData?.address.isNullOrEmpty()
                        || locationData?.darkKitchen != false
                    ) {
                        return null
                    }

                    // The two hard casts to RestaurantAddressSectionItemData throw
                    // ClassCastException if the single item's data is another class. Null data, or
                    // a container that is not single-item, yields null images and buttons.
                    return RestaurantAddressCardRendererData(
                        RestaurantAddressSectionItemData(
                            locationData,
                            (sectionData as? RestaurantSectionSingleItemData)?.data
                                ?.let { it as RestaurantAddressSectionItemData }
                                ?.let { it.images },
                            (sectionData as? RestaurantSectionSingleItemData)?.data
                                ?.let { it as RestaurantAddressSectionItemData }
                                ?.let { it.buttons },
                        )
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ADD_PHOTO.type -> {
                    // with() receives a model that may be null, so every field read uses this?.
                    // and a wrong class produces a button with null text, icon and underline
                    // instead of failing.
                    return with(sectionData as? RestaurantAddPhotoSectionButtonModel) {
                        // A fixed full-width outline button whose colors, spacing and click action
                        // are constants in code; only text, prefix icon and underline come from
                        // the section data.
                        ZButtonItemRendererData(
                            ZButtonItemData(
                                width = ViewGroup.LayoutParams.MATCH_PARENT,
                                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                                type = "outline",
                                size = "medium",
                                textData = TextData(this?.buttonData?.text),
                                bgColor = ResourceUtils.getColor(2131100440),
                                prefixIcon = this?.buttonData?.prefixIcon,
                                layoutConfigData = LayoutConfigData(
                                    0,
                                    2131166955,
                                    2131166955,
                                    2131166955,
                                    2131166955,
                                    2131166955,
                                    2131166955,
                                    2131166955
                                ),
                                borderColor = ResourceUtils.getColor(2131100437),
                                clickAction = ActionItemData(null, null, 2),
                                showBorder = true,
                                underlineData = this?.buttonData?.underlineData
                            )
                        )
                    }
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_BUTTON_DEEPLINK.type -> {
                    // The nullable cast throws ClassCastException if data is present but not
                    // DeepLinkButtonData. A missing container or null data takes the null branch
                    // and yields nothing.
                    when (val deepLinkButtonData = (sectionData as? RestaurantSectionSingleItemData)
                        ?.data as DeepLinkButtonData?) {

                        null -> return null
                        else -> if (restaurantSectionModel.sectionType == "RES_DINING_DETAILS") {
                            // Dining-details styling uses wrap-content width and start, vertically
                            // centred alignment, and passes the server colorData as background
                            // color data.
                            return ZButtonItemRendererData(
                                ZButtonItemData(
                                    width = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    type = deepLinkButtonData.type,
                                    clickAction = deepLinkButtonData.clickAction,
                                    textData = TextData(deepLinkButtonData.text),
                                    prefixIcon = deepLinkButtonData.prefixIcon,
                                    suffixIcon = deepLinkButtonData.suffixIcon,
                                    size = deepLinkButtonData.size,
                                    bgColorData = deepLinkButtonData.colorData,
                                    layoutConfigData = LayoutConfigData(
                                        0,
                                        2131166955,
                                        2131166946,
                                        2131166955,
                                        0,
                                        0,
                                        2131166955,
                                        2131166955
                                    ),
                                    alignment = Gravity.START or Gravity.CENTER_VERTICAL,
                                    bgColor = ResourceUtils.getColor(2131100411),
                                    underlineData = deepLinkButtonData.underlineData?.apply {
                                        // apply changes the underline object that
                                        // deepLinkButtonData itself holds, so the section model
                                        // keeps these stroke and offset values afterwards as well.
                                        strokeSize = 2131166953
                                        yOffset = 2131166949
                                    }
                                )
                            ).apply {
                                // Only this branch copies tracking data from the deep-link model
                                // onto the renderer item; the contact and image-menu variants are
                                // built without it.
                                extractAndSaveBaseTrackingData(deepLinkButtonData)
                            }
                        } else if (restaurantSectionModel.sectionType == "RES_CONTACT") {
                            // Contact styling is full width and start-aligned, with the server
                            // color applied as text colorData rather than as background.
                            return ZButtonItemRendererData(
                                ZButtonItemData(
                                    textData = TextData(deepLinkButtonData.text),
                                    clickAction = deepLinkButtonData.clickAction,
                                    colorData = deepLinkButtonData.colorData,
                                    type = deepLinkButtonData.type,
                                    prefixIcon = deepLinkButtonData.prefixIcon,
                                    suffixIcon = deepLinkButtonData.suffixIcon,
                                    size = deepLinkButtonData.size,
                                    layoutConfigData = LayoutConfigData(
                                        0,
                                        2131166943,
                                        2131166955,
                                        2131166955
                                    ),
                                    alignment = Gravity.START,
                                    bgColor = ResourceUtils.getColor(2131100506),
                                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    underlineData = deepLinkButtonData.underlineData

                                )
                            )
                        } else if (restaurantSectionModel.sectionType == "RES_IMAGE_MENU") {
                            // Image-menu styling tags the button with the OPEN_O2_MENU identifier
                            // and forces black colorData, so the server color is not used here.
                            return ZButtonItemRendererData(
                                ZButtonItemData(
                                    id = ZButtonItemDataIdentifier.OPEN_O2_MENU,
                                    width = ViewGroup.LayoutParams.MATCH_PARENT,
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT,
                                    type = deepLinkButtonData.type,
                                    prefixIcon = deepLinkButtonData.prefixIcon,
                                    size = deepLinkButtonData.size,
                                    suffixIcon = deepLinkButtonData.suffixIcon,
                                    textData = TextData(deepLinkButtonData.text),
                                    clickAction = deepLinkButtonData.clickAction,
                                    bgColor = ResourceUtils.getColor(2131100415),
                                    colorData = ColorData("black"),
                                    alignment = Gravity.START or Gravity.CENTER_VERTICAL,
                                    layoutConfigData = LayoutConfigData(
                                        0,
                                        2131166955,
                                        2131166955,
                                        2131166955,
                                        0,
                                        0,
                                        2131166955,
                                        2131166955
                                    ),
                                    underlineData = deepLinkButtonData.underlineData
                                )
                            )
                        } else return null
                    }
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_IMAGE_MENU.type -> {
                    // Only the OBP and restaurant curation sources build anything; any other
                    // source adds nothing, and every path through this branch returns null at the
                    // end.
                    when (source) {
                        "CURATION_SOURCE_OBP" -> {
                            (sectionData as? RestaurantSectionMultipleItemData)?.let { sectionMultipleItemData ->
                                (sectionMultipleItemData.data as List<RestaurantMenuSectionModel>?)?.let { data ->
                                    val menuThumbs = ArrayList<MenuThumbData>(1)
                                    // A menu type whose menus list is empty or missing is skipped,
                                    // so it produces no thumbnail group.
                                    if (!ListUtils.isEmpty(data)) {
                                        for (menuType in data) {
                                            if (!ListUtils.isEmpty(menuType.menus)) {
                                                // The three lists are parallel: entry i of
                                                // thumbUrls, urls and labels belongs to the same
                                                // menu. Example: a type labelled "Food" with 3 menus
                                                // yields 3 thumbnails, 3 urls and the labels
                                                // ["Food", "Food", "Food"].
                                                val size = menuType.menus.size
                                                val thumbUrls = ArrayList<String>(size)
                                                val urls = ArrayList<String>(size)
                                                val labels = ArrayList<String>(size)
                                                for (restaurantMenu in menuType.menus) {
                                                    thumbUrls.add(restaurantMenu.thmubUrl)
                                                    urls.add(restaurantMenu.url)
                                                    labels.add(menuType.label)
                                                }
                                                // urls and labels go to MenuThumbData as arrays,
                                                // while thumbUrls is passed on as a list.
                                                val urlArray = urls.toTypedArray()
                                                val labelArray = labels.toTypedArray()
                                                if (!ListUtils.isEmpty(thumbUrls)) {
                                                    val menuThumbData = MenuThumbData(menuType.label, thumbUrls, urlArray, labelArray)
                                                    // Every group built here gets bottom padding.
                                                    menuThumbData.setBottomPadding(true)
                                                    menuThumbs.add(menuThumbData)
                                                }
                                            }
                                        }
                                    }
                                    // All groups are appended at once after the loop; a null data
                                    // list appends nothing.
                                    rendererDataList.addAll(menuThumbs)
                                }
                            }
                        }
                        "CURATION_SOURCE_RESTAURANT" -> {
                            // Restaurant source builds one snippet per menu section and collects
                            // them into a single horizontal row. Each image is the url of the
                            // first container's menu; getSafely(0) gives null for an empty
                            // container list, so the snippet is built without an image rather than
                            // failing.
                            val imageTextRendererItems = ArrayList<UniversalRvData?>()

                            ((sectionData as? RestaurantSectionMultipleItemData)?.data as List<RestaurantMenuSectionModel>?)?.forEachIndexed { index, restaurantMenuSectionModel ->
                                val image = restaurantMenuSectionModel.menuContainers
                                    ?.getSafely(0)?.restaurantMenu?.url?.let { imageUrl ->
                                        ImageData(imageUrl)
                                    }

                                // The item's position in the list is stored in the extra data
                                // along with MapModel.itemSpacing. Label and subtitle become
                                // TextData only when present.
                                imageTextRendererItems.add(
                                    ImageTextSnippetDataType4(
                                        image,
                                        restaurantMenuSectionModel.label?.let { label -> TextData(label) },
                                        restaurantMenuSectionModel.subtitle?.let { subtitle -> TextData(subtitle) },
                                        null,
                                        ImageTextSnippetType4ExtraData(index, MapModel.itemSpacing),
                                        null,
                                        null
                                    )
                                )
                            }

                            // Added even when the cast fails or the list is empty, in which case
                            // an empty HorizontalRvData is appended.
                            rendererDataList.add(
                                HorizontalRvData(imageTextRendererItems)
                            )
                        }
                    }
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_SIMILAR_RES_LIST.type ||
                        type == BaseRestaurantSectionItemData.SectionItemTypes.DETAILS_BELOW_CARDS_LIST.type ||
                        type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_GENERIC_SNIPPET_ITEM_TYPE.type ||
                        type == BaseRestaurantSectionItemData.SectionItemTypes.DETAILS_ON_CARDS_LIST.type ||
                        type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TOP_SNIPPETS.type -> {
                    // Five snippet-style types share this one curator call. The section type is
                    // passed as the header text and is force-unwrapped, so sectionType must be
                    // non-null or a NullPointerException is thrown.
                    RestaurantSectionItemsCurator.curateSnippetResponse(
                        snippetContainer = sectionData as? RestaurantSectionSingleItemData,
                        rendererDataList = rendererDataList,
                        headerText = restaurantSectionModel.sectionType!!
                    )
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DEEPLINK_GRID.type -> {
                    // Each grid item becomes a core feature item marked active; title and subtitle
                    // contribute only their text.
                    val coreFeatureItems = ArrayList<RestaurantCoreFeatureItemData>()
                    (sectionData as? CoreFeaturesGridModel)?.data?.forEach { item ->
                        coreFeatureItems.add(
                            RestaurantCoreFeatureItemData(
                                item.title?.text,
                                item.subtitle?.text,
                                item.image,
                                item.type,
                                isActive = true,
                                deepLink = item.deepLink
                            )
                        )
                    }
                    // The horizontal row is appended even when sectionData is not a
                    // CoreFeaturesGridModel or has no items, giving an empty row.
                    rendererDataList.add(
                        HorizontalRvData(ArrayList<UniversalRvData>(coreFeatureItems))
                    )
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RATING_RESET.type -> {
                    // Setting whether user is reviewed or not
                    val isUserReviewed: Boolean = hasUserReview(restaurant?.metaData)
                    // A hard cast: non-null data of another class throws ClassCastException, while
                    // null data gives a null ratingData.
                    val ratingData = (sectionData as? RestaurantSectionSingleItemData)?.data?.let {
                        it as RestaurantRatingResetData
                    }
                    if (metaDataHolder != null) {
                        // With no rating data, the holder's rating becomes Int.MIN_VALUE,
                        // overwriting any earlier value.
                        metaDataHolder.rating = ratingData?.rating ?: Int.MIN_VALUE
                    }

                    // The review flag is written onto the section object itself, so later readers
                    // of the same model see it too.
                    ratingData?.isReviewed = isUserReviewed

                    return RestaurantRatingRendererData(
                        ratingResetData = ratingData
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_LIST.type -> {
                    // The curator is handed rendererDataList to fill, and this branch returns
                    // null.
                    RestaurantSectionItemsCurator.buildTitleSubtitleList(
                        multipleItemData = (sectionData as? RestaurantSectionMultipleItemData),
                        rendererDataList = rendererDataList
                    )
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DAILY_MENU_ITEMS_LIST.type -> {
                    // Unlike the branches that pass rendererDataList down, this one takes the list
                    // the curator builds and appends it itself.
                    rendererDataList.addAll(
                        RestaurantSectionItemsCurator.buildDailyMenuItems(
                            (sectionData as? RestaurantSectionSingleItemData)?.data as DailyMenuItem?,
                            true
                        )
                    )
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TEXT_MENU_ITEMS_LIST.type -> {
                    rendererDataList.addAll(
                        RestaurantSectionItemsCurator.buildTextMenuItems(sectionData as? RestaurantSectionMultipleItemData, true)
                    )
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_PARAGRAPH.type -> {
                    // The paragraph item is returned directly rather than appended.
                    return RestaurantSectionItemsCurator.buildParagraph(sectionData as? ParagraphData, restaurantSectionModel)
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_HORIZONTAL_BUTTON_DEEPLINK_LIST.type -> {
                    // A wrong class still yields a button-list item, but with null title and list.
                    val deeplinkList = sectionData as? DeepLinkButtonListData
                    return HorizontalDeeplinkButtonListData(
                        title = deeplinkList?.title,
                        list = deeplinkList?.data
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ICON_LABEL_LIST.type -> {
                    // rendererDataList goes to the curator, and nothing is returned.
                    RestaurantSectionItemsCurator.buildIconLabelList(sectionData as? RestaurantIconLabelListModel, rendererDataList)
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_DESCRIPTION_LIST.type -> {
                    RestaurantSectionItemsCurator.buildTitleDescriptionList(
                        sectionData as? RestaurantTitleDescriptionListModel,
                        rendererDataList,
                        restaurantSectionModel
                    )
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_DESCRIPTION_BUTTON.type -> {
                    RestaurantSectionItemsCurator.buildTitleDescriptionButton(
                        sectionData as? RestaurantTitleDescriptionButtonModel,
                        rendererDataList,
                        restaurantSectionModel
                    )
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_PHONE.type -> {
                    (sectionData as? FunctionBookingData)?.let { functionBookingData ->
                        return FunctionBookingItemRendereData(
                            functionBookingData
                        )
                    }
                    // Reached only when sectionData is not FunctionBookingData; a match returns
                    // its booking item from inside the let.
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_CFT_DETAILS.type -> {
                    // The CFT details go to the curator with the shared list, and nothing is
                    // returned.
                    RestaurantSectionItemsCurator.buildCftDetails(sectionData as? CFTDetailsData, rendererDataList)
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_TAGS_DATE_IMAGE.type -> {
                    // Only a RES_EVENTS section produces an event item; the same item type under
                    // any other section type is dropped. The nullable cast lets null data through
                    // but throws on data of another class.
                    if (restaurantSectionModel.sectionType == "RES_EVENTS") {
                        rendererDataList.add(
                            RestaurantEventItemRendererData(
                                (sectionData as? RestaurantSectionSingleItemData)?.data as RestaurantEventItemData?
                            )
                        )
                    }
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TITLE_TAGS_DATE.type -> {
                    // Same rule for posts: only RES_POSTS adds the item, and data of another class
                    // throws ClassCastException.
                    if (restaurantSectionModel.sectionType == "RES_POSTS") {
                        rendererDataList.add(
                            RestaurantPostItemRendererData(
                                (sectionData as? RestaurantSectionSingleItemData)?.data as RestaurantPostItemData?
                            )
                        )
                    }
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ORDER_ITEM_ACTION_INACTIVE.type -> {
                    // A mismatched class is passed on as null, so the renderer item is created
                    // even without order data.
                    return OrderInactiveSateItemRendererData(
                        sectionData as? InActiveStateOrderData
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ORDER_ITEM_ACTION_ACTIVE.type -> {
                    // The active-state item carries its own fixed spacing config, which the
                    // inactive variant does not.
                    return OrderActiveStateItemRendererData(
                        sectionData as? ActiveStateOrderData,
                        LayoutConfigData(
                            0,
                            2131166943,
                            2131166955,
                            2131166955
                        )
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_ACTION_BUTTON.type -> {
                    return RestaurantSectionItemsCurator.buildTitleSubtitleButton(
                        sectionData as? RestaurantSectionSingleItemData
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_ACTION_CARD.type -> {
                    // Both the shared list and the holder are handed to the curator, and the
                    // curator's return value becomes this method's result.
                    return RestaurantSectionItemsCurator.buildActionCardItem(
                        baseActionCardData = sectionData as? BaseActionCardData,
                        rendererDataList = rendererDataList,
                        currentHolder = metaDataHolder,
                        sectionType = restaurantSectionModel.sectionType,
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TITLE_TAGS_LIST.type -> {
                    // The untyped sectionData is passed as is, so any casting happens in the
                    // curator.
                    RestaurantSectionItemsCurator.buildPostItem(sectionData, rendererDataList)
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_DATE_SLOTS.type -> {
                    // The curator's table-booking item is returned directly.
                    return RestaurantSectionItemsCurator.buildTableBooking(sectionData as? RestaurantSectionSingleItemData, true)
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_BG_IMAGE.type -> {
                    // The details renderer receives null when sectionData is of another class.
                    return ResStatusDetailsRendererData(sectionData as? ResStatusDetailsData)
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TITLE_SUBTITLE_IMAGE_ALERT_LIST.type -> {
                    RestaurantSectionItemsCurator.buildTitleSubtitleImageAlert(
                        itemsData = sectionData as? TitleSubtitleImageAlertData,
                        rendererDataList = rendererDataList
                    )
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_VIDEO_HORIZONTAL_LIST.type -> {
                    // The restaurant id comes from the holder, so it is null when no holder is
                    // given.
                    return RestaurantSectionItemsCurator.buildVideoList(
                        sectionData = sectionData as? RestaurantSectionMultipleItemData,
                        resId = metaDataHolder?.resId
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_REVIEW_DETAILS.type ||
                        type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_RATING_META_DETAILS.type ||
                        type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_HIGHLIGHTED_REVIEWS.type -> {

                    // Three review-related types share this call. The branch has no return, so
                    // control leaves the when and reaches the final return null. The review state
                    // is recomputed from the restaurant metadata through hasUserReview.
                    RestaurantSectionItemsCurator.buildReviewSection(
                        sectionData = sectionData as? RestaurantSectionSingleItemData,
                        rendererDataList = rendererDataList,
                        currentHolder = metaDataHolder,
                        sectionDataList = sectionDataList,
                        isUserReviewed = hasUserReview(restaurant?.metaData)
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_UPCOMING_BOOKING_ITEM.type -> {
                    return RestaurantSectionItemsCurator.buildBookingSection(
                        sectionData = sectionData as? RestaurantSectionSingleItemData,
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_TAGS_PILLS.type -> {
                    // Review state is computed the same way as in the review branch; nothing is
                    // returned.
                    RestaurantSectionItemsCurator.buildTagPills(
                        pillsData = sectionData as? ResturantSectionTagPillsData,
                        sectionType = restaurantSectionModel.sectionType,
                        rendererDataList = rendererDataList,
                        isUserReviewed = hasUserReview((restaurant?.metaData)),
                    )
                    return null
                }

                // The curator's result is discarded: the when is used as a statement, so this
                // branch also ends at the final return null.
                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_MULTI_RATING.type ->
                    RestaurantSectionItemsCurator.buildMultiRating(
                        sectionData = sectionData as? RestaurantSectionMultipleItemData,
                        rendererDataList = rendererDataList
                    )

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_PAGE_HEADER.type -> {
                    // tabId is passed to the curator as the current tab id.
                    RestaurantSectionItemsCurator.buildTabsHeader(
                        sectionData = sectionData as? RestaurantSectionSingleItemData,
                        rendererDataList = rendererDataList,
                        currentTabId = tabId
                    )
                    return null
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_DINING_DETAILS.type -> {
                    // The dining-details item is returned directly.
                    return RestaurantSectionItemsCurator.buildDiningDetails(
                        sectionData as? RestaurantSectionSingleItemData,
                    )
                }

                type == BaseRestaurantSectionItemData.SectionItemTypes.TYPE_BUFFET_SECTIONS.type -> {
                    // rendererDataList goes to the curator with a false flag, and this branch
                    // returns null.
                    RestaurantSectionItemsCurator.buildBuffetSection(
                        sectionData as? RestaurantSectionBuffetData,
                        rendererDataList,
                        false,
                    )
                    return null
                }
            }
            // Reached by every unmatched type and by the review and multi-rating branches, which
            // have no return of their own.
            return null
        }
    }
}
