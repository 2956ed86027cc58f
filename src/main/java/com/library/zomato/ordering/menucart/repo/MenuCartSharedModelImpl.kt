/*
 * Holds the state of one menu and cart session: the selected items keyed by item id, plus
 * restaurant, offer, gold membership, location and user data, and publishes changes through
 * LiveData. Each add, modify or remove changes selectedItemsMap and then calls updateCartOffers,
 * which reprices the offer family of the touched item (BxGy, free dish, box combo, freebie or
 * discount), moves the gold header state and records the last changed item. Gold state lives in
 * goldStateData, and each change of it passes through performPreGoldStateChangeChecks before it is
 * published and through checkForGoldStatusChange after. The many subtotal getters are recomputed
 * on every read from the same map and feed minimum order, freebie step, promo and tracking checks.
 * saveCart writes a snapshot of the cart to the saved cart store, and clearSavedCart removes it.
 */
package com.library.zomato.ordering.menucart.repo

import android.text.TextUtils
import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonSyntaxException
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.AbsoluteOffer
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.FlatRateOffer
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.FreebieOfferStep
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PercentageOffer
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.SuccessActionData
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.DeliveryFlowType
import com.library.zomato.ordering.menucart.models.GlobalLimitData
import com.library.zomato.ordering.menucart.models.LimitDataWithId
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationMessageInfo
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.library.zomato.ordering.utils.getSavedCart
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.library.zomato.ordering.utils.saveSavedCart
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.zdatakit.restaurantModals.PickupAddress
import app.http.GsonHelper
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.commons.text.replacePlaceholders
import common.base.helpers.utils.trackEvent
import app.consumer.main.home.location.LocationKit
import app.brivenor.GoldCartCalculator
import app.cart.messages.CartMessageHelper
import app.cart.messages.CartPriceCalculator
import app.cart.messages.CartUtils
import app.menucart.offers.snackbar.OfferUnlockManager
import app.menucart.providers.CartVoucherProvider
import app.menucart.providers.GoldProvider
import app.menucart.providers.PaymentDataProviderImpl
import app.menucart.providers.ZomatoCreditProvider
import app.cart.payment.MenuCartData
import app.cart.storage.SavedCartDbHolder
import app.cart.storage.SavedCartData
import lib.ordering.sdk.core.tracking.ProMembershipTracker
import app.actions.api.OrderUtils
import app.ui.utils.getFromEnd
import java.lang.ref.WeakReference

/**
 * Takes currency, country, resId and order type from initModel at construction. The init block
 * gives menuOfferUnlockPopupHandler a weak reference back to this instance, and
 * onOfferUnlockPopupShown later reads dishOffers and resId through that reference.
 */
open class MenuCartSharedModelImpl(override val initModel: MenuCartInitModel) : MenuCartData {

    override var additionalOffers: List<Offer>? = null
    override var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData? = null
    override var dessertSuperAddOnData: DessertSuperAddOnData? = null
    override var pickupAddress: PickupAddress? = null
    override var isPinRequired: Boolean = false
    override var shouldShowSavedCart: Boolean = false
    override var ivrVerificationFlag: Boolean = false
    override var isAcceptBelowMinOrder: Boolean = false
    override var limits: List<LimitItemData>? = null
    override var tags: List<FoodTag>? = null
    override var lastAddedOrRemovedItem: OrderItem? = null
    override var porOrderList: List<OrderItem>? = null
    override var user: User? = null
    override var vendorAuthKey: String? = null
    override var vendorId: Int = 0
    override var isPreAddress: Boolean = false
    override var shouldAlwaysApplyTip: Boolean? = null
    override var runnrTipAmount: Double? = null
    override var calculateCartExtras: List<CalculateCartExtra>? = null
    override var goldMinOrderValue: Double = 0.0
    override var cartCacheConfig: CartCacheConfig? = null
    override var viewCartClickTimestamp: Long = 0
    override var goldPlanResult: GoldPlanResult? = null
    override var deliveryInstructionData: String? = null
    override var maxGoldDiscount: Double = 0.0
    override var otOfCacheData: OtOfCacheModel? = null
    override var headerOtOfCacheData: OtOfCacheModel? = null
    override var priorityDeliveryCacheData: PriorityDeliveryCacheModel? = null
    override var minDiscountOrder: Double = 0.0
    override var recommendedData: CartRecommendationsResponse? = null
    /**
     * Becomes true on the first addOrderItemInCart or modifyMenuItemInCart call and is never reset
     * here. addOrderItemInCart reads its old value to fire loadCachedCart once, on the first add,
     * when cartCacheConfig is set.
     */
    final override var isCartInitiated: Boolean = false
        private set
    override var proOfferData: BaseOfferData? = null
    override var minOrderValue: Double = 0.0
    override var restaurant: Restaurant? = null
    override var dishOffers: List<Offer>? = null
    override var isProMember: Boolean = false
    override var dynamicMinimumOrderValue: MinimumOrderValue? = null
    override var cartIdentifier: SavedCartIdentifier? = null

    override var currency: String = q8.b0.a.nullToEmpty(initModel.currency)
    /**
     * A missing country id in initModel becomes 0, so the value is not null after construction
     * even though the type allows null.
     */
    override var countryId: Int? = initModel.countryId ?: 0
    override var currencyCode: String? = initModel.currencyCode
    override var currencySuffix: Boolean = initModel.currencySuffix
    override var porItemsAdded: Boolean = false
    override var resId: Int = initModel.resId

    override val menuMap: HashMap<String, ZMenuItem> = HashMap()
    /**
     * Each key is an item id, and its list holds one OrderItem per distinct customisation of that
     * item. Entries with quantity 0 can stay in a list (always_show_on_checkout items, freebie
     * items under an active step), so readers filter on quantity where it matters. LinkedHashMap
     * keeps iteration in insertion order.
     */
    private val selectedItemsMap: LinkedHashMap<String, ArrayList<OrderItem>> = LinkedHashMap()
    /**
     * Returns the same map instance as selectedItemsMap, so a caller that mutates selectedItems
     * changes the live cart without any repricing or events.
     */
    override val selectedItems: HashMap<String, ArrayList<OrderItem>>
        get() = selectedItemsMap

    /**
     * The Int in the pair is 1 after an add or a modify and 2 after a removal; the list is the
     * item's current entries, or the single touched item when its key is gone.
     */
    private val updateItem = MutableLiveData<Pair<Int, ArrayList<OrderItem>>>()
    private val updateCartItem = MutableLiveData<OrderItem>()
    /**
     * Set to null purely as a trigger for observers to recalculate the cart; the value carries no
     * data.
     */
    private val calculateCart = SingleLiveEvent<Void>()
    private val loadCachedCartEvent = SingleLiveEvent<Void>()
    private val actionItemData = MutableLiveData<ActionItemData>()
    private val updateProMenuItem = MutableLiveData<MenuItemPayload>()
    /**
     * Carries an item's entry list after freebie units are added automatically, and the removed
     * item after removeOrderItem, so observers can refresh that item outside the normal add and
     * remove events.
     */
    private val intermediateItemUpdate = MutableLiveData<ArrayList<OrderItem>>()
    /**
     * Receives the singular or plural text built by showFreeItemNowPaidMessage;
     * resetItemStatusChangeAlertLDOnConsumed sets it back to null after it has been consumed.
     */
    private val itemStatusChangeAlert = SingleLiveEvent<String>()

    /**
     * Starts with only the current location from LocationKit; updateLocation replaces the whole
     * model when the address or place changes.
     */
    override var selectedLocation: AddressResultModel =
        AddressResultModel(null, null, null, LocationKit.getCurrentLocation())
    override var specialInstruction: String? = ""
    override var cartPostBackParams: String? = ""
    override var menuPostBackParams: String? = ""
    override var serviceType: String = "DELIVERY"
    override var extras: SparseBooleanArray = SparseBooleanArray()

    /**
     * The Int is a source code stored with each state: 3 from updateGoldState(GoldState?), 5 or 6
     * from updateGoldPlan, and the caller's own value from updateGoldState(timeTaken, source). A
     * null value means gold has not started, and updateCartOffers then skips every header
     * transition.
     */
    private val goldStateData = MutableLiveData<Pair<GoldState, Int>>()
    private val goldUnlockStatusChange = MutableLiveData<Resource2<Boolean>>()

    override val paymentDataProvider: PaymentDataProviderImpl = PaymentDataProviderImpl()
    override val cartVoucherDataProvider: CartVoucherProvider = CartVoucherProvider()
    override val zomatoCreditDataProvider: ZomatoCreditProvider = ZomatoCreditProvider()
    override val goldCartDataProvider: GoldProvider = GoldProvider()
    override var proMenuCartModel: ProMenuCartModel? = ProMenuCartModel()
    /**
     * Menu items that carry a freebie offer. calculateFreebieItemsAvailability adds them to the
     * cart, reprices them or removes them depending on whether a freebie step applies.
     */
    override var freebieItems: ArrayList<ZMenuItem> = ArrayList()
    override var offerSnackBarData: ArrayList<SnackbarStates> = ArrayList()
    override val menuOfferUnlockPopupHandler: OfferUnlockManager = OfferUnlockManager()
    private val updateSnackBar = MutableLiveData<Pair<String, String>>()

    init {
        // A weak reference lets the handler reach this repo without keeping it alive;
        // onOfferUnlockPopupShown skips its matching and uses a null resId when the reference is
        // empty.
        menuOfferUnlockPopupHandler.presenter = WeakReference<MenuCartData>(this)
    }

    override val updateItemLD: LiveData<Pair<Int, ArrayList<OrderItem>>>
        get() = updateItem
    override val updateCartItemLD: LiveData<OrderItem>
        get() = updateCartItem
    override val calculateCartLD: LiveData<Void>
        get() = calculateCart
    override val loadCachedCart: LiveData<Void>
        get() = loadCachedCartEvent
    override val actionItemDataLD: LiveData<ActionItemData>
        get() = actionItemData
    override val updateProMenuItemLD: LiveData<MenuItemPayload>
        get() = updateProMenuItem
    override val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>
        get() = intermediateItemUpdate
    override val itemStatusChangeAlertLD: LiveData<String>
        get() = itemStatusChangeAlert
    override val goldState: LiveData<Pair<GoldState, Int>>
        get() = goldStateData
    override val goldUnlockStatusChangeEvent: LiveData<Resource2<Boolean>>
        get() = goldUnlockStatusChange
    override val updateSnackBarLD: LiveData<Pair<String, String>>
        get() = updateSnackBar

    /**
     * Not backed by a field: the getter reads the delivery_alias preference each time, and the
     * setter writes both the user object, when one exists, and that preference.
     */
    override var userName: String
        get() {
            return PrefsHelper.getString("delivery_alias", "")
        }
        set(value) {
            user?.setDeliveryAlias(value)
            PrefsHelper.putString("delivery_alias", value)
        }

    /**
     * Looks up the entries stored under itemId and returns the entry that getFromEnd picks with
     * -1; returns null when the cart has no list for that id.
     */
    fun findLastOrderItem(
        selectedItems: HashMap<String, ArrayList<OrderItem>>,
        itemId: String
    ): OrderItem? {
        val items = selectedItems[itemId]
        return if (items != null) getFromEnd(items, -1) as OrderItem? else null
    }

    // Cost of the first membership plan item present in the cart
    fun getPlanItemCost(): Double {
        // CartUtils.flattenCart turns the map of lists into one list of entries so the plan item
        // can be found whichever key it sits under.
        val items = with(CartUtils) { selectedItemsMap.flattenCart() }
        // The quantity check skips a plan entry that is still stored at quantity 0, so a removed
        // plan costs 0.0 here.
        val planItem = items.firstOrNull { it.isPlanItem && it.quantity > 0 }
        return planItem?.getTotal_cost() ?: 0.0
    }

