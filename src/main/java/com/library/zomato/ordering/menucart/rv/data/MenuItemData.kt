/*
 * Turns one ZMenuItem plus screen-level display flags into a list-row model. The init block copies
 * most values across and derives the rating, the offer tag, the struck-off and shown prices, the
 * "save" text, stock state, gold applicability and bookmark state. The private helpers work in a
 * fixed order: the offer helper may change the offer's own title text and its
 * shouldStrikeoffOriginal flag, and the price helpers then read that flag. The companion factories
 * pick the concrete row type from the item's media or the recommendation context.
 */
package com.library.zomato.ordering.menucart.rv.data

import android.text.TextUtils
import app.cart.messages.CartMessageHelper
import app.resources3.ListUtils
import app.resources3.ResourceUtils
import app.utils.StringUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ItemAssetsData
import com.library.zomato.ordering.data.MembershipData
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.PreviousRatingData
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.offlineSearchManager.alias.data.MenuSearchTrackingData
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.StepperObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.icontext.BoomarkButtonConfig

/**
 * Open base row type. The factories below return the image, carousel and recommended variants
 * through this type. Only hasDetailPage and isPrimary become properties straight from the
 * constructor; every other property is set in init.
 */
open class MenuItemData(
    menuItem: ZMenuItem,
    leftImages: List<FoodTag>?,
	tertiaryPillTagsImages: List<FoodTag>?,
    currency: String,
    showDecimals: Boolean,
    count: Int,
    imageExpandable: Boolean,
    stepperEnabled: Boolean,
    skipDiscounts: Boolean,
    hideSavePrice: Boolean,
    hasGoldMembership: Boolean,
    rank: Int,
    menuName: String,
    menuId: String?,
    categoryName: String?,
    categoryId: String?,
    previousRatingData: PreviousRatingData? = null,
    isRecommendedItem: Boolean,
    minLines: Int,
    val hasDetailPage: Boolean,
    disablePopupMessage: String?,
    textTagList: List<TagData>? = null,
    menuItemColorConfig: MenuItemColorConfig? = null,
    showSeparator: Boolean = true,
    addBorderDecoration: Boolean = false,
    secondarytagSlugs: List<TagData>? = null,
    bottomButton: ButtonData? = null,
    itemAssetsData: ItemAssetsData? = null,
    hideNotOnProLabel: Boolean = false,
    disableThumbnail: Boolean? = null,
    isHeroRailItem: Boolean? = null,
    isFilteredItem: Boolean? = null,
    additionalTags: List<TagData>? = null,
    showFavoriteOnItem: Boolean? = false,
    bookmarkButtonConfig: BoomarkButtonConfig? = null,
    /** Set for the primary recommended item of a recommendation rail. */
    val isPrimary: Boolean = false
) : UniversalRvData {
    val id: String?
    val name: String
    var desc: String
    var header: String
    var displayMenuName: String?
    var fbSlug: String
    var tagSlugs: List<String>? = null
    var type: String
    var itemType: String
    var customizable: Boolean
    val rating: Double
    val ratingCount: String?
    var dishRatingData: ZMenuDishRating? = null
    var count: Int
    var stepperType: Int = 1

    val imageUrl: String?
    val leftImages: List<FoodTag>?
	val tertiaryPillTagsImages: List<FoodTag>?
    val discountTag: TextData?
    val price: Double
    /**
     * Holds the original price to strike through, and only when the item's offer asks for a
     * strike-off. Otherwise it is empty.
     */
    var unitPrice: String
    /**
     * The price shown as payable. It is empty when a flat-rate offer has a struck-off price.
     */
    var discountPrice: String
    /**
     * Either "Save" followed by a formatted amount, or empty when hideSavePrice is set or no
     * positive discounted price exists.
     */
    val savePrice: String?
    val showImage: Boolean
    var imageExpanded: Boolean
    val imageTags: List<String>
    val textTags: List<TagData>?
    var outOfStock: Boolean
    var notApplicableOnGold: Boolean
    var hideNotOnProLabel: Boolean
    val imageExpandable: Boolean
    val stepperEnabled: Boolean
    /**
     * Set from the item's maxQuantity, with 0 treated as no limit (see init).
     */
    val maxQuantity: Int
    val menuName: String?
    var menuId: String?
    val categoryId: String?
    val categoryName: String?
    var trackingDishType: String? = ""
    val rank: Int
    val previousRatingData: PreviousRatingData?
    var isRecommendedItem: Boolean
    var minLines: Int
    var imageTag: TagData?
    val foodTags: List<FoodTag>
    var disablePopupMessage: String?
    var trackingMetadata: String?
    var menuItemColorConfig: MenuItemColorConfig? = null
    var media: ArrayList<Media>? = null
    var stepper: StepperObject?
    var membershipData: MembershipData? = null
    var addBorderDecoration: Boolean
    var showSeparator: Boolean
    var secondarytagSlugs: List<TagData>? = null
    var bottomButton: ButtonData?
    var lastCustomization: String?
    var itemAssetsData: ItemAssetsData?
    var disableThumbnail: Boolean?
    var ratingType: String = RATING_SNIPPET_ITEM_TYPE.bar.name
    var isHeroRailItem: Boolean?
    var isFilteredItem: Boolean?
    var additionalTags: List<TagData>?
    var descriptionExpanded: Boolean = false
    var bookmarkId: String? = null
    var showFavoriteOnItem: Boolean? = false
    /**
     * Replaced in init from the item's own favourite and bookmark fields.
     */
    var bookmarkButtonToggleState: ToggleState = ToggleState.STATE_UNMARKED
    var bookmarkEntityId: String?
    var categoryFavorite: Boolean? = false
    var isBoxCombo: Boolean? = false
    var bookmarkButtonConfig: BoomarkButtonConfig?
	var positionInRail: Int? = -1
    var menuSearchTrackingData: MenuSearchTrackingData? = null
    var isCategoryFavorite: Boolean = false

    /**
     * Marked wins if either the item's category-favourite flag is true or the item carries a
     * non-empty bookmarkId. It reads the ZMenuItem, not this object's bookmarkId, which init
     * leaves null.
     */
    private fun getBookmarkIdToggleState(item: ZMenuItem): ToggleState {
        return when {
            item.isCategoryFavorite == true -> ToggleState.STATE_MARKED
            item.bookmarkId.isNullOrEmpty().not() -> ToggleState.STATE_MARKED
            else -> ToggleState.STATE_UNMARKED
        }
    }

    init {
        isBoxCombo = CartMessageHelper.instance.isComboItem(menuItem)
        id = StringUtils.nullToEmpty(menuItem.getId())
        name = menuItem.getName()
        desc = StringUtils.nullToEmpty(menuItem.getDesc())
        header = StringUtils.nullToEmpty(menuItem.getSubText())
        displayMenuName = menuItem.getDisplayMenuText()
        fbSlug = menuItem.getFbSlug()
        tagSlugs = menuItem.getTagSlugs()
        type = menuItem.getType() ?: ""
        itemType = menuItem.getItemType() ?: ""
        customizable = !ListUtils.isNullOrEmpty(menuItem.getGroups())
        // With no dish rating the rating is 0.0. Otherwise the rating object's value is unwrapped
        // with !!.
        rating = if (menuItem.getzMenuDishRating() != null) menuItem.getzMenuDishRating()?.getValue()!! else 0.0
        ratingCount = StringUtils.nullToEmpty(menuItem.getzMenuDishRating()?.getTotalRatings())
        // Falls back to the bar style when there is no rating or it has no type.
        ratingType = menuItem.getzMenuDishRating()?.type ?: RATING_SNIPPET_ITEM_TYPE.bar.name
        dishRatingData = menuItem.getzMenuDishRating()
        this.count = count
        imageUrl = StringUtils.nullToEmpty(menuItem.getImageUrl())
        this.leftImages = leftImages
		this.tertiaryPillTagsImages = tertiaryPillTagsImages
        discountTag = if (skipDiscounts || menuItem.itemType == "membership") null else getOfferDisplayString(menuItem)
        price = menuItem.getMinPrice()
        val displayPrice = CartMessageHelper.instance.getDisplayPrice(menuItem, currency, showDecimals)
        val formattedPrice = CartMessageHelper.instance.getFormattedMinPrice(menuItem, currency, showDecimals)
        // With skipDiscounts or a membership item, nothing is struck off and discountPrice falls
        // back to the plain display price.
        unitPrice = if (skipDiscounts || menuItem.itemType == "membership") "" else getUnitPrice(menuItem, displayPrice, formattedPrice)
        discountPrice = if (skipDiscounts || menuItem.itemType == "membership") displayPrice else getDiscountPrice(menuItem, displayPrice, formattedPrice)
        savePrice = if (hideSavePrice) {
            ""
        } else {
            // The discount is measured against the display item price for combos and against the
            // minimum price otherwise. For example, a minimum price of 300 with a discounted price
            // of 240 gives "Save" plus 60 formatted in the given currency.
            val finalPrice = CartMessageHelper.instance.getDiscountedPrice(menuItem, menuItem.getMinPrice())

            // A discounted price of zero or below yields empty text rather than a save amount.
            if (finalPrice > 0) {
                val priceToCompute = if (CartMessageHelper.instance.isComboItem(menuItem)) menuItem.getDisplayItemPrice() else menuItem.getMinPrice()
                (ResourceUtils.getString(R.string.save) + " "
                    + CartMessageHelper.instance.formatPriceWithDefaults(
                    (priceToCompute - finalPrice), currency, showDecimals)
                )
            } else {
                ""
            }
        }
        showImage = true
        imageExpanded = menuItem.isImageExpanded()
        imageTags = menuItem.getTagImagesList()
        textTags = textTagList ?: emptyList()
        outOfStock = menuItem.getIsVisible().not() && stepperEnabled
        // True only when the item is not gold-applicable and either the user has gold membership
        // or save prices are hidden. Example: hasGoldMembership=false, hideSavePrice=false gives
        // false; hasGoldMembership=true with isGoldApplicable=false gives true.
        notApplicableOnGold = if ((hasGoldMembership.not() && hideSavePrice.not()) || menuItem.isGoldApplicable) false else true
        this.hideNotOnProLabel = hideNotOnProLabel
        this.imageExpandable = imageExpandable
        this.stepperEnabled = stepperEnabled
        // A maxQuantity of 0 is read as no limit, so the cap becomes Int.MAX_VALUE.
        maxQuantity = if (menuItem.maxQuantity != 0) menuItem.maxQuantity else Int.MAX_VALUE
        this.menuName = menuName
        this.menuId = menuId
        this.categoryId = categoryId
        this.categoryName = categoryName
        this.rank = rank
        this.previousRatingData = previousRatingData
        this.isRecommendedItem = isRecommendedItem
        this.minLines = minLines
        this.trackingDishType = menuItem.trackingDishType
        this.imageTag = menuItem.imageTag
        // Falls back to an empty list when the item has no food legends or they have no tags.
        this.foodTags = menuItem.foodLegends?.foodTags ?: ArrayList()
        this.disablePopupMessage = disablePopupMessage
        this.trackingMetadata = menuItem.trackingMetadata
        this.menuItemColorConfig = menuItemColorConfig
        this.media = menuItem.media
        this.stepper = menuItem.stepper
        this.membershipData = menuItem.membershipData
        this.addBorderDecoration = addBorderDecoration
        this.showSeparator = showSeparator
        this.secondarytagSlugs = secondarytagSlugs
        this.bottomButton = bottomButton
        this.lastCustomization = menuItem.lastCustomization
        this.itemAssetsData = itemAssetsData
        this.disableThumbnail = disableThumbnail
        this.ratingType = ratingType
        this.isHeroRailItem = isHeroRailItem
        this.isFilteredItem = isFilteredItem
        this.additionalTags = additionalTags
        // Derived from the menu item, not from the showFavoriteOnItem or bookmarkButtonConfig
        // arguments.
        this.bookmarkButtonToggleState = getBookmarkIdToggleState(menuItem)
        this.bookmarkEntityId = menuItem.bookmarkEntityId
        this.showFavoriteOnItem = showFavoriteOnItem
        this.bookmarkButtonConfig = bookmarkButtonConfig
    }

    // Fills the offer value into the "@@" placeholder of the offer's display title
    private fun getOfferDisplayString(zMenuItem: ZMenuItem?): TextData? {
        // Returns null when there is no item or no offer. The result is the offer's own
        // displayTitle with its text overwritten in place, so once "@@" is replaced a later call
        // on the same offer finds no placeholder left.
        zMenuItem?.getOfferData()?.let { offerData ->
            return when (offerData) {
                is AbsoluteOffer -> {
                    if (offerData.displayTitle?.text?.contains(OFFER_VALUE_REPLACE_CONST) == true) {
                        val offerString: String? = offerData.displayTitle?.text

                        // The offer amount is capped at the item's minimum price. For example, a
                        // discount of 100 on an item with minimum price 80 shows 80.
                        val offerPrice = if (zMenuItem.getMinPrice() >= offerData.discountValue) offerData.discountValue else zMenuItem.getMinPrice()
                        offerData.displayTitle?.text = (offerString?.replace(OFFER_VALUE_REPLACE_CONST,
                            CartMessageHelper.instance.formatPriceAuto(offerPrice)))
                        offerData.displayTitle
                    } else {
                        // A title without the placeholder is returned unchanged.
                        offerData.displayTitle
                    }
                }
                is FlatRateOffer -> {
                    // The reduced price is the minimum price minus the flat rate, or 0.0 when the
                    // rate exceeds it. A null rate counts as 0. For example, a minimum price of
                    // 250 with rate 200 gives 50.
                    val priceReduced = if (zMenuItem.getMinPrice() >= (offerData.value ?: 0)) zMenuItem.getMinPrice() - (offerData.value ?: 0) else 0.0
                    if (priceReduced > 0) {
                        if (offerData.displayTitle != null) {
                            val replacedString = offerData.displayTitle?.text?.replace(OFFER_VALUE_REPLACE_CONST,
                                priceReduced.toInt().toString())
                            offerData.displayTitle?.text = (replacedString)
                        }
                        offerData.displayTitle
                    } else {
                        // When no positive reduced price remains, the strike-off flag is cleared
                        // and no tag is shown, so getUnitPrice later returns empty.
                        offerData.shouldStrikeoffOriginal = false
                        null
                    }
                }
                else -> offerData.displayTitle
            }
        }
        // Reached only when there is no item or no offer data.
        return null
    }

    /**
     * Three cases. A struck-off unit price with a flat-rate offer gives "". No struck-off price
     * gives displayPrice. A struck-off price with another offer type gives formattedPrice. For
     * example, an absolute offer with strike-off shows formattedPrice next to the struck
     * displayPrice.
     */
    private fun getDiscountPrice(item: ZMenuItem, displayPrice: String, formattedPrice: String): String {
        val unitPrice = getUnitPrice(item, displayPrice, formattedPrice)
        val isFlatOff = item.getOfferData() is FlatRateOffer
        return if (unitPrice.isNullOrEmpty().not() && isFlatOff) {
            ""
        } else {
            if (unitPrice.isNullOrEmpty()) {
                displayPrice
            } else {
                if (formattedPrice.isNotEmpty()) formattedPrice else ""
            }
        }
    }

    private fun getUnitPrice(item: ZMenuItem, displayPrice: String, formattedPrice: String): String {
        // The original price is struck only when a formatted minimum price exists and the offer
        // asks for the strike-off. Every other case returns "".
        if (!TextUtils.isEmpty(formattedPrice)) {
            if (item.getOfferData()?.shouldStrikeoffOriginal == true) {
                return displayPrice
            }
        }
        return ""
    }

    companion object {
        /**
         * Placeholder in offer titles that getOfferDisplayString replaces with a price or amount.
         */
        private const val OFFER_VALUE_REPLACE_CONST = "@@"

        /**
         * The concrete row type depends on the item's media. More than one image-type entry gives
         * the carousel row. Any media at all gives the image row, even one non-image entry. No
         * media gives the base row. Every branch passes false for the recommended flag. isCompact
         * and the calorie tag texts are forwarded only to the two media variants, and the base row
         * receives minLines 0.
         */
        fun getMenuItemData(
            menuItem: ZMenuItem,
            leftImages: List<FoodTag>?,
			tertiaryPillTagsImages: List<FoodTag>?,
            currency: String,
            showDecimals: Boolean,
            count: Int,
            imageExpandable: Boolean,
            stepperEnabled: Boolean,
            skipDiscounts: Boolean,
            hideSavePrice: Boolean,
            hasGoldMembership: Boolean,
            rank: Int,
            menuName: String,
            menuId: String?,
            categoryName: String?,
            categoryId: String?,
            previousRatingData: PreviousRatingData?,
            hasDetailPage: Boolean = true,
            isCompact: Boolean = false,
            calorieTagTitle: String = "",
            calorieTagSubtitle: String = "",
            disablePopupMessage: String? = null,
            textTagList: List<TagData>? = null,
            menuItemColorConfig: MenuItemColorConfig? = null,
            showSeparator: Boolean = true,
            addBorderDecoration: Boolean = false,
            secondarytagSlugs: List<TagData>? = null,
            bottomButton: ButtonData? = null,
            itemAssetsData: ItemAssetsData? = null,
            hideNotOnProLabel: Boolean = false,
            disableThumbnail: Boolean? = null,
            isHeroRailItem: Boolean? = null,
            isFilteredItem: Boolean? = null,
            additionalTags: List<TagData>? = null,
            showFavoriteOnItem: Boolean? = false,
            bookmarkButtonConfig: BoomarkButtonConfig? = null
        ): MenuItemData {
            // Only entries whose type is "image" count toward the carousel choice. The branch
            // below uses the unfiltered media size.
            val imagesList = menuItem.media?.filter { it.type == "image" }
            return when {
                (imagesList?.size ?: 0) > 1 -> {
                    MenuItemDataWithCarousel(menuItem, leftImages, tertiaryPillTagsImages,currency, showDecimals,
                                    count, imageExpandable, stepperEnabled, skipDiscounts, hideSavePrice, hasGoldMembership,
                                    rank, menuName, menuId, categoryName, categoryId, previousRatingData, false,
                                    hasDetailPage, isCompact, calorieTagTitle, calorieTagSubtitle, disablePopupMessage,
                                textTagList, menuItemColorConfig, showSeparator, addBorderDecoration, secondarytagSlugs,
                        bottomButton, itemAssetsData, hideNotOnProLabel, disableThumbnail, isHeroRailItem, isFilteredItem, additionalTags, showFavoriteOnItem, bookmarkButtonConfig)
                }
                (menuItem.media?.size ?: 0) > 0 -> {
                    MenuItemDataWithImage(menuItem, leftImages, tertiaryPillTagsImages,currency, showDecimals,
                        count, imageExpandable, stepperEnabled,
                        skipDiscounts, hideSavePrice,
                        hasGoldMembership, rank, menuName, menuId, categoryName, categoryId, previousRatingData, false, hasDetailPage, isCompact, calorieTagTitle, calorieTagSubtitle, disablePopupMessage, textTagList, menuItemColorConfig,
                        showSeparator, addBorderDecoration, secondarytagSlugs, bottomButton, itemAssetsData, hideNotOnProLabel, disableThumbnail, isHeroRailItem, isFilteredItem, additionalTags, showFavoriteOnItem, bookmarkButtonConfig)
                }
                else -> {
                    MenuItemData(menuItem, leftImages, tertiaryPillTagsImages,currency, showDecimals,
                        count, imageExpandable, stepperEnabled,
                        skipDiscounts, hideSavePrice,
                        hasGoldMembership, rank, menuName, menuId, categoryName, categoryId, previousRatingData, false, 0,
                        hasDetailPage, disablePopupMessage, textTagList, menuItemColorConfig,
                        showSeparator, addBorderDecoration, secondarytagSlugs, bottomButton, itemAssetsData, hideNotOnProLabel, disableThumbnail, isHeroRailItem, isFilteredItem, additionalTags, showFavoriteOnItem, bookmarkButtonConfig)
                }
            }
        }

        /**
         * Always builds the recommended variant, passing true for the recommended flag. This path
         * takes no gold-membership, menu id or category arguments.
         */
        fun getRecommendedMenuItemData(
            menuItem: ZMenuItem,
            leftImages: List<FoodTag>?,
            tertiaryPillTagsImages: List<FoodTag>?,
            currency: String,
            showDecimals: Boolean,
            count: Int,
            imageExpandable: Boolean,
            stepperEnabled: Boolean,
            skipDiscounts: Boolean,
            hideSavePrice: Boolean,
            rank: Int,
            minLines: Int,
            hasDetailPage: Boolean,
            menuName: String?,
            textTagList: List<TagData>?,
            disablePopupMessage: String?,
            menuItemColorConfig: MenuItemColorConfig? = null,
            showSeparator: Boolean = false
        ): MenuItemData {
            return MenuRecommendedItemData(menuItem,
                    leftImages, tertiaryPillTagsImages,currency,showDecimals, count,
                    imageExpandable, stepperEnabled,
                    skipDiscounts,
                    hideSavePrice,
                    rank, true, minLines, hasDetailPage, menuName, textTagList, disablePopupMessage, menuItemColorConfig, showSeparator)
        }
    }
}
