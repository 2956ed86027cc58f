/*
 * Turns cart state into the ordered rows of the cart screen: bill lines, cart extras, sorted cart
 * items, promo state, special instructions, offers, recommendations, the gold card and the intro
 * tour. Most methods append to an ArrayList the caller owns, so the order in which the caller
 * invokes them is the order of rows on screen. Every builder reads the same
 * CartRecommendationSource, shared with the parent sorter and with the RecommendedRailMapper
 * helper. That helper also keeps the rail title line count between calls, so addRecommendations
 * depends on what earlier calls stored.
 */
package app.cart.mapper

import android.content.res.Resources
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.util.SparseBooleanArray
import app.cart.billitem.CartBillItemViewHolder
import app.cart.messages.CartMessageHelper
import app.cart.payment.CartRecommendationSource
import app.ui.util2.SpanFactory
import sdk.core.commons.collections.CollectionUtils
import app.resources3.ResourceUtils
import app.resources3.PrefsHelper
import app.utils.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartBillDropdownData
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.InfoData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.data.PromoCodeOfferData
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.data.tips.RunnrTip
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.data.cart.CartInfoTextData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoAppliedData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRecommendedRailOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.tour.models.TourData
import com.zomato.ui.android.tour.models.TourType
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.countTextLines
import com.zomato.ui.atomiclib.utils.getCalculatedViewWidth
import com.zomato.ui.atomiclib.utils.getResourceFloat
import com.zomato.ui.atomiclib.utils.getTypefaceForText
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.math.BigDecimal

/**
 * Passes repo up to CartItemSorter, so the inherited sortCartForCheckout and toCartOrderItemData
 * read the same cart that the builders here use. nextActionProvider is public and is only stored
 * here.
 */
