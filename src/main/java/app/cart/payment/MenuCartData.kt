/*
 * Declares what a menu-cart implementation exposes: stored cart, restaurant and order fields,
 * LiveData streams for observers, cart mutations, and read-only subtotal, discount and membership
 * figures. The only bodies here are the gold plan accessors, which go through proMenuCartModel,
 * and isFlowSingleServe, which compares serviceType. getLocalSubtotal, getDiscountedSubtotal and
 * getCartItemCount take the item map as an argument instead of reading selectedItems themselves.
 */
package app.cart.payment

import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import app.analytics2.Resource2
import app.menucart.offers.snackbar.OfferUnlockManager
import app.menucart.providers.CartVoucherProvider
import app.menucart.providers.GoldProvider
import app.menucart.providers.PaymentDataProviderImpl
import app.menucart.providers.ZomatoCreditProvider
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CalculateCartExtra
import com.library.zomato.ordering.data.CartCacheConfig
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.MinimumOrderValue
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.data.User
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.ProMenuCartModel
import com.library.zomato.ordering.menucart.models.LimitItemData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.OtOfCacheModel
import com.library.zomato.ordering.menucart.rv.data.PriorityDeliveryCacheModel
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.orderscheduling.data.UnavailableItemsBottomSheetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.zdatakit.restaurantModals.PickupAddress

/**
 *  This interface defines behaviour and data related to Menu Cart.
 **/
interface MenuCartData {
    /*
     * COMMON PARAMETERS
     * */
    var user: User?
    var restaurant: Restaurant?
    var pickupAddress: PickupAddress?
    var selectedLocation: AddressResultModel
    /**
     * This is nullable, so code that reads it must handle a cart without a saved identifier.
     */
    var cartIdentifier: SavedCartIdentifier?
    var cartCacheConfig: CartCacheConfig?
    var limits: List<LimitItemData>?
    var extras: SparseBooleanArray

    /*
     * LIVEDATA -  OBSERVABLES
     * */

    val cartVoucherDataProvider: CartVoucherProvider?
    val goldCartDataProvider: GoldProvider?
    val zomatoCreditDataProvider: ZomatoCreditProvider?
    val actionItemDataLD: LiveData<ActionItemData>
    /**
     * Carries an Int paired with a list of order items, so observers get both in one emission.
     */
    val updateItemLD: LiveData<Pair<Int, ArrayList<OrderItem>>>
    val updateCartItemLD: LiveData<OrderItem>
    val updateProMenuItemLD: LiveData<MenuItemPayload>
    /**
     * LiveData<Void> can only carry null, so this stream and loadCachedCart work as signals where
     * only the emission matters.
     */
    val calculateCartLD: LiveData<Void>
    val updateSnackBarLD: LiveData<Pair<String, String>>
    val goldState: LiveData<Pair<GoldState, Int>>
    val goldUnlockStatusChangeEvent: LiveData<Resource2<Boolean>>
    val loadCachedCart: LiveData<Void>
    val itemStatusChangeAlertLD: LiveData<String>
    val intermediateItemUpdateLD: LiveData<ArrayList<OrderItem>>

    /*
     * REPO CALLS
     * */
    fun refreshCart()
    fun updateLocation(addressResultModel: AddressResultModel, forceRefresh: Boolean): Boolean
    fun saveCart()
    fun updatePersonalDetails()

    /*
     * GENERAL CART OPERATIONS
     * */
    val isCartInitiated: Boolean
    val isCartEmpty: Boolean

    /*
     * SPECIAL INSTRUCTIONS
     * */
    var specialInstruction: String?

