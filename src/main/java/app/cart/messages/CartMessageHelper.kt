/*
 * Stateless helpers for a food-ordering cart and menu: they format prices, choose the snackbar
 * message shown above checkout, work out discounted and minimum prices for menu items, and build
 * display data for headers, media carousels, ratings and food tags. getCartMessageData is the main
 * decision path. It asks hasGoldSnackbar and hasMinimumOrderAmountAbove which branch applies,
 * formats amounts through formatPrice or formatPriceAuto, and wraps text with
 * createSnackbarSnippet. The price helpers share the object's two DecimalFormat fields, and
 * getFormattedMinPrice builds on getDiscountedPrice. Results come from the arguments and from
 * string and dimension resources, though a few methods write into the objects they are given (the
 * stepper, the header item's button).
 */
package app.cart.messages

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.cart.payment.MenuCartData
import app.resources3.ResourceUtils
import app.commons.text.replacePlaceholders
import app.auth.social.getSafely
import app.extensions.nonNull
import app.actions.api.OrderUtils
import app.ui.carousel.HeaderData2 as HeaderData
import app.ui.TriangleDrawable
import app.ui.fromHtml
import app.ui.parseHtml
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CartHeaderItemData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.MinOrderOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.StepperColorConfig
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.GlobalLimitData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.utils.deepCopy
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setMarginsFromResources
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.snackbar.BaseSnackbarData
import com.zomato.ui.lib.organisms.snippets.snackbar.type1.SnackbarSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import java.text.DecimalFormat
import kotlin.Pair

object CartMessageHelper {

    /**
     * Pattern "0.##" prints at most two decimals and drops trailing zeros, so 12.0 gives "12". The
     * price helpers use it only for whole numbers. This one instance is shared by every call on
     * the object and uses DecimalFormat's default-locale symbols and half-even rounding.
     */
    val formatOptionalDecimals = DecimalFormat("0.##")

    /**
     * Pattern "0.00" pads to exactly two decimals, so 12.5 gives "12.50". It is used for prices
     * that have a fractional part.
     */
    val formatTwoDecimals = DecimalFormat("0.00")

    // ==================== PRICE FORMATTING ====================

    // Format price with dynamic precision: whole numbers omit decimals, others show 2 places
    fun formatPriceAuto(price: Double): String {
        // price % 1 is 0.0 for whole values, negative ones included. So 199.0 takes the short
        // pattern ("199") and 199.5 takes the padded one ("199.50").
        val isWholeNumber = price % 1 == 0.0
        return try {
            if (isWholeNumber) formatOptionalDecimals.format(price) else formatTwoDecimals.format(price)
        } catch (e: Exception) {
            // A formatting failure is logged rather than thrown, and a plain fallback string is
            // built so the caller still gets text.
            ZCrashLogger.logException(e)
            // Fallback: whole numbers are cut to Int (199.0 gives "199"). Other values are rounded
            // to two places with Math.round and printed with Double.toString, which drops trailing
            // zeros, so 12.5 gives "12.5" rather than "12.50".
            if (isWholeNumber) price.toInt().toString() else ((Math.round(price * 100.0) / 100.0)).toString()
        }
    }

    // Format price with the currency as prefix or suffix; the currency is left out when blank or not requested
    fun formatPrice(
        price: Double,
        currency: String,
        isCurrencySuffix: Boolean,
        withDelimiter: Boolean = true
    ): String {
        // These steps repeat formatPriceAuto line for line, including the logged fallback, so a
        // change to one should be made to the other as well.
        val isWholeNumber = price % 1 == 0.0
        val priceString = try {
            if (isWholeNumber) formatOptionalDecimals.format(price) else formatTwoDecimals.format(price)
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            if (isWholeNumber) price.toInt().toString() else ((Math.round(price * 100.0) / 100.0)).toString()
        }
        // A currency made only of spaces counts as blank, because it is trimmed before the check.
        // No space is added between number and currency: (120.0, "$", false) gives "$120" and
        // (120.5, "$", true) gives "120.50$".
        val currencyText = if (withDelimiter && currency.trim().isNotEmpty()) currency else ""
        return if (isCurrencySuffix) priceString + currencyText else currencyText + priceString
    }