class CartItemsMapper(
    private val repo: CartRecommendationSource,
    val nextActionProvider: NextActionProvider
): CartItemSorter(repo) {

    /** The cart the rows are built from (the add-on sheet builds its dish rows from it). */
    val cartRepository: CartRecommendationSource get() = repo

    /**
     * Key set on every CartExtraData row made by addCartExtras, which gives all extra rows the
     * same key.
     */
    val extraSnippetType = "cart_extra_data"
    /**
     * One helper per mapper, built on the same repo. Its selectedIndex keeps the rail title
     * min-lines value across addRecommendations calls, so this instance holds state and is not a
     * stateless converter.
     */
    val recommendationHelper = RecommendedRailMapper(repo)

    /**
     * Lets the owner of the mapper supply the next action type on demand instead of passing it
     * into each build call.
     */
    interface NextActionProvider {
        fun getNextActionType(): NextActionType?
    }

    companion object {
        /**
         * Builds a tip row from server tip data. When titleObject is absent, a bold grey title is
         * made from the plain title. subtitle1 falls back to subTitle, and a null tipAmount list
         * becomes empty. tipValue goes through toString before BigDecimal, so 10.5 becomes exactly
         * 10.5 and not the binary expansion that BigDecimal(Double) would keep.
         */
        fun createCartTipData(runnrTip: RunnrTip, tipValue: Double, isSelected: Boolean): CartTipData {
            val titleObject = runnrTip.titleObject ?: TextData(
                runnrTip.title,
                ColorData("grey", "900", "", ""),
                TextSizeData("bold", "500")
            )
            val subtitle1 = runnrTip.subtitle1 ?: TextData(runnrTip.subTitle)
            val subtitle2 = runnrTip.subtitle2
            val tipAmount = runnrTip.tipAmount ?: emptyList()
            // A null affix, or any value other than "suffix", places the currency symbol before
            // the amount.
            val affix = runnrTip.currency.affix
            // the currency symbol is placed after the amount when the affix is "suffix"
            val isSuffix = affix != null && affix == "suffix"
            return CartTipData(
                titleObject,
                subtitle1,
                subtitle2,
                tipAmount,
                null,
                BigDecimal(tipValue.toString()),
                runnrTip.image,
                runnrTip.currency.symbol,
                isSuffix,
                runnrTip.tipPopup,
                runnrTip.saveTipCheckBox,
                shouldAllowIncrement = runnrTip.shouldAllowIncrement(),
                tipButtons = runnrTip.tipButtons,
                isSelected = isSelected
            )
        }
    }

    /**
     * The separator defaults to white, and sidePadding 0 lets it span the full row width.
     */
    fun createSeparator(colorRes: Int = R.color.color_white) = SeparatorItemData(colorRes).apply {
        sidePadding = 0
    }

    /** A blank gap between two cart sections. */
    fun getPadding() = CartPaddingData()

    /** A blank gap filled with the colour of the section around it. */
    fun getColoredPadding(colorRes: Int) = CartPaddingData(color = colorRes)

    /**
     * Appends bill rows for each bill line, choosing the row type from bill.type in the when
     * below. Branches are tried in order, and any bill that matches none gets a plain
     * createBillItem row. For the taxes line with no taxBreakUp, the method calls itself on the
     * charges dropdown to build nested rows into a separate list. A bill-coloured gap is added
     * after the block whenever bills is non-empty.
     */
    fun addBillItems(
        totalCost: Double,
        billItems: ArrayList<OrderItem>,
        taxBreakUp: ArrayList<OrderItem>?,
        chargesBreakUp: CartBillDropdownData?,
        isSubItem: Boolean,
        cartCancellationPenalties: ArrayList<OrderItem>?,
        subtotalBreakUpList: ArrayList<OrderItem>?,
        items: ArrayList<UniversalRvData>
    ) {
        // Top-level lists pass through ListUtils.filterBillItems. Nested dropdown lists (isSubItem
        // true) are used exactly as given.
        val bills: ArrayList<OrderItem> = if (isSubItem) billItems else ListUtils.filterBillItems(billItems)

        // When the previous section ended on a separator, a gap in the bill background colour
        // starts the bill block. In the recursive call items is a fresh empty list, so nested rows
        // never get this leading gap.
        if (items.lastOrNull() is SeparatorItemData) {
            val paddingData = CartPaddingData(
                    ResourceUtils.getColor(R.color.cart_bill_background)
            )
            items.add(paddingData)
        }

        bills.forEach { bill ->
            when {
                // Generic items and surge charge become clickable rows with no dropdown list.
                bill.type == "generic_items" || bill.type == "surge_charge" -> {
                    val clickableBillItemData = CartClickableBillItemData(
                            data = bill,
                            key = repo.resId.toString()
                    )
                    items.add(clickableBillItemData)
                }
                // The taxes line has a fixed precedence: a non-empty taxBreakUp wins, otherwise
                // the dropdownItems of chargesBreakUp are used. When both are null or empty, no
                // row is added for this bill at all.
                bill.type == CartBillItemViewHolder.TAXES_AND_CHARGES_TYPE -> {
                    if(!taxBreakUp.isNullOrEmpty()) {
                        val clickableBillItemData =
                            CartClickableBillItemData(
                                data = bill,
                                dropdownItems = taxBreakUp,
                                key = repo.resId.toString()
                            )
                        items.add(clickableBillItemData)
                    } else {
                        chargesBreakUp?.let { dropdownData ->
                            dropdownData.dropdownItems?.let { originalDropDownList ->
                                if (originalDropDownList.isNotEmpty()) {
                                    // The nested rows go into their own list so they can hang
                                    // under the taxes row instead of being mixed into items.
                                    val taxBreakupBillItems = ArrayList<UniversalRvData>()
                                    // Recursing with isSubItem true skips the filter. Because
                                    // taxBreakupBillItems starts empty, the nested list gets no
                                    // leading gap but does get the trailing gap after its rows.
                                    addBillItems(
                                            totalCost = totalCost,
                                            billItems = ArrayList(originalDropDownList),
                                            taxBreakUp = taxBreakUp,
                                            chargesBreakUp = chargesBreakUp,
                                            cartCancellationPenalties = cartCancellationPenalties,
                                            subtotalBreakUpList = subtotalBreakUpList,
                                            items = taxBreakupBillItems,
                                            isSubItem = true
                                    )
                                    // The parent is a plain bill row that carries the nested rows
                                    // plus the raw dropdown data for expanding.
                                    val cartBillItemData: CartBillItemData = createBillItem(bill, false)
                                    cartBillItemData.dropdownSnippetList = taxBreakupBillItems
                                    cartBillItemData.dropdownData = chargesBreakUp
                                    items.add(cartBillItemData)
                                }
                            }
                        }
                    }
                }

                // A voucher discount is clickable only when it has a custom popup. Without one it
                // drops to the later branches and ends as a plain row.
                bill.type == CartBillItemViewHolder.VOUCHER_DISCOUNT_TYPE && bill.customPopupObj != null -> {
                    if(bill.customPopupObj != null) {
                        val clickableBillItemData = CartClickableBillItemData(
                            data = bill,
                            key = repo.resId.toString()
                        )
                        items.add(clickableBillItemData)
                    }
                }

                // A subtotal summary becomes a clickable dropdown only with a non-empty breakdown
                // list. With a null or empty list it is tested against the later branches instead.
                bill.type == CartBillItemViewHolder.SUBTOTAL_SUMMARY_TYPE
                        && !CollectionUtils.isEmpty(subtotalBreakUpList) -> {
                    if(subtotalBreakUpList != null) {
                        val clickableBillItemData = CartClickableBillItemData(
                            data = bill,
                            dropdownItems = subtotalBreakUpList,
                            key = repo.resId.toString()
                        )
                        items.add(clickableBillItemData)
                    }
                }

                // Cancellation penalties follow the same pattern: a dropdown row only when the
                // penalty list is non-empty.
                bill.type == CartBillItemViewHolder.CANCELLATION_PENALTY_TYPE
                        && !CollectionUtils.isEmpty(cartCancellationPenalties) -> {
                    if(cartCancellationPenalties != null) {
                        val clickableBillItemData = CartClickableBillItemData(
                            data = bill,
                            dropdownItems = cartCancellationPenalties,
                            key = repo.resId.toString()
                        )
                        items.add(clickableBillItemData)
                    }
                }

                (bill.type == CartBillItemViewHolder.SUBTOTAL2_TYPE
                        || bill.type == CartBillItemViewHolder.SUBTOTAL_TYPE
                        || bill.type == CartBillItemViewHolder.ITEM_TOTAL_TYPE)
                        && bill.actualTotalCost > bill.total_cost
                        && bill.total_cost >= 0.0 -> {
                    // Subtotal and item-total lines whose actual cost is above the charged total,
                    // for example 250.0 against 200.0, get a plain row. createBillItem passes
                    // actualDisplayCost as the original cost beside display_cost.
                    items.add(createBillItem(bill, false))
                }

                // Donations and credits are lines the user can remove. addRemovableBillItem picks
                // the popup variant when popupObj is set.
                bill.type == "donations" ||
                        bill.type == "zomato_credits" -> {
                    addRemovableBillItem(items, bill)
                }

                // Round-down and round-up lines use the same removable rows.
                bill.type == "round_down" || bill.type == "round_up" -> {
                    addRemovableBillItem(items, bill)
                }

                else -> {
                    // Grand, restaurant and user totals get a bill-coloured gap above them, which
                    // sets the total apart from the lines before it.
                    if (bill.type == CartBillItemViewHolder.GRAND_TOTAL_TYPE ||
                            bill.type == CartBillItemViewHolder.RESTAURANT_TOTAL_TYPE ||
                            bill.type == CartBillItemViewHolder.TOTAL_USER_TYPE) {
                        val paddingData = CartPaddingData(
                                ResourceUtils.getColor(R.color.cart_bill_background)
                        )
                        items.add(paddingData)
                    }

                    items.add(createBillItem(bill, false))
                }
            }
        }
        // The check is on the bills list, not on rows added. A taxes line that produced no row
        // still counts, so the trailing gap appears.
        if(bills.isNotEmpty()) {
            val paddingData = CartPaddingData(ResourceUtils.getColor(R.color.cart_bill_background))
            items.add(paddingData)
        }
    }

    /**
     * Returns early for a null or empty list. Each extra's checked state comes from selectedItems
     * keyed by extraId, and SparseBooleanArray returns false for a missing key, so unknown extras
     * start unchecked.
     */
    fun addCartExtras(cartExtras: List<CalculateCartExtra>?, selectedItems: SparseBooleanArray, items: ArrayList<UniversalRvData>) {
        if(CollectionUtils.isEmpty(cartExtras)) return

        cartExtras?.forEach { calculateCartExtra ->
            val cartExtraData = CartExtraData(
                    id = calculateCartExtra.extraId,
                    title = calculateCartExtra.title,
                    subtitle = calculateCartExtra.subtitle,
                    isChecked = selectedItems[calculateCartExtra.extraId],
                    key = extraSnippetType
            )
            items.add(cartExtraData)
        }
    }

    /**
     * Adds one info row, keeping the whole InfoData beside its title.
     */
    fun addInfoText(infoData: InfoData, items: ArrayList<UniversalRvData>) {
        val infoItemData = CartInfoTextData(
                title = infoData.title,
                infoData = infoData
        )
        items.add(infoItemData)
    }

    /**
     * Rows follow the order returned by the inherited sortCartForCheckout. Each sorted item is
     * converted against repo.
     */
    fun addCartItems(cart: HashMap<String, ArrayList<OrderItem>>, arrayList: ArrayList<UniversalRvData>) {
        sortCartForCheckout(cart).forEach {
            arrayList.add(toCartOrderItemData(it, repo))
        }
    }

    /**
     * A null or empty state adds nothing. Only "applied" and "error" have their own row types.
     * "apply", "login" and any unknown state all build the same CartApplyPromoData, and state is
     * copied into it so the row can still tell them apart.
     */
    fun addPromoCode(promoCodeDetails: PromoCodeData, items: ArrayList<UniversalRvData>) {
        if (promoCodeDetails.state.isNullOrEmpty()) return

        when (promoCodeDetails.state) {
            "apply"     -> {
                val data = CartApplyPromoData(
                    title = promoCodeDetails.title,
                    applyPopupObject = promoCodeDetails.applyPopupObj,
                    state = promoCodeDetails.state,
                    clickAction = promoCodeDetails.clickAction
                )
                items.add(data)
            }
            "applied"   -> {
                val data = CartPromoAppliedData(
                    title = promoCodeDetails.title,
                    text = promoCodeDetails.subtitle,
                    rightButton = promoCodeDetails.rightButton,
                    rightTitle = promoCodeDetails.rightTitle,
                    popupObject = promoCodeDetails.removePopupObj,
                    state = promoCodeDetails.state
                )
                items.add(data)
            }
            "error"     -> {
                val data = CartPromoErrorData(
                    title = promoCodeDetails.title,
                    text = promoCodeDetails.subtitle,
                    bottomButton = promoCodeDetails.bottomButton,
                    state = promoCodeDetails.state
                )
                items.add(data)
            }
            "login"     -> {
                val data = CartApplyPromoData(
                        title = promoCodeDetails.title,
                        applyPopupObject = promoCodeDetails.applyPopupObj,
                        state = promoCodeDetails.state,
                        clickAction = promoCodeDetails.clickAction
                )
                items.add(data)
            }
            else        -> {
                val data = CartApplyPromoData(
                    title = promoCodeDetails.title,
                    applyPopupObject = promoCodeDetails.applyPopupObj,
                    state = promoCodeDetails.state,
                    clickAction = promoCodeDetails.clickAction
                )
                items.add(data)
            }
        }
    }

    /**
     * Adds the instructions row only when createSpecialInstructions returns one.
     */
    fun addSpecialInstructions(specialInstructions: SpecialInstructions, spInstructions: String?, items: ArrayList<UniversalRvData>) {
        createSpecialInstructions(specialInstructions, spInstructions)?.let {
            items.add(it)
        }
    }

    /**
     * Returns null whenever cartTitle is null or empty, whatever the user typed; TextUtils.isEmpty
     * treats null as empty. With a title and no entered text, the row holds placeholderText and an
     * empty string. With entered text, for example "no onions", the row holds cartTitle and "no
     * onions".
     */
    fun createSpecialInstructions(specialInstructions: SpecialInstructions, instructionsEntered: String?): CartSpecialInstructionsData? {
        if(TextUtils.isEmpty(instructionsEntered) && !TextUtils.isEmpty(specialInstructions.cartTitle)) {
            return CartSpecialInstructionsData(
                specialInstructions.placeholderText, ""
            )
        } else if(!TextUtils.isEmpty(specialInstructions.cartTitle)) {
            return CartSpecialInstructionsData(specialInstructions.cartTitle, instructionsEntered)
        }
        return null
    }

    /**
     * Adds the header row if present, then each offer item after changing it in place, then always
     * a light blue separator, even when both header and items are null. Because the items are
     * mutated, repeat calls write the same values again.
     */
    fun addPromoCodeOffer(items1: PromoCodeOfferData, items: ArrayList<UniversalRvData>) {
        items1.header?.let {
            items.add(PromoHeaderDataWrapper(it, items1.bgColor))
        }
        items1.items?.let {
            it.forEach { item ->
                item.bgColor = items1.bgColor
                // Only a subtitle2Data that exists but lacks a font gets the bold 200 default. A
                // null subtitle2Data stays null.
                if(item.subtitle2Data?.font == null) {
                    item.subtitle2Data?.font = TextSizeData("bold", "200")
                }
                // Every offer item gets the same start padding.
                item.textStartingPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_10)
                items.add(item)
            }
        }
        val data = createSeparator(R.color.sushi_blue_050)
        items.add(data)
    }

    /**
     * Builds one of two recommendation layouts. If the first order item is not already in the cart
     * and resolves to a super add-on, it becomes a vertical section framed by grey separators.
     * Otherwise the rail items form a horizontal list. Bottom snippets are appended after either
     * layout, even when neither section produced rows.
     */
    fun addRecommendations(
        recommendationsResponse: CartRecommendationsResponse?,
        arrayList: ArrayList<UniversalRvData>
    ) {
        // The current cart, sorted, is used only to skip recommendations whose item id is already
        // in it.
        val existingCartItemIds = recommendationHelper.sortCartForCheckout(
            recommendationHelper.repo.selectedItems
        )
        val specialItems = mutableListOf<UniversalRvData>()

        // Only the first entry of orderItemsData.items is considered, so later entries never reach
        // the vertical section.
        recommendationsResponse?.orderItemsData?.items?.firstOrNull()?.let { firstSuperAddon ->
            if (!recommendationHelper.containsItemId(
                    existingCartItemIds,
                    firstSuperAddon.itemId
                )
            ) {
                // The menu item is looked up by id from the repo before it is turned into a super
                // add-on.
                val menuItem =
                    recommendationHelper.repo.getItemById(firstSuperAddon.itemId)
                // displayFormat is passed only when shouldDisplayTag is exactly true; false or
                // null passes null.
                recommendationHelper.createSuperAddOnOrderItem(
                    menuItem,
                    if (firstSuperAddon.shouldDisplayTag == true) recommendationsResponse.displayFormat else null,
                    firstSuperAddon.superAddonSource,
                    recommendationsResponse.orderItemsData?.cartItemBackground
                )?.let { superAddonOrderItem ->
                    val orderItem = recommendationHelper.toCartOrderItemData(
                        superAddonOrderItem,
                        recommendationHelper.repo
                    )
                    // The image flag is true only when imageUrl is non-empty. Currency, gold state
                    // and the gold discount text all come from the repo, so this row matches the
                    // cart rows built elsewhere from the same source.
                    val specialInfo = CartRecommendedOrderItemData(
                        orderItem.orderItem,
                        recommendationHelper.repo.currency,
                        recommendationHelper.repo.currencySuffix,
                        recommendationHelper.repo.isGoldApplied,
                        recommendationHelper.goldDiscountTextFor(
                            recommendationHelper.repo.getCartData().value?.goldData,
                            orderItem.orderItem
                        ),
                        !orderItem.orderItem.imageUrl.isNullOrEmpty(),
                        false,
                        orderItem.bgColor,
                        orderItem.isActiveGoldAccount,
                        orderItem.checkoutTags,
                        orderItem.isBxgyOffer,
                        orderItem.brandText,
                        true
                    )

                    // Every vertical-section row built here carries emulatingRailItem set to true.
                    specialInfo.emulatingRailItem = true

                    specialItems.add(specialInfo)
                }
            }
        }

        // The title row sits between the top separator and the items, and only when its text is
        // non-empty.
        if (specialItems.isNotEmpty()) {
            val verticalSectionTopSeparator = SeparatorItemData(colorResource = R.color.sushi_grey_100).apply {
                    sidePadding = 0
                    separatorType = 8
            }
            arrayList.add(verticalSectionTopSeparator)

            recommendationsResponse?.orderItemsData?.title?.takeIf {
                !it.text.isNullOrEmpty()
            }?.let { title ->
                val titleData = TitleRvData(
                    title,
                    null,
                    recommendationsResponse.orderItemsData?.cartItemBackground,
                    id = "csao_vertical_section_title",
                    layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_base),
                )
                arrayList.add(titleData)
            }

            arrayList.addAll(specialItems)

            val verticalSectionBottomSeparator = SeparatorItemData(colorResource = R.color.sushi_grey_100).apply {
                sidePadding = 0
                separatorType = 8
            }
            arrayList.add(verticalSectionBottomSeparator)
        } else {
            // Rail path. testminlines starts at 1 and rises to the most lines any rail title
            // needs.
            val dt10Items = recommendationsResponse?.railData?.items
            var testminlines: Int = 1
            // add rail items
            if (!dt10Items.isNullOrEmpty()) {
                val railItems = mutableListOf<UniversalRvData>()

                val ctx = ResourceUtils.getContext()
                val resources: Resources = ctx.resources

                // Estimates the width of one rail title from the items-per-screen dimension, less
                // the macro spacing. A negative result is clamped to 0 below.
                var smallestTitleWidth = getCalculatedViewWidth(
                    ctx,
                    2,
                    ctx.getResourceFloat(
                        R.dimen.items_per_screen_cart_recommendation_rail
                    ),
                    0
                ) - resources.getDimension(
                    R.dimen.sushi_spacing_macro
                )

                if (smallestTitleWidth < 0f) {
                    smallestTitleWidth = 0f
                }

                // The reference paint mimics the semibold 200 title text, so line counts are
                // measured with the same typeface and size the rail cards draw with.
                val referenceTextData = TextData(
                    text = "",
                    font = TextSizeData(
                        weight = "semibold",
                        size = "200"
                    )
                )

                val referenceTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                referenceTextPaint.setTypeface(
                    getTypefaceForText(
                        referenceTextData,
                        ctx
                    )
                )
                referenceTextPaint.textSize =
                    resources.getDimension(ZTextView.getTextSizeDimenRes(32))

                // Items already in the cart are dropped before anything is built or measured.
                dt10Items.filter {
                    !recommendationHelper.containsItemId(existingCartItemIds, it.itemId)
                }.let { filteredItems ->
                    filteredItems.forEach { railItem ->
                        val orderItemWrapper = recommendationHelper.buildRecommendedRailItem(
                            cartSuperAddonData = railItem,
                            recommendedData = recommendationsResponse
                        )

                        // A name is measured even when its wrapper failed to build (an empty name
                        // is used then), so such items still take part in the line count.
                        val itemName = orderItemWrapper?.orderItem?.item_name ?: ""

                        val numberOfTextLines = countTextLines(
                            text = itemName,
                            width = smallestTitleWidth,
                            textPaint = referenceTextPaint
                        )

                        // Keeps the largest count. For example, names wrapping to 1, 3 and 2 lines
                        // give 3.
                        testminlines = maxOf(testminlines, numberOfTextLines)
                        if (orderItemWrapper != null) {
                            railItems.add(orderItemWrapper)
                        }
                    }
                }

                // safety ceiling
                val maxLocal = recommendationHelper.railSize
                // Caps the count at railSize. For example, 5 with a railSize of 3 becomes 3.
                if (testminlines > maxLocal) testminlines = maxLocal

                // lock the min lines only while it is still unset
                if (recommendationHelper.selectedIndex == recommendationHelper.unsetIndex) {
                    // The value is stored only while selectedIndex equals unsetIndex. After that,
                    // later calls keep the first computed count even when the names change.
                    recommendationHelper.selectedIndex = testminlines
                }

                // always apply the locked min lines to all rail items
                railItems.forEach { item ->
                    (item as? CartRecommendedRailOrderItemData)?.let { it.titleMinLines = recommendationHelper.selectedIndex }
                }

                // The title, the repo update and the horizontal list are added only when at least
                // one rail item was built.
                if (railItems.isNotEmpty()) {
                    recommendationsResponse?.railData?.title?.let { railTitle ->
                        val horizontalTitle = TitleRvData(
                            railTitle,
                            recommendationsResponse.railData?.subttitle,
                            recommendationsResponse.railData?.background,
                            letterSpacing = ResourceUtils.getFloatValue(R.dimen.letter_spacing_2),
                            id = "csao_horizontal_section_title",
                            layoutConfigData = LayoutConfigData().apply {
                                // The rail title gets page-side padding above and below.
                                paddingTop = R.dimen.sushi_spacing_page_side
                                paddingBottom = R.dimen.sushi_spacing_page_side
                            }
                        )
                        arrayList.add(horizontalTitle)
                    }

                    // Only CartRecommendedRailOrderItemData entries are handed to the repo as the
                    // current recommended items.
                    recommendationHelper.repo.setRecommendedItems(
                        railItems.filterIsInstance(CartRecommendedRailOrderItemData::class.java)
                                as ArrayList<CartRecommendedRailOrderItemData>
                    )

                    arrayList.add(
                        HorizontalRvData(
                            horizontalListItems = railItems,
                            bgColor = recommendationsResponse?.railData?.background,
                        )
                    )
                }
            }
        }

        // Only snippets whose data is a SnippetItemListResponse contribute, and only the entries
        // that are UniversalRvData. They are appended in order.
        recommendationsResponse?.orderItemsData?.let { orderItemsData ->
            orderItemsData.bottomSnippets?.forEach { bottomSnippet ->
                (bottomSnippet.snippetData as? SnippetItemListResponse<*>)?.itemList?.filterIsInstance<UniversalRvData>()?.let { itemListData ->
                    itemListData.forEach { itemListItemData ->
                        arrayList.add(itemListItemData)
                    }
                }
            }
        }
    }

    /**
     * Finds the gold state entry that matches the repo's current gold state.
     * UNLOCK_REMOVED_DUE_TO_SALT is looked up as UNLOCK_VISIBLE. It returns null when there is no
     * cart data, no states list or no matching entry. On the entry it returns, it writes savePrice
     * into stateData, which changes the object held in the cart data.
     */
    fun findGoldStateData(): OrderGoldStateData? {
        var goldState: GoldState? = null
        var goldStateData: OrderGoldStateData? = null

        val cartData = repo.getCartData().value
        val orderGoldData: OrderGoldData? = cartData?.goldData

        val goldStateResponse: Pair<GoldState, Int>? = repo.goldState.value
        goldState = goldStateResponse?.first

        if (goldState == GoldState.UNLOCK_REMOVED_DUE_TO_SALT) {
            goldState = GoldState.UNLOCK_VISIBLE
        }

        if (orderGoldData?.states != null) {
            val targetGoldStateType: GoldState? = goldState
            goldStateData = orderGoldData.states.firstOrNull {
                targetGoldStateType?.state == it?.stateType
            }
        }

        val goldDiscount = repo.goldDiscount
        // A discount of 0 or less leaves savePrice as an empty string. A positive discount is
        // formatted with the repo currency and its suffix setting.
        val goldSavePrice = if (goldDiscount > 0) {
            CartMessageHelper.formatPriceWithDefaults(goldDiscount, repo.currency, repo.currencySuffix)
        } else {
            ""
        }

        goldStateData?.let {
            it.stateData?.savePrice = goldSavePrice
        }

        return goldStateData
    }

    /**
     * Wraps the chosen state data in a gold card row without changing it.
     */
    fun createGoldCard(it: OrderGoldStateData): GoldCardRVData {
        val goldCard = GoldCardRVData(it)
        return goldCard
    }

    /**
     * Builds a plain bill row. Text colours fall back to grey 900 and the background to the bill
     * colour when parsing fails. A missing actualDisplayCost becomes an empty original cost. The
     * border colour is set only for a non-empty borderColor and is null otherwise.
     */
    fun createBillItem(bill: OrderItem, highlightText: Boolean): CartBillItemData {
        val originalCost: String = bill.actualDisplayCost.orEmpty()
        return CartBillItemData(
            bill.item_name,
            originalCost,
            bill.display_cost,
            SpanFactory.parseColorOrDefault(bill.itemNameColor, ResourceUtils.getColor(R.color.sushi_grey_900)),
            ResourceUtils.getColor(R.color.sushi_red_500),
            SpanFactory.parseColorOrDefault(bill.displayCostColor, ResourceUtils.getColor(R.color.sushi_grey_900)),
            bill.type,
            highlightText,
            SpanFactory.parseColorOrDefault(bill.bgColor, ResourceUtils.getColor(R.color.cart_bill_background)),
            if (!bill.borderColor.isNullOrEmpty())
                SpanFactory.parseColorOrDefault(
                    bill.borderColor,
                    ResourceUtils.getColor(R.color.cart_bill_background)
                ) else null,
            resId = repo.resId.toString()
        )
    }

    /**
     * Full-width grey separator of type 16; the recommendation sections use type 8 with the same
     * colour.
     */
    fun createGreySeparator(): SeparatorItemData {
        return SeparatorItemData(
            colorResource = R.color.sushi_grey_100,
        ).apply {
            sidePadding = 0
            separatorType = 16
        }
    }

    /**
     * Bills with a popupObj get the popup variant of the removable row; all others get the plain
     * one.
     */
    fun addRemovableBillItem(items: ArrayList<UniversalRvData>, bill: OrderItem) {
        if(bill.popupObj == null) {
            pushRemovableBillItemData(bill, items)
        } else {
            pushRemovableBillItemWithPopupData(bill, items)
        }
    }

    /**
     * Same fields as the plain removable row, plus popupObject. added is true only when quantity
     * is exactly 1, so 0 or 2 both give false. A missing button text becomes an empty string.
     */
    private fun pushRemovableBillItemWithPopupData(bill: OrderItem, items: ArrayList<UniversalRvData>) {
        val billItemData = CartRemovableBillItemWithPopupData(
            title = bill.item_name,
            cost = bill.display_cost,
            titleColor = SpanFactory.parseColor(bill.itemNameColor),
            costColor = SpanFactory.parseColor(bill.displayCostColor),
            removeText = bill.rightButtonText ?: "",
            actionTextColor = ResourceUtils.getColor(R.color.sushi_red_500),
            billItemType = bill.type,
            added = bill.quantity == 1,
            popupObject = bill.popupObj,
            bgColor = SpanFactory.parseColorOrDefault(bill.bgColor, ResourceUtils.getColor(R.color.cart_bill_background)),
            resId = repo.resId.toString()
        )
        items.add(billItemData)
    }

    /**
     * The title and cost colours use parseColor with no default. Only the background falls back to
     * the bill colour.
     */
    private fun pushRemovableBillItemData(bill: OrderItem, items: ArrayList<UniversalRvData>) {
        val billItemData = CartRemovableBillItemData(
            title = bill.item_name,
            cost = bill.display_cost,
            titleColor = SpanFactory.parseColor(bill.itemNameColor),
            costColor = SpanFactory.parseColor(bill.displayCostColor),
            removeText = bill.rightButtonText ?: "",
            actionTextColor = ResourceUtils.getColor(R.color.sushi_red_500),
            billItemType = bill.type,
            added = bill.quantity == 1,
            bgColor = SpanFactory.parseColorOrDefault(bill.bgColor, ResourceUtils.getColor(R.color.cart_bill_background)),
            resId = repo.resId.toString()
        )
        items.add(billItemData)
    }

    /**
     * Removes the last item of the list when it is a separator.
     *
     * @return true if a separator was removed.
     */
    fun removeTrailingSeparator(list: ArrayList<UniversalRvData>): Boolean {
        // An empty list or a non-separator last item leaves the list unchanged and returns false.
        if (list.isNotEmpty() && list.last() is SeparatorItemData) {
            list.removeLast()
            return true
        }
        return false
    }

    /**
     * Picks at most one tour, checked in this order: priority delivery, on-time-or-free, delivery
     * instruction, then user info. The first match wins. The first two need a null or 0 code, a
     * checkbox type, tours not disabled, and their shown flag unset; they return a new TourData
     * with titles from string resources. The last two return the server's tourData as given, and
     * only when their own shown flag is false. This method only reads the flags.
     */
    fun getTour(cartData: CartData): TourData? {
        if((cartData.code == null || cartData.code == 0) && cartData.priorityDelivey != null && !cartData.priorityDelivey.shouldDisableTour && cartData.priorityDelivey.type == "checkbox" && !PrefsHelper.getBoolean("priority_delivery_tour_shown", false)) {
            val tourData = TourData()
            tourData.id = TourType.PRIORITY_DELIVERY_TOUR
            tourData.title = TextData(ResourceUtils.getString(R.string.priority_delivery_tour_title))
            tourData.subtitle1 = TextData(ResourceUtils.getString(R.string.priority_delivery_tour_subtitle))
            return tourData
        }
        // the otof intro tour is shown only when code is null or 0
        if((cartData.code == null || cartData.code == 0) && cartData.onTimeOrFree != null && !cartData.onTimeOrFree.shouldDisableTour && cartData.onTimeOrFree?.type == "checkbox" && !PrefsHelper.getBoolean("otof_intro_tour_shown", false)) {
            val tourData = TourData()
            tourData.id = TourType.OTOF_TOUR
            tourData.title = TextData(ResourceUtils.getString(R.string.otof_tour_title))
            tourData.subtitle1 = TextData(ResourceUtils.getString(R.string.otof_tour_subtitle))
            return tourData
        }
        // delivery instruction tour data is not null
        if(cartData.deliveryInstruction?.tourData != null && !PrefsHelper.getBoolean("delivery_instruction_intro_tour_shown", false)) {
            return cartData.deliveryInstruction?.tourData
        }
        if(cartData.cartUserInfoData?.tourData != null && !PrefsHelper.getBoolean("ofse_intro_tour_shown", false)) {
            return cartData.cartUserInfoData?.tourData
        }
        return null
    }

    /**
     * Updates the count of a MenuItemData in the universal recycler view data by matching the ID.
     *
     * @param data The item in the list which might be MenuItemData.
     * @param payload The MenuItemPayload containing the new count and ID.
     * @return Boolean indicating whether an update occurred.
     */
    fun updateMenuItemCount(data: UniversalRvData, payload: Any): Boolean {
        // Updates the item only when the payload is a MenuItemPayload, the data is a MenuItemData
        // and their ids are equal. It sets count in place, and the result tells the caller whether
        // that row changed.
        if (payload is MenuItemPayload && data is MenuItemData) {
            // Match by ID and update count
            if (data.id == payload.id) {
                data.count = payload.qty
                return true  // Indicate that an update was made
            }
        }
        return false  // No update for this item
    }
}