    /*
     * Item specific actions
     * */
    fun addMenuItemInCart(menuItem: ZMenuItem, quantity: Int = 1, instruction: String? = null)
    /**
     * Pro items have their own add and remove pair that takes a ZMenuItem, separate from the
     * quantity-based addMenuItemInCart.
     */
    fun addProItemInCart(menuItem: ZMenuItem)
    fun removeProItemFromCart(menuItem: ZMenuItem)
    fun removeItemInCart(orderItem: OrderItem, limitError: Int)
    fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData)
    /**
     * Unlike addMenuItemInCart, quantity and instruction have no defaults here, so every caller
     * passes both; instruction may be null.
     */
    fun addOrderItemInCart(orderItem: OrderItem, quantity: Int, instruction: String?)
    fun modifyMenuItemInCart(
        menuItem: ZMenuItem,
        quantity: Int,
        oldQuantity: Int,
        uuid: String?
    )
    fun updateItemInstructions(list: List<InstructionData>?, instructionIdentifier: String?)
    /**
     * Returns a String rather than a Boolean, worked out over whichever item map the caller
     * passes.
     */
    fun containsFavDish(allItems: HashMap<String, ArrayList<OrderItem>>): String
    /**
     * Returns a nullable String, unlike containsFavDish, and takes no arguments, so it works on
     * the implementation's own cart state.
     */
    fun checkLimitsAndGetErrorMessage(): String?
    fun getSameOrderItemCustomisationInCart(
        uuid: String?,
        itemId: String
    ): OrderItem?
    val cartVolume: Double
    val cartWeight: Double
    /**
     * The result is nullable, so callers must handle the case where no order item matches.
     */
    fun getLastUsedCustomisationInCart(itemId: String): OrderItem?
    fun removeOrderItemByID(orderItemId: String)
    fun resetItemStatusChangeAlertLDOnConsumed()

    /*
     * Payment specific actions
     * */
    val paymentDataProvider: PaymentDataProviderImpl

    /*
     * Snack bar specific actions
     * */
    var offerSnackBarData: ArrayList<SnackbarStates>
    /**
     * Takes the same Pair<String, String> shape that updateSnackBarLD carries.
     */
    fun updateSnackbarData(snackbarData: Pair<String, String>)

    /*
     * Item subtotal computation
     * */
    var additionalOffers: List<Offer>?
    var serviceType: String

    /*
     * Offers related
     * */
    val discountItems: Pair<BaseOfferData?, ArrayList<OrderItem>>?
    val favoriteCategoryId: String?
    val nextToFavoriteCategoryId: String?
    fun getTags(list: List<String>?): List<FoodTag>
    /**
     * MenuScreen's getPreDiscountSubtotal and getCartPrice pass selectedItems to this function and
     * to getDiscountedSubtotal.
     */
    fun getLocalSubtotal(allItems: HashMap<String, ArrayList<OrderItem>>): Double
    fun getCartItemCount(allItems: HashMap<String, ArrayList<OrderItem>>): Int
    fun getDiscountedSubtotal(allItems: HashMap<String, ArrayList<OrderItem>>): Double
    /**
     * Unlike its neighbours, this takes a nullable list of strings instead of the item map.
     */
    fun getSubtotalForPromo(allItems: List<String>?): Double
    fun getSubtotalAfterMovInclusions(inclusionCharges: List<String>): Double
    var dynamicMinimumOrderValue: MinimumOrderValue?
    var proOfferData: BaseOfferData?
    fun getNoOfDistinctCartItemWithoutNonPromoTag(): Int
    val freeFreebieOfferItemCount: Int
    val subTotalExcludingFreebieFreeItems: Double
    var freebieItems: ArrayList<ZMenuItem>
    /**
     * Returns Unit, so its outcome can only be seen through the implementation's state.
     */
    fun calculateFreebieItemsAvailability(allItems: HashMap<String, ArrayList<OrderItem>>)
    /**
     * A nullable pair of a non-null offer and its order items; discountItems has the same shape
     * but with a nullable offer.
     */
    val bxGyItems: Pair<BxgyOffer, ArrayList<OrderItem>>?
    val isPorItemsAdded: Boolean
    val isProMembershipAdded: Boolean
    val subTotalForFreebieOffer: Double
    val subtotalWithoutPlanItem: Double
    val subtotalWithoutGoldPlan: Double
    val subtotalWithoutBxgyGoldAndFreeDishForSalt: Double
    val proSaveAmount: Double
    val goldDiscount: Double
    val saltDiscount: Double
    val totalFreebieItemDiscount: Double
    val goldItemInCartCount: Int
    val isGoldMembershipAdded: Boolean
    val isGoldApplied: Boolean
    val isSaltDiscountHigherThanGold: Boolean
    val isRestaurantDelivering: Boolean
    val isTreatsSubscriptionAddedToCart: Boolean
    /**
     * maxGoldDiscount and goldMinOrderValue are mutable Doubles that callers can set, while
     * goldDiscount above is read-only.
     */
    var maxGoldDiscount: Double
    var goldMinOrderValue: Double
    var minDiscountOrder: Double
    /**
     * minDiscountOrder and minOrderValue are two mutable minimums that sit beside the nullable
     * dynamicMinimumOrderValue object; isAcceptBelowMinOrder is a separate flag.
     */
    var minOrderValue: Double
    val isPickupFlow: Boolean
    var vendorId: Int
    var resId: Int
    var isAcceptBelowMinOrder: Boolean
    var isPinRequired: Boolean
    var shouldShowSavedCart: Boolean
    var menuPostBackParams: String?
    var cartPostBackParams: String?
    var vendorAuthKey: String?
    var deliveryInstructionData: String?
    var dessertSuperAddOnData: DessertSuperAddOnData?
    var headerOtOfCacheData: OtOfCacheModel?
    var otOfCacheData: OtOfCacheModel?
    var priorityDeliveryCacheData: PriorityDeliveryCacheModel?
    var calculateCartExtras: List<CalculateCartExtra>?
    var recommendedData: CartRecommendationsResponse?
    var tags: List<FoodTag>?
    var unavailableItemsBottomSheetData: UnavailableItemsBottomSheetData?
    var userName: String
    var countryId: Int?
    var currency: String
    var currencyCode: String?
    var runnrTipAmount: Double?
    var viewCartClickTimestamp: Long
    var ivrVerificationFlag: Boolean
    var isPreAddress: Boolean
    var isProMember: Boolean
    /**
     * porItemsAdded is stored, while isPorItemsAdded above is read-only; porOrderList is nullable.
     */
    var porItemsAdded: Boolean
    var porOrderList: List<OrderItem>?
    var shouldAlwaysApplyTip: Boolean?
    var dishOffers: List<Offer>?
    var currencySuffix: Boolean
    /**
     * The cart's selected lines, keyed by String; MenuScreen passes this map to the subtotal
     * functions.
     */
    val selectedItems: HashMap<String, ArrayList<OrderItem>>
    /**
     * The bookmark callbacks look items up here by their String objectId and skip any id that has
     * no entry.
     */
    val menuMap: HashMap<String, ZMenuItem>
    val initModel: MenuCartInitModel
    val menuOfferUnlockPopupHandler: OfferUnlockManager?
    var goldPlanResult: GoldPlanResult?
        get() = proMenuCartModel?.planResult
        set(value) {
            // Interfaces cannot hold backing fields, so the value lives on proMenuCartModel. When
            // proMenuCartModel is null, the assignment is dropped and the getter returns null.
            proMenuCartModel?.planResult = value
        }

    /**
     * Returns the same value as the property getter; the JVM names differ (getGoldPlanResult
     * versus goldPlanResult), so both can exist side by side.
     */
    fun goldPlanResult(): GoldPlanResult? = proMenuCartModel?.planResult

    var proMenuCartModel: ProMenuCartModel?
    fun updateGoldPlan(goldPlanResult: GoldPlanResult?)
    /**
     * Takes the same ToggleState values that the bookmark callbacks publish in MenuItemFavPayload.
     */
    fun toggleItemFavoriteState(toggleState: ToggleState, id: String)

    val isFlowSingleServe: Boolean
        get() {
            // True only when serviceType equals ServiceSealSubTypeMessages.singleServing; the
            // value is worked out on every read, not stored.
            return serviceType == ServiceSealSubTypeMessages.singleServing
        }

    var lastAddedOrRemovedItem: OrderItem?

    val savingsHashMapForProTracking: HashMap<String, String>

    /**
     * There are two overloads: this one takes plan type and new state as Ints, the other a
     * nullable GoldState. The goldState stream pairs a GoldState with an Int.
     */
    fun updateGoldState(planType: Int, newState: Int)

    fun updateGoldState(goldState: GoldState?)

}