    // Build spanned text with color and strikethrough
    fun buildSpannedText(
        originalPrice: String?,
        discountedPrice: String?,
        discountedColorResId: Int? = null,
        startColorResId: Int? = null,
        originalColorResId: Int? = null,
        startColorInt: Int? = null
    ): CharSequence {
        // discountedPrice comes first and is struck through, originalPrice follows it
        return if (!TextUtils.isEmpty(originalPrice) && !TextUtils.isEmpty(discountedPrice)) {
            // The text is "<discounted> <original>" joined by one space, for example "$150 $120".
            // Every span range below is found with indexOf, which returns the first place each
            // price string appears in this text.
            SpannableString("$discountedPrice $originalPrice").apply {
                // startColorResId (a color resource) and startColorInt (an already resolved color)
                // may both be given, and each one adds its own color span. The strikethrough is
                // added whether or not any color is set.
                discountedPrice?.let { price ->
                    startColorResId?.let {
                        setSpan(
                            ForegroundColorSpan(ResourceUtils.getColor(it)),
                            indexOf(price),
                            indexOf(price) + price.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    startColorInt?.let {
                        setSpan(
                            ForegroundColorSpan(it),
                            indexOf(price),
                            indexOf(price) + price.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    setSpan(
                        StrikethroughSpan(),
                        indexOf(price),
                        indexOf(price) + price.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The trailing price is colored from discountedColorResId and from
                // originalColorResId, each applied only when it is non-null.
                originalPrice?.let { price ->
                    discountedColorResId?.let {
                        setSpan(
                            ForegroundColorSpan(ResourceUtils.getColor(it)),
                            indexOf(price),
                            indexOf(price) + price.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // originalColorResId is resolved as a color resource before it is passed to
                    // ForegroundColorSpan.
                    originalColorResId?.let {
                        setSpan(
                            ForegroundColorSpan(ResourceUtils.getColor(it)),
                            indexOf(price),
                            indexOf(price) + price.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } else if (!TextUtils.isEmpty(discountedPrice)) discountedPrice.nonNull() else ""
    }

    // Snackbar snippet with the given title and background color
    fun createSnackbarSnippet(
        titleData: TextData?,
        bgColor: ColorData? = null,
        imageData: ImageData? = null
    ): SnackbarSnippetDataType1 {
        // Only these three fields are set; every other field of the snippet keeps its default from
        // SnackbarSnippetDataType1.
        return SnackbarSnippetDataType1().apply {
            this.titleData = titleData
            this.bgColor = bgColor
            this.imageData = imageData
        }
    }

    // ==================== MINIMUM ORDER VALUE ====================

    // Extract minimum order amount from offer data, return 0 if unavailable
    fun getMinOrderValue(offerData: BaseOfferData?): Double {
        // A null offer, a null minOrder, or any offer type other than MinOrderOffer gives 0.0.
        // isBelowMinOrder and formatMovMessage then work against a minimum of zero.
        return (offerData as? MinOrderOffer)?.minOrder?.toDouble() ?: 0.0
    }

    // Pick the snackbar message to show for the current cart state
    fun getCartMessageData(
        menuInfo: ZMenuInfo,
        totalAmount: Double,
        saltAppliedTotal: Double,
        subTotal: Double,
        movCartAmount: Double,
        unlockGoldState: GoldState?,
        showMaxWeightError: String?,
        minOrderOfferPair: Pair<BaseOfferData, ArrayList<OrderItem>>?,
        offerSnackBarData: OfferSnackBarData?,
        bxGyOfferWithItems: Pair<BxgyOffer, ArrayList<OrderItem>>?,
        freebieItems: ArrayList<ZMenuItem>,
        isRestaurantPage: Boolean
    ): MenuCheckoutMessageModel? {
        // A gold snackbar suppresses every message here, and the method returns null. Otherwise, a
        // cart short of the restaurant's minimum order value gets a MOV message. A cart that meets
        // it goes through the chain of weight error, sticky text, offer, min-order offer, savings
        // and free-delivery messages, and the first branch that matches wins.
        if (!hasGoldSnackbar(unlockGoldState, totalAmount, menuInfo)) {
            // hasMinimumOrderAmountAbove is true when movCartAmount is below the first minimum
            // order value. This branch therefore runs when there is no minimum or when the cart
            // meets it.
            if (!hasMinimumOrderAmountAbove(menuInfo, movCartAmount)) {
                // A weight error beats every other message in this branch. It is returned as a
                // non-positive message with no tag.
                if (showMaxWeightError != null) {
                    return MenuCheckoutMessageModel(
                        MessageType.TYPE_MAX_WEIGHT,
                        createSnackbarSnippet(TextData(showMaxWeightError)),
                        null,
                        false
                    )
                } else if (hasBottomStickyText(menuInfo) && (menuInfo.bottomStickyText.shouldNotStick == false || !(((menuInfo.bottomStickyText.shouldNotStick == true) && freebieItems.size > 0) || (menuInfo.bottomStickyText.shouldNotStick == true && bxGyOfferWithItems != null) || (menuInfo.bottomStickyText.shouldNotStick == true && minOrderOfferPair != null)))) {
                    // The sticky text shows unless shouldNotStick is true and the cart also has
                    // freebie items, a BxGy offer or a min-order offer. A null shouldNotStick acts
                    // like false here. For example, shouldNotStick true with two freebie items
                    // skips on to the offer branch.
                    return MenuCheckoutMessageModel(
                        MessageType.TYPE_PROMO,
                        createSnackbarSnippet(
                            menuInfo.bottomStickyText?.titleData,
                            menuInfo.bottomStickyText?.bgColor
                        ),
                        menuInfo.bottomStickyText?.tag,
                        false
                    )
                } else if (offerSnackBarData?.snackbarSnippetData != null && offerSnackBarData.offerType != null) {
                    // On the restaurant page, a snackbar whose menuDependentVisibility is 1 yields
                    // null. That ends the search, so later branches such as the savings message
                    // are not tried.
                    if (isRestaurantPage && offerSnackBarData.snackbarSnippetData.menuDependentVisibility?.toInt() == 1) {
                        return null
                    }
                    // The offer's own type, tag, positivity, category, offer data and animation
                    // flag are passed through unchanged.
                    return MenuCheckoutMessageModel(
                        offerSnackBarData.offerType,
                        offerSnackBarData.snackbarSnippetData,
                        offerSnackBarData.offerTag,
                        offerSnackBarData.isPositiveMessage,
                        offerCategory = offerSnackBarData.offerCategory,
                        offer = offerSnackBarData.offerData,
                        showSnackbarUpdateAnimation = offerSnackBarData.showSnackbarUpdateAnimation
                    )
                } else if (minOrderOfferPair != null && minOrderOfferPair.first is MinOrderOffer && isBelowMinOrder(
                        subTotal,
                        minOrderOfferPair.first
                    )
                ) {
                    // The message template comes from the offer's "INTERMEDIATE" state and then
                    // its "default" state data, whose snippet must be a BaseSnackbarData. State
                    // names are compared exactly, case included. formatMovMessage fills in the
                    // amount still needed, so a minimum of 199 with subtotal 150 shows 49.
                    val intermediateStateData =
                        minOrderOfferPair.first.snackbarStates?.states?.firstOrNull { it?.state == "INTERMEDIATE" }
                    return MenuCheckoutMessageModel(
                        MessageType.TYPE_BELOW_SALT,
                        createSnackbarSnippet(
                            TextData(
                                formatMovMessage(
                                    subTotal,
                                    minOrderOfferPair.first,
                                    (intermediateStateData?.stateData?.firstOrNull { it?.type == "default" }?.data?.snippetData as? BaseSnackbarData)?.titleData
                                )
                            )
                        ),
                        minOrderOfferPair.first.offerTag,
                        false
                    )
                } else if (saltAppliedTotal > 0 && totalAmount > saltAppliedTotal) {
                    // Savings message: totalAmount 500 with saltAppliedTotal 420 puts 80, with the
                    // menu currency, into R.string.order_save_amount. It is flagged as a positive
                    // message.
                    return MenuCheckoutMessageModel(
                        MessageType.TYPE_SALT_APPLIED,
                        createSnackbarSnippet(TextData(
                            ResourceUtils.getString(
                                R.string.order_save_amount,
                                formatPrice(
                                    totalAmount - saltAppliedTotal,
                                    menuInfo.currency,
                                    menuInfo.isCurrencySuffix
                                )
                            )
                        )),
                        null,
                        true
                    )
                } else if (menuInfo.freeDeliveryChargeData.freeDeliveryMinimumAmount > 0 && totalAmount < menuInfo.freeDeliveryChargeData.freeDeliveryMinimumAmount) {
                    // Free delivery not yet reached: a minimum of 199 with a total of 150 puts 49
                    // (with currency) and the warning subtext into
                    // R.string.order_minimum_order_for_discount.
                    return MenuCheckoutMessageModel(
                        MessageType.TYPE_FREE_DELIVERY_APPLICABLE,
                        createSnackbarSnippet(TextData(
                            ResourceUtils.getString(
                                R.string.order_minimum_order_for_discount,
                                formatPrice(
                                    menuInfo.freeDeliveryChargeData.freeDeliveryMinimumAmount - totalAmount,
                                    menuInfo.currency,
                                    menuInfo.isCurrencySuffix
                                ),
                                menuInfo.freeDeliveryChargeData.freeDeliveryWarningSubtext.nonNull()
                            )
                        )),
                        null,
                        false
                    )
                } else if (totalAmount >= menuInfo.freeDeliveryChargeData.freeDeliveryMinimumAmount) {
                    // This branch is reached when the total is at or above the free-delivery
                    // minimum, which includes any non-negative total when that minimum is 0.
                    return MenuCheckoutMessageModel(
                        MessageType.TYPE_FREE_DELIVERY_APPLIED,
                        createSnackbarSnippet(TextData(
                            menuInfo.freeDeliveryChargeData.freeDeliveryAppliedSubtext.nonNull()
                        )),
                        null,
                        true
                    )
                }
            } else {
                // Only the first entry of minimumOrderValues is used, the same one
                // hasMinimumOrderAmountAbove checked. A missing entry falls through to the final
                // null.
                val orderValue = menuInfo.minimumOrderValues?.getSafely(0)
                if (orderValue != null) {
                    val minOrderAmount = orderValue.minimumOrderAmount ?: 0.0
                    val snackbar = orderValue.snackbar
                    // An empty cart (amount 0 or less) shows the "initial" state. State names are
                    // compared exactly, so if that state is absent no message is returned.
                    if (movCartAmount <= 0) {
                        val initial = snackbar?.states?.firstOrNull {
                            it?.state == "initial"
                        }?.initial
                        if (initial != null) {
                            // The state's own color wins over the snackbar-level color, which is
                            // only the fallback.
                            val bgcolor = initial.color ?: snackbar?.color
                            // MOV messages carry no snippet and no tag; all content goes into
                            // movSnackBarMessage. The checkout flag passed is the negation of
                            // disableCheckoutButton, and it stays null when that is null.
                            return MenuCheckoutMessageModel(
                                MessageType.TYPE_MOV,
                                null,
                                null,
                                movSnackBarMessage = SnackBarMessageModel(
                                    bgcolor,
                                    orderValue.disableCheckoutButton?.not(),
                                    ZImageData.create(initial.image, defaultColor = R.color.color_transparent),
                                    ZTextData.zTextDataFactory(
                                        type = 13,
                                        textData = initial.title
                                    )
                                )
                            )
                        }
                    } else if (movCartAmount < minOrderAmount) {
                        val itemAdded = snackbar?.states?.firstOrNull {
                            it?.state == "item_added"
                        }?.itemAdded
                        if (itemAdded != null) {
                            // The amount still needed is formatted without currency and replaces
                            // the literal text "${min_order_amount}" in the title. For example,
                            // minimum 199 with cart 150.5 gives "48.50". The dollar sign is
                            // escaped so Kotlin does not read it as a string template.
                            val amountLeft = formatPriceAuto(minOrderAmount - movCartAmount)
                            // A null title text becomes an empty string before the replacement.
                            // The new text is passed alongside the original TextData, which still
                            // supplies the rest of the title data.
                            val titleText = (itemAdded.title?.text ?: "").replace("\${min_order_amount}", amountLeft, false)
                            val title = ZTextData.zTextDataFactory(
                                type = 13,
                                textData = itemAdded.title,
                                text = titleText,
                                alignment = 2
                            )
                            val image = ZImageData.create(itemAdded.image, defaultColor = R.color.color_transparent)
                            val bgcolor = itemAdded.color ?: snackbar?.color
                            return MenuCheckoutMessageModel(
                                MessageType.TYPE_MOV,
                                null,
                                null,
                                movSnackBarMessage = SnackBarMessageModel(
                                    bgcolor,
                                    orderValue.disableCheckoutButton?.not(),
                                    image,
                                    title
                                )
                            )
                        }
                    }
                }
            }
        } else {
            return null
        }
        // This line is reached when no branch above returned a message, for example when the
        // needed MOV state is missing from the snackbar data.
        return null
    }

    // Apply the stepper's inactive, active and disabled state colors from the config
    fun setStepperColorConfig(context: Context, dishStepper: ZStepper, config: StepperColorConfig?) {
        // Each color is applied only when getColorFromData yields a value, so colors that are not
        // set leave the stepper's current ones in place. The inactive config feeds the setEnabled
        // setters, the active config the setNonZero setters, and the disabled config the
        // setDisabled setters. One icon color sets both the negative and positive button colors.
        getColorFromData(context, config?.inactiveStateColorConfig?.bgColor)?.let { dishStepper.setEnabledBgColor(it) }
        getColorFromData(context, config?.inactiveStateColorConfig?.textColor)?.let { dishStepper.setEnabledTextColor(it) }
        getColorFromData(context, config?.inactiveStateColorConfig?.iconColor)?.let {
            dishStepper.setEnabledNegativeButtonColor(it)
            dishStepper.setEnabledPositiveButtonColor(it)
        }
        getColorFromData(context, config?.inactiveStateColorConfig?.borderColor)?.let { dishStepper.setEnabledStrokeColor(it) }
        getColorFromData(context, config?.inactiveStateColorConfig?.textBgColor)?.let { dishStepper.setEnabledTextBgColor(it) }

        getColorFromData(context, config?.activeStateColorConfig?.bgColor)?.let { dishStepper.setNonZeroBgColor(it) }
        getColorFromData(context, config?.activeStateColorConfig?.textColor)?.let { dishStepper.setNonZeroTextColor(it) }
        getColorFromData(context, config?.activeStateColorConfig?.iconColor)?.let {
            dishStepper.setNonZeroNegativeButtonColor(it)
            dishStepper.setNonZeroPositiveButtonColor(it)
        }
        getColorFromData(context, config?.activeStateColorConfig?.borderColor)?.let { dishStepper.setNonZeroStrokeColor(it) }
        getColorFromData(context, config?.activeStateColorConfig?.textBgColor)?.let { dishStepper.setNonZeroTextBgColor(it) }

        getColorFromData(context, config?.disabledStateColorConfig?.bgColor)?.let { dishStepper.setDisabledBgColor(it) }
        getColorFromData(context, config?.disabledStateColorConfig?.textColor)?.let { dishStepper.setDisabledTextColor(it) }
        getColorFromData(context, config?.disabledStateColorConfig?.iconColor)?.let {
            dishStepper.setDisabledNegativeButtonColor(it)
            dishStepper.setDisabledPositiveButtonColor(it)
        }
        getColorFromData(context, config?.disabledStateColorConfig?.borderColor)?.let { dishStepper.setDisabledStrokeColor(it) }
        getColorFromData(context, config?.disabledStateColorConfig?.textBgColor)?.let { dishStepper.setDisabledTextBgColor(it) }
    }

    // Check if the gold state has snackbar data to show
    fun hasGoldSnackbar(
        unlockGoldState: GoldState?,
        totalAmount: Double,
        zMenuInfo: ZMenuInfo
    ): Boolean {
        // UNLOCK_REMOVED_DUE_TO_SALT is looked up as UNLOCK_VISIBLE, so both states find the same
        // entry in the gold data, matched by its state against stateType.
        val goldStateData = zMenuInfo.goldData
        val unlockGoldStateTemp =
            if (unlockGoldState == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) GoldState.UNLOCK_VISIBLE else unlockGoldState
        val goldStateData2 = goldStateData?.states?.find { unlockGoldStateTemp?.state == it?.stateType }
        // The null check uses the original state, not the mapped one. No state, or a total of 0 or
        // less, gives false even when snackbar data exists.
        return if ((unlockGoldState != null) && totalAmount > 0) {
            goldStateData2?.stateData?.snackBarData != null
        } else {
            false
        }
    }

    // Check if order amount is below minimum order value
    fun hasMinimumOrderAmountAbove(zMenuInfo: ZMenuInfo, totalAmount: Double): Boolean {
        // Only the first minimum order value counts, and true means the amount is still short of
        // it. For example, 150 against 199 gives true and 199 against 199 gives false. A missing
        // list, entry or amount gives false.
        return zMenuInfo.minimumOrderValues?.getSafely(0)?.run {
            minimumOrderAmount
        }?.let {
                minOrderAmount -> totalAmount < minOrderAmount.toDouble()
        } ?: false
    }

    // Check if the restaurant is pure veg
    fun isPureVeg(menuInfo: ZMenuInfo?): Boolean {
        // This is false when the menu info or its restaurant is null.
        return menuInfo?.restaurant?.run { isPureVeg } ?: false
    }

    // Build media carousel data with images and videos
    fun buildMediaCarouselData(
        media: ArrayList<Media>,
        carouselType: Int,
        imageHeight: Int?,
        imageWidth: Int?,
        isItemLiked: Boolean,
        excludedType: String?,
        isReviewMedia: Boolean,
        showActionButtons: Boolean,
        enableBasHeader: Boolean
    ): HeaderData {
        val itemsList = arrayListOf<CarouselViewEntity>()

        // Page-side padding, taken off both sides of the screen to get the default carousel width.
        val picturePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)

        val carouselHeight = imageHeight ?: ResourceUtils.getDimensionPixelSize(R.dimen.expanded_image_menu_item)
        // Default width example: a 1080 px screen with 48 px padding gives 984 px. An explicit
        // imageWidth or imageHeight replaces the computed value outright.
        val carouselWidth =
            imageWidth ?: ViewUtils.getScreenWidth() - 2 * picturePadding

        // Media of excludedType is removed before indexing, so ids follow positions in the
        // filtered list: [video, image, image] with "video" excluded gives ids "0" and "1". Types
        // other than "image" and "video" add nothing but still use up an index. Video media whose
        // data is not NetworkVideoData still gets an entry, with null data.
        media.filter { it.type != excludedType }.forEachIndexed { index, it ->
            when (it.type) {
                "image" -> {
                    val scaleType = ((it.mediaData as? ImageData)?.scaleType)
                    itemsList.add(
                        CarouselViewEntity("clickable_photo", null, ZPhotoDetails().apply {
                            id = index.toString()
                            // CENTER_INSIDE images keep their original url, while the others are
                            // resized to the carousel height and width through OrderUtils. The
                            // thumbnail is resized to the grid item's image dimensions whatever
                            // the scale type.
                            url = if (scaleType == ScaleType.CENTER_INSIDE) {
                                (it.mediaData as? ImageData)?.url
                            } else {
                                OrderUtils.getResizedImageUrl((it.mediaData as? ImageData)?.url, carouselHeight, carouselWidth)
                            }
                            thumbUrl =
                                OrderUtils.getResizedImageUrl(
                                    (it.mediaData as? ImageData)?.url,
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.menu_new_grid_item_image_height),
                                    ResourceUtils.getDimensionPixelOffset(R.dimen.menu_new_grid_item_image_width)
                                )
                            this.photoHeight = carouselHeight
                            this.photoWidth = carouselWidth
                            this.scaleType = scaleType
                        })
                    )
                }
                "video" ->
                    itemsList.add(
                        CarouselViewEntity(
                            "media",
                            (it.mediaData as? NetworkVideoData),
                            null
                        )
                    )
            }
        }

        // The arguments are mostly fixed values. The item count is passed alongside the list, the
        // height170 dimension sets the height, and the flag that follows it is true only when the
        // list has two or more items.
        return HeaderData(
            carouselType,
            "",
            itemsList.size,
            "",
            itemsList,
            "",
            ResourceUtils.getDimension(R.dimen.height170).toInt(),
            itemsList.size > 1,
            0,
            true,
            enableBasHeader,
            0,
            true,
            "",
            false,
            null,
            null,
            null,
            overlayData = null,
            footerData = null,
            isItemLiked = isItemLiked,
            isReviewMedia = isReviewMedia,
            showActionButtons = showActionButtons
        )
    }

    // Create delivery address header from location or user address
    fun buildAddressHeaderData(
        model: AddressResultModel,
        cartConfigMode: CartConfigMode,
        changeText: String?
    ): CartHeaderData {
        // Deliverable only when the location's place reports isO2Serviceablity as true. A missing
        // location or place counts as not deliverable, which switches the title, subtitle and icon
        // to their not-delivering forms.
        val isDeliverable = model.zomatoLocation?.place?.isO2Serviceablity == true
        val lines = if (isBottomSheetMode(cartConfigMode)) 1 else 2

        val userAddress = model.userAddress
        val zomatoLocation = model.zomatoLocation
        // A saved user address takes precedence over the location; when both are missing the title
        // is empty.
        val titleText = when {
            userAddress != null -> {
                val deliveryText = if (!isDeliverable) ResourceUtils.getString(R.string.not_delivering_at) else ResourceUtils.getString(
                    R.string.delivery_at
                )
                // An empty place name falls back to deliverySubzoneName.
                val placeName = if (!TextUtils.isEmpty(userAddress.place?.placeName)) {
                    userAddress.place?.placeName
                } else {
                    userAddress.deliverySubzoneName
                }
                // With alias "Home", address text "12 Park Road" and place "Central": when alias
                // and address text are both set, the result is "Home - 12 Park Road, Central".
                // With the alias alone it is "Home (Central)", and otherwise just "Central".
                // Address text without an alias is not used.
                val addressText = if (!TextUtils.isEmpty(userAddress.alias) && !TextUtils.isEmpty(userAddress.addressText)) {
                    "${userAddress.alias} - ${userAddress.addressText}, $placeName"
                } else if (!TextUtils.isEmpty(userAddress.alias)) {
                    "${userAddress.alias} ($placeName)"
                } else {
                    placeName.nonNull()
                }
                "$deliveryText **$addressText **"
            }
            zomatoLocation != null -> {
                val deliveryText = if (!isDeliverable) ResourceUtils.getString(R.string.not_delivering_at) else ResourceUtils.getString(
                    R.string.delivery_at
                )
                // Location text prefers orderLocationName, then the place name, then entityName.
                // Each is prefixed with "<alias> - " when an entity alias is set, so alias
                // "Office" with place "Central" gives "Office - Central".
                val aliasPrefix = if (!TextUtils.isEmpty(zomatoLocation.entityNameAlias)) {
                    "${zomatoLocation.entityNameAlias} - "
                } else ""
                val locationText = if (!TextUtils.isEmpty(zomatoLocation.orderLocationName)) {
                    "$aliasPrefix${zomatoLocation.orderLocationName}"
                } else if (!TextUtils.isEmpty(zomatoLocation.place?.placeName)) {
                    aliasPrefix + zomatoLocation.place?.placeName!!
                } else if (!TextUtils.isEmpty(
                        zomatoLocation.entityName
                    )
                ) {
                    "$aliasPrefix${zomatoLocation.entityName}"
                } else ""
                "$deliveryText **$locationText **"
            }
            else ->
                ""
        }

        // The built string, with the address wrapped in ** markers, goes through fromHtml. Its
        // line limit is the same value that CartHeaderData receives as titleMaxLines.
        val title =
            ZTextData.zTextDataFactory(
                type = 23,
                spanned = fromHtml(titleText),
                fontColor = R.color.sushi_grey_900,
                maxLines = lines
            )
        // The subtitle text is empty when deliverable; otherwise it is the not-delivering string,
        // shown in red.
        val subtitle =
            ZTextData.zTextDataFactory(
                type = 22,
                text = if (!isDeliverable) ResourceUtils.getString(R.string.this_restaurant_does_not_deliver_here) else "",
                fontColor = if (!isDeliverable) R.color.sushi_red_600 else R.color.sushi_grey_600
            )

        // Not deliverable: a cross icon in red 700 at size 16. Otherwise a location icon at size
        // 18, green in bottom sheet mode and red 400 elsewhere.
        val subtitleIconData =
            ZIconData.create(
                text =
                if (!isDeliverable) ResourceUtils.getString(R.string.icon_font_cross_circle_fill) else ResourceUtils.getString(
                    R.string.icon_font_location_fill
                ),
                iconColor =
                if (!isDeliverable) R.color.sushi_red_700 else if (isBottomSheetMode(cartConfigMode)) R.color.sushi_green_500 else R.color.sushi_red_400,
                iconSize = if (isDeliverable) 18 else 16
            )

        val bgColor = ColorData("white", "500")

        val rightCtaButtonData =
            ButtonData().apply {
                // In bottom sheet mode the right button shows only a grey 900 prefix icon, sized
                // from the 600 text size dimension, and no text. Elsewhere it shows changeText in
                // red.
                if (isBottomSheetMode(cartConfigMode)) {
                    prefixIcon =
                        IconData(
                            "e92d",
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_600)
                        )
                    color = ColorData("grey", "900", "", "")
                } else {
                    text = changeText
                    color = ColorData("red", "500")
                }
            }

        return CartHeaderData(
            title,
            subtitle,
            null,
            subtitleIconData,
            rightCtaButtonData,
            backgroundColor = bgColor,
            titleMaxLines = lines
        )
    }

    // ==================== CART HEADER MODELS ====================

    // Build cart header data from the header item data
    fun createCartHeader(
        itemData: CartHeaderItemData,
        cartConfigMode: CartConfigMode
    ): CartHeaderData {
        // One title line in bottom sheet mode and two otherwise; the same value is also passed as
        // titleMaxLines.
        val maxLines = if (isBottomSheetMode(cartConfigMode)) 1 else 2
        // The title and both subtitles keep their server TextData and also get a spanned value
        // parsed from HTML. A null text gives a null spanned value.
        val title =
            ZTextData.zTextDataFactory(
                type = 23,
                textData = itemData.title,
                spanned = itemData.title?.text?.let { parseHtml(it, false) },
                alignment = 3,
                maxLines = maxLines
            )
        val subtitle1 =
            ZTextData.zTextDataFactory(
                type = 22,
                textData = itemData.subtitle1,
                spanned = itemData.subtitle1?.text?.let { parseHtml(it, false) },
                alignment = 3
            )
        val subtitle2 =
            ZTextData.zTextDataFactory(
                type = 22,
                textData = itemData.subtitle2,
                spanned = itemData.subtitle2?.text?.let { parseHtml(it, false) },
                alignment = 3
            )
        val iconData = ZIconData.create(iconData = itemData.leftIcon)
        // This writes into the caller's itemData by overwriting the right button's prefix icon
        // size. The same button object is then passed to CartHeaderData. Nothing is written when
        // the button or its icon is null.
        itemData.rightActionButton?.prefixIcon?.size =
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_600)

        // cartHeaderServerData keeps the whole source item, and subtitle1's suffix button is taken
        // from the subtitle1 text data.
        return CartHeaderData(
            title,
            subtitle1,
            subtitle2,
            iconData,
            itemData.rightActionButton,
            backgroundColor = itemData.bgColor,
            clickAction = itemData.action,
            cartHeaderServerData = itemData,
            image = ZImageData.create(data = itemData.leftImage),
            rightImage = ZImageData.create(data = itemData.rightImage),
            bottomButton = itemData.bottomButton,
            checkboxData = itemData.checkboxData,
            subtitle1Icon = ZIconData.create(iconData = (itemData.subtitle1Icon)),
            subtitle1SuffixButton = itemData.subtitle1?.suffixButton,
            titleMaxLines = maxLines
        )
    }

    // Fill the amount_to_mov placeholder in the snackbar text
    fun formatMovMessage(
        subTotal: Double,
        offerData: BaseOfferData,
        zTextData: TextData?
    ): String {
        // Only the amount_to_mov key is replaced. The amount has no currency and goes through
        // formatPrice, so 199 minus 150 gives "49" and 199 minus 150.5 gives "48.50". The replaced
        // text is converted to a String.
        return replacePlaceholders(
            zTextData?.text,
            hashMapOf(
                Pair(
                    "amount_to_mov",
                    formatPrice(
                        getMinOrderValue(offerData) - subTotal,
                        "",
                        isCurrencySuffix = false,
                        withDelimiter = false
                    )
                )
            )
        ).toString()
    }

    /**
     * Returns the item's unitPrice string as given; nonNull lets the non-null return type hold
     * when the item or its price is null.
     */
    fun getUnitPriceText(item: MenuItemData?): String {
        return item?.unitPrice.nonNull()
    }

    /**
     * Returns the item's discountPrice string as given, passed through nonNull in the same way as
     * getUnitPriceText.
     */
    fun getDiscountPriceText(item: MenuItemData?): String {
        return item?.discountPrice.nonNull()
    }

    /**
     * A null rating shows as "0.0". The number is printed with Double.toString, so 4.0 shows as
     * "4.0", in grey text on a yellow fill with a yellow border.
     */
    fun buildRatingSnippetItem(rating: Double?): RatingSnippetItemData {
        val data =
            V2TagRatingData().apply {
                titleData =
                    TextData(
                        (rating ?: 0.0).toString(),
                        color = ColorData("grey", "800")
                    )
                bgColor =
                    ColorData("yellow", "100")
                borderColor = ColorData("yellow", "300")
                iconData = IconData("e905", color = ColorData("yellow", "500"))
            }

        return RatingSnippetItemData(
            ratingType = RATING_SNIPPET_ITEM_TYPE.tag_v2.name,
            ratingData = data
        )
    }

    fun createFoodTagView(
        foodTag: FoodTag,
        inflater: LayoutInflater,
        parent: ViewGroup,
        applyMargins: Boolean,
        changeTagColorAsPerTrianlgeColor: Boolean
    ): View {
        val foodTagData = foodTag.tagData
        val tagData =
            ZTagData.create(
                tagData = foodTagData,
                textColor = R.color.sushi_grey_400
            )

        // The layout is inflated without attaching it to parent, so the caller adds the returned
        // view. applyMargins switches the first margin resource between page-side spacing and the
        // action item size.
        return inflater.inflate(R.layout.customization_tag, parent, false).apply {
            this.findViewById<ZTag>(R.id.tag).setZTagData(tagData)
            setMarginsFromResources(
                if (applyMargins) R.dimen.sushi_spacing_page_side else R.dimen.sushi_action_item_size,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_mini,
                R.dimen.dimen_0
            )
            // With changeTagColorAsPerTrianlgeColor set, the triangle takes the tag's own color,
            // or red 400 when that color cannot be resolved. Otherwise it takes a fixed grey 300.
            this.findViewById<AppCompatImageView>(R.id.triangle)
                .setImageDrawable(
                    TriangleDrawable(
                        if (changeTagColorAsPerTrianlgeColor) {
                            getColorFromData(context, foodTagData?.tagColorData)
                        } else {
                            ResourceUtils.getColor(R.color.sushi_grey_300)
                        }
                            ?: ResourceUtils.getColor(R.color.sushi_red_400),
                        3
                    )
                )
        }
    }

    fun filterFoodTags(
        menuItem: ZMenuItem,
        foodTagList: List<FoodTag>?,
        filterTertiaryTags: Boolean,
        slug: String?
    ): List<FoodTag> {
        // Tertiary filtering matches against tertiaryPillTags; otherwise primaryTagSlugs is used.
        val menuItemTags = if (filterTertiaryTags) menuItem.tertiaryPillTags else menuItem.primaryTagSlugs
        // A given slug is matched directly; without one, the item's first tag is used. No match
        // returns an empty list, and a match gives a list of at most one tag.
        val matchedTag = foodTagList?.find {
            if (slug == null) it?.slug == menuItemTags?.firstOrNull()
            else it?.slug == slug
        } ?: return emptyList()
        // The edits below are made on the result of deepCopy, not on matchedTag itself. A result
        // that is not a FoodTag gives an empty list. For primary tags, the text becomes the item's
        // label with the same slug (null when none matches), and the image comes from the matched
        // tag. A missing tagData is created holding only that image.
        return (deepCopy(matchedTag, FoodTag::class.java) as? FoodTag)?.apply {
            if (!filterTertiaryTags) {
                val tagName = menuItem.primaryTagLabels?.find { it.slug == matchedTag.slug }?.text
                tagData?.tagText?.text = tagName
                tagData?.image = matchedTag.image
                if (tagData == null) {
                    tagData = TagData(image = matchedTag.image)
                }
            }
        }?.let { listOf(it) }
            ?: emptyList()
    }

    // Get display price for menu item
    fun getDisplayPrice(menuItem: ZMenuItem, currency: String, currencySuffix: Boolean): String {
        // Combo boxes use displayItemPrice. Other items use priceDisplayText as is when it is
        // non-empty, and otherwise fall back to minPrice formatted with the currency.
        return when {
            isComboItem(menuItem) -> formatPrice(menuItem.displayItemPrice, currency, currencySuffix)
            !TextUtils.isEmpty(menuItem.priceDisplayText) -> menuItem.priceDisplayText
            else -> formatPrice(menuItem.minPrice, currency, currencySuffix)
        }
    }

    // Calculate discounted price based on offer type (percentage, absolute or flat rate)
    fun getDiscountedPrice(menuItem: ZMenuItem, deliveryCost: Double): Double {
        // A combo whose display price differs from minPrice returns minPrice as is, without
        // applying any offer.
        return if (isComboItem(menuItem) && menuItem.displayItemPrice != menuItem.minPrice) {
            menuItem.minPrice
        } else {
            // CartUtils.getItemOffer supplies the item's offer. Its maxAmount caps the discount,
            // and a missing or zero cap is turned into Double.MAX_VALUE, meaning no cap.
            val offer = CartUtils.getItemOffer(menuItem)
            val maxValue =
                when (offer) {
                    is PercentageOffer -> offer.maxAmount?.toDouble() ?: 0.0
                    is AbsoluteOffer -> offer.maxAmount?.toDouble() ?: 0.0
                    else -> 0.0
                }.let { max -> if (max == 0.0) Double.MAX_VALUE else max }
            // Percentage example: value 20 on 300 gives 60, and a cap of 50 lowers the discount to
            // 50, so 250 is returned.
            if (offer is PercentageOffer) {
                val discount = (offer.value ?: 0).toDouble() / 100
                val calcDiscount = (deliveryCost * discount).coerceAtMost(maxValue)
                deliveryCost - calcDiscount
            } else if (offer is AbsoluteOffer) {
                // Absolute discount: the smaller of the offer value and the cap. Value 100 on 300
                // returns 200, while on 80 it returns 0.0 rather than a negative price.
                val calcDiscount = maxValue.coerceAtMost((offer.value ?: 0).toDouble())
                if (deliveryCost >= calcDiscount) deliveryCost - calcDiscount else 0.0
            } else if (offer is FlatRateOffer) {
                // Flat rate: the item is priced at the offer value when it costs at least that
                // much. Value 99 on 150 returns 99, and on 80 returns 80.
                if (deliveryCost >= (offer.value ?: 0)) (offer.value ?: 0).toDouble() else deliveryCost
            } else {
                // Any other offer, or none, leaves the amount unchanged.
                deliveryCost
            }
        }
    }

    fun getWeightLimitError(sharedModel: MenuCartData, weight: Double): String? {
        // The extra weight is added to the cart weight and compared with the weight of the
        // "global" limit. Cart 4.5 plus 1.0 against a limit of 5.0 gives 5.5, which returns that
        // limit's error message; exactly 5.0 passes. With no global limit or no weight value, the
        // method returns null.
        val currentWeight = sharedModel.cartWeight + weight
        val globalLimit = sharedModel.limits?.firstOrNull { it?.limitType == "global" }?.limitData as? GlobalLimitData
        val weightLimit = globalLimit?.weight
        val maxWeight = weightLimit?.value ?: Double.MAX_VALUE
        if (currentWeight > maxWeight && weightLimit != null) {
            return weightLimit.errorMessage
        }
        return null
    }

    fun getFormattedMinPrice(
        menuItem: ZMenuItem,
        currency: String,
        currencySuffix: Boolean
    ): String {
        // Plans and items whose minPrice is 0 or less show no price.
        return if (menuItem.isPlan || menuItem.minPrice <= 0) {
            ""
        } else {
            // The discount is worked out on minPrice itself and shown only when it changes the
            // price. A minPrice of 200 with a 20 percent offer shows 160, while no offer gives an
            // empty string.
            val discountedPrice = getDiscountedPrice(menuItem, menuItem.minPrice)
            if (discountedPrice >= 0 && discountedPrice != menuItem.minPrice) {
                formatPrice(discountedPrice, currency, currencySuffix)
            } else {
                ""
            }
        }
    }

    fun getNextFreebieStep(
        freebieOfferData: FreebieOffer?,
        currentStep: FreebieOfferStep
    ): FreebieOfferStep? {
        // Returns null when the offer or its steps are missing or empty. Otherwise the current
        // step is found with indexOf, by equality and first match. An unknown step or the last
        // step returns null; any other returns the next one, so with steps [a, b, c], b gives c
        // and c gives null.
        return if (freebieOfferData == null || freebieOfferData.offerSteps.run { this == null || isEmpty() }) null
        else freebieOfferData.offerSteps?.indexOf(currentStep).let { index ->
            if (index == -1) null
            else if (index == freebieOfferData.offerSteps!!.size - 1) null
            else if (index!! < freebieOfferData.offerSteps!!.size - 1) freebieOfferData.offerSteps.getSafely(
                index + 1
            )
            else null
        }
    }

    fun isBottomSheetMode(mode: CartConfigMode): Boolean {
        // Only bottom_sheet counts here; every other mode gets the two-line header layout from the
        // builders above.
        return mode == CartConfigMode.bottom_sheet
    }

    fun isBelowMinOrder(totalAmount: Double, offerData: BaseOfferData): Boolean {
        // The comparison is strict, so a total equal to the minimum is not below it. Offers
        // without a minimum give 0.0, so only negative totals count as below.
        return totalAmount < getMinOrderValue(offerData)
    }

    fun isComboItem(item: ZMenuItem?): Boolean {
        // Both conditions must hold: boxDetails is present and comboType is exactly "BOX".
        return item?.boxDetails != null && "BOX" == item.comboType
    }

    fun hasBottomStickyText(menuInfo: ZMenuInfo): Boolean {
        // True only when the title text is non-empty. Sticky text that has just a background color
        // or a tag is treated as absent.
        return !TextUtils.isEmpty(menuInfo.bottomStickyText?.titleData?.text)
    }

    /** The helper itself, for callers that reach it as CartMessageHelper.instance. */
    @JvmField
    val instance: CartMessageHelper = this

    /** The dish's struck-off price, as the menu answer gives it (its unit price). */
    fun formatOptionalDecimals(data: MenuItemData?): String? = data?.unitPrice

    /** The dish's price to pay, as the menu answer gives it (its discount price). */
    fun formatTwoDecimals(data: MenuItemData?): String? = data?.discountPrice

    /** [formatPrice] with its default delimiter setting. */
    fun formatPriceWithDefaults(price: Double, currency: String, isCurrencySuffix: Boolean): String =
        formatPrice(price, currency, isCurrencySuffix)
}
