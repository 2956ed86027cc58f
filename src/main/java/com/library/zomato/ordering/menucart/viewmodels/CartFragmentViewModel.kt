package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltip.TooltipActionData

import f.a.a.a.a.CartActionDialogData
import app.cart.mapper.CartItemsMapper
import f.a.a.a.a.k.d.SearchActions
import app.cart.payment.MenuCartData
import app.snippet.imagetext.type15.ImageTextType15Interaction
import app.textbutton.type2.holder.TextButtonListener
import f.b.a.b.a.a.r.bind.ListItemGroup
import f.b.b.d.NetworkHelper
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.events.Event
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import kotlin.Pair
import kotlin.Triple

import q8.r.c0
import q8.r.q
import q8.r.s
import q8.r.t

class CartFragmentViewModel :
    c0(),
    SearchActions,
    TextButtonListener,
    ImageTextType15Interaction {

    companion object {
        /**
         * A const val is inlined into callers at compile time, so changing it only reaches code
         * that is recompiled.
         */
        const val DEFAULT_SORT_ORDER = 0
    }

    var isAddressRequired: Boolean = false
    var isCheckoutInProgress: Boolean = false
    var isCartEditable: Boolean = false
    /**
     * Null until a mode is assigned, so readers must handle the unset case.
     */
    var cartMode: CartMode? = null
    var cartInteractor: NetworkHelper? = null
    val cartTracker: MenuCartData
    val cartRepo: CartRepoImpl
    val cartConfigMode: CartConfigMode
    val cartEnabledLiveData: SingleLiveEvent<Boolean>
    /**
     * Void has no instances, so these events carry only null and signal that something happened
     * without any payload.
     */
    val loadErrorEvent: SingleLiveEvent<Void>
    val cartHeaderLiveData: s<CartHeaderData>
    val cartLocationData: s<CartLocationData>
    val cartHeaderUpdate: s<CartHeaderData>
    val cartButtonData: s<NewCartButton.CartButtonData>
    val nextActionLiveData: s<CartNextActionData>
    val locationSearchEvent: s<Resource2<LocationSearchActivityStarterConfig>>
    val billItemPopupEvent: s<Resource2<CartBillItemPopupData>>
    val orderItemLiveData: s<Resource2<CartOrderItemData>>
    val dismissEvent: s<Resource2<Void>>
    /**
     * The Triple is positional: first is the order items, second the special instructions, third
     * the bill. Producers and observers must agree on this order because the types alone would not
     * catch a swap between the generic slots.
     */
    val cartDataLiveData: s<Resource2<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>>>
    val messageEvent: s<Resource2<String>>
    val goldCardLiveData: SingleLiveEvent<GoldCardRVData>
    val uriEvent: s<Resource2<Uri>>
    val clearEventLiveData: SingleLiveEvent<Void>
    /**
     * The Int and String travel by position in the Pair, so both sides must read first and second
     * the same way.
     */
    val positionMessageEvent: s<Resource2<Pair<Int, String>>>
    val paymentFailureEvent: s<Resource2<Pair<Boolean, CartPaymentFailureData>>>
    val reloadEvent: SingleLiveEvent<Void>
    val goldActionLiveData: s<Resource2<GoldActionWithTrackingData>>
    val dialogEvent: s<Resource2<CartActionDialogData>>
    val cancelDialogEvent: s<Resource2<CancelDialogV2Data>>
    val goldPlanSheetEvent: s<Resource2<GoldPlanBottomSheetFragment.InitModel>>
    val customPopupEvent: SingleLiveEvent<CustomCartPopupData>
    val genericPopupLiveData: s<GenericPopupData>
    val paymentNotApplicableDialogLiveData: SingleLiveEvent<CartPaymentMethodNotApplicableDialogData>
    val activityResultLiveData: q<Pair<Intent, Int>>
    val goldElementLiveData: s<GoldElementData>
    val actionItemLiveData: q<ActionItemData>
    val genericDialogLiveData: SingleLiveEvent<GenericDialogData>
    val bottomSheetLiveData: SingleLiveEvent<GenericBottomSheetData>
    val tooltipLiveData: SingleLiveEvent<TooltipActionData>
    val cartRvLiveData: q<LiveData<List<UniversalRvData>>>
    val headerDataLiveData: s<CartHeaderData>
    val resHeaderData: s<CartResHeader>
    val dismissLiveData: s<Boolean>
    val scheduleSelectorLiveData: s<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ScheduleSelectionListener>>
    val deeplinkEvent: s<Resource2<DeeplinkActionData>>
    var hasPendingUpdate: Boolean = false
    var cartCacheConfig: Boolean = false
    var calculateCartExtras: Boolean = false
    /**
     * Adding an id that is already present leaves the set unchanged, and no insertion order is
     * kept.
     */
    val pendingItemIds: HashSet<String>
    /**
     * Kotlin lambdas compare by identity, so adding the same function instance twice keeps one
     * entry, while two separately created lambdas with identical bodies are both kept. Iteration
     * order is not defined.
     */
    val pendingActions: HashSet<() -> Unit>
    val cartId: String
    val addonPageSource: String
    /**
     * get returns null, not false, for a section that was never recorded, so readers must decide
     * how to treat a missing key.
     */
    val sectionVisibilityMap: HashMap<String, Boolean>
    val cartModeLiveData: t<CartMode>
    val calculateCartObserver: t<Void>
    val refreshObserver: t<Event>
    /**
     * Starts at zero before any cart data has been counted.
     */
    var cartItemCount: Int = 0
    val cartHelper: CartItemsMapper
    val orderItemEvent: LiveData<Resource2<CartOrderItemData>>
    val updateCartLiveData: LiveData<UpdateCartData>
    val cartButtonVisibleLiveData: q<Boolean>
    val cartButtonEnabledLiveData: q<Boolean>
    val alertData: q<AlertData>
    val cartRvDataLiveData: q<Resource2<List<UniversalRvData>>>
    val rvListSourceLiveData: q<LiveData<List<UniversalRvData>>>
    val listItemGroupLiveData: s<ListItemGroup.Data>
    val firstLoadLiveData: LiveData<Boolean>
    val hasCartLiveData: LiveData<Boolean>
    val cartLoadedLiveData: LiveData<Boolean>
    /**
     * The three values are positional and two share the String type, so swapping them compiles
     * without error.
     */
    val deliveryModeEvent: s<Resource2<Triple<Int, String, String>>>
    val dialogDataLiveData: LiveData<Resource2<CartDialogData>>
    val toastEvent: q<Resource2<String>>
    val cartDialogEvent: q<Resource2<CartDialogData>>
    val itemCountLiveData: q<Int>
    val tabFloatingLiveData: q<TabFloatingViewData>
    val nonAvailableDialogLiveData: LiveData<Resource2<CartNonAvailableDialogData>>
    val orderPlacingEvent: SingleLiveEvent<Void>
    val makeOrderResponseEvent: s<Resource2<MakeOnlineOrderResponse>>
    val makeOrderResultLiveData: t<NetworkResource<MakeOnlineOrderResponse>>

}