    /**
     * Decides how many units of a freebie entry are free under one step. When the item is excluded
     * from the minimum order value, the result is the larger of the item quantity and the step
     * limit: limit 2 gives 3 for quantity 3 and 2 for quantity 1. Otherwise it is the largest
     * count up to the limit that does not exceed the quantity and still leaves the subtotal at or
     * above the step minimum, and 0 when the limit or minimum is null.
     */
    fun calculateFreebieQuantity(
        shouldExcludeItemInMov: Boolean?,
        subtotal: Double,
        step: FreebieOfferStep,
        item: OrderItem
    ): Int {
        var freeQuantity = 0
        if (shouldExcludeItemInMov == true) {
            val quantityLimit = step.quantityLimit
            freeQuantity = if (item.quantity > (quantityLimit ?: 0)) {
                item.quantity
            } else {
                step.quantityLimit ?: 0
            }
            return freeQuantity
        }
        if (step.quantityLimit != null && step.minOrder != null) {
            val quantityLimit = step.quantityLimit!!
            // Both conditions only get harder to meet as count grows, so the last count that
            // passes is the largest. Example: subtotal 500, unit cost 100, minOrder 300, limit 3,
            // quantity 3; counts 1 (400) and 2 (300) pass, 3 (200) fails, result 2.
            for (count in 1..quantityLimit) {
                if (count <= item.quantity && subtotal - item.unit_cost * count >= step.minOrder!!) {
                    freeQuantity = count
                }
            }
        }
        return freeQuantity
    }

    /**
     * Reads isGoldApplied from the current header state on each call. Freebie subtotals pass
     * applyItemOffers false so that item-level offers are left out of that total.
     */
    fun calculateCartTotal(
        cart: HashMap<String, ArrayList<OrderItem>>,
        goldPlanResult: GoldPlanResult?,
        applyItemOffers: Boolean = true
    ): Double {
        return CartPriceCalculator.getCartTotalWithGold(cart, goldPlanResult, isGoldApplied, applyItemOffers)
    }

    /**
     * Reprices one freebie cart entry by comparing the step that applies now with
     * offerData.currentStep, the step it held before. Writes addedFreeItemQuantity,
     * paidItemQuantity, totalPrice, discountedPrice and currentStep on the entry's FreebieOffer.
     * When shouldAddOnMovSuccess is set, it can also add free units to the cart through
     * addOrderItemInCart. Does nothing for a null item or one without a FreebieOffer.
     */
    fun applyFreebieStep(
        step: FreebieOfferStep?,
        item: OrderItem?,
        freebieCartItemsTotal: Double?
    ) {
        // A caller-supplied subtotal takes priority; otherwise subTotalForFreebieOffer is
        // computed, and that happens before the null checks below.
        val subtotal = freebieCartItemsTotal ?: subTotalForFreebieOffer
        if (item == null) return
        val offerData = item.getOfferData() as? FreebieOffer ?: return
        val oldStep: FreebieOfferStep? = offerData.currentStep
        // No step applies, so every unit is paid: quantity 2 at unit cost 50 gives paid 2, free 0
        // and both prices 100.
        if (step == null) {
            offerData.addedFreeItemQuantity = 0
            offerData.paidItemQuantity = item.quantity
            offerData.totalPrice = item.getTotal_cost()
            offerData.discountedPrice = item.getTotal_cost()
            offerData.currentStep = null
        } else if (oldStep == null) {
            // Quantity below the step limit. With auto-add, the entry is raised to the limit and
            // every unit becomes free: limit 2 and quantity 0 add 2 units, giving free 2 and paid
            // 0. Without auto-add, paid is quantity minus the free count already stored.
            if (step.quantityLimit != null && item.quantity < step.quantityLimit!!) {
                offerData.totalPrice = item.getTotal_cost()
                offerData.currentStep = step

                if (offerData.shouldAddOnMovSuccess == true) {
                    offerData.addedFreeItemQuantity = step.quantityLimit!!
                    // Uses the entry's total_cost from before the free units are added.
                    offerData.discountedPrice =
                        item.getTotal_cost() - offerData.addedFreeItemQuantity * item.unit_cost
                    offerData.paidItemQuantity = 0

                    // trigger addition of free items in cart
                    addOrderItemInCart(item, offerData.addedFreeItemQuantity - item.quantity, null)
                    // Publishes the item's list after the automatic add so the menu can show the
                    // new free units.
                    intermediateItemUpdate.value = selectedItemsMap[item.item_id]
                } else {
                    // addedFreeItemQuantity is not recomputed on this path, so the free count
                    // stored earlier is kept and paid is derived from it.
                    offerData.paidItemQuantity = item.quantity - offerData.addedFreeItemQuantity
                    offerData.discountedPrice =
                        item.getTotal_cost() - offerData.addedFreeItemQuantity * item.unit_cost
                }
            } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit!!) {
                // Quantity at or above the limit: the free count comes from
                // calculateFreebieQuantity using the subtotal and the step minimum.
                offerData.addedFreeItemQuantity =
                    calculateFreebieQuantity(offerData.shouldExcludeItemInMov, subtotal, step, item)
                offerData.paidItemQuantity = item.quantity - offerData.addedFreeItemQuantity
                offerData.totalPrice = item.getTotal_cost()
                offerData.discountedPrice =
                    item.getTotal_cost() - offerData.addedFreeItemQuantity * item.unit_cost
                offerData.currentStep = step

                // With auto-add, a free count below the limit is topped up by adding the missing
                // units: limit 2 and a computed 1 add 1 unit and set free to 2.
                if (offerData.shouldAddOnMovSuccess == true &&
                    offerData.addedFreeItemQuantity < step.quantityLimit!!
                ) {
                    val diff = step.quantityLimit!! - offerData.addedFreeItemQuantity
                    offerData.addedFreeItemQuantity = step.quantityLimit!!
                    // trigger addition of free items in cart
                    addOrderItemInCart(item, diff, null)
                    intermediateItemUpdate.value = selectedItemsMap[item.item_id]
                }
            }
        } else if (item.quantity == 0) {
            offerData.addedFreeItemQuantity = 0
            offerData.paidItemQuantity = 0
            offerData.totalPrice = 0.0
            offerData.discountedPrice = 0.0
            offerData.currentStep = step
        } else if (oldStep.quantityLimit != null && step.quantityLimit != null &&
            oldStep.quantityLimit!! >= step.quantityLimit!!
        ) {
            val oldPaidItemQty = offerData.paidItemQuantity
            val oldFreeItemQty = offerData.addedFreeItemQuantity

            offerData.addedFreeItemQuantity =
                calculateFreebieQuantity(offerData.shouldExcludeItemInMov, subtotal, step, item)
            offerData.paidItemQuantity = item.quantity - offerData.addedFreeItemQuantity
            offerData.totalPrice = item.getTotal_cost()
            offerData.discountedPrice = item.getTotal_cost() - offerData.addedFreeItemQuantity * item.unit_cost
            offerData.currentStep = step
            // Example: old paid 1 and free 2, new free 1 and paid 2, gives a difference of 1, so
            // the singular "now paid" message is shown for that unit.
            val paidQuantityDiff = offerData.paidItemQuantity - oldPaidItemQty
            if (paidQuantityDiff > 0 && oldFreeItemQty > offerData.addedFreeItemQuantity) {
                showFreeItemNowPaidMessage(paidQuantityDiff, item.item_name)
            }
        } else if (oldStep.quantityLimit != null && step.quantityLimit != null &&
            oldStep.quantityLimit!! < step.quantityLimit!!
        ) {
            if (step.quantityLimit != null && item.quantity < step.quantityLimit!!) {
                offerData.totalPrice = item.getTotal_cost()
                offerData.discountedPrice =
                    item.getTotal_cost() - offerData.addedFreeItemQuantity * item.unit_cost
                offerData.currentStep = step

                if (offerData.shouldAddOnMovSuccess == true) {
                    offerData.addedFreeItemQuantity = step.quantityLimit!!
                    offerData.paidItemQuantity = 0

                    // trigger addition of free items in cart
                    addOrderItemInCart(item, offerData.addedFreeItemQuantity - item.quantity, null)
                    intermediateItemUpdate.value = selectedItemsMap[item.item_id]
                } else {
                    offerData.paidItemQuantity = item.quantity - offerData.addedFreeItemQuantity
                    offerData.discountedPrice =
                        item.getTotal_cost() - offerData.addedFreeItemQuantity * item.unit_cost
                }
            } else if (step.quantityLimit != null && item.quantity >= step.quantityLimit!!) {
                offerData.addedFreeItemQuantity =
                    calculateFreebieQuantity(offerData.shouldExcludeItemInMov, subtotal, step, item)
                offerData.paidItemQuantity = item.quantity - offerData.addedFreeItemQuantity
                offerData.totalPrice = item.getTotal_cost()
                offerData.discountedPrice = item.getTotal_cost() - offerData.addedFreeItemQuantity * item.unit_cost
                offerData.currentStep = step
            }
        }
    }

    /**
     * Runs after every cart change. Gold is applied first, then only the one offer family that the
     * changed item belongs to, then the item's total_cost is reset, then the gold header state may
     * move. Finally the item is recorded as lastAddedOrRemovedItem. Methods it calls can re-enter
     * addOrderItemInCart or removeOrderItem, which call this method again.
     */
    fun updateCartOffers(
        customSelectedItems: HashMap<String, ArrayList<OrderItem>>,
        orderItem: OrderItem
    ) {
        // Gold is recomputed for the whole map, but only when gold is applied and the changed item
        // is gold applicable.
        if (isGoldApplied && orderItem.isGoldApplicable) {
            GoldCartCalculator.applyGoldToCart(customSelectedItems, maxGoldDiscount)
        }
        val isBxgyItem = orderItem.getOfferData() is BxgyOffer
        var newHeader: GoldState? = null
        if (isBxgyItem) {
            applyBxgyOffers(customSelectedItems)
        } else if ("free_dish" == orderItem.getItemType() && orderItem.getFreedishQuantity() > 0) {
            applyFreeDishes(customSelectedItems)
        } else if ("BOX" == orderItem.getComboType()) {
            val items = ArrayList<OrderItem>()
            CartUtils.splitGoldItems(items, orderItem)
            var cost = 0.0
            for (boxItem in items) {
                cost += boxItem.unit_cost * boxItem.quantity
            }
            orderItem.setCostBeforeBox(cost)
        } else {
            // A non-freebie item changed while freebie menu items exist, so freebie availability
            // is checked again for the whole cart, since that item moved the subtotal the freebie
            // steps depend on.
            if (freebieItems.size > 0 && orderItem.getOfferData() !is FreebieOffer) {
                calculateFreebieItemsAvailability(customSelectedItems)
            } else if (orderItem.getOfferData() is FreebieOffer) {
                val freebieGroups = with(CartUtils) { customSelectedItems.getFreebieGroups() }
                val cartTotal = subTotalForFreebieOffer
                val offers = dishOffers
                val firstGroup: List<OrderItem>? = q8.b0.a.getOrNull(freebieGroups, 0)
                val firstItem: OrderItem? = if (firstGroup != null) q8.b0.a.getOrNull(firstGroup, 0) else null
                val applicableStep: FreebieOfferStep? =
                    with(CartUtils) { (with(CartUtils) { offers.findFreebieOffer() }).findApplicableFreebieStep(cartTotal, firstItem) }
                for (list in freebieGroups) {
                    for (item in list) {
                        applyFreebieStep(applicableStep, item, cartTotal)
                    }
                }
            } else if (orderItem.getOfferData() != null) {
                applyDiscountOffers(customSelectedItems)
            }
        }
        // Resets total_cost after the offer logic, so offers above read the value from before this
        // change: 3 units at 40 give 120.
        orderItem.setTotal_cost(orderItem.quantity * orderItem.unit_cost)

        // The header is read again after repricing. With no gold state yet, no transition is
        // tried.
        val header = getCurrentGoldState()
        if (header != null) {
            val goldStateHeaderData = goldStateData.value
            val isSaltDiscountHigher = isSaltDiscountHigherThanGold
            val isGoldEligible = GoldCartCalculator.isGoldEligible(selectedItemsMap, goldMinOrderValue)

            // Eligibility moves between UNLOCK_VISIBLE and UNLOCK_HIDDEN. The two completed states
            // drop to UNLOCK_REMOVED_DUE_TO_SALT when saltDiscount exceeds goldDiscount, and they
            // return to completed, shown or hidden by eligibility, once it no longer does. Every
            // other state is left as it is.
            when (goldStateHeaderData?.first) {
                GoldState.UNLOCK_HIDDEN -> {
                    if (isGoldEligible) {
                        newHeader = GoldState.UNLOCK_VISIBLE
                    }
                }

                GoldState.UNLOCK_VISIBLE -> {
                    if (!isGoldEligible) {
                        newHeader = GoldState.UNLOCK_HIDDEN
                    }
                }

                GoldState.UNLOCK_COMPLETED -> {
                    if (isSaltDiscountHigher) {
                        newHeader = GoldState.UNLOCK_REMOVED_DUE_TO_SALT
                    } else if (!isGoldEligible) {
                        newHeader = GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                    }
                }

                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> {
                    if (isSaltDiscountHigher) {
                        newHeader = GoldState.UNLOCK_REMOVED_DUE_TO_SALT
                    } else if (isGoldEligible) {
                        newHeader = GoldState.UNLOCK_COMPLETED
                    }
                }

                GoldState.UNLOCK_REMOVED_DUE_TO_SALT -> {
                    if (!isSaltDiscountHigher && isGoldEligible) {
                        newHeader = GoldState.UNLOCK_COMPLETED
                    } else if (!isSaltDiscountHigher && !isGoldEligible) {
                        newHeader = GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
                    }
                }

                else -> {
                }
            }

            // Item discounts are adjusted for the new state before it is published, so observers
            // of goldState read prices that already match it; the unlock event follows.
            if (newHeader != null) {
                performPreGoldStateChangeChecks(newHeader, selectedItemsMap)
                updateGoldState(newHeader)
                checkForGoldStatusChange(header, newHeader)
            }
        }
        lastAddedOrRemovedItem = orderItem
    }

    /**
     * Hands two item-repricing lambdas to GoldCartCalculator.onGoldStateChanged together with the
     * old and new states, and that calculator decides which lambda runs. The first clears BxGy and
     * free dish results and applies gold. The second clears gold results on every entry and
     * reapplies BxGy, discount, free dish and freebie offers. Callers run this before writing the
     * new state to goldStateData.
     */
    fun performPreGoldStateChangeChecks(
        newState: GoldState,
        cart: HashMap<String, ArrayList<OrderItem>>
    ) {
        val oldInfo = goldStateData.value
        GoldCartCalculator.onGoldStateChanged(
            oldInfo?.first,
            newState,
            {
                val comboOffersMap = with(CartUtils) { cart.groupBxgyOffers(dishOffers) }
                for (entry in comboOffersMap.entries) {
                    for (item in entry.value.second) {
                        val offerData = item.getOfferData() as? BxgyOffer
                        if (offerData != null) {
                            // Resets the entry to fully paid: free 0, paid equal to quantity, and
                            // discountedPrice equal to unit cost times quantity.
                            offerData.discountedPrice = item.getUnit_cost() * item.getQuantity()
                            offerData.itemsFree = 0
                            offerData.itemsPaid = item.getQuantity()
                        }
                    }
                }
                for (list in with(CartUtils) { cart.getFreeDishGroups() }) {
                    for (orderItem in list) {
                        orderItem.setQuantityCalculatedFree(0)
                        orderItem.setCostAfterFree(orderItem.getUnit_cost() * orderItem.getQuantity())
                    }
                }
                GoldCartCalculator.applyGoldToCart(cart, maxGoldDiscount)
            },
            {
                for (list in cart.values) {
                    for (orderItem in list) {
                        orderItem.setQuantityCalculatedFreeAfterGold(0)
                        orderItem.setCostAfterApplyingGold(orderItem.getUnit_cost() * orderItem.getQuantity())
                    }
                }
                applyBxgyOffers(cart)
                applyDiscountOffers(cart)
                applyFreeDishes(cart)
                calculateFreebieItemsAvailability(cart)
            })
    }

    /**
     * The offer unlock impression key for this restaurant is always removed. Dine-out carts are
     * cleared through DineUtils. Other carts are removed only when the stored guestCount equals
     * the current restaurant id, because saveCart writes the restaurant id into guestCount; a cart
     * saved for another restaurant, or a session without a restaurant, is left alone.
     */
    fun clearSavedCart() {
        PrefsHelper.remove(OfferUnlockManager.getImpressionKey(resId.toString()))
        if (initModel.orderType == OrderType.DINEOUT) {
            DineUtils.clearSavedDineCart(initModel.resId)
        } else {
            val savedCart = getSavedCart(cartIdentifier)
            if (savedCart != null) {
                val savedResId = savedCart.guestCount
                val currentRestaurant = restaurant
                if (currentRestaurant != null && savedResId == currentRestaurant.id) {
                    removeSavedCartFromCache(cartIdentifier)
                }
            }
        }
    }

    /**
     * Zeroes the stored entry that matches orderItem and takes it out of the list unless it is
     * always_show_on_checkout, dropping the key once the list is empty. Offers are then repriced
     * around the passed item. intermediateItemUpdate is posted even when nothing matched.
     */
    fun removeOrderItem(orderItem: OrderItem) {
        val customSelectedItems = selectedItemsMap
        val orderItemForRemoval = findMatchingItem(customSelectedItems, orderItem)
        if (orderItemForRemoval != null) {
            // findMatchingItem returns non-null only when a list exists under this item id, so the
            // lookup here finds that list.
            val items = customSelectedItems[orderItem.getItem_id()]!!
            orderItemForRemoval.setQuantity(0)
            if (!orderItemForRemoval.always_show_on_checkout) {
                items.remove(orderItemForRemoval)
                if (items.size == 0) {
                    customSelectedItems.remove(orderItemForRemoval.getItem_id())
                }
            }
            updateCartOffers(customSelectedItems, orderItem)
        }
        intermediateItemUpdate.value = arrayListOf(orderItem)
    }

    /**
     * Chooses the singular text for exactly one unit and the plural text otherwise; both receive
     * the count and the item name.
     */
    fun showFreeItemNowPaidMessage(paidSize: Int, orderItemName: String) {
        if (paidSize == 1) {
            itemStatusChangeAlert.value =
                ResourceUtils.getString(R.string.free_item_now_paid_singular, paidSize, orderItemName)
        } else {
            itemStatusChangeAlert.value =
                ResourceUtils.getString(R.string.free_item_now_paid_plural, paidSize, orderItemName)
        }
    }

    /**
     * Fires the recalculation trigger first, then publishes the stored entry when one matches,
     * since it holds the merged quantity, and falls back to the passed item.
     */
    fun notifyCartItemUpdated(item: OrderItem) {
        calculateCart.value = null
        val newItem: OrderItem? = findMatchingItem(selectedItemsMap, item)
        updateCartItem.value = newItem ?: item
    }

    // Handles Bxgy / BOGO offers
    fun applyBxgyOffers(customSelectedItems: HashMap<String, ArrayList<OrderItem>>) {
        // Each map entry pairs one BxGy offer with its cart entries. Sorting by unit cost, highest
        // first, puts the expensive units into the paid slots of each buy/get group.
        for (entry in with(CartUtils) { customSelectedItems.groupBxgyOffers(dishOffers) }.entries) {
            with(CartUtils) { entry.value.second.sortByUnitCostDesc() }
            val offerData: BxgyOffer = entry.value.first
            val orderItems = entry.value.second

            var orderItemsQuantityCount = 0
            for (item in orderItems) {
                orderItemsQuantityCount += item.quantity
            }

            // An item limit of 0 or null means every unit in the group counts toward the offer.
            val itemLimit: Int =
                if ((offerData.itemLimit ?: 0) == 0) orderItemsQuantityCount else offerData.itemLimit ?: 0
            val paidQuantity: Int = offerData.buyCount ?: 0
            val freeQuantity: Int = offerData.getCount ?: 0

            // offer hash vs free item count, to detect a change in the number of free items
            val oldFreeItemsHashMap = HashMap<Int, Int>()
            // Every entry is reset to fully paid before free units are counted again, so results
            // from an earlier run never carry over.
            for (item in orderItems) {
                val bxgyData = item.getOfferData() as? BxgyOffer
                if (bxgyData != null) {
                    oldFreeItemsHashMap[bxgyData.hashCode()] = bxgyData.itemsFree
                    bxgyData.itemsPaid = item.quantity
                    bxgyData.itemsFree = 0
                    bxgyData.freeItemsChanged = false
                    bxgyData.totalPrice = item.getTotal_cost()
                    bxgyData.discountedPrice = item.getTotal_cost()
                }
            }

            // A buy or get count of 0 leaves the whole group at the fully paid values set above.
            if (paidQuantity != 0 && freeQuantity != 0) {
                val movOfferQuantity = Math.min(itemLimit, orderItemsQuantityCount)
                val groupSize = paidQuantity + freeQuantity
                // Free units are the whole groups times the get count, plus any part of a trailing
                // partial group beyond the buy count. Buy 2 get 1 over 7 units gives 2 × 1 and a
                // remainder 1, for 2 free. Buy 1 get 2 over 5 units gives 1 × 2 plus 2 − 1, for 3
                // free.
                var freeItemsToBeAdded = movOfferQuantity / groupSize * freeQuantity
                val remainder = movOfferQuantity % groupSize
                if (remainder > 0 && remainder > paidQuantity) {
                    freeItemsToBeAdded += remainder - paidQuantity
                }

                // one entry per unit, most expensive first
                val orderItemsSortedByCost = ArrayList<OrderItem>()
                for (item in orderItems) {
                    for (i in 1..item.quantity) {
                        orderItemsSortedByCost.add(item)
                    }
                }

                var paidCount = 0
                var freeCount = 0
                // Walks the units in cost order, giving paidQuantity paid units and then
                // freeQuantity free ones per group. Example with buy 2 get 1 over
                // 100,100,80,60,60,40,30: 80 and 40 are free, and 30 stays paid because the free
                // count has run out.
                for (orderItem in orderItemsSortedByCost) {
                    if (freeItemsToBeAdded > 0) {
                        if (paidCount < paidQuantity) {
                            paidCount++
                        } else {
                            val offerDataTemp = orderItem.getOfferData() as? BxgyOffer
                            if (offerDataTemp != null) {
                                // Free units are counted on the entry's own offer object, so
                                // several units of one entry add up on that entry.
                                offerDataTemp.itemsFree = offerDataTemp.itemsFree + 1
                            }
                            freeItemsToBeAdded--
                            freeCount++
                        }
                        if (freeCount == freeQuantity) {
                            // start the next buy/get group
                            paidCount = 0
                            freeCount = 0
                        }
                    }
                }

                // paid = quantity − free and discountedPrice = unit cost × paid. When an entry's
                // free count differs from the value held before the reset, freeItemsChanged is set
                // and lottiePlayed goes back to false.
                for (item in orderItems) {
                    val offerData1 = item.getOfferData() as? BxgyOffer
                    if (offerData1 != null) {
                        offerData1.itemsPaid = item.quantity - offerData1.itemsFree
                        offerData1.discountedPrice = item.unit_cost * offerData1.itemsPaid
                        val oldItemsFree = oldFreeItemsHashMap[offerData1.hashCode()]
                        if (oldItemsFree != null && oldItemsFree != offerData1.itemsFree) {
                            offerData1.freeItemsChanged = true
                            offerData1.lottiePlayed = false
                        }
                    }
                }
                orderItemsSortedByCost.clear()
            }
            oldFreeItemsHashMap.clear()
        }
    }

    /**
     * Converts a menu item into a new OrderItem carrying the session's food tags, then follows the
     * normal add path.
     */
    override fun addMenuItemInCart(menuItem: ZMenuItem, quantity: Int, instruction: String?) {
        addOrderItemInCart(CartUtils.createOrderItem(menuItem, foodTagsList = tags), quantity, instruction)
    }

    /**
     * Adds quantity to the cart. For an existing matching entry, quantity is added to what it
     * holds; for a new entry, it becomes the quantity. Cake items never merge and always become a
     * new entry. Then reprices offers and fires updateItem, calculateCart and updateCartItem, in
     * that order.
     */
    override fun addOrderItemInCart(orderItemToAdd: OrderItem, quantity: Int, instruction: String?) {
        val wasCartInitiated = isCartInitiated
        var existingItem: OrderItem? = null
        // Only the first add of a session, and only when a cache config exists, asks observers to
        // load the cached cart.
        if (!wasCartInitiated && cartCacheConfig != null) {
            loadCachedCartEvent.value = null
        }
        isCartInitiated = true
        val map = selectedItemsMap
        if (instruction != null) {
            orderItemToAdd.setInstruction(InstructionData(instruction))
        }
        // Cake items skip matching, so each add becomes its own entry.
        if (!orderItemToAdd.isCakeItem) {
            existingItem = findMatchingItem(map, orderItemToAdd)
        }
        if (existingItem != null) {
            existingItem.setQuantity(existingItem.getQuantity() + quantity)
        } else if (map.containsKey(orderItemToAdd.item_id)) {
            orderItemToAdd.setQuantity(quantity)
            map[orderItemToAdd.item_id]?.add(orderItemToAdd)
        } else {
            val list = ArrayList<OrderItem>()
            orderItemToAdd.setQuantity(quantity)
            list.add(orderItemToAdd)
            map[orderItemToAdd.getItem_id()] = list
        }
        // A merged add changed the entry already in the cart, so that entry is repriced.
        updateCartOffers(map, existingItem ?: orderItemToAdd)
        // The Int 1 marks an add; the current list is sent, or the added item alone when its key
        // is no longer in the map.
        updateItem.value = Pair(1, selectedItemsMap[orderItemToAdd.item_id] ?: arrayListOf(orderItemToAdd))
        notifyCartItemUpdated(orderItemToAdd)
    }

    /**
     * Records the tap for tracking. When the membership carries click action data, that action is
     * published and the plan is not added; otherwise the plan is added at once with planId 0 and
     * cost 0.0 as defaults for missing fields.
     */
    override fun addProItemInCart(menuItem: ZMenuItem) {
        ProMembershipTracker.trackMembershipTap(menuItem.membershipData, "tap2", savingsHashMapForProTracking)
        val addMembershipClickActionData = menuItem.membershipData?.addMembershipClickActionData
        if (addMembershipClickActionData != null) {
            actionItemData.value = addMembershipClickActionData
            return
        }
        val planId = menuItem.membershipData?.planId ?: 0
        val planCost = menuItem.membershipData?.planCost ?: 0.0
        val popupId = menuItem.membershipData?.popupId
        updateGoldPlan(GoldPlanResult(planId, planCost, popupId))
    }

    // Handles flat rate, absolute and percentage discounts
    fun applyDiscountOffers(customSelectedItems: HashMap<String, ArrayList<OrderItem>>) {
        // Groups entries by offer and sorts them by unit cost, highest first, so that any item or
        // amount cap is used up by the most expensive entries first.
        for (entry in with(CartUtils) { customSelectedItems.groupFreebieOffers(dishOffers) }.entries) {
            val orderItems = entry.value.second
            with(CartUtils) { orderItems.sortByUnitCostDesc() }
            val offerData: BaseOfferData? = entry.value.first

            // Flat rate: the limit is all units unless the offer sets one. An entry whose unit
            // cost is below the discount value gets 0 and uses none of the limit. Example: limit
            // 3, entries of 2 units at 100 and 2 units at 80, discount 50: the first gets 2, the
            // second gets 3 − 2 = 1.
            if (offerData is FlatRateOffer) {
                var itemLimit = 0
                for (item in orderItems) {
                    itemLimit += item.quantity
                }
                if ((offerData.itemLimit ?: 0) != 0) {
                    itemLimit = offerData.itemLimit ?: 0
                }

                var discountedQuantity = 0
                for (item in orderItems) {
                    val itemOffer = item.getOfferData() as? FlatRateOffer
                    if (discountedQuantity >= itemLimit) {
                        itemOffer?.discountQuantity = 0
                    } else if (item.quantity + discountedQuantity <= itemLimit) {
                        if (itemOffer != null) {
                            itemOffer.discountQuantity =
                                if (item.unit_cost >= itemOffer.discountValue) item.quantity else 0
                        }
                    } else if (itemOffer != null) {
                        itemOffer.discountQuantity =
                            if (item.unit_cost >= itemOffer.discountValue) itemLimit - discountedQuantity else 0
                    }
                    discountedQuantity += itemOffer?.discountQuantity ?: 0
                }
            } else if (offerData is AbsoluteOffer) {
                // The minimum order is checked against the whole cart total without a gold plan,
                // not against this group's subtotal.
                val cartTotal = calculateCartTotal(customSelectedItems, null)
                var subtotal = 0.0
                for (orderItem in orderItems) {
                    subtotal = orderItem.getTotal_cost() + subtotal
                }
                // A max amount of 0 or null means the cap is the group subtotal.
                val finalMaxAmount =
                    if ((offerData.maxAmount?.toDouble() ?: 0.0) == 0.0) subtotal else offerData.maxAmount?.toDouble() ?: 0.0
                val finalMinOrder = offerData.minOrder?.toDouble() ?: 0.0
                var appliedDiscount = 0.0
                for (item in orderItems) {
                    val itemOffer = item.getOfferData() as? AbsoluteOffer
                    val quantity = item.getQuantity().toDouble()
                    // Per-entry savings are min(unit cost, discount value) × quantity. Under a 100
                    // cap, savings of 80 and then 60 are applied as 80 and then 20, and later
                    // entries get 0.
                    val savings = Math.min(item.unit_cost, itemOffer?.discountValue ?: 0.0) * quantity
                    if (!(cartTotal < finalMinOrder) && !(appliedDiscount >= finalMaxAmount)) {
                        if (appliedDiscount + savings <= finalMaxAmount) {
                            itemOffer?.discountApplied = savings
                        } else {
                            itemOffer?.discountApplied = finalMaxAmount - appliedDiscount
                        }
                    } else {
                        itemOffer?.discountApplied = 0.0
                    }
                    appliedDiscount += itemOffer?.discountApplied ?: 0.0
                }
                // In distribute mode the total discount is spread in proportion to each entry's
                // total_cost: 100 over a subtotal of 400 gives an entry costing 300 a discount of
                // 75.
                if (offerData.calculationType == "distribute" && cartTotal >= finalMinOrder) {
                    for (item in orderItems) {
                        val itemOffer = item.getOfferData() as? AbsoluteOffer
                        itemOffer?.discountApplied =
                            if (subtotal > 0.0) item.getTotal_cost() * appliedDiscount / subtotal else 0.0
                    }
                }
            } else if (offerData is PercentageOffer) {
                val cartTotal = calculateCartTotal(customSelectedItems, null)
                var subtotal = 0.0
                for (orderItem in orderItems) {
                    subtotal += orderItem.getTotal_cost()
                }
                val finalMaxAmount =
                    if ((offerData.maxAmount?.toDouble() ?: 0.0) == 0.0) subtotal else offerData.maxAmount?.toDouble() ?: 0.0
                val finalMinOrder = offerData.minOrder?.toDouble() ?: 0.0
                var appliedDiscount = 0.0
                for (item in orderItems) {
                    val itemOffer = item.getOfferData() as? PercentageOffer
                    // Savings are the entry's total_cost × percentage / 100, so 10 percent of 250
                    // is 25, and the same cap and minimum order rules as the absolute offer
                    // follow.
                    val savings = item.getTotal_cost() * (itemOffer?.discountValue ?: 0.0) / 100
                    if (!(cartTotal < finalMinOrder) && !(appliedDiscount >= finalMaxAmount)) {
                        if (appliedDiscount + savings <= finalMaxAmount) {
                            itemOffer?.discountApplied = savings
                        } else {
                            itemOffer?.discountApplied = finalMaxAmount - appliedDiscount
                        }
                    } else {
                        itemOffer?.discountApplied = 0.0
                    }
                    appliedDiscount += itemOffer?.discountApplied ?: 0.0
                }
                if (offerData.calculationType == "distribute" && cartTotal >= finalMinOrder) {
                    for (item in orderItems) {
                        val itemOffer = item.getOfferData() as? PercentageOffer
                        itemOffer?.discountApplied =
                            if (subtotal > 0.0) item.getTotal_cost() * appliedDiscount / subtotal else 0.0
                    }
                }
            }
        }
    }

    /**
     * The applicable step is chosen from the freebie subtotal and the first entry of the first
     * freebie group. With no step, freebie items in the cart are removed or set back to fully
     * paid; with a step, missing freebie items are added and present ones are repriced through
     * applyFreebieStep. Removals and adds re-enter updateCartOffers through removeOrderItem and
     * addOrderItemInCart.
     */
    override fun calculateFreebieItemsAvailability(cart: HashMap<String, ArrayList<OrderItem>>) {
        val freebieGroups = with(CartUtils) { cart.getFreebieGroups() }
        val offers = dishOffers
        val subtotal = subTotalForFreebieOffer
        val firstGroup: List<OrderItem>? = q8.b0.a.getOrNull(freebieGroups, 0)
        val firstItem: OrderItem? = if (firstGroup != null) q8.b0.a.getOrNull(firstGroup, 0) else null
        val step = with(CartUtils) { (with(CartUtils) { offers.findFreebieOffer() }).findApplicableFreebieStep(subtotal, firstItem) }
        if (step == null) {
            // Nothing is changed when no freebie groups are in the cart.
            if (freebieGroups.size > 0) {
                for (freebieItem in freebieItems) {
                    val isInCart = selectedItemsMap.containsKey(freebieItem.id)
                    val cartList = selectedItemsMap[freebieItem.id]
                    val firstCartItem: OrderItem? = if (cartList != null) q8.b0.a.getOrNull(cartList, 0) else null
                    // A missing cart entry maps to Int.MIN_VALUE, so it never matches the
                    // zero-quantity check below.
                    val quantity = firstCartItem?.quantity ?: Int.MIN_VALUE
                    if (isInCart) {
                        val offer = freebieItem.offerData as? FreebieOffer
                        // Offers marked shouldRemoveOnMovFail lose their cart entry as soon as no
                        // step applies, whatever quantity it has.
                        if (offer?.shouldRemoveOnMovFail == true) {
                            val orderItemToRemove = CartUtils.createOrderItem(freebieItem, true, tags)
                            orderItemToRemove.setQuantity(0)
                            removeOrderItem(orderItemToRemove)
                            continue
                        }
                    }
                    // Other freebie entries are removed only once they are at quantity 0.
                    if (isInCart && quantity == 0) {
                        val offer = freebieItem.offerData as? FreebieOffer
                        if (offer?.shouldRemoveOnMovFail != true) {
                            val orderItemToRemove = CartUtils.createOrderItem(freebieItem, true, tags)
                            orderItemToRemove.setQuantity(0)
                            removeOrderItem(orderItemToRemove)
                            continue
                        }
                    }
                    // A remaining entry the user still holds goes back to fully paid. The "now
                    // paid" message is shown only when it had a step and at least one free unit.
                    if (isInCart) {
                        val cartItem: OrderItem? = q8.b0.a.getOrNull(selectedItemsMap[freebieItem.id], 0)
                        val offer = cartItem?.getOfferData() as? FreebieOffer
                        if (cartItem != null && offer != null) {
                            val currentStep = offer.currentStep
                            val addedFreeItemQuantity = offer.addedFreeItemQuantity
                            offer.addedFreeItemQuantity = 0
                            offer.paidItemQuantity = cartItem.quantity
                            offer.totalPrice = cartItem.getTotal_cost()
                            offer.discountedPrice = cartItem.getTotal_cost()
                            offer.currentStep = null
                            if (currentStep?.quantityLimit != null && addedFreeItemQuantity > 0) {
                                showFreeItemNowPaidMessage(addedFreeItemQuantity, cartItem.item_name)
                            }
                        }
                    }
                }
            }
        } else {
            // A freebie item missing from the cart is added at the step limit when it auto-adds,
            // and at quantity 0 otherwise, so its offer can be shown in the cart.
            for (freebieItem in freebieItems) {
                if (!selectedItemsMap.containsKey(freebieItem.id)) {
                    val newItem = CartUtils.createOrderItem(freebieItem, foodTagsList = tags)
                    newItem.setQuantity(0)
                    val offer = freebieItem.offerData as? FreebieOffer
                    val quantityLimit: Int? = if (offer?.shouldAddOnMovSuccess == true) {
                        step.quantityLimit
                    } else {
                        0
                    }
                    addOrderItemInCart(newItem, quantityLimit ?: 0, null)
                    intermediateItemUpdate.value = selectedItemsMap[newItem.item_id]
                    continue
                }
                // A null subtotal makes applyFreebieStep compute subTotalForFreebieOffer itself.
                applyFreebieStep(step, q8.b0.a.getOrNull(selectedItemsMap[freebieItem.id], 0), null)
            }
        }
    }

    /**
     * Returns the error message of the first limit the cart breaks, in list order, or null. A
     * limit with a null type, a type other than item_tag or global, or limit data of another class
     * is skipped.
     */
    override fun checkLimitsAndGetErrorMessage(): String? {
        val menuCartItems = with(CartUtils) { selectedItemsMap.flattenCart() }
        val limitList = limits
        if (limitList != null) {
            for (limitItem in limitList) {
                val limitType = limitItem.limitType ?: continue
                when (limitType) {
                    "item_tag" -> {
                        // A tag limit counts only entries whose tag slugs contain the limit id.
                        // LimitDataWithId is passed where GlobalLimitData is expected, so the same
                        // weight and volume checks apply to it.
                        val tagLimit = limitItem.limitData as? LimitDataWithId
                        if (tagLimit != null) {
                            val taggedOrderItems = ArrayList<OrderItem>()
                            for (orderItem in menuCartItems) {
                                if (orderItem.getTagSlugs()?.contains(tagLimit.id) == true) {
                                    taggedOrderItems.add(orderItem)
                                }
                            }
                            val errorMessage = getLimitErrorMessage(tagLimit, taggedOrderItems)
                            if (errorMessage != null) {
                                return errorMessage
                            }
                        }
                    }

                    "global" -> {
                        val globalLimit = limitItem.limitData as? GlobalLimitData
                        if (globalLimit != null) {
                            val errorMessage = getLimitErrorMessage(globalLimit, menuCartItems)
                            if (errorMessage != null) {
                                return errorMessage
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns the fixed marker string on the first favourite entry found, and an empty string when
     * there is none.
     */
    override fun containsFavDish(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): String {
        for (orderItems in customSelectedItems.values) {
            for (item in orderItems) {
                if (item.isItemFavorite) {
                    return "contains_fav_dish"
                }
            }
        }
        return ""
    }

    /**
     * Only the first offer group is returned, in the iteration order of the map that
     * groupBxgyOffers returns; null when no BxGy group exists.
     */
    override val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>? get() {
        val bxgyItems = with(CartUtils) { selectedItemsMap.groupBxgyOffers(dishOffers) }
        if (bxgyItems.size > 0) {
            return bxgyItems.entries.first().value
        }
        return null
    }

    /**
     * Adds up the quantities of all entries, so entries kept at quantity 0 add nothing.
     */
    override fun getCartItemCount(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Int {
        var count = 0
        for (orderItems in customSelectedItems.values) {
            var itemsCount = 0
            for (item in orderItems) {
                itemsCount += item.quantity
            }
            count += itemsCount
        }
        return count
    }

    /**
     * Entries without a volume add 0; 2 units of volume 0.5 add 1.0. cartWeight below works the
     * same way with weight.
     */
    override val cartVolume: Double get() {
        var cartVolume = 0.0
        for (orderItem in with(CartUtils) { selectedItemsMap.flattenCart() }.filter { it.quantity > 0 }) {
            val value = orderItem.getVolume()
            cartVolume += if (value != null) value * orderItem.quantity else 0.0
        }
        return cartVolume
    }

    override val cartWeight: Double get() {
        var cartWeight = 0.0
        for (orderItem in with(CartUtils) { selectedItemsMap.flattenCart() }.filter { it.quantity > 0 }) {
            val value = orderItem.getWeight()
            cartWeight += if (value != null) value * orderItem.quantity else 0.0
        }
        return cartWeight
    }

    override val discountItems: Pair<BaseOfferData, ArrayList<OrderItem>>? get() {
        val discountItems = with(CartUtils) { selectedItemsMap.groupFreebieOffers(dishOffers) }
        if (discountItems.size > 0) {
            return discountItems.entries.first().value
        }
        return null
    }

    /**
     * With gold applied, this is the local subtotal including the plan cost. Otherwise it is the
     * cart total minus the plan item, minus total discounts, plus the plan cost. The pro offer
     * counts only for members or when a plan has been added. Example: 600 including a 100 plan
     * item gives 500; a 50 discount gives 450; a 100 plan cost gives 550.
     */
    override fun getDiscountedSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return if (isGoldApplied) {
            getLocalSubtotal(customSelectedItems)
        } else {
            val subtotal = calculateCartTotal(customSelectedItems, null) - getPlanItemCost()
            val planCost = goldPlanResult?.cost ?: 0.0
            val applyProOffer = isProMember || goldPlanResult != null
            subtotal - CartPriceCalculator.calculateTotalDiscount(
                customSelectedItems,
                subtotal,
                if (applyProOffer) proOfferData else null
            ) + planCost
        }
    }

    /**
     * Adds up the free units stored on each freebie entry's offer, so it reflects the last freebie
     * repricing.
     */
    override val freeFreebieOfferItemCount: Int get() {
        var count = 0
        for (group in with(CartUtils) { selectedItemsMap.getFreebieGroups() }) {
            for (item in group) {
                val offer = item.getOfferData() as? FreebieOffer
                count += offer?.addedFreeItemQuantity ?: 0
            }
        }
        return count
    }

    /**
     * With gold applied: raw entry totals plus the plan cost, minus the gold total computed
     * without item offers. Otherwise the gold discount is estimated by calling applyGoldToCart on
     * the live map and summing costAfterApplyingGold for gold-applicable entries. Reading this
     * getter therefore writes gold figures onto the cart entries.
     */
    override val goldDiscount: Double get() {
        var total = 0.0
        return if (isGoldApplied) {
            val planResult = goldPlanResult
            for (item in with(CartUtils) { selectedItemsMap.flattenCart() }) {
                total += item.getTotal_cost()
            }
            (if (planResult != null) total + planResult.cost else total) - CartPriceCalculator.getCartTotalWithGold(selectedItemsMap, planResult, true, false)
        } else {
            val itemTotal = GoldCartCalculator.totalCartCost(selectedItemsMap, null)
            GoldCartCalculator.applyGoldToCart(selectedItemsMap, maxGoldDiscount)
            for (item in with(CartUtils) { selectedItemsMap.flattenCart() }) {
                total += if (item.isGoldApplicable) item.getCostAfterApplyingGold() else item.getTotal_cost()
            }
            itemTotal - total
        }
    }

    /**
     * Counts units only for entries marked gold applicable.
     */
    override val goldItemInCartCount: Int get() {
        var count = 0
        for (orderItems in selectedItemsMap.values) {
            var itemsCount = 0
            for (item in orderItems.filter { it.isGoldApplicable }) {
                itemsCount += item.quantity
            }
            count += itemsCount
        }
        return count
    }

    override fun getLastUsedCustomisationInCart(itemId: String): OrderItem? {
        return findLastOrderItem(selectedItemsMap, itemId)
    }

    override fun getLocalSubtotal(customSelectedItems: HashMap<String, ArrayList<OrderItem>>): Double {
        return calculateCartTotal(customSelectedItems, goldPlanResult)
    }

    /**
     * Counts item ids whose first entry has no non-promo tag slug. An empty list, or tags that are
     * null, count as promo.
     */
    override fun getNoOfDistinctCartItemWithoutNonPromoTag(): Int {
        val promoItems = LinkedHashMap<String, ArrayList<OrderItem>>()
        for ((key, value) in selectedItemsMap) {
            val firstItem: OrderItem? = if (value != null) q8.b0.a.getOrNull(value, 0) else null
            val isNonPromo = firstItem?.getTagSlugs()?.contains("non-promo") ?: false
            if (!isNonPromo) {
                promoItems[key] = value
            }
        }
        return promoItems.size
    }

    /**
     * 0.0 without a pro offer; otherwise the item-limited discount on the subtotal without the
     * gold plan.
     */
    override val proSaveAmount: Double get() {
        val offerData = proOfferData
        if (offerData != null) {
            val subtotalWithoutGoldPlan = subtotalWithoutGoldPlan
            return CartPriceCalculator.calculateItemLimitedDiscount(selectedItemsMap, subtotalWithoutGoldPlan, offerData)
        }
        return 0.0
    }

    /**
     * Original subtotal minus the total left after item offers and restaurant discounts, which is
     * both kinds of saving together. Example: 500 original, 450 after item offers and a 30
     * discount gives 500 − (450 − 30) = 80.
     */
    override val saltDiscount: Double get() {
        val calculator = CartPriceCalculator
        val map = selectedItemsMap
        val originalSubtotal = calculator.getCartTotal(map, null)
        return originalSubtotal - (calculator.getCartTotalWithGold(map, null, false, true) -
                calculator.calculateTotalDiscount(map, originalSubtotal, null))
    }

    /**
     * Without a uuid, this falls back to findLastOrderItem; with one, it returns the entry with
     * that exact uuid or null.
     */
    override fun getSameOrderItemCustomisationInCart(uuid: String?, itemId: String): OrderItem? {
        return if (uuid == null) {
            findLastOrderItem(selectedItemsMap, itemId)
        } else {
            selectedItemsMap[itemId]?.firstOrNull { it.uuid == uuid }
        }
    }

    /**
     * Savings are reported as an amount when they reach the offer's threshold and as the
     * percentage offer's value otherwise. A missing threshold defaults to Double.MAX_VALUE, so
     * percentage is reported. The JSON of that map goes under var6. Any exception is logged and an
     * empty map is returned.
     */
    override val savingsHashMapForProTracking: HashMap<String, String> get() {
        return try {
            val subtotalWithoutGoldPlan = subtotalWithoutGoldPlan
            val savings = CartPriceCalculator.calculateItemLimitedDiscount(selectedItemsMap, subtotalWithoutGoldPlan, proOfferData)
            val thresholdSavings = proOfferData?.thresholdSavings ?: Double.MAX_VALUE
            val isAmountSavings = savings >= thresholdSavings
            val savingsValue = if (isAmountSavings) {
                savings.toString()
            } else {
                (proOfferData as? PercentageOffer)?.value?.toString() ?: ""
            }
            val savingsMap = hashMapOf(
                "savings_type" to (if (isAmountSavings) "amount" else "percentage"),
                "savings_value" to savingsValue
            )
            hashMapOf("var6" to GsonHelper.getGson().toJson(savingsMap).toString())
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            HashMap()
        }
    }

    override val subTotalExcludingFreebieFreeItems: Double get() {
        // Passes false for item offers so that the freebie minimum order is checked against the
        // total before per-item discounts.
        var cartTotal = calculateCartTotal(selectedItemsMap, goldPlanResult, false)
        var excludeFreebieSubtotal = 0.0
        // membership is already added so the plan cost is removed
        if (isGoldMembershipAdded) {
            cartTotal -= goldPlanResult?.cost ?: 0.0
        }
        // Excluded freebie entries are removed entirely; other freebie entries lose only their
        // free units, so 2 free units at 50 take 100 off.
        for (list in with(CartUtils) { selectedItemsMap.getFreebieGroups() }) {
            for (item in list) {
                val offerData = item.getOfferData() as? FreebieOffer
                excludeFreebieSubtotal += if (offerData?.shouldExcludeItemInMov == true) {
                    item.unit_cost * item.quantity
                } else {
                    item.unit_cost * ((item.getOfferData() as? FreebieOffer)?.addedFreeItemQuantity ?: 0)
                }
            }
        }
        return cartTotal - excludeFreebieSubtotal
    }

    /**
     * Unlike subTotalExcludingFreebieFreeItems, only excluded freebie entries are removed and free
     * units stay in. Step lookups in applyFreebieStep, calculateFreebieItemsAvailability,
     * removeItemInCart and saveCart use this value.
     */
    override val subTotalForFreebieOffer: Double get() {
        var cartTotal = calculateCartTotal(selectedItemsMap, goldPlanResult, false)
        var excludeFreebieSubtotal = 0.0
        // membership is already added so the plan cost is removed
        if (isGoldMembershipAdded) {
            cartTotal -= goldPlanResult?.cost ?: 0.0
        }
        for (list in with(CartUtils) { selectedItemsMap.getFreebieGroups() }) {
            for (item in list) {
                val offerData = item.getOfferData() as? FreebieOffer
                if (offerData?.shouldExcludeItemInMov == true) {
                    excludeFreebieSubtotal += item.unit_cost * item.quantity
                }
            }
        }
        return cartTotal - excludeFreebieSubtotal
    }

    /**
     * Starts from the raw sum of entry totals and applies each listed charge in order. Unknown
     * strings are ignored and a repeated string is applied again. Example: raw 500, plan 99, salt
     * 40 with pro_membership and res_discount gives 559. pro_discount counts only for members or
     * when a plan is added.
     */
    override fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double {
        var subtotal = subtotalWithoutBxgyGoldAndFreeDishForSalt
        for (charge in inclusionCharges) {
            when (charge) {
                "pro_membership" -> subtotal += goldPlanResult?.cost ?: 0.0
                "res_discount" -> subtotal -= saltDiscount
                "pro_discount" -> if (isProMember || isGoldMembershipAdded) {
                    subtotal -= CartPriceCalculator.calculateItemLimitedDiscount(
                        selectedItemsMap,
                        calculateCartTotal(selectedItemsMap, null) - getPlanItemCost(),
                        proOfferData
                    )
                }
            }
        }
        return subtotal
    }

    /**
     * With null tags the whole cart is used. Otherwise entries carrying any excluded tag are
     * dropped while their keys stay, possibly with empty lists. The result is that total minus the
     * plan item, minus total discounts without a pro offer.
     */
    override fun getSubtotalForPromo(excludedTags: List<String>?): Double {
        val excludedCartItems = HashMap<String, ArrayList<OrderItem>>()
        if (excludedTags == null) {
            excludedCartItems.putAll(selectedItemsMap)
        } else {
            for ((key, value) in selectedItemsMap) {
                val orderItems = ArrayList<OrderItem>()
                for (item in value) {
                    var isSafe = true
                    for (promo in excludedTags) {
                        if (item.getTagSlugs()?.contains(promo) == true) {
                            isSafe = false
                        }
                    }
                    if (isSafe) {
                        orderItems.add(item)
                    }
                }
                // Each kept list is a new ArrayList, so building this filtered cart leaves
                // selectedItemsMap unchanged.
                excludedCartItems[key] = ArrayList(orderItems)
            }
        }
        val finalActualSubtotal = calculateCartTotal(excludedCartItems, null) - getPlanItemCost()
        return finalActualSubtotal - CartPriceCalculator.calculateTotalDiscount(excludedCartItems, finalActualSubtotal, null)
    }

    /**
     * Plain sum of stored total_cost values, with no gold, BxGy or free dish adjustment.
     */
    override val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double get() {
        var subtotal = 0.0
        for (item in with(CartUtils) { selectedItemsMap.flattenCart() }) {
            subtotal += item.getTotal_cost()
        }
        return subtotal
    }

    /**
     * With gold applied, entry totals are summed directly; otherwise it is the cart total without
     * a plan, minus the plan item cost.
     */
    override val subtotalWithoutGoldPlan: Double get() {
        var subtotal: Double
        if (isGoldApplied) {
            subtotal = 0.0
            for (item in with(CartUtils) { selectedItemsMap.flattenCart() }) {
                subtotal += item.getTotal_cost()
            }
        } else {
            subtotal = calculateCartTotal(selectedItemsMap, null) - getPlanItemCost()
        }
        return subtotal
    }

    /**
     * Adds the plan cost in both branches. Without gold, BOX combos count at costBeforeBox ×
     * quantity, and the plan item cost is taken off.
     */
    override val subtotalWithoutPlanItem: Double get() {
        var subtotal = 0.0
        if (isGoldApplied) {
            val planResult = goldPlanResult
            for (item in with(CartUtils) { selectedItemsMap.flattenCart() }) {
                subtotal += item.getTotal_cost()
            }
            if (planResult != null) {
                subtotal += planResult.cost
            }
        } else {
            val planResult = goldPlanResult
            for (item in with(CartUtils) { selectedItemsMap.flattenCart() }) {
                subtotal += if ("BOX" == item.getComboType()) item.getCostBeforeBox() * item.quantity else item.getTotal_cost()
            }
            if (planResult != null) {
                subtotal += planResult.cost
            }
            subtotal -= getPlanItemCost()
        }
        return subtotal
    }

    /**
     * Returns an empty list when either list is null. Tags with a null or blank slug are left out
     * even if the list contains them.
     */
    override fun getTags(list: List<String>?): List<FoodTag> {
        if (list == null) {
            return emptyList()
        }
        val allTags = tags ?: return emptyList()
        return allTags.filter { tag ->
            val slug = tag.slug
            !(slug == null || slug.isBlank()) && list.contains(tag.slug)
        }
    }

    /**
     * Each free unit is valued at its unit cost: 2 free units at 50 give 100.
     */
    override val totalFreebieItemDiscount: Double get() {
        var total = 0.0
        for (itemsGroup in with(CartUtils) { selectedItemsMap.getFreebieGroups() }) {
            for (item in itemsGroup) {
                val offerData = item.getOfferData() as? FreebieOffer
                total += (offerData?.addedFreeItemQuantity ?: 0) * item.unit_cost
            }
        }
        return total
    }

    override fun goldPlanResult(): GoldPlanResult? {
        return goldPlanResult
    }

    /**
     * True when no entry has a positive quantity, so a cart holding only zero-quantity
     * placeholders counts as empty.
     */
    override val isCartEmpty: Boolean get() {
        return with(CartUtils) { selectedItemsMap.flattenCart() }.filter { it.quantity > 0 }.isEmpty()
    }

    override val isFlowSingleServe: Boolean get() {
        return initModel.flowType == DeliveryFlowType.SINGLE_SERVE
    }

    /**
     * Both completed states count as applied, whether the header is shown or hidden.
     */
    override val isGoldApplied: Boolean get() {
        val state = getCurrentGoldState()
        return state == GoldState.UNLOCK_COMPLETED || state == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN
    }

    override val isGoldMembershipAdded: Boolean get() {
        return goldPlanResult != null
    }

    override val isPickupFlow: Boolean get() {
        return initModel.orderType == OrderType.PICKUP
    }

    override val isPorItemsAdded: Boolean get() {
        return porItemsAdded
    }

    override val isProMembershipAdded: Boolean get() {
        return isGoldMembershipAdded
    }

    /**
     * Decided per order type, and false when no restaurant is set. The when has no else, so it has
     * to cover every OrderType, and a new order type needs a branch here.
     */
    override val isRestaurantDelivering: Boolean get() {
        val currentRestaurant = restaurant
        return when (initModel.orderType) {
            OrderType.PICKUP -> (currentRestaurant?.hasPickup ?: false) &&
                    (currentRestaurant?.isPickupAvailable ?: false)

            OrderType.DELIVERY -> currentRestaurant?.isDeliveringRightNow ?: false

            OrderType.DINEOUT -> currentRestaurant != null && currentRestaurant.isDineKitchenOpenRightNow &&
                    !DineUtils.isDineOrderingDisabled(initModel)
        }
    }

    override val isSaltDiscountHigherThanGold: Boolean get() {
        return saltDiscount > goldDiscount
    }

    // Handles free dishes only
    fun applyFreeDishes(customSelectedItems: HashMap<String, ArrayList<OrderItem>>) {
        for (group in with(CartUtils) { customSelectedItems.getFreeDishGroups() }) {
            // The group is cast to the same list that is then sorted, so group[0] is the most
            // expensive entry and its free dish quantity sets the free pool.
            val orderItems = group as ArrayList<OrderItem>
            with(CartUtils) { orderItems.sortByUnitCostDesc() }
            var freeQuantity: Int = group[0].getFreedishQuantity()
            for (item in orderItems) {
                // Free units go to the most expensive entries first. A pool of 3 over 2 units at
                // 100 and 2 units at 60 gives 2 free then 1 free, so costAfterFree is 0 and then
                // 60.
                item.setQuantityCalculatedFree(Math.max(Math.min(item.quantity, freeQuantity), 0))
                item.setCostAfterFree(item.getUnit_cost() * (item.getQuantity() - item.getQuantityCalculatedFree()))
                freeQuantity -= item.getQuantityCalculatedFree()
            }
        }
    }

    /**
     * Replaces the entry that has the given uuid with a fresh OrderItem built from menuItem at the
     * new quantity. When another entry already has the same customisation, the quantity is merged
     * into that entry and the edited one is dropped. When no uuid matches, nothing changes, and
     * calculateCart fires only if the item id had a list.
     */
    override fun modifyMenuItemInCart(menuItem: ZMenuItem, quantity: Int, oldQuantity: Int, uuid: String?) {
        val orderItemToReplace = CartUtils.createOrderItem(menuItem, foodTagsList = tags)
        isCartInitiated = true
        val map = selectedItemsMap
        val list = map[orderItemToReplace.item_id]
        if (list != null) {
            // The index is kept so the entry can be replaced or removed in place.
            val existing = list.withIndex().firstOrNull { it.value.uuid == uuid }
            if (existing != null) {
                orderItemToReplace.uuid = uuid
                orderItemToReplace.quantity = quantity
                // another cart entry with the same customisation gets the quantity merged into it
                val sameCustomisation = list.withIndex().firstOrNull {
                    !orderItemToReplace.isCakeItem &&
                            with(CartUtils) { it.value.isSameItem(orderItemToReplace) } &&
                            it.value.uuid != orderItemToReplace.uuid
                }
                // On a merge, updateCartItem fires twice: first with the merged entry, then with
                // the replaced item at quantity 0, so observers can drop the old row.
                if (sameCustomisation != null) {
                    val mergedItem = sameCustomisation.value
                    mergedItem.quantity += orderItemToReplace.quantity
                    updateCartItem.value = mergedItem
                    orderItemToReplace.quantity = 0
                    list.removeAt(existing.index)
                    updateCartItem.value = orderItemToReplace
                    map[orderItemToReplace.item_id] = list
                    updateCartOffers(map, mergedItem)
                } else {
                    updateCartItem.value = orderItemToReplace
                    list[existing.index] = orderItemToReplace
                    map[orderItemToReplace.item_id] = list
                    updateCartOffers(map, orderItemToReplace)
                }
                // Logs the customisation with the new unit cost, quantity and sub-item names.
                trackEvent(
                    "O2CartItemCustomised",
                    resId.toString(),
                    orderItemToReplace.item_id,
                    orderItemToReplace.unit_cost.toString(),
                    orderItemToReplace.quantity.toString(),
                    with(CartUtils) { orderItemToReplace.buildSubItemNames() }
                )
            }
            calculateCart.value = null
        }
        updateItem.value =
            Pair(1, selectedItemsMap[orderItemToReplace.item_id] ?: arrayListOf(orderItemToReplace))
    }

    /**
     * Posts Resource2(true) or Resource2(false) on goldUnlockStatusChange, depending on which
     * callback GoldCartCalculator.onGoldStateChanged invokes for this pair of states.
     */
    fun checkForGoldStatusChange(oldHeader: GoldState, newHeader: GoldState) {
        GoldCartCalculator.onGoldStateChanged(
            oldHeader,
            newHeader,
            {
                goldUnlockStatusChange.value = Resource2(true)
            },
            {
                goldUnlockStatusChange.value = Resource2(false)
            })
    }

    /**
     * Records a shown offer-unlock popup id and marks the matching unlock popup as shown. For
     * freebie offers, later steps are marked too, as described below. In every case, the collected
     * ids are saved to preferences as one string joined with ##, under the impression key for the
     * repo's resId.
     */
    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        val handler = menuOfferUnlockPopupHandler
        val isAlreadyShown = handler.popupIds.contains(customAlertPopupData.showingPopupId)
        if (!isAlreadyShown && !customAlertPopupData.showingPopupId.isNullOrEmpty()) {
            handler.popupIds.add(customAlertPopupData.showingPopupId ?: "")
            handler.unlockPopups.firstOrNull { it.popupId == customAlertPopupData.showingPopupId }
                ?.isAlertShown = true
            val shownPopupId = customAlertPopupData.showingPopupId!!
            val repo = handler.presenter?.get()
            if (repo != null) {
                val offers = repo.dishOffers
                if (offers != null) {
                    for (offer in offers) {
                        if (offer.offerData is FreebieOffer) {
                            // Steps are walked in reverse order. Once the shown popup's alert id
                            // matches, every step after it in that reversed order is marked, which
                            // are the steps that come earlier in the original list.
                            val steps = (offer.offerData as FreebieOffer).offerSteps?.reversed()
                            if (steps != null && !steps.isEmpty()) {
                                // the shown step and every following step count as shown
                                var isMatched = false
                                for (step in steps) {
                                    val successData = step.successData
                                    val firstData: SuccessActionData? =
                                        if (successData != null) q8.b0.a.getOrNull(successData, 0) else null
                                    // Only the first success action of a step is checked, and only
                                    // when it is an AlertData.
                                    val alertData = (firstData as Any?) as? AlertData
                                    val alertId = alertData?.alertId
                                    if (alertId != null && alertId == shownPopupId) {
                                        isMatched = true
                                    }
                                    if (isMatched && !handler.popupIds.contains(alertId) &&
                                        !alertId.isNullOrEmpty()
                                    ) {
                                        handler.popupIds.add(alertId)
                                        handler.unlockPopups.firstOrNull { it.popupId == alertId }
                                            ?.isAlertShown = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Saving runs even when no new id was added; a failure is logged and not rethrown.
        try {
            val shownIds = handler.popupIds.joinToString("##")
            var repoResId: Int? = null
            val repo = handler.presenter?.get()
            if (repo != null) {
                repoResId = repo.resId
            }
            PrefsHelper.putString(OfferUnlockManager.getImpressionKey(repoResId.toString()), shownIds)
        } catch (e: Throwable) {
            ZCrashLogger.logException(e)
        }
    }

    override fun refreshCart() {
        calculateCart.value = null
    }

    /**
     * Lowers the quantity of the matching entry; cake items are matched by uuid. At zero, the
     * entry stays in the list when it is always_show_on_checkout, or when it is a freebie item and
     * a freebie step still applies. Then repricing runs and updateItem fires with 2, followed by
     * notifyCartItemUpdated.
     */
    override fun removeItemInCart(orderItemToRemove: OrderItem, quantity: Int) {
        val map = selectedItemsMap
        val item: OrderItem? = if (orderItemToRemove.isCakeItem) {
            map[orderItemToRemove.getItem_id()]?.firstOrNull { it.uuid == orderItemToRemove.uuid }
        } else {
            findMatchingItem(map, orderItemToRemove)
        }
        if (item != null) {
            // Example: 3 units minus 1 leaves 2; 1 minus 1 or 1 minus 2 takes the zero path.
            if (item.quantity - quantity > 0) {
                item.setQuantity(item.getQuantity() - quantity)
            } else {
                val list = map[orderItemToRemove.getItem_id()]!!
                item.setQuantity(0)
                if (!item.always_show_on_checkout) {
                    // freebie items stay in the cart while a freebie step applies
                    var hasFreebieStep = false
                    if (orderItemToRemove.getOfferData() is FreebieOffer) {
                        val freebieGroups = with(CartUtils) { selectedItemsMap.getFreebieGroups() }
                        val offers = dishOffers
                        // The step is computed after this entry is already at quantity 0, so its
                        // own units no longer count toward the subtotal.
                        val subtotal = subTotalForFreebieOffer
                        val firstGroup: List<OrderItem>? = q8.b0.a.getOrNull(freebieGroups, 0)
                        val firstItem: OrderItem? = if (firstGroup != null) q8.b0.a.getOrNull(firstGroup, 0) else null
                        hasFreebieStep = with(CartUtils) { (with(CartUtils) { offers.findFreebieOffer() }).findApplicableFreebieStep(subtotal,
                            firstItem) } != null
                    }
                    if (!hasFreebieStep) {
                        list.remove(item)
                        if (list.size == 0) {
                            map.remove(item.getItem_id())
                        }
                    }
                }
            }
            updateCartOffers(map, orderItemToRemove)
        }
        updateItem.value =
            Pair(2, selectedItemsMap[orderItemToRemove.item_id] ?: arrayListOf(orderItemToRemove))
        notifyCartItemUpdated(orderItemToRemove)
    }

    /**
     * Removes the item id's whole list with no repricing and no events.
     */
    override fun removeOrderItemByID(id: String) {
        selectedItemsMap.remove(id)
    }

    /**
     * Records the tap. When removal click action data exists, the popup text is taken once from
     * the first TextSnippetType1Data subtitle in the dialog and stored on proMenuCartModel. Its
     * saved_amount_stateful placeholder is then filled and the text written back into the dialog
     * before the action is published. Without that data, the plan is removed directly.
     */
    override fun removeProItemFromCart(menuItem: ZMenuItem) {
        ProMembershipTracker.trackMembershipTap(menuItem.membershipData, "tap3")
        val removeMembershipClickActionData = menuItem.membershipData?.removeMembershipClickActionData
        if (removeMembershipClickActionData != null) {
            if (proMenuCartModel?.membershipRemovePopupText.isNullOrEmpty()) {
                val model = proMenuCartModel
                if (model != null) {
                    val dialogData = removeMembershipClickActionData.actionData as? GenericDialogData
                    val textSnippet = dialogData?.items
                        ?.filter { it.snippetData is TextSnippetType1Data }
                        ?.firstOrNull()
                    val snippetData = textSnippet?.snippetData as? TextSnippetType1Data
                    model.membershipRemovePopupText = snippetData?.subtitle1Data?.text
                }
            }
            val membershipRemovePopupText = proMenuCartModel?.membershipRemovePopupText
            val placeholders = HashMap<String, String>()
            val subtotalWithoutGoldPlan = subtotalWithoutGoldPlan
            val savings = CartPriceCalculator.calculateItemLimitedDiscount(selectedItemsMap, subtotalWithoutGoldPlan, proOfferData)
            val percentageOffer = proOfferData as? PercentageOffer
            // Below the threshold the saving is shown as the percentage value; otherwise it is
            // shown as an amount. Example: savings 120.6 becomes 120.0 before formatting. With no
            // percentage offer the threshold is 0.0, so the amount form is used.
            val thresholdSavings = percentageOffer?.thresholdSavings ?: 0.0
            val savedAmount = if (savings < thresholdSavings) {
                val percentage = (proOfferData as? PercentageOffer)?.value?.toString()
                percentage + "%"
            } else {
                CartMessageHelper.formatPrice(savings.toInt().toDouble(), currency, currencySuffix, true)
            }
            placeholders["saved_amount_stateful"] = savedAmount
            val popupText = if (membershipRemovePopupText != null) {
                replacePlaceholders(membershipRemovePopupText, placeholders)
            } else {
                null
            }
            val dialogData = removeMembershipClickActionData.actionData as? GenericDialogData
            val textSnippet = dialogData?.items
                ?.filter { it.snippetData is TextSnippetType1Data }
                ?.firstOrNull()
            (textSnippet?.snippetData as? TextSnippetType1Data)?.subtitle1Data?.text = popupText
            actionItemData.value = removeMembershipClickActionData
            return
        }
        updateGoldPlan(null)
    }

    override fun resetItemStatusChangeAlertLDOnConsumed() {
        itemStatusChangeAlert.value = null
    }

    /**
     * Needs a restaurant and a non-empty list of entries, and saved carts must not be disabled.
     * Otherwise, or when no entry justifies saving, clearSavedCart runs instead. Dine-out carts go
     * to the saved cart database; other carts go through saveSavedCart.
     */
    override fun saveCart() {
        val map = selectedItemsMap
        if (restaurant != null) {
            val dishes = with(CartUtils) { map.flattenCart() }
            val freebieGroups = with(CartUtils) { map.getFreebieGroups() }
            val offers = dishOffers
            val subtotal = subTotalForFreebieOffer
            val firstGroup: List<OrderItem>? = q8.b0.a.getOrNull(freebieGroups, 0)
            val firstItem: OrderItem? = if (firstGroup != null) q8.b0.a.getOrNull(firstGroup, 0) else null
            val hasFreebieStep =
                with(CartUtils) { (with(CartUtils) { offers.findFreebieOffer() }).findApplicableFreebieStep(subtotal, firstItem) } != null
            if (!dishes.isNullOrEmpty() && !initModel.disableSavedCart) {
                var shouldSave = false
                for (orderItem in dishes) {
                    // && binds tighter than ||: the check passes for a free dish entry with paid
                    // units left, or for any freebie entry while a freebie step applies.
                    if ("free_dish" == orderItem.getItemType() && orderItem.getQuantity() > 0 &&
                        orderItem.getQuantity() > orderItem.getQuantityCalculatedFree() ||
                        hasFreebieStep && orderItem.getOfferData() is FreebieOffer
                    ) {
                        shouldSave = true
                        break
                    }
                }
                for (i in 0 until dishes.size) {
                    val orderItem = dishes[i]
                    // A plain entry with units justifies saving, while an auto-added entry needs
                    // more than one unit; free dish entries are left out of this check.
                    if ((orderItem.getQuantity() > 0 && !orderItem.isAutoAdd ||
                                orderItem.isAutoAdd && orderItem.getQuantity() > 1) &&
                        "free_dish" != orderItem.getItemType()
                    ) {
                        shouldSave = true
                        break
                    }
                }
                if (shouldSave) {
                    val savedCart = SavedCartData()
                    val savedRestaurant = restaurant
                    // The restaurant id is stored in guestCount, and clearSavedCart compares
                    // against that field.
                    savedCart.guestCount = savedRestaurant?.id ?: 0
                    savedCart.restaurantName = savedRestaurant?.name
                    savedCart.restaurantImage = savedRestaurant?.localityVerbose
                    savedCart.couponCode = savedRestaurant?.thumbimage
                    val order = Order()
                    // Zero-quantity freebie entries are kept while a step applies so that their
                    // offer state is saved with the cart.
                    order.setDishes(ArrayList(dishes.filter {
                        hasFreebieStep && it.getOfferData() is FreebieOffer || it.quantity > 0
                    }))
                    savedCart.orderJson = GsonHelper.getGson().toJson(order)
                    val userAddress = selectedLocation.userAddress
                    // An address is stored only when it has a positive id.
                    if ((userAddress?.id ?: 0) > 0) {
                        savedCart.userAddress = selectedLocation.userAddress
                    }
                    savedCart.note = getCurrentGoldState()?.state?.toString()
                    savedCart.isFromCart = initModel.orderType == OrderType.PICKUP
                    savedCart.timestamp = System.currentTimeMillis()
                    savedCart.orderType = initModel.orderType
                    val orderType = savedCart.orderType
                    savedCart.isLocked = shouldShowSavedCart
                    savedCart.isDeleted = porItemsAdded
                    savedCart.savedCartIdentifier = cartIdentifier
                    if (orderType == OrderType.DINEOUT) {
                        // The delete and the insert run under a lock on DineUtils, so only one
                        // saved cart per identifier remains; O2_CART is used when no identifier is
                        // set.
                        synchronized(DineUtils) {
                            try {
                                SavedCartDbHolder.savedCartDb?.savedCartDao()
                                    ?.deleteByIdentifier(savedCart.savedCartIdentifier ?: SavedCartIdentifier.O2_CART)
                                SavedCartDbHolder.savedCartDb?.savedCartDao()?.insertSavedCart(savedCart)
                            } catch (e: JsonSyntaxException) {
                                ZCrashLogger.logException(e)
                            }
                            PrefsHelper.putInt("dine_cart_count", savedCart.getItemCount())
                        }
                        return
                    }
                    saveSavedCart(savedCart)
                    return
                }
                clearSavedCart()
                return
            }
            clearSavedCart()
        }
    }

    /**
     * Posts 1 or 0 for the membership menu item and stores the plan. A plan leads to
     * UNLOCK_VISIBLE or UNLOCK_HIDDEN depending on gold eligibility; no plan leads to
     * ADD_MEMBERSHIP. The source is 5 with a plan and 6 without. The unlock event fires only when
     * an earlier state existed.
     */
    override fun updateGoldPlan(goldPlanResult: GoldPlanResult?) {
        if (goldPlanResult == null) {
            val membershipMenuItemId = proMenuCartModel?.membershipMenuItemId
            if (membershipMenuItemId != null) {
                // postValue delivers on the main thread later, so this payload can arrive after
                // the gold state set below.
                updateProMenuItem.postValue(MenuItemPayload(membershipMenuItemId, 0))
            }
            proMenuCartModel?.isMemberShipAdded = false
        } else {
            val membershipMenuItemId = proMenuCartModel?.membershipMenuItemId
            if (membershipMenuItemId != null) {
                updateProMenuItem.postValue(MenuItemPayload(membershipMenuItemId, 1))
            }
            proMenuCartModel?.isMemberShipAdded = true
        }
        this.goldPlanResult = goldPlanResult

        val oldHeader: GoldState? = goldStateData.value?.first
        val newState: GoldState = if (GoldCartCalculator.hasPlan(this.goldPlanResult)) {
            if (GoldCartCalculator.isGoldEligible(selectedItemsMap, goldMinOrderValue)) {
                GoldState.UNLOCK_VISIBLE
            } else {
                GoldState.UNLOCK_HIDDEN
            }
        } else {
            GoldState.ADD_MEMBERSHIP
        }
        val source: Int = if (isGoldMembershipAdded) 5 else 6

        performPreGoldStateChangeChecks(newState, selectedItemsMap)
        goldStateData.value = Pair(newState, source)
        if (oldHeader != null) {
            checkForGoldStatusChange(oldHeader, newState)
        }
    }

    /**
     * Does nothing when no state is set. Only sources 0, 1, 2, 4, 8 and 9 move the state; any
     * other source republishes the current state with the new source. From UNLOCK_IN_PROGRESS,
     * timeTaken 0 or 2 completes the unlock and any other value returns to UNLOCK_VISIBLE.
     */
    override fun updateGoldState(timeTaken: Int, source: Int) {
        val oldState = goldStateData.value?.first ?: return
        val newState: GoldState =
            if (source == 0 || source == 1 || source == 2 || source == 4 || source == 8 || source == 9) {
                when (oldState) {
                    GoldState.UNLOCK_VISIBLE -> GoldState.UNLOCK_IN_PROGRESS
                    GoldState.UNLOCK_IN_PROGRESS -> when (timeTaken) {
                        0 -> GoldState.UNLOCK_COMPLETED
                        1 -> GoldState.UNLOCK_VISIBLE
                        2 -> GoldState.UNLOCK_COMPLETED
                        else -> GoldState.UNLOCK_VISIBLE
                    }

                    GoldState.UNLOCK_COMPLETED -> GoldState.UNLOCK_VISIBLE
                    GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> GoldState.UNLOCK_HIDDEN
                    else -> oldState
                }
            } else {
                oldState
            }

        performPreGoldStateChangeChecks(newState, selectedItemsMap)
        goldStateData.value = Pair(newState, source)
        checkForGoldStatusChange(oldState, newState)
    }

    /**
     * Maps each instruction identifier to its text and looks cart entries up by uuid. Every
     * entry's instruction is overwritten, becoming null when no text matches its uuid. When text
     * exists, the message with the given instruction identifier is updated, or a new one is
     * appended.
     */
    override fun updateItemInstructions(list: List<InstructionData>?, instructionIdentifier: String?) {
        val instructionMap = HashMap<String, String>()
        list?.map { instructionData ->
            instructionMap.put(
                q8.b0.a.nullToEmpty(instructionData.identifier),
                q8.b0.a.nullToEmpty(instructionData.instruction)
            )
        }
        for (entry in selectedItemsMap.entries) {
            for (item in entry.value) {
                val itemUUID: String = item.uuid
                item.setInstruction(InstructionData(instructionMap[itemUUID], null, null))
                if (instructionMap[itemUUID] != null) {
                    val instructions = item.getInstructions()
                    if (instructions != null) {
                        val instruction: MenuCustomisationMessageInfo? =
                            instructions.firstOrNull { it.instructionIdentifier == instructionIdentifier }
                        if (instruction != null) {
                            instruction.message = instructionMap[itemUUID]
                            // continue moves on to the next entry, so no duplicate message is
                            // appended.
                            continue
                        }
                    }
                    item.getInstructions()?.add(MenuCustomisationMessageInfo(instructionIdentifier, instructionMap[itemUUID]))
                }
            }
        }
    }

    /**
     * Replaces the location and clears deliveryInstructionData when the address id differs, the
     * place ids differ or either is missing, or a delivery instruction is present. Example: same
     * address id and same non-empty placeId without an instruction returns false and keeps the
     * current location.
     */
    override fun updateLocation(addressResultModel: AddressResultModel, hasDeliveryInstruction: Boolean): Boolean {
        val newLocation = addressResultModel.zomatoLocation
        val userAddress = selectedLocation.userAddress
        val isSameServiceableAddress = userAddress?.id == newLocation?.addressId
        val oldPlace = selectedLocation.zomatoLocation?.place
        val newPlace = newLocation?.place
        var isUpdated = false
        val isSamePlace = oldPlace != null && newPlace != null &&
                !TextUtils.isEmpty(oldPlace.placeId) && !TextUtils.isEmpty(newPlace.placeId) &&
                oldPlace.placeId == newPlace.placeId
        if (!isSameServiceableAddress || !isSamePlace || hasDeliveryInstruction) {
            selectedLocation = addressResultModel
            deliveryInstructionData = null
            isUpdated = true
        }
        return isUpdated
    }

    /**
     * Reloads phone, verification, alias and phone country id from preferences into user, creating
     * the user if needed. Setting userName also writes the alias back to preferences.
     */
    override fun updatePersonalDetails() {
        val phoneNumber: String = PrefsHelper.getString("phone", "")
        val isPhoneVerified: Boolean = PrefsHelper.getBoolean("is_phone_verified", false)
        val alias: String = PrefsHelper.getString("delivery_alias", "")
        TextUtils.isEmpty(alias)
        val phoneCountryId: Int = PrefsHelper.getInt("phone_country_id", 1)
        if (user == null) {
            user = User()
        }
        user?.setPhone(phoneNumber)
        userName = alias
        user?.setDeliveryAlias(alias)
        user?.setPhoneCountryId(phoneCountryId)
        user?.setPhoneVerified(isPhoneVerified)
    }

    override fun updateSnackbarData(stateData: Pair<String, String>) {
        updateSnackBar.value = stateData
    }

    /**
     * Weight is checked before volume, and the first limit that is exceeded wins; a total equal to
     * the limit passes. Example: limit 10 with 3 × 2.5 plus 1 × 3 gives 10.5, so the weight
     * message is returned.
     */
    fun getLimitErrorMessage(limitData: GlobalLimitData, items: List<OrderItem>): String? {
        val weightLimit = limitData.weight
        if (weightLimit != null && weightLimit.value != null) {
            var cartWeight = 0.0
            for (orderItem in items) {
                val value = orderItem.getWeight()
                cartWeight += if (value != null) value * orderItem.quantity else 0.0
            }
            if (cartWeight > weightLimit.value!!) {
                return weightLimit.errorMessage
            }
        }

        val volumeLimit = limitData.volume
        if (volumeLimit != null && volumeLimit.value != null) {
            var cartVolume = 0.0
            for (orderItem in items) {
                val value = orderItem.getVolume()
                cartVolume += if (value != null) value * orderItem.quantity else 0.0
            }
            if (cartVolume > volumeLimit.value!!) {
                return volumeLimit.errorMessage
            }
        }
        return null
    }

    fun findMatchingItem(
        cart: HashMap<String, ArrayList<OrderItem>>,
        orderItemToFind: OrderItem
    ): OrderItem? {
        // Returns null when the item id is not in the cart.
        val items = cart[orderItemToFind.getItem_id()] ?: return null
        val hasNotedItem = items.firstOrNull { !it.instruction?.instruction.isNullOrEmpty() } != null
        // When neither the query nor any stored entry has instruction text, the first stored entry
        // is returned without comparing customisations. Otherwise an entry matches by equality or
        // by CartUtils.isSameItem.
        if (orderItemToFind.instruction?.instruction.isNullOrEmpty() && !hasNotedItem) {
            return items[0]
        }
        for (oldItem in items) {
            if (oldItem == orderItemToFind || with(CartUtils) { oldItem.isSameItem(orderItemToFind) }) {
                return oldItem
            }
        }
        return null
    }

    fun getCurrentGoldState(): GoldState? {
        return goldStateData.value?.first
    }

    override fun updateGoldState(goldState: GoldState?) {
        // Stores the state with source 3, or clears goldStateData when given null, and does so
        // without pre-checks or an unlock event.
        goldStateData.value = if (goldState == null) null else Pair(goldState, 3)
    }

    /**
     * Fixed null here; nextToFavoriteCategoryId below is also null, and the treats subscription
     * check is fixed to false.
     */
    override val favoriteCategoryId: String? get() {
        return null
    }

    override val nextToFavoriteCategoryId: String? get() {
        return null
    }

    override val isTreatsSubscriptionAddedToCart: Boolean get() {
        return false
    }

    /**
     * Has no effect in this class.
     */
    override fun toggleItemFavoriteState(state: ToggleState, itemId: String) {}
}
