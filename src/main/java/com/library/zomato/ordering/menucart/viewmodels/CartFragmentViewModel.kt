package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.actions.api.AnalyticsHelper
import app.actions.api.CartAnalytics
import app.actions.api.GiftingContextHolder
import app.actions.api.OrderUtils
import app.actions.api.RefreshDispatcher
import app.analytics.AnalyticsEvent
import app.analytics2.EventTracker
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import com.library.zomato.ordering.data.CustomAlertPopupData
import app.auth.social.ListUtils
import app.brivenor.GoldCartCalculator
import app.cart.mapper.CartItemsMapper
import app.cart.messages.CartMessageHelper
import app.cart.messages.CartUtils
import app.cart.payment.CartRecommendationSource
import app.cart.payment.MenuCartData
import app.core.ui.atoms.tracking.TrackingProvider
import app.payments.upi.common.Event
import app.events.EventBus
import app.http.GsonHelper
import app.location.LocationCacheManager
import app.location.LocationSession
import app.menu.analytics.MenuAnalyticsTracker
import app.menucart.offers.snackbar.CartSnackbarListener
import app.order.sdk.core.cart.offers.calculators.ProOfferCalculator
import app.order.sdk.core.cart.repository.CartRepo
import app.ordering.lib.core.cart.CartAlertPayload
import app.quaretix.actions.SearchActions
import app.ordering.lib.core.common.postback.PostbackParamsUtils
import app.ordering.lib.core.location.LocationManager
import app.ordering.lib.core.analytics.AnalyticsTracker
import app.ordering.lib.core.tracking.EcommerceTracker
import app.actions.api.CartRefreshKey as CartRefreshEvent
import app.ordering.lib.core.utils.OrderEventTracker
import app.ordering.lib.core.utils.OrderHistoryHelper
import app.order.lib.core.utils.RefreshOrderEvent as OrderPlacedEvent
import app.resources2.ResourceHelper
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.sdk.util.SessionPrefs
import app.search.autosuggest.mapping.SnippetCurator
import app.payments.upi.common.EventObserver
import app.commons.base.events.TrackingEvent
import app.events.Event as BusEvent
import app.resources3.PrefsHelper as SharedPrefsHelper
import app.auth.social.ListUtils as ListHelper
import app.shared.uikit.common.analytics.PurchaseEventHelper
import app.snippet.imagetext.type15.ImageTextType15Interaction
import app.textbutton.type2.holder.TextButtonViewHolder.TextButtonListener
import app.textbutton.type2.holder.TextButtonViewHolder
import app.ui.checkbox.data.CheckBoxProvider
import app.utils.StringUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.analytics.OrderSdkTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CartSections
import com.library.zomato.ordering.data.CuratedCartResult
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.GenericDialogData
import com.library.zomato.ordering.data.GenericPopupData
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.data.ZCreditActionData
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.data.pro.ProOrderBuyProResult
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.useraddress.PredictedAddressClickActionData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanPageActionData
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.models.OrderItemTrackData
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.menucart.repo.CartData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.menucart.repo.OrderStates
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRestaurantData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.newpromos.view.model.OpenPromoPageData
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.library.zomato.ordering.utils.session.OrderSessionCache
import app.events.EventBus as AppEventBus
import app.payments.upi.common.Event as LiveEvent
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.utils.PaymentMethodData
import app.payments.upi.PaymentsSDK
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.OtofToggleData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import common.helpers.CommonHelpers
import common.helpers.orEmptyString
import common.helpers.safeGet
import f.b.a.b.a.a.r.bind.ListItemGroup
import app.payment.instrument.PaymentSdk as NetworkHelper
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import kotlin.Pair
import kotlin.Triple
import kotlinx.coroutines.cancel
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import shared.app.ordering.core.menucart.features.gold.GoldTracker
import shared.app.ordering.core.tracker.AppTracker
import support.extensions.getBasicSubTotalCost
import support.extensions.getTotalQuantity
import support.extensions.nonNullText

/**
 * Owns a CartRepoImpl built from the same three constructor arguments and exposes that repo's
 * state as LiveData for a single cart page. The override functions further down are the callbacks
 * that snippets, gold views and refresh hooks reach through the implemented interfaces. Properties
 * are initialised top to bottom, so any initialiser that reads cartRepo or cartHelper must stay
 * below their declarations, or it would find them still unset.
 */
class CartFragmentViewModel(
    cartMode: CartMode, paymentSDKClient: NetworkHelper, val sharedModel: MenuCartData
) : ViewModel(), SearchActions, TextButtonListener, ImageTextType15Interaction {


    var isCheckoutInProgress = false
    /**
     * Set to true by addItemToCart and handleItemAdded at the start of every item change, before
     * the repo is told about the item.
     */
    var isCartRefreshing = false
    /**
     * Reset by the next cart response, which then logs the backend cart validation status.
     */
    var hasPendingUpdate: Boolean = false
    /**
     * Holds the mode the page was opened with. onViewReady copies it into cartRepo.cartModeLD, and
     * that write makes cartModeLiveData either load the cart or clear the foreground-only events.
     */
    var cartMode: CartMode = cartMode
    /**
     * Payments client that launchChangePayment uses to build the payment-options intent.
     * setNetworkClient replaces it, but cartRepo keeps the client it was constructed with, so
     * after a replacement the two clients can differ.
     */
    var cartInteractor: NetworkHelper = paymentSDKClient
    /**
     * Built on viewModelScope, so coroutines the repo starts on that scope end when the ViewModel
     * is cleared. onCleared also cancels the repo's own jobs and its own scope explicitly.
     */
    val cartRepo = CartRepoImpl(cartMode, paymentSDKClient, sharedModel, viewModelScope)
    /**
     * Read once, when the ViewModel is built. Bottom-sheet versus full-page mode decides which
     * header LiveData updateCartLiveData and loadLocationAndHeader fill, and whether header rows
     * are put in front of the list.
     */
    val cartConfigMode = sharedModel.initModel.getCartConfigMode()
    // Data live data objects
    val cartEnabledLiveData = SingleLiveEvent<Boolean>()
    /**
     * Tells the page to drop a load error. cartModeLiveData sets it when the cart leaves the
     * foreground, together with paymentFailureEvent and goldDismissEvent.
     */
    val loadErrorEvent = SingleLiveEvent<Void?>()
    val cartHeaderLiveData = MutableLiveData<CartHeaderData>()
    val cartLocationData = MutableLiveData<CartLocationData>()
    val cartHeaderUpdate = MutableLiveData<CartHeaderData>()
    val cartButtonData = MutableLiveData<NewCartButton.CartButtonData>()
    val nextActionLiveData = MutableLiveData<CartNextActionData>()
    val locationSearchEvent = MutableLiveData<Event<LocationSearchActivityStarterConfig>>()
    val billItemPopupEvent = MutableLiveData<Event<CartBillItemPopupData>>()
    val orderItemUpdateEvent = MutableLiveData<Event<CartOrderItemData>>()
    val cartActionEvent = MutableLiveData<Event<Void?>>()
    val cartItemsUpdateEvent =
        MutableLiveData<Event<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>>>()
    val messageEvent = MutableLiveData<Event<String>>()
    /**
     * Holds the gold card row built from the latest gold state, or null when the mapper finds no
     * gold state data. It is written by the gold-state source of cartRvDataLiveData.
     */
    val goldCardLiveData = SingleLiveEvent<GoldCardRVData?>()
    val uriEvent = MutableLiveData<Event<Uri>>()
    /**
     * The same LiveData object as the repo's cached-cart LiveData, exposed to the page under
     * another name.
     */
    val calculateCartEvent = cartRepo.loadCachedCartLD
    val integerStringEvent = MutableLiveData<Event<Pair<Int, String?>>>()
    val paymentFailureEvent = MutableLiveData<Event<Pair<Boolean, CartPaymentFailureData?>>>()
    val goldDismissEvent = SingleLiveEvent<Void?>()
    val goldActionLiveData = MutableLiveData<Event<GoldActionWithTrackingData>>()
    val dialogEvent = MutableLiveData<Event<CartAlertPayload>>()
    val cancelDialogEvent = MutableLiveData<Event<CancelDialogV2Data>>()
    val goldPlanSheetEvent = MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>>()
    val customPopupEvent = SingleLiveEvent<CustomCartPopupData>()
    val genericPopupLiveData = MutableLiveData<GenericPopupData>()
    val paymentNotApplicableDialogLiveData =
        SingleLiveEvent<CartPaymentMethodNotApplicableDialogData>()
    /**
     * Carries an Intent plus a request code for the page to start for a result. It is fed from the
     * repo's payment intents, through the source added in init, and from launchChangePayment.
     */
    val activityResultLiveData = MediatorLiveData<Pair<Intent, Int>>()
    val goldElementLiveData = MutableLiveData<GoldElementData>()
    /**
     * Receives the repo's success actions through the source added in init, which sends each one
     * to handleActionItemClick. That handler posts back here only for action data types it does
     * not dispatch itself, so the page sees only those leftover actions on this LiveData.
     */
    val actionItemLiveData = MediatorLiveData<ActionItemData>()
    val genericDialogLiveData = SingleLiveEvent<GenericDialogData>()
    val bottomSheetLiveData = SingleLiveEvent<GenericBottomSheetData>()
    val tooltipLiveData = SingleLiveEvent<TooltipActionData>()
    val rvListSourceLiveData = MediatorLiveData<LiveData<List<UniversalRvData>>>()
    val headerDataLiveData: MutableLiveData<CartHeaderData?> = MutableLiveData<CartHeaderData?>()
    val resHeaderData: MutableLiveData<CartResHeader> = MutableLiveData<CartResHeader>()
    val dismissLiveData = MutableLiveData<Boolean>()
    val orderScheduleSelectorLiveData =
        MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>>()
    val deeplinkEvent: MutableLiveData<Event<DeeplinkActionData>> =
        MutableLiveData<Event<DeeplinkActionData>>()
    var isAddressRequired: Boolean = true
    /**
     * Lets updateCheckoutButtonData send the location-button impression once per ViewModel; it is
     * set to true right after the first send.
     */
    var hasLoadedOnce: Boolean = false
    var isFirstLoad: Boolean = true
    /**
     * Item ids whose super add-on impression trackSuperAddOnImpression has already sent. An id in
     * this set is not tracked again until onCleared empties the set.
     */
    val pendingItemIds = HashSet<String>()
    /**
     * Tracking closures queued by trackSuperAddonItemAddedOrRemoved. updateCartLiveData runs and
     * clears them when the next cart answer arrives, so each event reports the totals of the
     * recalculated cart. Lambdas compare by identity, so two closures queued for the same item
     * both run.
     */
    val pendingActions = HashSet<() -> Unit>()
    /**
     * Value written to OrderItem.currentSource for items added from the cart page itself;
     * addonPageSource below is written instead when the add comes from the add-on page.
     */
    val cartId = "cart"
    val addonPageSource = "cart_addon"
    /**
     * Maps a section id to its shown flag. addDataForAccordionsV2 adds every section of an answer
     * as true using putIfAbsent, so a value already stored for a section survives later answers.
     */
    val sectionVisibilityMap = HashMap<String, Boolean>()
    /**
     * Runs on every cart mode change. In the foreground it chooses between a fresh calculation and
     * replaying the cached answer. With a ttl of 30000 and a last load 10000 ms ago, diff is
     * 10000, below the ttl, so the cached cart is reused if a view-cart click is pending; a load
     * 40000 ms ago would reload with call type EXPIRED. In the background it clears the failure,
     * error and gold events instead.
     */
    val cartModeLiveData: Observer<CartMode> = Observer {
        cartEnabledLiveData.postValue(isCartVisible())
        if (isCartVisible()) {
            cartRepo.isForegroundMode = true
            val diff: Long = System.currentTimeMillis() - cartRepo.lastCartLoadTime

            // A missing cache config makes the ttl 0, so any diff of zero or more triggers a
            // reload on every switch to the foreground.
            if (diff >= (cartRepo.cartCacheConfig?.ttl ?: 0L)) {
                // Cached cart has expired, load it again
                cartRepo.calculateCart(cartPageLoadCallType = CartPageLoadCallType.EXPIRED)
            } else {
                // Use cached calculate cart if exists
                val value = cartRepo.cartDataLD.value
                // A replay needs both a cached answer and a nonzero view-cart click timestamp; if
                // either is missing, nothing is loaded here. The call type is CONCURRENT while the
                // repo's background calculation job is still active, and NOT_EXPIRED otherwise.
                if (value != null && cartRepo.viewCartClickTimestamp != 0L) {
                    cartRepo.processCachedCartData(
                        value,
                        cartRepo.viewCartClickTimestamp,
                        if (cartRepo.backgroundJob?.isActive == true) CartPageLoadCallType.CONCURRENT else CartPageLoadCallType.NOT_EXPIRED,
                        cartConfigMode
                    )
                    // Cleared after the replay so that a later mode change does not process the
                    // same click a second time.
                    cartRepo.sharedModel.viewCartClickTimestamp = 0L
                }
            }

            // Tracks the cart view on every switch to the foreground, whether the cart was
            // reloaded or replayed from cache.
            handleForegroundCart()
        } else {
            // The two events below use setValue, which must run on the main thread; LiveData
            // invokes this observer there.
            paymentFailureEvent.postValue(Event(Pair(false, null)))
            loadErrorEvent.setValue(null)
            goldDismissEvent.setValue(null)
        }
    }
    /**
     * One observer instance registered on two sources in init: the repo's calculate-cart LiveData
     * and the shared model's. Each emission from either source recalculates the cart, and
     * onCleared must remove the observer from both.
     */
    val calculateCartObserver: Observer<Void?> = Observer {
        cartRepo.calculateCart()
    }
    /**
     * Handles the cart refresh bus event. Postback params carried by a CartRefreshPageData are
     * merged into the repo's params, with new values overriding old ones at the old keys'
     * positions, and then the cart is recalculated. For current a=1, b=2 and new b=3, c=4, the
     * merged map is a=1, b=3, c=4.
     */
    val refreshObserver: Observer<BusEvent> = Observer { event ->
        val data = event.data as? CartRefreshPageData
        val additionalParams = data?.additionalPostbackParams
        val currentParams = PostbackParamsUtils.parseToMap(cartRepo.cartPostBackParams)
        val newParams = PostbackParamsUtils.parseToMap(additionalParams)
        val mergedParams = LinkedHashMap<String, Any?>()
        mergedParams.putAll(currentParams)
        mergedParams.putAll(newParams)
        cartRepo.cartPostBackParams = mergedParams.toString()
        // Recalculating after the merge makes the next cart request carry the merged params.
        refresh()
    }
    /**
     * Index of the first TitleRvData in the final list, counting header rows, or -1 when the list
     * has none. updateCartLiveData rewrites it for every answer.
     */
    var cartItemCount: Int = -1
    /**
     * Mapper that turns repo data into rows. Its NextActionProvider reads nextActionLiveData at
     * call time, so the USER_DETAILS section sees whichever next action was posted last, not one
     * fixed when the mapper was built.
     */
    val cartHelper = CartItemsMapper(
        cartRepo,
        object : CartItemsMapper.NextActionProvider {
            override fun getNextActionType(): NextActionType? {
                return nextActionLiveData.value?.nextActionType
            }
        }
    )
    // Observing this event to notify recycler view item has been updated
    val orderItemEvent: LiveData<Event<CartOrderItemData>> =
        cartRepo.updateCartItemLD.map { orderItem ->
            Event(cartHelper.toCartOrderItemData(orderItem, cartRepo))
        }
    /**
     * Cart rows curated from each cart response, in the order of its sections.
     */
    val updateCartLiveData: LiveData<UpdateCartData> =
        cartRepo.cartDataLD.map { cartData1 ->
            loadLocationAndHeader(cartRepo)
            // Outside bottom-sheet mode, the header snippet comes from the first item of the
            // answer's header. A missing header, missing items or an empty item list posts null,
            // so the page drops the previous header instead of keeping it.
            if (!CartMessageHelper.isBottomSheetMode(cartConfigMode)) {
                val cartHeaderData = cartData1.cartHeaderData
                if (!CartMessageHelper.isBottomSheetMode(cartConfigMode)) {
                    if (cartHeaderData != null) {
                        val items = cartHeaderData.items
                        if (items != null) {
                            val cartHeaderItemData = CommonHelpers.getSafely(items, 0)
                            if (cartHeaderItemData != null) {
                                val headerSnippet = CartMessageHelper.createCartHeader(
                                    cartHeaderItemData, cartConfigMode
                                )
                                headerDataLiveData.postValue(headerSnippet)
                            } else {
                                headerDataLiveData.postValue(null)
                            }
                        } else {
                            headerDataLiveData.postValue(null)
                        }
                    } else {
                        headerDataLiveData.postValue(null)
                    }
                }
            } else {
                // In bottom-sheet mode the header becomes a CartResHeader made of its right
                // buttons, plus the promo offer snippet's navigation button appended last when
                // that button exists. Without header data nothing is posted, and the previous
                // header stays.
                val cartHeaderData = cartData1.cartHeaderData
                if (cartHeaderData != null) {
                    val list: MutableList<ButtonDataWithActionType> =
                        cartHeaderData.rightButtons?.toMutableList() ?: ArrayList()
                    cartData1.promoCodeOfferSnippetData?.let {
                        if (it.navigationButton != null) list.add(
                            it.navigationButton
                        )
                    }
                    resHeaderData.postValue(
                        CartResHeader(
                            cartHeaderData.title,
                            list,
                            R.color.sushi_grey_050
                        )
                    )
                }
            }
            // These two calls read cartRepo.cartDataLD.value, which already holds this answer when
            // map runs, so the checkout button and the gold element match the rows built below.
            updateCheckoutButtonData()
            updateGoldElement()
            // Queued tracking runs here, after the recalculated answer has arrived. The set is
            // then cleared so that each closure runs only once.
            for (function in pendingActions) {
                function.invoke()
            }
            pendingActions.clear()
            val cartItemsMapper = cartHelper
            val recommendedResponse = sharedModel.recommendedData
            // Rows are appended section by section, in the order the answer lists its sections.
            // sectionPositions maps a section id to the index of its first row in this list,
            // counted before any header rows are put in front further down.
            val universalObjects = ArrayList<UniversalRvData>()
            val sectionPositions = HashMap<String, Int>()

            // Each section ends with its own separator rule. CART_ITEM, the delivery snippets,
            // gifting, user details, instructions, info and credits add a separator when the list
            // does not already end in one. GOLD, BILL_SUMMARY, TIP, ITEMS_BOTTOM_SNIPPETS and
            // EXTRAS only swap an existing trailing separator for a fresh one and never add a new
            // one.
            for (section in cartData1.sections) {
                if (section == CartSections.CART_ITEM.value) {
                    val goldSnippetList =
                        cartData1.goldPlanData?.data?.let {
                            SnippetCurator.convertSnippetList(listOf(it))
                        }
                    // A value of 1 puts the gold snippets before the dishes. Null or any other
                    // value puts them after the dishes and before the recommendations.
                    val showGoldAboveDishes: Int? = cartData1.goldPlanData?.showAboveDishes

                    // indexOf finds the first occurrence, so this looks at the section before the
                    // first CART_ITEM entry. When that section exists and is not ITEM_SUMMARY, any
                    // trailing separator is dropped and a fresh one added, leaving exactly one
                    // between the sections.
                    val sectionIndex = cartData1.sections.indexOf(section)
                    val prevSection: String? =
                        cartData1.sections?.let { ListHelper.safeGet(it, sectionIndex - 1) }
                    if (prevSection != null && prevSection != CartSections.ITEM_SUMMARY.value) {
                        cartItemsMapper.removeTrailingSeparator(universalObjects)
                        universalObjects.add(cartItemsMapper.createSeparator())
                    }
                    // The padding is skipped when the list already ends with padding, so two
                    // paddings never stack above the items header.
                    cartData1.cartItemsHeader?.let { itemsHeader ->
                        if (universalObjects.lastOrNull() !is CartPaddingData) {
                            universalObjects.add(
                                CartPaddingData(
                                    verticalSpaceDimenRes = ResourceUtils.getDimensionPixelOffset(
                                        R.dimen.sushi_spacing_base
                                    )
                                )
                            )
                        }

                        universalObjects.add(
                            TitleRvData(
                                itemsHeader.title,
                                null
                            )
                        )
                    }

                    if (showGoldAboveDishes != null && showGoldAboveDishes == 1 && goldSnippetList != null) {
                        universalObjects.addAll(goldSnippetList)
                    }

                    // The recorded position points at the first dish row, after the items header
                    // and any gold snippets shown above the dishes.
                    sectionPositions[section] = universalObjects.size
                    cartItemsMapper.addCartItems(cartData1.cart, universalObjects)

                    if ((showGoldAboveDishes == null || showGoldAboveDishes != 1) && goldSnippetList != null) {
                        universalObjects.addAll(goldSnippetList)
                    }

                    // Recommendations come from the shared model's data and follow the dishes,
                    // plus any gold snippets placed after the dishes.
                    cartItemsMapper.addRecommendations(
                        recommendedResponse,
                        universalObjects
                    )

                    // The row under the dishes is followed by grey padding, and both go before the
                    // special instructions and restaurant info.
                    cartData1.orderItemBottomSectionData?.let { itemBottomSectionData ->
                        val carIconTextSectionData =
                            CarIconTextSectionData(
                                itemBottomSectionData.leftIcon,
                                itemBottomSectionData.title,
                                itemBottomSectionData.clickAction
                            )
                        carIconTextSectionData.extractAndSaveBaseTrackingData(
                            itemBottomSectionData
                        )

                        universalObjects.add(carIconTextSectionData)
                        universalObjects.add(
                            cartItemsMapper.getColoredPadding(
                                R.color.sushi_grey_200
                            )
                        )
                    }

                    if (cartData1.specialInstructions != null) {
                        cartItemsMapper.addSpecialInstructions(
                            cartData1.specialInstructions,
                            cartData1.specialInstruction,
                            universalObjects
                        )
                    }

                    // Restaurant info comes last in this section, after plain padding.
                    cartData1.cartResInfoData?.let { resInfo ->
                        universalObjects.add(cartItemsMapper.getPadding())
                        universalObjects.add(
                            CartRestaurantData(
                                resInfo
                            )
                        )
                    }

                    // Closes the section with a separator unless the last row already is one. The
                    // check compares exact classes, so a subclass of SeparatorItemData would not
                    // count as a separator.
                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.ITEM_SUMMARY.value) {
                    // The bill summary item is drawn only when the answer has one. Right after
                    // BILL_SUMMARY it joins that block, replacing the trailing separator with the
                    // item followed by a separator. Anywhere else it sits between two paddings and
                    // no separator is added.
                    if (cartData1.billSummaryItem != null) {
                        val sectionIndex = cartData1.sections.indexOf(section)
                        val prevSection: String? =
                            cartData1.sections?.let { ListHelper.safeGet(it, sectionIndex - 1) }
                        if (prevSection != null && prevSection == CartSections.BILL_SUMMARY.value) {
                            cartItemsMapper.removeTrailingSeparator(universalObjects)
                            universalObjects.add(
                                cartItemsMapper.createBillItem(
                                    cartData1.billSummaryItem, true
                                )
                            )
                            universalObjects.add(cartItemsMapper.createSeparator())
                        } else {
                            universalObjects.add(CartPaddingData())
                            universalObjects.add(
                                cartItemsMapper.createBillItem(
                                    cartData1.billSummaryItem, true
                                )
                            )
                            universalObjects.add(CartPaddingData())
                        }
                    }
                } else if (section == CartSections.ON_TIME_OR_FREE.value) {
                    if (cartData1.onTimeOrFree != null) {
                        sectionPositions[section] = universalObjects.size

                        // Shown as an OTO delivery snippet; shouldAnimateCheckbox defaults to true
                        // when the answer leaves it out.
                        val data = CartOnTimeOrFreeData(
                            cartData1.onTimeOrFree.title,
                            cartData1.onTimeOrFree.subtitle,
                            cartData1.onTimeOrFree.rightLabel,
                            cartData1.onTimeOrFree.image,
                            cartData1.onTimeOrFree.button,
                            cartData1.onTimeOrFree.checkBoxSelected,
                            cartData1.onTimeOrFree.cost,
                            cartData1.onTimeOrFree.itemName,
                            cartData1.onTimeOrFree.type,
                            cartData1.onTimeOrFree.bgColor,
                            cartData1.onTimeOrFree.topTag,
                            cartData1.onTimeOrFree.bottomContainer,
                            true,
                            cartData1.onTimeOrFree.applyPopupObj,
                            false,
                            cartData1.onTimeOrFree.shouldAnimateCheckbox ?: true,
                            DELIVERY_FEATURE_SNIPPET_TYPE.OTO
                        )

                        universalObjects.add(data)

                        // Replaces a separator that sits between an extras row and this snippet
                        // with padding. With rows [..., extra, separator, snippet], removing index
                        // size-2 gives [..., extra, snippet], and the padding then goes in at
                        // size-1, in front of the snippet: [..., extra, padding, snippet]. Only a
                        // CartExtraData of the mapper's extraSnippetType triggers this, and only
                        // when there are more than three rows.
                        if (universalObjects.size > 3) {
                            val extraItem =
                                universalObjects[universalObjects.size - 3] as? CartExtraData
                            if (extraItem?.type == cartItemsMapper.extraSnippetType) {
                                val itemAbove = universalObjects[universalObjects.size - 2]
                                if (itemAbove.javaClass == SeparatorItemData::class.java) {
                                    // Replace the separator above this snippet with padding
                                    universalObjects.removeAt(universalObjects.size - 2)
                                    universalObjects.add(
                                        universalObjects.size - 1,
                                        cartItemsMapper.getPadding()
                                    )
                                }
                            }
                        }
                    }
                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.PRIOITY_DELIVERY.value) {
                    // Priority delivery is built the same way as the OTO snippet, with the
                    // PRIORITY snippet type, and gets the same separator-to-padding swap below an
                    // extras row.
                    val priorityDelivey = cartData1.priorityDelivey
                    if (priorityDelivey != null) {
                        sectionPositions[section] = universalObjects.size
                        val data = CartOnTimeOrFreeData(
                            priorityDelivey.title,
                            priorityDelivey.subtitle,
                            priorityDelivey.rightLabel,
                            priorityDelivey.image,
                            priorityDelivey.button,
                            priorityDelivey.checkBoxSelected,
                            priorityDelivey.cost,
                            priorityDelivey.itemName,
                            priorityDelivey.type,
                            priorityDelivey.bgColor,
                            priorityDelivey.topTag,
                            priorityDelivey.bottomContainer,
                            true,
                            priorityDelivey.applyPopupObj,
                            false,
                            priorityDelivey.shouldAnimateCheckbox ?: true,
                            DELIVERY_FEATURE_SNIPPET_TYPE.PRIORITY
                        )

                        universalObjects.add(data)

                        if (universalObjects.size > 3) {
                            val extraItem =
                                universalObjects[universalObjects.size - 3] as? CartExtraData
                            if (extraItem?.type == cartItemsMapper.extraSnippetType) {
                                val itemAbove = universalObjects[universalObjects.size - 2]
                                if (itemAbove.javaClass == SeparatorItemData::class.java) {
                                    // Replace the separator above this snippet with padding
                                    universalObjects.removeAt(universalObjects.size - 2)
                                    universalObjects.add(
                                        universalObjects.size - 1,
                                        cartItemsMapper.getPadding()
                                    )
                                }
                            }
                        }
                    }
                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.GOLD.value) {
                    // A gold card is added only when the gold state carries card data, and padding
                    // follows it.
                    cartItemsMapper.findGoldStateData()?.takeIf { it.stateData?.cardData != null }
                        ?.let {
                            universalObjects.add(cartItemsMapper.createGoldCard(it))
                            universalObjects.add(cartItemsMapper.getPadding())
                        }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass == SeparatorItemData::class.java) {
                            universalObjects.removeAt(universalObjects.lastIndex)
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.PROMO.value) {
                    // The promo block always opens and closes with a separator. When both legacy
                    // and offer promo data are present, the position recorded for PROMO is the
                    // offer's, because it is written second.
                    universalObjects.add(cartItemsMapper.createSeparator())

                    if (cartData1.promoCodeLegacyData != null) {
                        sectionPositions[section] = universalObjects.size
                        cartItemsMapper.addPromoCode(
                            cartData1.promoCodeLegacyData,
                            universalObjects
                        )
                    }

                    if (cartData1.promoCodeOfferSnippetData != null) {
                        sectionPositions[section] = universalObjects.size
                        // When a trailing separator was removed before the offer, blue padding
                        // takes its place, so the offer snippet sits on a coloured gap rather than
                        // under a line.
                        if (cartItemsMapper.removeTrailingSeparator(universalObjects)) {
                            universalObjects.add(
                                cartItemsMapper.getColoredPadding(
                                    R.color.sushi_blue_050
                                )
                            )
                        }
                        cartItemsMapper.addPromoCodeOffer(
                            cartData1.promoCodeOfferSnippetData,
                            universalObjects
                        )
                    }

                    universalObjects.add(cartItemsMapper.createSeparator())
                } else if (section == CartSections.BILL_SUMMARY.value) {
                    // Bill lines get the subtotal, popups, dropdown and cancellation data in one
                    // call, followed by white padding. Because the block ends in padding, the
                    // separator renewal below matters only when there are no bill items.
                    if (cartData1.billItems != null) {
                        sectionPositions[section] = universalObjects.size
                        cartItemsMapper.addBillItems(
                            cartData1.subtotal,
                            cartData1.billItems,
                            cartData1.popUpItems,
                            cartData1.dropdownData,
                            false,
                            cartData1.cancellationPopUpItems,
                            cartData1.subtotalSummaryPopupItems,
                            universalObjects
                        )
                        universalObjects.add(
                            cartItemsMapper.getColoredPadding(
                                R.color.color_white
                            )
                        )
                    }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass == SeparatorItemData::class.java) {
                            universalObjects.removeAt(universalObjects.lastIndex)
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.TIP.value) {
                    // The tip row needs both the tip data from the answer and a tip amount the
                    // repo already holds; with either missing, this section adds no row. The
                    // amount is shown as a Double.
                    val runnrTip = cartData1.runnrTip
                    if (runnrTip != null) {
                        val runnrTipAmount: Number? = cartRepo.runnrTipAmount
                        if (runnrTipAmount != null) {
                            val tipAmount = runnrTipAmount.toDouble()
                            sectionPositions[section] = universalObjects.size
                            universalObjects.add(
                                CartItemsMapper.createCartTipData(
                                    runnrTip, tipAmount, false
                                )
                            )
                            universalObjects.add(
                                cartItemsMapper.getColoredPadding(
                                    R.color.color_white
                                )
                            )
                        }
                    }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass == SeparatorItemData::class.java) {
                            universalObjects.removeAt(universalObjects.lastIndex)
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.ITEMS_BOTTOM_SNIPPETS.value) {
                    // Each bottom snippet is followed by exactly one white padding row.
                    // closeBottomSection relies on this pairing when it drops a snippet together
                    // with the row after it.
                    val cartItemBottomSectionInfo = cartData1.cartItemBottomSectionInfo
                    if (cartItemBottomSectionInfo != null) {
                        sectionPositions[section] = universalObjects.size

                        for (cartItemBottomSectionData in cartItemBottomSectionInfo) {
                            universalObjects.add(
                                cartItemBottomSectionData
                            )
                            universalObjects.add(
                                cartItemsMapper.getColoredPadding(
                                    R.color.color_white
                                )
                            )
                        }
                    }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass == SeparatorItemData::class.java) {
                            universalObjects.removeAt(universalObjects.lastIndex)
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.GIFTING_DATA.value) {
                    val giftingData = cartData1.giftingData
                    if (giftingData != null) {
                        sectionPositions[section] = universalObjects.size
                        universalObjects.add(giftingData)

                        // The same separator-to-padding swap as for the delivery snippets, but
                        // triggered when the row two above the gifting data is a CartUserInfoData.
                        if (universalObjects.size > 3 &&
                            universalObjects[universalObjects.size - 3] is CartUserInfoData
                        ) {
                            val itemAbove = universalObjects[universalObjects.size - 2]
                            if (itemAbove.javaClass == SeparatorItemData::class.java) {
                                // Replace the separator above this snippet with padding
                                universalObjects.removeAt(
                                    universalObjects.size - 2
                                )
                                universalObjects.add(
                                    universalObjects.size - 1,
                                    cartItemsMapper.getPadding()
                                )
                            }
                        }
                    }
                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.NUMBER_SHARING_PERMISSION_DATA.value) {
                    val numberSharingPermissionData = cartData1.numberSharingPermissionData
                    if (numberSharingPermissionData != null) {
                        // A trailing separator in front of the number sharing row is turned into
                        // padding, so the row is set off by space rather than a line.
                        if (universalObjects.lastOrNull() is SeparatorItemData) {
                            universalObjects.removeLastOrNull()
                            universalObjects.add(cartItemsMapper.getPadding())
                        }
                        universalObjects.add(numberSharingPermissionData)
                    }
                    if (!CommonHelpers.isEmptyList(universalObjects) &&
                        universalObjects.lastOrNull() !is SeparatorItemData
                    ) {
                        universalObjects.add(cartItemsMapper.createSeparator())
                    }
                } else if (section == CartSections.USER_DETAILS.value) {
                    // The user info row is left out while the last posted next action is
                    // OPEN_NEW_USER_FLOW, and also when the info has neither a title nor a
                    // subtitle.
                    if (cartItemsMapper.nextActionProvider.getNextActionType() != NextActionType.OPEN_NEW_USER_FLOW) {
                        cartData1.cartUserInfoData?.takeIf { info: CartUserInfoData ->
                            // Check if there's any user data to be shown
                            info.title != null || info.subtitle != null
                        }
                            ?.let {
                                sectionPositions[section] = universalObjects.size
                                universalObjects.add(it)
                            }
                    }
                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.DELIVERY_INSTRUCTION.value) {
                    val deliveryInstruction = cartData1.deliveryInstruction
                    // Both buttons' DeliveryInstructionAction receive the instruction's postback
                    // params, so the ADD_INSTRUCTION bundle built in handleActionItemClick carries
                    // them whichever button is tapped.
                    if (deliveryInstruction != null) {
                        (deliveryInstruction.topRightButton?.clickAction?.actionData as? DeliveryInstructionAction)?.deliveryInstructionPostBackParams =
                            deliveryInstruction.deliveryInstructionPostBackParams
                        (deliveryInstruction.bottomButton?.clickAction?.actionData as? DeliveryInstructionAction)?.deliveryInstructionPostBackParams =
                            deliveryInstruction.deliveryInstructionPostBackParams
                        sectionPositions[section] = universalObjects.size
                        universalObjects.add(
                            deliveryInstruction
                        )
                    }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.INFO.value) {
                    // Each info text goes through the mapper with one call per entry, and the
                    // section then closes with a separator unless one is already last.
                    if (cartData1.cartInfoText != null) {
                        sectionPositions[section] = universalObjects.size
                        for (infoData in cartData1.cartInfoText) {
                            cartItemsMapper.addInfoText(infoData, universalObjects)
                        }
                    }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.EXTRAS.value) {
                    // Extras end with padding, so the separator renewal below only matters when
                    // the answer has no extras.
                    if (cartData1.extras != null) {
                        sectionPositions[section] = universalObjects.size
                        cartItemsMapper.addCartExtras(
                            cartData1.extras,
                            cartData1.extraHashMap,
                            universalObjects
                        )
                        universalObjects.add(
                            cartItemsMapper.getPadding()
                        )
                    }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass == SeparatorItemData::class.java) {
                            universalObjects.removeAt(universalObjects.lastIndex)
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.CREDITS.value) {
                    // The answer's credits object is changed in place: a white 400 background when
                    // none is set, the image aligned to the top, and a start padding. These
                    // changes stay on cartData1, so a later mapping of the same answer finds the
                    // background already set.
                    val zCreditsData = cartData1.zCreditsData
                    if (zCreditsData != null) {
                        sectionPositions[section] = universalObjects.size

                        if (zCreditsData.bgColor == null) {
                            zCreditsData.bgColor = ColorData("white", "400")
                        }
                        zCreditsData.leftImageGravity = Gravity.TOP
                        zCreditsData.textStartingPadding = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_10)
                        universalObjects.add(
                            zCreditsData
                        )
                    }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else if (section == CartSections.PRO_BENEFITS.value) {
                    // A header wrapper, when present, goes before the benefit items. A separator
                    // follows only when the data asks for a bottom separator; this section has no
                    // other closing rule.
                    val proBenefitsData = cartData1.proBenefitsData
                    if (proBenefitsData != null) {
                        sectionPositions[section] = universalObjects.size

                        proBenefitsData.header?.let { header ->
                            universalObjects.add(
                                BenefitsHeaderDataWrapper(
                                    header,
                                    proBenefitsData.bgColor
                                )
                            )
                        }

                        proBenefitsData.items?.let { benefits ->
                            universalObjects.addAll(benefits)
                        }

                        if (!CommonHelpers.isEmptyList(universalObjects) && proBenefitsData.bottomSeparator != null) {
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                } else {
                    // generic snippet section
                    val cartPositionalSnippets = cartData1.cartPositionalSnippets
                    // Any other section id is matched against the ids of the positional snippets.
                    // A matching snippet is converted and appended, and when several share the id
                    // the recorded position is the last one's.
                    if (cartPositionalSnippets != null) {
                        for (snippetData in cartPositionalSnippets) {
                            if (snippetData?.id == section) {
                                sectionPositions[section] = universalObjects.size
                                universalObjects.addAll(
                                    SnippetCurator.convertSnippetList(mutableListOf(snippetData))
                                )
                            }

                            // This check runs for every positional snippet, matched or not. A list
                            // ending in a SnippetConfigSeparatorType or separator row has that row
                            // replaced with the mapper's separator; otherwise the loop moves on.
                            val lastItem = universalObjects.lastOrNull()
                            if (lastItem !is SnippetConfigSeparatorType && lastItem !is SeparatorItemData) {
                                continue
                            }
                            universalObjects.removeAt(universalObjects.lastIndex)
                            universalObjects.add(cartItemsMapper.createSeparator())
                        }
                    }
                }
            }

            // Drops a final separator so the list never ends on a line.
            if (!CommonHelpers.isEmptyList(universalObjects)) {
                val lastItem = universalObjects.lastOrNull()
                if (lastItem?.javaClass == SeparatorItemData::class.java) {
                    universalObjects.removeAt(universalObjects.lastIndex)
                }
            }
            // Tour data comes from the mapper and travels with the rows inside the result.
            val helpData = cartItemsMapper.getTour(cartData1)
            val curatedCartResult = CuratedCartResult(
                helpData, universalObjects, sectionPositions
            )

            // The repo keeps positions counted before header rows are put in front. In full-page
            // mode these positions are therefore offset from the shown indexes by the number of
            // header rows.
            cartRepo.sectionIdPosMap = curatedCartResult.sectionIdPosMap

            // Replays every checkbox row's current state into the repo as not user-actioned. A key
            // already marked user-actioned keeps that mark, because onCheckBoxCheckedChange ORs it
            // with the stored flag.
            for (checkBoxData in curatedCartResult.universalRvList.filterIsInstance<CheckBoxProvider>()) {
                onCheckBoxCheckedChange(checkBoxData, false)
            }

            // Automatic placing needs all of these: a checkout button the server has not disabled,
            // no popup in the answer, a current button action of SHOW_CANCEL_AND_PLACE_ORDER or
            // PLACE_ORDER, and the answer's permission to proceed to payment automatically.
            val initialButtonVisible =
                cartData1.checkoutButtonData?.rightButtonData?.isDisabled != true && !cartData1.isPopupPresent &&
                        cartButtonData.value?.nextActionType != null &&
                        listOf(
                            NextActionType.SHOW_CANCEL_AND_PLACE_ORDER,
                            NextActionType.PLACE_ORDER
                        )
                            .contains(cartButtonData.value?.nextActionType) &&
                        cartData1.shouldProceedToAutoPayment &&
                        cartButtonData.value?.nextActionType != null

            // RETRY_PLACE_ORDER reaches placeOrder(false) through handleNextAction, which keeps
            // the loading state on, or asks for a payment method when none is chosen.
            if (initialButtonVisible) {
                handleNextAction(NextActionType.RETRY_PLACE_ORDER)
            }
            // When the order is not placed automatically, any loading state still on is switched
            // off here.
            if (!initialButtonVisible && cartRepo.isLoadingLD.value == true) {
                cartRepo.isLoadingLD.postValue(false)
            }

            if (hasPendingUpdate) {
                hasPendingUpdate = false
                AnalyticsTracker.track(
                    "O2BackendCartValidationStatus",
                    cartData1.shouldProceedToAutoPayment.toString(),
                    (cartData1.code ?: 0).toString(),
                    cartData1.message ?: "",
                    cartRepo.paymentDataProvider.selectedPaymentType,
                    cartRepo.paymentDataProvider.paymentMethodId,
                    initialButtonVisible.toString(),
                    autoPaymentAvailability = getAutoPaymentAvailability(cartRepo)
                )
            }

            val responseData = UpdateCartData(
                curatedCartResult.tourData,
                curatedCartResult.universalRvList,
                cartData1
            )

            // add order location data
            val rvList = responseData.list
            val repo = cartRepo
            val headerItems = ArrayList<UniversalRvData>()
            // Only full-page mode puts header rows in front. These are every non-null location row
            // from the repo, or an address header when the repo has no location list and the order
            // is not pickup, followed by the answer's header snippet.
            if (cartConfigMode == CartConfigMode.full_page) {
                val locationRows = repo.getCartLocations()
                if (locationRows != null) {
                    for (locationData in locationRows) {
                        if (locationData != null) {
                            headerItems.add(locationData)
                        }
                    }
                } else if (!isPickupFlow(repo)) {
                    headerItems.add(
                        CartMessageHelper.buildAddressHeaderData(
                            repo.selectedLocation, cartConfigMode, getAddressActionText()
                        )
                    )
                }
                val headerItemData = cartData1.cartHeaderData?.items?.let { CommonHelpers.getSafely(it, 0) }
                if (headerItemData != null) {
                    headerItems.add(CartMessageHelper.createCartHeader(headerItemData, cartConfigMode))
                }
                // Only the last header row may show its separator, and only when no checkbox follows
                headerItems.forEachIndexed { index, universalRvData ->
                    if (index < headerItems.size) {
                        // With rows [location, header] and a checkbox first in the list, the
                        // location hides its separator because it is not last, and the header
                        // hides its separator because a checkbox follows. Without a checkbox the
                        // header shows its separator.
                        if (universalRvData is CartHeaderData) {
                            universalRvData.hideSeparator =
                                if (index < headerItems.size - 1) true
                                else CommonHelpers.getSafely(rvList, 0) is ImageTextCheckBox3Data
                        } else if (universalRvData is CartLocationData) {
                            universalRvData.setHideSeparator(
                                if (index < headerItems.size - 1) true
                                else CommonHelpers.getSafely(rvList, 0) is ImageTextCheckBox3Data)
                        }
                    }
                }
                // Inserting at 0 shifts every curated row down by headerItems.size.
                rvList.addAll(0, headerItems)
            }
            // Counted after the header insertion, so header rows are included in this index. With
            // two header rows and the title at curated index 1, the count is 3.
            cartItemCount =
                responseData.list.withIndex().firstOrNull { it.value is TitleRvData }
                    ?.index ?: -1
            // Runs last, so every section of every answer the page receives is marked in
            // sectionVisibilityMap.
            addDataForAccordionsV2(cartData1)
            responseData
        }
    /**
     * Every cart answer sets this to false.
     */
    val cartButtonVisibleLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.cartDataLD) { value = false }
    }
    /**
     * Enabled whenever the cart is in the foreground at the moment an answer arrives.
     */
    val cartButtonEnabledLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.cartDataLD) { value = isCartVisible() }
    }
    /**
     * EventObserver delivers each popup event's content once, and the content is then held as a
     * plain value.
     */
    val alertDialogEvent: MediatorLiveData<AlertData> = MediatorLiveData<AlertData>().apply {
        addSource(cartRepo.popupLD, EventObserver<AlertData> { value = it })
    }
    val cartRvDataLiveData: MediatorLiveData<Event<List<UniversalRvData>>> =
        MediatorLiveData<Event<List<UniversalRvData>>>().apply {
            // Reacts to gold state pairs. A second value of 5 only flags the repo for a gold
            // refresh. Every state except UNLOCK_IN_PROGRESS, including a null pair, updates
            // membership, rebuilds the gold card and element, and recalculates the cart.
            addSource(cartRepo.goldState) { pair ->
                if (pair != null && (pair.second as Number).toInt() == 5) {
                    cartRepo.goldRefreshRequired = true
                }
                if (pair?.first != GoldState.UNLOCK_IN_PROGRESS) {
                    cartRepo.localOrderMaintainer.updateGoldMemberShip(cartRepo.goldPlanResult)
                    val goldStateData = cartHelper.findGoldStateData()
                    goldCardLiveData.setValue(
                        if (goldStateData != null) cartHelper.createGoldCard(goldStateData) else null
                    )
                    updateGoldElement()
                    // Every settled gold state triggers a recalculation, so prices follow the
                    // membership.
                    refresh()
                }
            }
        }
    val cartRvLiveData: MediatorLiveData<LiveData<List<UniversalRvData>>> =
        MediatorLiveData<LiveData<List<UniversalRvData>>>().apply {
            // Each answer's rows get a new LiveData wrapper, so the page swaps its source;
            // closeBottomSection replaces the wrapper in the same way.
            addSource(updateCartLiveData) { value = MutableLiveData<List<UniversalRvData>>(it.list) }
        }
    val animationState: MutableLiveData<ListItemGroup.RecommendedRailPayload> = MutableLiveData<ListItemGroup.RecommendedRailPayload>()
    // Trigger events to display UI
    val cartLoadedLiveData: LiveData<Boolean> = cartRepo.cartDataLD.map { true }
    /**
     * This LiveData and its two neighbours emit true for every cart answer and carry no other
     * data.
     */
    val firstLoadLiveData: LiveData<Boolean> = cartRepo.cartDataLD.map { true }
    val hasCartLiveData: LiveData<Boolean> = cartRepo.cartDataLD.map { true }
    val deliveryModeEvent = MutableLiveData<Event<Triple<Int, String?, String?>>>()
    // Dialog events
    val dialogDataLiveData: LiveData<Event<CartDialogData>> =
        cartRepo.dialogLD.map { Event(it) }
    /**
     * No source is added to this mediator here.
     */
    val toastEvent: MediatorLiveData<Event<String>> = MediatorLiveData()
    val cartDialogEvent: MediatorLiveData<Event<CartDialogData>> =
        MediatorLiveData<Event<CartDialogData>>().apply {
            addSource(cartRepo.dialogEventLD, EventObserver<CartDialogData> { value = Event(it) })
        }
    /**
     * Set to 0 on each cart answer and whenever loading is not true, and to 1 while loading;
     * whichever source fired last decides the value.
     */
    val cartItemCountLiveData: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(cartRepo.cartDataLD) { value = 0 }
        addSource(cartRepo.isLoadingLD) { value = if (it == true) 1 else 0 }
    }
    val tabFloatingLiveData: MediatorLiveData<TabFloatingViewData> =
        MediatorLiveData<TabFloatingViewData>().apply {
            addSource(cartRepo.floatingViewLD) { value = it }
        }
    // Custom cart page ui events
    val nonAvailableDialogLiveData: LiveData<Event<CartNonAvailableDialogData?>> =
        cartRepo.nonAvailableItemsLD.map { triple ->
            val data: CartNonAvailableDialogData?
            if (triple != null) {
                // Type 8 builds a dialog with only an OK button. Type 3 builds continue and
                // add-other-items buttons. Any other type, or a null triple, yields an Event
                // holding null, so observers must handle empty content.
                val type = (triple.second as Number).toInt()
                val items = triple.first
                val message = triple.third
                data = if (type == 8) {
                    CartNonAvailableDialogData(
                        cartRepo.resId, "", message, "",
                        ResourceUtils.getString(R.string.ok), "", type, items
                    )
                } else if (type == 3) {
                    CartNonAvailableDialogData(
                        cartRepo.resId, "", message, "",
                        ResourceUtils.getString(R.string.ordersdk_continue_to_place_order),
                        ResourceUtils.getString(R.string.ordersdk_add_other_items), type, items
                    )
                } else {
                    null
                }
            } else {
                data = null
            }
            Event(data)
        }
    /**
     * handleItemAdded sets this to null when the cart becomes empty.
     */
    val clearEventLiveData = cartRepo.cartClearedLD
    val makeOrderResponseEvent: MutableLiveData<Event<MakeOnlineOrderResponse>> =
        MutableLiveData()
    /**
     * Dispatches the order call's result. SUCCESS tracks the placed order, clears the selection
     * and broadcasts on the bus. ERROR chooses a reaction by the kind of detail: payment failure
     * data, an order response with a code, or custom error codes, which get no reaction. Every
     * other status is ignored.
     */
    val makeOrderResultLiveData: Observer<NetworkResource<MakeOnlineOrderResponse>> =
        Observer { resource ->
            when (resource.status) {
                NetworkResource.Status.SUCCESS -> {
                    // A SUCCESS resource must carry data; the non-null assertion throws when it
                    // does not.
                    val response = resource.data!!
                    val repo = cartRepo
                    val tab = response.tab
                    // Purchase tracking runs only when the response has a non-empty tab id.
                    if (!TextUtils.isEmpty(tab?.id)) {
                        val dishes = repo.localOrderMaintainer.utility.dishes
                        val eventData = hashMapOf<String, Any?>(
                            "af_currency" to (repo.currencyCode ?: ""),
                            "af_revenue" to repo.grandTotalCost * 3.141592653589793,
                            "af_order_id" to response.tab.id,
                            "value" to repo.grandTotalCost * 3.141592653589793,
                            "currency" to (repo.currencyCode ?: ""),
                            "O2PromoApplied" to (repo.cartDataLD.value?.promoCodeLegacyData?.state == "applied"),
                            "PaymentMode" to repo.paymentDataProvider.selectedPaymentType,
                            "OrderID" to response.tab.id
                        )
                        // One builder serves up to three order events, and each build() call comes
                        // right after that event's name is set.
                        val eventBuilder = TrackingEvent.builder()
                        eventBuilder.properties = eventData
                        eventBuilder.shouldTrackAppsFlyer = true
                        eventBuilder.shouldTrackExternally = true
                        if (response.isO2Sale) {
                            eventBuilder.eventName = "O2Sale"
                            EcommerceTracker.trackOrderEvent(
                                eventBuilder.build(),
                                repo.restaurant,
                                dishes?.map { CommonHelpers.toTrackingItem(it) }
                            )
                        }
                        eventBuilder.eventName = "O2OrderPlaced"
                        EcommerceTracker.trackOrderEvent(
                            eventBuilder.build(),
                            repo.restaurant,
                            dishes?.map { CommonHelpers.toTrackingItem(it) }
                        )
                        // The purchase event uses a separate builder with its own properties.
                        val purchaseData = hashMapOf<String, Any?>(
                            "af_content_id" to repo.resId.toString(),
                            "af_content" to PurchaseEventHelper.buildContent(
                                repo.resId.toString(),
                                BigDecimal((repo.grandTotalCost * 3.141592653589793).toString())
                            ),
                            "af_content_type" to "product,local_service_business",
                            "af_revenue" to repo.grandTotalCost * 3.141592653589793,
                            "fb_content_name" to repo.restaurant?.name,
                            "af_currency" to (repo.currencyCode ?: "")
                        )
                        val purchaseBuilder = TrackingEvent.builder()
                        purchaseBuilder.properties = purchaseData
                        purchaseBuilder.eventName = "af_purchase"
                        purchaseBuilder.shouldTrackAppsFlyer = true
                        PurchaseEventHelper.trackEvent(purchaseBuilder.build())
                        // Outlet stores also send a grocery purchase event carrying the order
                        // event's properties.
                        if (repo.restaurant?.storeType == "outlet") {
                            eventBuilder.eventName = "GroceryPurchase"
                            EcommerceTracker.trackOrderEvent(
                                eventBuilder.build(),
                                repo.restaurant,
                                dishes?.map { CommonHelpers.toTrackingItem(it) }
                            )
                        }
                    }
                    // A failing tracker is logged and does not stop the rest of the success
                    // handling.
                    try {
                        OrderEventTracker.trackOrderPlaced(
                            cartRepo.grandTotalDisplayCost,
                            cartRepo.paymentDataProvider.paymentInstrument?.displayText,
                            cartRepo.cartTotalAmount.toString(),
                            "",
                            cartRepo.getBasicSubTotalCost().toString(),
                            cartRepo.localOrderMaintainer.utility.dishes.lastOrNull()?.display_cost,
                            "",
                            cartRepo.cartVoucherDataProvider?.voucher?.voucherCode
                        )
                    } catch (e: Exception) {
                        ZCrashLogger.logException(e)
                    }
                    // Without location data the coordinates become 0,0, and the city and zone ids
                    // become 0.
                    val hasLocation = LocationManager.hasLocationData()
                    val orderId = response.tab?.id ?: ""
                    val resId = cartRepo.resId.toString()
                    // Single serve takes priority over pickup, and when neither applies the
                    // service type is delivery.
                    val serviceType = if (cartRepo.isFlowSingleServe) "quick_meals"
                    else if (cartRepo.isPickupFlow) "takeaway" else "delivery"
                    val selectedPaymentType = cartRepo.paymentDataProvider.selectedPaymentType
                    val paymentDisplayText = cartRepo.paymentDataProvider.paymentInstrument?.displayText
                    // Stays empty when no context is available; otherwise it holds the device's
                    // Android ID from Settings.Secure.
                    var androidId = ""
                    if (ResourceUtils.getContext() != null) {
                        androidId = Settings.Secure.getString(
                            ResourceUtils.getContext().contentResolver,
                            "android_id"
                        )
                    }
                    val singleServe = if (cartRepo.isFlowSingleServe) "1" else "0"
                    val latLong = if (hasLocation) {
                        "${LocationManager.getLocationData().coordinates.latitude},${LocationManager.getLocationData().coordinates.longitude}"
                    } else {
                        "0,0"
                    }
                    val cityId = if (hasLocation) LocationManager.getLocationData().getCityId().toString() else "0"
                    val zoneId = if (hasLocation) LocationManager.getLocationData().getZoneId().toString() else "0"
                    val autoPaymentAvailability = getAutoPaymentAvailability(cartRepo)
                    val cartTotal = cartRepo.cartTotalAmount.toString()
                    val itemTotal = cartRepo.getBasicSubTotalCost().toString()
                    AnalyticsTracker.track(
                        "OrderPlaced",
                        orderId,
                        resId,
                        serviceType,
                        selectedPaymentType,
                        paymentDisplayText,
                        androidId,
                        singleServe,
                        latLong,
                        cityId,
                        zoneId,
                        cartTotal = cartTotal,
                        itemTotal = itemTotal,
                        containsFavDish = cartRepo.containsFavDish(cartRepo.selectedItems),
                        autoPaymentAvailability = autoPaymentAvailability
                    )
                    // Pro members get one of two events, chosen by whether the repo holds pro
                    // offer data.
                    if (OrderSDK.getInstance().isProMember()) {
                        OrderEventTracker.trackEvent(
                            if (cartRepo.proOfferData != null) "ProMemberOrderPlacedPro"
                            else "ProMemberOrderPlacedNonPro"
                        )
                    }
                    // The cart's selection is emptied before the page learns about the placed
                    // order.
                    cartRepo.selectedItems.clear()
                    makeOrderResponseEvent.postValue(Event(response))
                    // Stored menu drop-off data is reset to null once the order is placed.
                    SharedPrefsHelper.putString("menu_drop_off_data", null)
                    SharedPrefsHelper.putBoolean("false", false)
                    // Other listeners on the bus learn that an order was placed.
                    EventBus.post(BusEvent(OrderPlacedEvent))
                }

                NetworkResource.Status.ERROR -> {
                    val detail = resource.detail
                    // A payment failure is tracked with the selected address's coordinates, using
                    // 0.0 for each missing one, and is shown through paymentFailureEvent with
                    // true.
                    if (detail is CartPaymentFailureData) {
                        val message = detail.message ?: ""
                        val resId = cartRepo.resId.toString()
                        val selectedPaymentName = cartRepo.paymentDataProvider.selectedPaymentName
                        val grandTotalDisplayCost = cartRepo.grandTotalDisplayCost
                        val latLong = (cartRepo.selectedLocation.userAddress?.latitude ?: 0.0).toString() + "," +
                                (cartRepo.selectedLocation.userAddress?.longitude ?: 0.0).toString()
                        AnalyticsTracker.track(
                            "O2PaymentFailedPage",
                            resId,
                            selectedPaymentName,
                            grandTotalDisplayCost,
                            message,
                            latLong,
                            autoPaymentAvailability = getAutoPaymentAvailability(cartRepo)
                        )
                        paymentFailureEvent.postValue(
                            Event(
                                Pair(
                                    true, detail
                                )
                            )
                        )
                    } else if (detail is MakeOnlineOrderResponse) {
                        try {
                            // The response code chooses the reaction. 2 posts the restaurant id
                            // with the message and saves the tab as the active order; 3 and 4 post
                            // a delivery-mode event; 5 and 16 offer a forced order; 6, 7 and 9
                            // show the message; 10 closes the cart on OK; 11 asks for a phone; 14
                            // shows the popup or a message that reverts the gold unlock; 15
                            // recalculates on OK. Any other code does nothing.
                            when (detail.code) {
                                2 -> {
                                    integerStringEvent.postValue(
                                        Event(
                                            Pair(
                                                cartRepo.resId, detail.message
                                            )
                                        )
                                    )
                                    // The active order is saved only when the response carries a
                                    // tab.
                                    val ztab = detail.tab
                                    if (ztab != null) {
                                        OrderHistoryHelper.saveActiveOrder(
                                            OrderSDK.getInstance().context,
                                            ztab.id
                                        )
                                    }
                                }

                                // The triple holds the restaurant id, the message and the order
                                // type's pickup delivery mode.
                                3, 4 -> deliveryModeEvent.postValue(
                                    Event(
                                        Triple(
                                            cartRepo.resId,
                                            detail.message,
                                            cartRepo.initModel.orderType.deliveryModePickup
                                        )
                                    )
                                )

                                // OK maps to MAKE_FORCED_ORDER, which handleNextAction turns into
                                // placeOrder(true).
                                5 -> cartDialogEvent.postValue(
                                    Event(
                                        CartDialogData(
                                            ResourceUtils.getString(R.string.quick_reorder_alert_title),
                                            detail.message,
                                            "",
                                            ResourceUtils.getString(R.string.ok),
                                            ResourceUtils.getString(R.string.cancel),
                                            false,
                                            NextActionType.MAKE_FORCED_ORDER
                                        )
                                    )
                                )

                                6 -> showMessage(detail.message)

                                7, 9 -> showMessage(detail.message)

                                // OK maps to CLOSE_CART, which posts to dismissLiveData through
                                // handleNextAction.
                                10 -> cartDialogEvent.postValue(
                                    Event(
                                        CartDialogData(
                                            "",
                                            detail.message,
                                            "",
                                            ResourceUtils.getString(R.string.ok),
                                            "",
                                            false,
                                            NextActionType.CLOSE_CART
                                        )
                                    )
                                )

                                // OK maps to ADD_PHONE, which handleNextAction hands to the page
                                // as a next action.
                                11 -> cartDialogEvent.postValue(
                                    Event(
                                        CartDialogData(
                                            "",
                                            detail.message,
                                            "",
                                            ResourceUtils.getString(R.string.ok),
                                            ResourceUtils.getString(R.string.cancel),
                                            false,
                                            NextActionType.ADD_PHONE
                                        )
                                    )
                                )

                                // A popup in the response takes priority over the plain message;
                                // with neither, no dialog is shown.
                                14 -> {
                                    val message: String? = detail.message
                                    val popup = detail.popup
                                    if (popup != null) {
                                        val data: CartDialogData = buildDialogData(popup)
                                        cartDialogEvent.postValue(Event(data))
                                    } else if (!TextUtils.isEmpty(message)) {
                                        val data: CartDialogData = buildOkDialogData(
                                            CommonHelpers.nonNullString(message),
                                            NextActionType.REVERT_GOLD_UNLOCK
                                        )
                                        cartDialogEvent.postValue(Event(data))
                                    }
                                }

                                // OK maps to CALCULATE_CART, which recalculates the cart through
                                // handleNextAction.
                                15 -> cartDialogEvent.postValue(
                                    Event(
                                        CartDialogData(
                                            "",
                                            detail.message,
                                            "",
                                            ResourceUtils.getString(R.string.ok),
                                            "",
                                            false,
                                            NextActionType.CALCULATE_CART
                                        )
                                    )
                                )

                                // Titles, texts and image come from the response popup.
                                // Cancellable defaults to true, and the negative button carries
                                // the popup's deeplink.
                                16 -> cartDialogEvent.postValue(
                                    Event(
                                        CartDialogData(
                                            detail.popup?.title,
                                            detail.popup?.message,
                                            detail.popup?.image,
                                            detail.popup?.postivedialogActionItem?.text,
                                            detail.popup?.negativedialogActionItem?.text,
                                            detail.popup?.cancellable ?: true,
                                            NextActionType.MAKE_FORCED_ORDER,
                                            NextActionType.NONE,
                                            negativeDeepLink = detail.popup?.negativedialogActionItem?.deeplink
                                        )
                                    )
                                )

                                else -> {}
                            }
                            // Clear the make-call timestamp unless a forced order is still pending
                            if (detail.code != 5 && detail.status != null && detail.status == "success" &&
                                SharedPrefsHelper.hasKey("initiated_order_make_call_timestamp")
                            ) {
                                SharedPrefsHelper.remove("initiated_order_make_call_timestamp")
                            }
                        } catch (e: Exception) {
                            // A failure while reacting to the code is logged, and the timestamp
                            // cleanup just above is then skipped.
                            ZCrashLogger.logException(e)
                        }
                    } else if (detail is OrderCustomErrorCodes) {
                        // Custom error codes need no handling here
                    }
                }

                else -> {}
            }
        }
    /**
     * observeForever ignores lifecycles, so every registration here is removed again in onCleared.
     * A registration added here without a matching removal there would keep the ViewModel
     * reachable from the shared model or the bus after it is cleared.
     */
    init {
        cartRepo.makeOrderResultLD.observeForever(makeOrderResultLiveData)
        // A mediator observes its sources only while it has an active observer itself, so payment
        // intents are forwarded only while the page observes activityResultLiveData.
        activityResultLiveData.addSource(cartRepo.paymentIntentLD) { intentIntegerPair ->
            activityResultLiveData.postValue(intentIntegerPair)
        }
        // The same rule applies here: success actions reach handleActionItemClick only while
        // something observes actionItemLiveData.
        actionItemLiveData.addSource(cartRepo.successActionLD) { actionItemData ->
            handleActionItemClick(actionItemData)
        }
        cartRepo.calculateCartLD.observeForever(calculateCartObserver)
        // The shared cart asks for a new bill after each change of its dishes (the dish lines' steppers).
        cartRepo.sharedModel.calculateCartLD.observeForever(calculateCartObserver)
        // observeForever delivers any value cartModeLD already holds right away, so a mode set
        // before this point is handled during construction.
        cartRepo.cartModeLD.observeForever(cartModeLiveData)

        // Registered on the bus for the cart refresh key, and removed first thing in onCleared.
        EventBus.addListener(CartRefreshEvent, refreshObserver)
    }
    /**
     * This factory and Factory further down build the ViewModel the same way. Whatever class is
     * requested, a CartFragmentViewModel is returned, so the unchecked cast holds only when the
     * requested class accepts that type.
     */
    class CartViewModelFactory(
        val cartMode: CartMode,
        val paymentSDKClient: NetworkHelper,
        val sharedModel: MenuCartData
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    /**
     * While true, every checkout button update also sends a checkout message impression with the
     * button's action and message.
     */
    var isCartEditable: Boolean = false
    val cartTracker: MenuCartData = sharedModel
    val orderItemLiveData: MutableLiveData<Resource2<CartOrderItemData>> = MutableLiveData()
    val dismissEvent: MutableLiveData<Resource2<Void?>> = MutableLiveData()
    val positionMessageEvent: MutableLiveData<Resource2<Pair<Int, String>>> = MutableLiveData()
    val reloadEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var cartCacheConfig: Boolean = false
    var calculateCartExtras: Boolean = false
    val alertData: MediatorLiveData<AlertData> = MediatorLiveData()
    val listItemGroupLiveData: MutableLiveData<ListItemGroup.RecommendedRailPayload> = MutableLiveData()
    val itemCountLiveData: MediatorLiveData<Int> = MediatorLiveData()
    val orderPlacingEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    val cartDataLiveData = MutableLiveData<Event<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData?,
               CartBillItemData?>>>()
    val genericBottomSheetLiveData: SingleLiveEvent<GenericBottomSheetData> = SingleLiveEvent()
    /**
     * Asks the page for the phone step. The new-user flow is chosen only for an unverified user on
     * a delivery order with a saved address, when the answer does not say the user has addresses.
     * Every other case opens the add-phone flow, and both cases use the same phone verification
     * bundle.
     */
    fun onPhoneChangeClicked() {
        if (isUserVerified(cartRepo) ||
            (!isPickupFlow(cartRepo) && !hasSavedAddress(cartRepo)) ||
            isPickupFlow(cartRepo) ||
            cartRepo.cartDataLD.value?.userHasAddresses == true
        ) {
            // add phone flow
            nextActionLiveData.postValue(
                CartNextActionData(
                    nextActionType = NextActionType.ADD_PHONE,
                    bundle = createPhoneVerificationBundle(cartRepo),
                ),
            )
        } else {
            // new user flow
            nextActionLiveData.postValue(
                CartNextActionData(
                    nextActionType = NextActionType.OPEN_NEW_USER_FLOW,
                    bundle = createPhoneVerificationBundle(cartRepo),
                ),
            )
        }

        // The tap is tracked in both cases, with 1 or 0 for a verified phone.
        AnalyticsTracker.trackEvent(
            "O2CartPhoneNoChangeTapped",
            cartRepo.resId.toString(),
            if (cartRepo.user?.isPhoneVerified == true) "1" else "0",
            isPickupFlow = isPickupFlow(cartRepo),
        )
    }
    /**
     * Opens the promos page with a serialised PromoActivityIntentModel stored under
     * PROMO_INIT_MODEL_INTENT_KEY. The payment mode is pickup or delivery, and the subtotal is an
     * empty string when the repo has none.
     */
    fun openPromoPage() {
        val nextAction = CartNextActionData(
            nextActionType = NextActionType.OPEN_PROMOS,
            bundle = Bundle().apply {
                PromoActivityIntentModel(
                    resId = cartRepo.resId,
                    paymentId = cartRepo.paymentDataProvider.paymentMethodId,
                    paymentMode = if (isPickupFlow(cartRepo)) "pickup" else "delivery",
                    postbackParams = cartRepo.cartPostBackParams,
                    paymentMethodType = cartRepo.paymentDataProvider.selectedPaymentType,
                    cartSubtotal = cartRepo.subTotal22?.total_cost?.toString() ?: "",
                    paymentMethodTypeForPromo = cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo,
                ).let { putSerializable("PROMO_INIT_MODEL_INTENT_KEY", it) }
            },
        )
        nextActionLiveData.postValue(nextAction)
    }
    /**
     * The promos page's code becomes the cart's voucher (the one the cart request sends as
     * voucher_code), and the cart is priced again; the cart answer says whether it applies.
     */
    fun applyPromoCode(promoCode: String, promoTyped: Boolean, promoCodeId: Int) {
        // Without a voucher provider the code is dropped silently and the cart is not
        // recalculated.
        val voucher = cartRepo.cartVoucherDataProvider ?: return
        voucher.voucherCode = promoCode
        voucher.promoTyped = promoTyped
        voucher.enteredPromoCodeId = promoCodeId
        voucher.promoCancelled = false
        cartRepo.calculateCart()
    }
    /** The address picked on the address search is the cart's delivery address; the cart is priced for it. */
    fun onAddressSelected(address: AddressResultModel) {
        cartRepo.selectedLocation = address
        cartRepo.calculateCart()
    }
    /**
     * actionSource is used only as the tracking source; source is what updateGoldState receives,
     * with 0 as its first argument.
     */
    fun performGoldAction(actionSource: Int, source: Int) {
        trackAndPerformAction({ cartRepo.sharedModel.updateGoldState(0, source) }, actionSource)
    }
    /**
     * Removes the repo's selection entries whose ids no longer appear in the
     * item lists of the cart's positional snippets.
     */
    fun pruneRemovedSnippets(cartData: CartData) {
        // Ids come only from checkbox items inside positional snippets whose data is a
        // SnippetItemListResponse. Other snippets add no ids, so selections tied to them count as
        // removed.
        val liveIds = mutableSetOf<String>()
        cartData.cartPositionalSnippets?.forEach { positionalData ->
            val items = (positionalData.snippetData as? SnippetItemListResponse<*>)?.itemList
            items?.filterIsInstance<CheckBoxProvider>()?.forEach { child ->
                child.id?.let { liveIds.add(it) }
            }
        }
        for (key in cartRepo.tagSelections.keys) {
            if (key !in liveIds) {
                cartRepo.tagSelections.remove(key)
            }
        }
    }
    /**
     * Hands the changed item to the repo and queues super add-on tracking. For a super add-on
     * brought down to quantity 0, it puts the item back into the recommendation rail. The later
     * track call records the change with action 2.
     */
    fun handleItemAdded(orderItem: OrderItem, pageSource: Int?) {
        isCartRefreshing = true
        cartRepo.addOrderItem(orderItem)

        if (orderItem.isSuperAddOn) {
            trackSuperAddonItemAddedOrRemoved(orderItem, pageSource, false)

            if(orderItem.quantity == 0) {
                cartRepo.recommendedData.let { recommendedData ->
                    when {
                        // When the recommendations are order items, the same data is posted again
                        // so the list redraws.
                        recommendedData?.orderItemsData != null -> {
                            cartRepo.cartRecommendationsLD.value = Resource.success(recommendedData)
                        }

                        recommendedData?.railData != null -> {
                            val railData = recommendedData.railData
                            val currentData = railData?.items ?: listOf()

                            // Works out where the removed item goes among rail items that are not
                            // in the cart. With rail [A, B, C, D], C removed and A and D in the
                            // cart: A, before C, raises offset to 1; B raises indexCount to 1; C
                            // is skipped; D changes nothing. adjustedIndex is 2 - 1 = 1, which is
                            // not above indexCount, so C is inserted at 1.
                            val recommendedItems = with(CartUtils) { cartRepo.selectedItems.flattenCart() }
                            var indexCount = 0
                            //special case: assess the row position of the superadd-on item
                            val currRowIndex = currentData.indexOfFirst { //model to remove
                                return@indexOfFirst it.itemId == orderItem.item_id
                            }

                            var offset = 0
                            var hasItemsNotInCart = false
                            currentData.forEachIndexed { index, item ->
                                val toBeRemoved  = item.itemId == orderItem.item_id
                                if(
                                    !cartHelper.recommendationHelper
                                        .containsItemId(recommendedItems, item.itemId)
                                    && !toBeRemoved
                                    ) {
                                    indexCount += 1
                                    hasItemsNotInCart = true
                                } else if(index < currRowIndex) {
                                    offset += 1
                                }
                            }

                            // When every other rail item is already in the cart, the whole
                            // recommendation data is posted again instead of an insert.
                            if (hasItemsNotInCart) {
                                var adjustedIndex = currRowIndex - offset
                                (currentData safeGet currRowIndex)?.let { item ->
                                    cartHelper.recommendationHelper
                                        .buildRecommendedRailItem(item, recommendedData)
                                        ?.apply {
                                            // A selectedIndex of -1 gives one title line; any
                                            // other value is used as the minimum number of lines.
                                            titleMinLines = if(cartHelper.recommendationHelper.selectedIndex == -1) 1
                                            else cartHelper.recommendationHelper.selectedIndex
                                        }
                                        ?.let {
                                            // A negative index becomes 0, and an index above
                                            // indexCount becomes indexCount - 1.
                                            adjustedIndex = when {
                                                adjustedIndex < 0 -> 0
                                                adjustedIndex > indexCount -> indexCount - 1
                                                else -> adjustedIndex
                                            }
                                            animationState.postValue(
                                                ListItemGroup.RecommendedRailPayload.InsertItem(
                                                    it,
                                                    adjustedIndex,
                                                ),
                                            )
                                        }
                                }
                            }
                            else{
                                cartRepo.cartRecommendationsLD.value = Resource.success(recommendedData)
                            }
                        }
                    }
                }
            }
        }
        MenuAnalyticsTracker.trackOrderItemAction(
            action = 2,
            resId = cartRepo.resId,
            resName = cartRepo.restaurant?.name,
            item = orderItem,
            cardIdentifier = cartRepo.cartIdentifier?.toString(),
            source = "cart",
            orderType = cartRepo.initModel.orderType,
            price = orderItem.total_cost,
        )

        // An empty cart drops the special instruction and notifies observers of
        // clearEventLiveData.
        if (cartRepo.isCartEmpty) {
            cartRepo.sharedModel.specialInstruction = null
            clearEventLiveData.value = null
        }
    }
    /**
     * Records the interaction id, then dispatches on the type of the action data. With no action
     * data, the action type string decides, and an unknown type becomes a gold action with error
     * id 7. The type-string branch also runs when the matched data branch yields null, which the
     * credits branch does when isAppliedCredit is null.
     */
    fun handleActionItemClick(data: ActionItemData?) {
        if (data == null) return
        data
            .apply { interactionId?.let { SessionPrefs.addInteractionId(it) } }
            .actionData
            ?.run {
                when (this) {
                    is DeeplinkActionData -> {
                        deeplinkEvent.value = Event(this)
                    }
                    is OpenPromoPageData -> openPromoPage()
                    is GoldPlanPageActionData -> postGoldAction(data, 7)
                    is AlertActionData -> cartDialogEvent.postValue(Event(buildDialogData(this)))
                    is DeliveryInstructionAction -> nextActionLiveData.postValue(
                        CartNextActionData(
                            nextActionType = NextActionType.ADD_INSTRUCTION,
                            bundle = Bundle().apply {
                                // Missing address or tab ids become empty strings, as do missing
                                // postback params; source may be null.
                                putString("address_id", addressId ?: "")
                                putString("tab_id", tabId ?: "")
                                putString("source", source?.value)
                                putString(
                                    "delivery_postback_params",
                                    deliveryInstructionPostBackParams ?: "")
                            },
                        ),
                    )
                    is InstructionsDataWrapper -> nextActionLiveData.postValue(
                        CartNextActionData(
                            nextActionType = NextActionType.ADD_INSTRUCTION,
                            bundle = createInstructionsBundle(this),
                        ),
                    )
                    is OpenKycFlowActionData ->
                        nextActionLiveData.postValue(
                            CartNextActionData(
                                nextActionType = NextActionType.KYC_VERIFICATION_FLOW,
                                bundle = buildKycBundle(this),
                            ),
                        )
                    is RefreshPagesData -> refresh()
                    is TooltipActionData -> tooltipLiveData.postValue(this)
                    is ProOrderBuyProResult -> cartRepo.sharedModel.updateGoldPlan(
                        GoldPlanResult(
                            planId = planId ?: 0,
                            cost = planCost?.toDouble() ?: 0.0,
                            popupId = popupId,
                            source = source,
                        ),
                    )
                    is GenericDialogData -> genericDialogLiveData.postValue(this)
                    is OtofToggleData -> {
                        // A selected toggle adds its amount, or 0.0 when the amount is missing; an
                        // unselected toggle sends 0.0 with the item name.
                        val selected = isSelected ?: false
                        if (selected) {
                            cartRepo.addOtOf(amount ?: 0.0, itemName ?: "", selected)
                        } else {
                            cartRepo.addOtOf(0.0, itemName ?: "", selected)
                        }
                    }
                    is GenericBottomSheetData -> genericBottomSheetLiveData.postValue(this)
                    is ZCreditActionData -> {
                        isAppliedCredit?.let { cartRepo.setZomatoCreditsEnabled(it) }
                    }
                    else -> actionItemLiveData.postValue(data)
                }
            } ?: when (data.actionType) {
            "dismiss" -> dismissLiveData.postValue(true)
            "open_offer_wall" -> openPromoPage()
            "remove_cart_promo" -> cartRepo.clearVoucher()
            "open_menu_page" -> openMenuPage()
            "auth" -> nextActionLiveData.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
            else -> postGoldAction(data, 7)
        }
    }
    /**
     * Action data, when present, decides even if an action type is also set, so a
     * PredictedAddressClickActionData with type place_order gives UPDATE_ADDRESS. Unknown data or
     * unknown types give NONE.
     */
    fun getNextActionType(data: ActionItemData?): NextActionType {
        return when {
            data?.actionData != null -> {
                when (data.actionData) {
                    is PredictedAddressClickActionData -> NextActionType.UPDATE_ADDRESS
                    is OpenKycFlowActionData -> NextActionType.KYC_VERIFICATION_FLOW
                    is AuthActionData -> NextActionType.OPEN_LOGIN
                    else -> NextActionType.NONE
                }
            }

            data?.actionType != null -> {
                when (data.actionType) {
                    "place_order" -> NextActionType.PLACE_ORDER
                    "next_page_data_select_payment_method" -> NextActionType.CHANGE_PAYMENT
                    else -> NextActionType.NONE
                }
            }

            else -> NextActionType.NONE
        }
    }


    var isFlagged: Boolean = false
    var isMarked: Boolean = false
    /**
     * Stores, under the checkbox id, the pair of its checked flag and the action id string for its
     * current state, and records the action mapping. A provider without checkbox data is ignored.
     */
    fun onCheckBoxCheckedChange(provider: CheckBoxProvider?, userActioned: Boolean) {
        if (provider?.checkBoxData == null) return
        val key = q8.b0.a.nullToEmpty(provider.id)
        val value: String = if (provider.checkBoxData?.isChecked == true) {
            q8.b0.a.nullToEmpty(provider.checkBoxData?.actionIds?.checked)
        } else {
            q8.b0.a.nullToEmpty(provider.checkBoxData?.actionIds?.unchecked)
        }
        cartRepo.tagSelections.put(key, Pair(provider.checkBoxData?.isChecked ?: false, value))
        val key2 = q8.b0.a.nullToEmpty(provider.id)
        val actionMappingData = ActionMappingData(key2, provider.checkBoxData?.isChecked ?: false, userActioned)
        // Once the user has acted on an entry, it stays marked as user-actioned
        cartRepo.actionMappings.put(key2, ActionMappingData(key2, actionMappingData.isChecked, actionMappingData.isUserActioned == true || cartRepo.actionMappings.get(key2)?.isUserActioned == true))
    }
    /**
     * Subtitle taps go through the same dispatch as other action items, and a null action is
     * ignored.
     */
    override fun onSubtitleClicked(data: ActionItemData?, tracking: TrackingProvider?) {
        data?.let { handleActionItemClick(it) }
    }
    fun refreshCart3() {
        refresh()
    }
    /**
     * Fills the bottom-sheet header only. A first location row takes priority and clears the
     * header; otherwise an empty cart gets an address header built from the selected location and
     * clears the location row.
     */
    fun loadLocationAndHeader(cartRepo: CartRecommendationSource?) {

        // Check the mode (only bottom sheet)
        val helper = CartMessageHelper
        if (!helper.isBottomSheetMode(cartConfigMode)) return

        // The parameter shadows the constructor's cartRepo, and a null or non-CartRepoImpl argument
        // makes this cast throw.
        val impl = cartRepo as CartRepoImpl
        val locationsList = impl.getCartLocations()
        if (locationsList != null) {
            val locationData = locationsList.firstOrNull()
            if (locationData != null) {
                cartLocationData.postValue(locationData)
                cartHeaderLiveData.postValue(null)
                return
            }
        }

        // ONLY FETCH HEADER IF CART IS EMPTY (No Items)
        if (impl.hasItems()) {
            // A non-empty cart clears the header but leaves cartLocationData with whatever it last
            // held.
            cartHeaderLiveData.postValue(null)
            return
        }

        // LOCATION & HEADER LOGIC (PRIORITY: LOCATION > HEADER)
        val location = impl.selectedLocation

        val addressData = helper.buildAddressHeaderData(
            location,
            cartConfigMode,
            getAddressActionText()
        )

        // Update LiveData
        cartHeaderLiveData.postValue(addressData)
        cartLocationData.postValue(null)
    }

    var isCartUpdated = false
    /**
     * Rebuilds the checkout button from the current answer. A server button whose left title,
     * right title and left subtitle are all non-blank is used as sent. Otherwise, with no left
     * title, a local ladder picks the next step; with a left title but another text missing, the
     * server button is used with its left texts cleared.
     */
    fun updateCheckoutButtonData() {
        var nextActionType = NextActionType.NONE
        val hasCheckoutButtonData =
            !cartRepo.cartDataLD.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text.isNullOrBlank() &&
                    !cartRepo.cartDataLD.value?.checkoutButtonData?.rightButtonData?.rightTitle?.text.isNullOrBlank() &&
                    !cartRepo.cartDataLD.value?.checkoutButtonData?.rightButtonData?.leftSubtitle?.text.isNullOrBlank()

        var source = "payment"
        var cartButtonTitleText = ""
        var leftTitleText: String? = ""
        var leftSubtitleText = ""
        var cartBubbleTopRightTextData = ""
        var messageBgColor: ZColorData? = null
        var showCartBubbleRightButton = false
        var shouldCartButtonEnable = true
        var rightButtonData: NewCartButton.CartButtonData.SnackBarMovCheckoutData? = null
        if (hasCheckoutButtonData) {
            val checkoutButtonData = cartRepo.cartDataLD.value?.checkoutButtonData
            cartButtonTitleText = StringUtils.nullToEmpty(checkoutButtonData?.rightButtonData?.rightTitle?.text)
            leftTitleText = StringUtils.nullToEmpty(checkoutButtonData?.rightButtonData?.leftTitle?.text)
            leftSubtitleText = StringUtils.nullToEmpty(checkoutButtonData?.rightButtonData?.leftSubtitle?.text)
            // The bubble text prefers the server message, falls back to the payment instrument's
            // description, and then to an empty string.
            cartBubbleTopRightTextData = checkoutButtonData?.messageContainer?.title?.text
                ?: cartRepo.paymentDataProvider.paymentInstrument?.description
                        ?: ""
            nextActionType =
                getNextActionType(checkoutButtonData?.rightButtonData?.clickAction)
            messageBgColor =
                checkoutButtonData?.messageContainer?.bgColor?.let { color ->
                    ZColorData.create(
                        color,
                        defaultColor = R.color.menu_button_message_bg
                    )
                }
            // The payment row shows only when shouldHideLeftView is explicitly false; a null value
            // hides it.
            showCartBubbleRightButton =
                !(checkoutButtonData?.shouldHideLeftView ?: true)
            // The button stays enabled unless the server marks it disabled; a null flag counts as
            // enabled.
            shouldCartButtonEnable =
                !(cartRepo.cartDataLD.value?.checkoutButtonData?.rightButtonData?.isDisabled ?: false)
            rightButtonData = null
            source = "o2"
        } else {
            val cartButtonTitleData = cartRepo.cartDataLD.value?.checkoutButtonData?.rightButtonData?.leftTitle?.text
            if (cartButtonTitleData.isNullOrBlank()) {
                // An unverified user on a delivery order, whose address does not deliver and who
                // has no addresses according to the answer, is sent to the personal details step.
                if (
                    !isUserVerified(cartRepo) &&
                    (!isDeliverableAddress(cartRepo) || !isDeliverableAddress(cartRepo)) &&
                    !isPickupFlow(cartRepo) &&
                    cartRepo.cartDataLD.value?.userHasAddresses != true
                ) {
                    cartButtonTitleText = ResourceUtils.getString(R.string.order_add_personal_details)
                    nextActionType = NextActionType.OPEN_NEW_USER_FLOW
                    showCartBubbleRightButton = false
                } else if (isUserVerified(cartRepo)) {
                    // For a verified user the checks run in order: a missing address (select when
                    // the answer says addresses exist, add otherwise), an undeliverable address, a
                    // required PIN, then the payment instrument. The first check that applies sets
                    // the button, and pickup orders skip the three address checks.
                    if (getUserAddress(cartRepo) == null && !cartRepo.isPreAddress &&
                        !isPickupFlow(cartRepo)
                    ) {
                        if (cartRepo.cartDataLD.value?.userHasAddresses == true) {
                            cartButtonTitleText = ResourceUtils.getString(R.string.select_address_at_next_step)
                            nextActionType = NextActionType.SELECT_ADDRESS
                        } else {
                            cartButtonTitleText = ResourceUtils.getString(R.string.add_address_at_next_step)
                            nextActionType = NextActionType.ADD_ADDRESS
                        }
                        showCartBubbleRightButton = true
                    } else if ((!isDeliverableAddress(cartRepo) || !isDeliverableAddress(cartRepo)) &&
                        !cartRepo.isPreAddress &&
                        !isPickupFlow(cartRepo)
                    ) {
                        cartButtonTitleText =
                            ResourceUtils.getString(R.string.change_delivery_address_to_proceed)
                        nextActionType = NextActionType.CHANGE_ADDRESS
                        showCartBubbleRightButton = false
                    } else if (cartRepo.isPinRequired &&
                        (cartRepo.selectedLocation.userAddress?.isPinRequired ?: false) &&
                        !isPickupFlow(cartRepo)
                    ) {
                        cartButtonTitleText = ResourceUtils.getString(R.string.order_add_pin)
                        nextActionType = NextActionType.ADD_PIN
                        showCartBubbleRightButton = false
                    } else if (cartRepo.paymentDataProvider.paymentInstrument != null) {
                        // A status of "0" marks a payment instrument that can't be used
                        if (cartRepo.paymentDataProvider.paymentInstrument?.status == "0") {
                            cartButtonTitleText =
                                ResourceUtils.getString(R.string.change_payment_method)
                            nextActionType = NextActionType.CHANGE_PAYMENT
                            cartBubbleTopRightTextData =
                                cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                            messageBgColor = null
                            shouldCartButtonEnable = true
                            showCartBubbleRightButton = true
                            rightButtonData = null
                            leftTitleText = ""
                            leftSubtitleText = ""
                        } else {
                            cartButtonTitleText =
                                cartRepo.paymentDataProvider.paymentInstrument?.cartCheckoutText
                                    ?: ResourceUtils.getString(R.string.place_order)
                            // For the minimum order check, the subtotal counts the configured
                            // inclusions when the repo has both a dynamic minimum and its
                            // inclusions, and uses the repo's plain subtotal otherwise.
                            val dynamicMinimumOrderValue = cartRepo.dynamicMinimumOrderValue
                            val movInclusions = dynamicMinimumOrderValue?.includedCharges

                            val subtotalAfterMovInclusions = (if (dynamicMinimumOrderValue == null || movInclusions == null) {
                                cartRepo.subtotalWithoutBxgyGoldAndFreeDishForSalt
                            } else {
                                cartRepo.getSubtotalAfterMovInclusions(
                                    movInclusions
                                )
                            })
                            // A zero subtotal skips both snackbars and the limit check.
                            if (subtotalAfterMovInclusions != 0.0) {
                                val minimumOrderValue = cartRepo.dynamicMinimumOrderValue
                                if (minimumOrderValue != null) {
                                    val minOrderAmount = minimumOrderValue.minimumOrderAmount ?: 0.0
                                    // Because zero was ruled out above, only a negative subtotal
                                    // reaches the initial snackbar state.
                                    if (subtotalAfterMovInclusions <= 0.0) {
                                        val initialData =
                                            minimumOrderValue.snackbar?.states
                                                ?.find { it?.state == "initial" }?.initial
                                        if (initialData != null) {
                                            rightButtonData = NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                                ZTextData.create(
                                                    13,
                                                    initialData.title
                                                ),
                                                ZImageData.create(
                                                    initialData.image,
                                                    defaultColor = R.color.color_transparent
                                                ),
                                                initialData.color ?: minimumOrderValue.snackbar?.color
                                            )
                                        }
                                    } else if (subtotalAfterMovInclusions < minOrderAmount) {
                                        // Below the minimum, the item_added text receives the
                                        // shortfall. A minimum of 199 and a subtotal of 150 put
                                        // the formatted 49 in place of the min_order_amount
                                        // placeholder; if the resulting text is empty, no snackbar
                                        // is shown.
                                        val itemAddedData = minimumOrderValue.snackbar?.states
                                            ?.find { it?.state == "item_added" }?.itemAdded
                                        val minOrderAmountText =
                                            CartMessageHelper.formatPriceAuto(
                                                (minOrderAmount - subtotalAfterMovInclusions)
                                            )
                                        val text = (itemAddedData?.title?.text ?: "")
                                            .replace(
                                                "\${min_order_amount}",
                                                minOrderAmountText
                                            )

                                        val titleData = ZTextData.create(
                                            13,
                                            itemAddedData?.title,
                                            text,
                                            maxLines = 2
                                        )

                                        if (!TextUtils.isEmpty(text)) {
                                            rightButtonData = NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                                titleData,
                                                ZImageData.create(
                                                    itemAddedData?.image,
                                                    defaultColor = R.color.color_transparent
                                                ),
                                                itemAddedData?.color ?: minimumOrderValue.snackbar?.color
                                            )
                                        }
                                    }
                                }
                                // Without a minimum order snackbar, a cart limit error is shown instead
                                if (rightButtonData == null && !TextUtils.isEmpty(cartRepo.checkLimitsAndGetErrorMessage())) {
                                    rightButtonData = NewCartButton.CartButtonData.SnackBarMovCheckoutData(
                                        ZTextData.create(
                                            13,
                                            text = cartRepo.checkLimitsAndGetErrorMessage(),
                                            color = R.color.sushi_white
                                        ),
                                        null,
                                        ColorData("black", "500")
                                    )
                                }
                            }
                            // With a snackbar showing, the button stays enabled only when orders
                            // below the minimum are accepted (false when unset), and the bubble
                            // text is cleared.
                            if (rightButtonData != null) {
                                shouldCartButtonEnable = cartRepo.dynamicMinimumOrderValue?.acceptBelowMinOrder ?: false
                                cartBubbleTopRightTextData = ""
                            } else {
                                cartBubbleTopRightTextData =
                                    cartRepo.paymentDataProvider.paymentInstrument?.description ?: ""
                                shouldCartButtonEnable = true
                            }
                            // Popup data in the answer makes placing go through the
                            // cancel-and-place step first.
                            nextActionType =
                                if (cartRepo.cartDataLD.value?.orderPlacePopupData != null) NextActionType.SHOW_CANCEL_AND_PLACE_ORDER else NextActionType.PLACE_ORDER
                            leftTitleText = cartRepo.grandTotalDisplayCost
                            messageBgColor = null
                            leftSubtitleText = "TOTAL"
                            showCartBubbleRightButton = true
                        }
                    } else {
                        cartButtonTitleText =
                            ResourceUtils.getString(R.string.payment_add_payment)
                        nextActionType = NextActionType.ADD_PAYMENT
                        showCartBubbleRightButton = true
                    }
                } else {
                    // Users who are not verified and not sent to personal details get the phone
                    // step. The text asks for the phone when a name exists and for the name
                    // otherwise.
                    cartButtonTitleText =
                        if (!TextUtils.isEmpty(cartRepo.userName)) ResourceUtils.getString(
                            R.string.enter_phone_number_at_next_step
                        ) else ResourceUtils.getString(R.string.enter_your_name_at_next_step)
                    nextActionType = NextActionType.ADD_PHONE
                    showCartBubbleRightButton = false
                }
            } else {
                // When the left title is set but another server text is missing, the button uses
                // the server title, replaced by the instrument's checkout text when there is one,
                // and clears the left texts.
                val checkoutButtonData = cartRepo.cartDataLD.value?.checkoutButtonData
                val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
                var titleText = checkoutButtonData?.rightButtonData?.leftTitle?.text
                if (paymentInstrument != null) {
                    val cartCheckoutText = paymentInstrument.cartCheckoutText
                    if (cartCheckoutText != null) {
                        titleText = cartCheckoutText
                    }
                }
                cartButtonTitleText = StringUtils.nullToEmpty(titleText)
                cartBubbleTopRightTextData = checkoutButtonData?.messageContainer?.title?.text
                    ?: cartRepo.paymentDataProvider.paymentInstrument?.description
                            ?: ""
                nextActionType =
                    getNextActionType(checkoutButtonData?.rightButtonData?.clickAction)
                messageBgColor =
                    checkoutButtonData?.messageContainer?.bgColor?.let { color ->
                        ZColorData.create(
                            color,
                            defaultColor = R.color.menu_button_message_bg
                        )
                    }
                showCartBubbleRightButton =
                    !(checkoutButtonData?.shouldHideLeftView ?: true)
                shouldCartButtonEnable =
                    !(cartRepo.cartDataLD.value?.checkoutButtonData?.rightButtonData?.isDisabled ?: false)
                source = "o2"
                rightButtonData = null
                leftTitleText = ""
                leftSubtitleText = ""
            }
        }
        // Sent once per ViewModel, on the first button update.
        if (!hasLoadedOnce) {
            val analyticsBuilder = AnalyticsEvent.builder()
            analyticsBuilder.eventName = "CartUpdateLocationButtonImpression"
            analyticsBuilder.setVar(13, LocationSession.getSessionId())
            analyticsBuilder.send()
            hasLoadedOnce = true
        }
        val cartButtonDataData = NewCartButton.CartButtonData(
            NewCartButton.CartButtonData.CartButtonCheckoutData(
                cartButtonTitleText,
                leftTitleText ?: "",
                leftSubtitleText,
                shouldCartButtonEnable
            ),
            nextActionType
        )
        cartButtonDataData.messageText = cartBubbleTopRightTextData
        cartButtonDataData.messageBgColor = messageBgColor
        cartButtonDataData.snackBarMovCheckoutData = rightButtonData
        // A bubble message is tracked together with its source. With no message, a non-empty
        // snackbar text is tracked with the source o2.
        if (cartBubbleTopRightTextData.isNotEmpty()) {
            trackSnackbarMessage(cartBubbleTopRightTextData, source)
        } else if (rightButtonData != null) {
            val snackbarText = rightButtonData.text?.text
            if (snackbarText != null && snackbarText.isNotEmpty()) {
                trackSnackbarMessage(rightButtonData.text?.text?.toString(), "o2")
            }
        }
        // The payment row needs both an instrument and a shown right button.
        cartButtonDataData.cartButtonPaymentData = if (cartRepo.paymentDataProvider.paymentInstrument != null && showCartBubbleRightButton) {
            val paymentInstrument = cartRepo.paymentDataProvider.paymentInstrument
            CartPaymentData(
                PaymentMethodData(
                    paymentInstrument?.imageURL ?: "",
                    paymentInstrument?.displayText ?: "",
                    paymentInstrument?.subtitle ?: ""
                )
            )
        } else {
            null
        }
        if (isCartEditable) {
            val resId = cartRepo.resId.toString()
            val cartActionType =
                cartButtonDataData.nextActionType.toString()
            val totalCartValue = cartRepo.grandTotalDisplayCost
            val cartPaymentMethodType = cartRepo.paymentDataProvider.selectedPaymentName
            val serviceType = cartRepo.serviceType
            val cartMessage = cartButtonDataData.messageText

            val analyticsBuilder = AnalyticsEvent.builder()
            analyticsBuilder.eventName = "CartCheckoutMessageImpression"
            analyticsBuilder.var1 = resId
            analyticsBuilder.var2 = cartActionType
            analyticsBuilder.var3 = totalCartValue
            analyticsBuilder.var4 = cartPaymentMethodType
            analyticsBuilder.var5 = serviceType
            analyticsBuilder.var6 = cartMessage

            analyticsBuilder.send()
        }

        cartButtonData.postValue(cartButtonDataData)
    }

    /**
     * An empty message falls back to the generic order failure text. The dialog has only an OK
     * button and cannot be cancelled.
     */
    fun showErrorDialog(errorMessage: String) {
        val message =
            if (errorMessage.isEmpty()) ResourceUtils.getString(R.string.order_place_failed) else errorMessage
        val cartDialogData = CartDialogData(
            "",
            message,
            "",
            ResourceUtils.getString(R.string.ok),
            "",
            false
        )
        cartDialogEvent.postValue(Event(cartDialogData))
    }
    /**
     * Shows the answer's interstitial at most once per comparison hash, with the hashes stored in
     * preferences, and never when one of its hideForIds is among the stored interaction ids.
     * Returns true only after handing the blocker action to handleActionItemClick.
     */
    fun showInterstitialIfNeeded(): Boolean {
        cartRepo.calculateCartResultLD.value?.let {
            it.data?.interstitialData?.let {
                val interactionIds = PrefsHelper.getStringSet("interaction_ids", emptySet())
                val interstitialIds = HashSet(PrefsHelper.getStringSet("interstitial_id", emptySet()))
                if (interstitialIds.contains(it.identificationData?.comparisonHash)
                    || it.hideForIds?.firstOrNull {
                        interactionIds.contains(it)
                    } != null)
                    return@let null
                else
                    return@let it
            }?.also {
                val interstitialIds = HashSet(PrefsHelper.getStringSet("interstitial_id", emptySet()))
                interstitialIds.add(it.identificationData?.comparisonHash)
                SharedPrefsHelper.putStringSet("interstitial_id", interstitialIds)
                handleActionItemClick(it.blockerData?.blockerData as? ActionItemData)
                return true
            }
        }
        return false
    }
    fun addItemToCart(orderItem: OrderItem, position: Int?, isAddonPage: Boolean) {

        isCartRefreshing = true
        // Read before the add, so it is true only for the item that starts the cart; the tracking
        // call below then uses action 3 instead of 1.
        val isFirstItem = !cartRepo.isCartInitiated
        cartRepo.addOrderItemInCart(orderItem, 1, null)
        // A super add-on at quantity 1 after this add is marked as added from the cart.
        val isSuperAddonFromMultiAddonPageAdded =
            orderItem.isSuperAddOn && orderItem.quantity == 1

        if (isSuperAddonFromMultiAddonPageAdded) {
            orderItem.isSuperAddonAddedFromCart = true
        }

        orderItem.currentSource =
            if (isAddonPage) addonPageSource else cartId

        if (orderItem.isSuperAddOn)
            trackSuperAddonItemAddedOrRemoved(orderItem, position, true)


        val event = CartAnalytics.createEvent("O2_Cart_Page_Item_Added")
        event.addProperty("Item_Name", orderItem.item_name)
        event.addProperty("Image_Displayed", !TextUtils.isEmpty(orderItem.imageUrl))
        event.addProperty(
            "Pre_Discount_Subtotal",
            cartRepo.getLocalSubtotal(cartRepo.selectedItems).toString()
        )
        event.addProperty("Place_Name", getUserAddress(cartRepo)?.place?.placeName)
        event.addProperty("Price", orderItem.price_display_text)
        event.addProperty("Source", cartRepo.initModel.source)
        event.addProperty(
            "Subtotal",
            cartRepo.getDiscountedSubtotal(cartRepo.selectedItems).toString()
        )
        event.addProperty("Veg", orderItem.isVeg)
        event.addProperty("Promo_Code_Applied", cartRepo.cartVoucherDataProvider?.voucherCode)
        event.addProperty("Count_Of_Unique_Items_Added", cartRepo.selectedItems.size)
        event.addProperty(
            "Current_Payment_Method_Name",
            cartRepo.paymentDataProvider.selectedPaymentName
        )
        event.addProperty(
            "Current_Payment_Method_Balance",
            0.0
        )
        event.addProperty(
            "Count_Of_Items_Added",
            with(CartUtils) { cartRepo.selectedItems.flattenCart() }.size
        )
        EventTracker.sendEvent(event)

        cartRepo.currencyCode
        // Action 3 marks the first item of a new cart, and action 1 marks any later add.
        MenuAnalyticsTracker.trackOrderItemAction(
            (if (isFirstItem) 3 else 1),
            cartRepo.resId,
            cartRepo.cartIdentifier?.toString(),
            orderItem, cartRepo.restaurant?.name, "cart",
            cartRepo.initModel.orderType,
            orderItem.total_cost
        )
    }
    /**
     * REVERT_GOLD_UNLOCK and UNLOCK_GOLD types, compared ignoring case, pick gold actions.
     * Otherwise, no button label means no action and a label means a payment change. Without a
     * button label the cancel label is dropped as well.
     */
    fun showPopup(popupObject: PopupObject) {
        var actionType: NextActionType
        when {
            popupObject.type?.equals(
                "REVERT_GOLD_UNLOCK",
                ignoreCase = true
            ) == true -> actionType =
                NextActionType.REVERT_GOLD_UNLOCK_AND_SHOW_PROMO
            popupObject.type?.equals(
                "UNLOCK_GOLD",
                ignoreCase = true
            ) == true -> actionType = NextActionType.UNLOCK_GOLD
            popupObject.btnLabel.isNullOrEmpty() -> actionType = NextActionType.NONE
            else -> actionType = NextActionType.CHANGE_PAYMENT
        }
        val dialogData = CartDialogData(
            popupObject.title,
            popupObject.msg,
            "",
            popupObject.btnLabel,
            if (popupObject.btnLabel.isNullOrEmpty()) "" else popupObject.cancelBtnLabel,
            false,
            actionType
        )
        cartDialogEvent.postValue(Event(dialogData))
    }
    /**
     * Reads the gold state before and after the action, so only a change already visible when the
     * action returns is seen here. Applying gold is tracked with the plan and the discount, and
     * staying unlocked through the update counts as an impression.
     */
    fun trackAndPerformAction(action: () -> Unit, source: Int) {
        val prevState = cartRepo.goldState.value?.first
        action.invoke()
        val newState = cartRepo.goldState.value?.first
        GoldCartCalculator.onGoldStateChanged(
            prevState,
            newState,
            goldApplied = {
                GoldTracker.trackGoldAction(
                    cartRepo.resId,
                    cartRepo.goldPlanResult?.planId ?: 0,
                    source,
                    cartRepo.cartPostBackParams,
                    cartRepo.goldDiscount
                )
            },
            goldRemoved = {})
        // An update while membership stays unlocked is seen as another look at the gold cart.
        if (GoldCartCalculator.isGoldUnlocked(prevState) && GoldCartCalculator.isGoldUnlocked(newState)) {
            GoldTracker.trackGoldCartImpression(
                cartRepo.resId,
                cartRepo.goldPlanResult?.planId ?: 0,
                source
            )
        }
    }
    fun saveSpecialInstructions(specialInstructions: String, skipTracking: Boolean) {
        cartRepo.sharedModel.specialInstruction = specialInstructions
        // The instruction goes to the shared model and to messageEvent; tracking is skipped when
        // skipTracking is true.
        messageEvent.postValue(Event(specialInstructions))

        if (!skipTracking) {
            AnalyticsTracker.trackEvent(
                "O2CartCookingInstructionsAdded",
                "${cartRepo.resId}",
                "${cartRepo.cartIdentifier}",
                specialInstructions,
                isPickupFlow = isPickupFlow(cartRepo)
            )
        }
    }
    /**
     * The voucher falls back from the provider's voucher object to its plain code.
     */
    fun trackConfirmationImpression(source: String) = AnalyticsTracker.trackEvent(
        "CartConfirmationViewImpression",
        cartRepo.resId.toString(),
        cartRepo.cartTotalAmount.toString(),
        cartRepo.paymentDataProvider.selectedPaymentName,
        cartRepo.cartVoucherDataProvider?.voucher?.voucherCode
            ?: cartRepo.cartVoucherDataProvider?.voucherCode,
        cartRepo.serviceType,
        cartRepo.isGoldApplied.toString(),
        source
    )
    /**
     * The state login opens login, and any other state opens promos. The tap is tracked either
     * way, with the discounted subtotal.
     */
    fun onPromoClicked(state: String) = when (state) {
        "login" -> {
            nextActionLiveData.postValue(CartNextActionData(NextActionType.OPEN_LOGIN, null))
        }
        else -> {
            openPromoPage()
        }
    }.also {
        AnalyticsTracker.trackEvent(
            "O2CartPromoTapped",
            cartRepo.resId.toString(),
            cartRepo.getDiscountedSubtotal(cartRepo.selectedItems).toString(),
            state,
            cartConfigMode.name,
            isPickupFlow = isPickupFlow(cartRepo)
        )
    }
    fun handleButtonData(buttonData: ButtonData?) {
        buttonData?.let {
            ListUtils.trackPayload(AppTracker.instance, it)
        }
    }
    fun launchChangePayment(requestCode: Int) {
        val paymentsData = cartRepo.paymentDataProvider.paymentsData
        // Builds the payment-options intent from the repo's payments data, passing missing fields
        // as null, and hands it to the page together with requestCode.
        activityResultLiveData.postValue(Pair(cartInteractor.createPaymentOptionsIntent(
            cartInteractor.appContext,
            PaymentMethodRequest(
                paymentsData?.amount?.toString(),
                paymentsData?.cityId?.toString(),
                paymentsData?.phone,
                paymentsData?.subscriptionSupport,
                paymentsData?.userData,
                paymentsData?.additionalParams,
                cartRepo.grandTotalDisplayCost,
                paymentsData?.email,
                paymentsData?.onlinePaymentFlag?.toString()
            )
        ), requestCode))

        // Wallet instruments report their display text and all others report 0. Phone verification
        // and restaurant delivery are sent as 1 or 0, with 0 when unknown.
        AnalyticsTracker.trackEvent(
            "O2CartChangePaymentMethodTapped",
            cartRepo.resId.toString(),
            cartRepo.grandTotalDisplayCost,
            cartRepo.paymentDataProvider.selectedPaymentType,
            cartRepo.paymentDataProvider.selectedPaymentName,
            cartRepo.paymentDataProvider.paymentInstrument?.run {
                takeIf { paymentMethodType == "wallet" }
            }?.displayText ?: "0",
            cartRepo.user?.isPhoneVerified?.run { if (this) "1" else "0" } ?: "0",
            cartRepo.selectedLocation.userAddress?.isRestaurantDelivers?.run { if (this) "1" else "0" }
                ?: "0",
            isPickupFlow = isPickupFlow(cartRepo)
        )
    }
    fun trackPaymentFailureDismissed() {
        AnalyticsTracker.trackEvent(
            "CartPaymentFailureViewDismissed",
            cartRepo.resId.toString(),
            cartRepo.grandTotalDisplayCost,
            cartRepo.paymentDataProvider.selectedPaymentName,
            cartRepo.cartVoucherDataProvider?.voucher?.voucherCode
                ?: cartRepo.cartVoucherDataProvider?.voucherCode,
            cartRepo.serviceType,
            cartRepo.isGoldApplied.toString()
        )
    }
    /**
     * The tap is tracked before the action goes out as a gold action with error id 6.
     */
    override fun onStepperClicked(actionItemData: ActionItemData?, tracking: TrackingProvider?) {
        tracking?.run {
            ListUtils.trackItemEvent(AppTracker.instance, this, "tap")
        }
        actionItemData?.let { postGoldAction(it, 6) }
    }

    val cartItemsLiveData =
        MutableLiveData<Resource2<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>>>()
    val customCartPopupEvent = SingleLiveEvent<CustomCartPopupData>()
    class Factory(
        private val cartMode: CartMode,
        private val paymentSDKClient: NetworkHelper,
        private val sharedModel: MenuCartData
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
    }
    fun refreshRecommendations() {
        // Skip the refresh while an item of the current recommendations is already in the cart.
        cartRepo.sharedModel.recommendedData?.let { data ->
            val railItemsData = data.railData?.items
            if (railItemsData != null) {
                for (railItem in railItemsData) {
                    // Item ids are looked up as keys of the selection map.
                    if (cartRepo.selectedItems.containsKey(railItem.itemId)) {
                        return
                    }
                }
            }
            data.orderItemsData?.items?.let { orderItemsData ->
                for (orderItem in orderItemsData) {
                    if (cartRepo.selectedItems.containsKey(orderItem.itemId)) {
                        return
                    }
                }
            }
        }
        // Recommendations are fetched when there is no recommendation data or none of its items is
        // selected.
        cartRepo.fetchRecommendations()
    }
    fun trackBackButtonTapped(isHeaderBackButton: Boolean) {
        AnalyticsTracker.track(
            "O2CartBackButtonTapped",
            cartRepo.resId.toString(),
            if (isHeaderBackButton) "0" else "1",
            cartConfigMode = cartConfigMode.name
        )
    }
    /**
     * Returns null when the action has no KYC type; postback params default to an empty string.
     */
    fun buildKycBundle(data: OpenKycFlowActionData): Bundle? {
        var bundle: Bundle? = null
        data.kycVerificationType?.let { kycType ->
            bundle = Bundle()
            bundle?.putString("kyc_type", kycType)
            bundle?.putString("post_back_params", data.postBodyParams ?: "")
        }
        return bundle
    }
    /**
     * Both removable bill item kinds send the same event, with the row serialised by Gson; other
     * rows send nothing.
     */
    fun trackExtraChargesTapped(data: UniversalRvData) {
        if (data is CartRemovableBillItemData) {
            AnalyticsTracker.track(
                "O2CartExtraChargesTapped",
                cartRepo.resId.toString(),
                data.cost,
                data.removeText,
                GsonHelper.getGson().toJson(data),
                cartConfigMode = cartConfigMode.name
            )
        } else if (data is CartRemovableBillItemWithPopupData) {
            AnalyticsTracker.track(
                "O2CartExtraChargesTapped",
                cartRepo.resId.toString(),
                data.cost,
                data.removeText,
                GsonHelper.getGson().toJson(data),
                cartConfigMode = cartConfigMode.name
            )
        }
    }
    /**
     * forceEntityName is the cached location's entity name only when that location has address id
     * 0, and any failure while reading the cache leaves it null. The repo must be a CartRepoImpl,
     * or the cast throws.
     */
    fun buildLocationSearchConfig(
        repo: CartRecommendationSource,
        locationSource: LocationSearchSource
    ): LocationSearchActivityStarterConfig {
        return LocationSearchActivityStarterConfig(
            SearchType.INVALID,
            true,
            false,
            true,
            true,
            null,
            (repo as CartRepoImpl).resId,
            ResourceUtils.getString(R.string.location_search_city_hint),
            "",
            locationSource,
            ResourceUtils.getString(R.string.select_address),
            false,
            false,
            false,
            true,
            ResultType.EXTERNAL,
            true,
            null,
            null,
            forceEntityName = runCatching { LocationCacheManager.getInstance().location }.getOrNull()?.takeIf { it.addressId == 0 }?.entityName
        )
    }
    /**
     * Any failure while gathering the values is logged instead of thrown.
     */
    fun trackCartViewed() {
        try {
            // Tracking is skipped when the payment data provider is missing.
            Objects.requireNonNull(cartRepo.paymentDataProvider)
            AnalyticsTracker.trackEvent(
                "O2CartViewed",
                cartRepo.grandTotalCost.toString(),
                cartRepo.isForegroundMode.toString(),
                cartRepo.minOrderValue.toString(),
                "",
                cartRepo.getBasicSubTotalCost().toString(),
                getUserAddress(cartRepo)?.place?.placeType,
                isDeliverableAddress(cartRepo).toString(),
                "0",
                cartRepo.initModel.source,
                cartRepo.restaurant?.name,
                cartRepo.resId.toString(),
                cartRepo.restaurant?.isDeliveringRightNow?.toString(),
                cartRepo.restaurant?.userRating?.aggregateRating?.toString(),
                cartRepo.getTotalQuantity().toString(),
                cartRepo.billSummaryItem?.getTotal_cost()?.toString(),
                OrderUtils.hasLegacyAccessToken().toString(),
                "",
                cartRepo.restaurant?.cuisines,
                cartRepo.restaurant?.cft,
                "true",
                cartRepo.isFlowSingleServe.toString()
            )
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
        }
    }
    /**
     * Button labels become non-null texts, and each button's type string maps to a next action
     * through getNextActionType(String).
     */
    fun buildDialogData(data: AlertActionData): CartDialogData {
        val posActionItem = data.postivedialogActionItem
        val negActionItem = data.negativedialogActionItem
        return CartDialogData(
            title = data.title,
            msg = data.message,
            image = data.image,
            posButtonLabel = nonNullText(posActionItem?.text),
            negButtonLabel = nonNullText(negActionItem?.text),
            cancellable = data.cancellable,
            posActionType = getNextActionType(posActionItem?.type),
            negActionType = getNextActionType(negActionItem?.type),
            posButtonClickCallback = posActionItem?.clickActionItemData,
            negButtonClickCallback = negActionItem?.clickActionItemData
        )
    }
    fun trackSnackbarMessage(message: String?, messageFrom: String) {
        AnalyticsTracker.track(
            "cart_snackbar_message",
            message,
            cartRepo.grandTotalCost.toString(),
            cartRepo.paymentDataProvider?.paymentInstrument?.paymentMethodName
                ?: "",
            messageFrom
        )
    }
    /**
     * A single-button OK dialog that cannot be cancelled; tapping OK runs type.
     */
    fun buildOkDialogData(message: String?, type: NextActionType): CartDialogData =
        CartDialogData(
            title = "",
            msg = message,
            image = "",
            posButtonLabel = ResourceUtils.getString(R.string.ok),
            negButtonLabel = "",
            cancellable = false,
            posActionType = type
        )
    /**
     * Only super add-ons in a cart with a nonzero grand total are tracked, and only once the next
     * answer arrives. positionInRail 0 is sent as 1, and null is sent as 0.
     */
    fun trackSuperAddonItemAddedOrRemoved(orderItem: OrderItem, positionInRail: Int?, isAdded: Boolean) {
        if (orderItem.isSuperAddOn() && cartRepo.grandTotalCost != 0.0) {
            pendingActions.add {
                AnalyticsTracker.track2(
                    CartDialogTrackingData(
                        eventName = "O2CartSuperaddonDishTapped",
                        resId = cartRepo.resId.toString(),
                        itemId = orderItem.item_id,
                        itemMenu = orderItem.getParentMenuName(),
                        itemCost = orderItem.unit_cost.toString(),
                        itemQuantity = orderItem.quantity.toString(),
                        subtotal = cartRepo.subTotal22?.getTotal_cost().toString(),
                        grandTotal = cartRepo.grandTotalCost.toString(),
                        comboData = getOtherItemsTrackingJson(orderItem.item_id),
                        isVeg = orderItem.isVeg().toString(),
                        tagSlugs = orderItem.getTagSlugs()?.toString(),
                        superAddOnSource = orderItem.getSuperAddOnSource(),
                        superAddOnOrder = positionInRail?.plus(1)?.toString() ?: "0",
                        isAdded = isAdded.toString(),
                        hasImageLabel = (orderItem.getImageUrl().isNotEmpty()).toString(),
                        isPickupOrder = isPickupFlow(cartRepo).toString()
                    )
                )
            }
        }
    }
    // 9 when the gold state carries snackbar data, 2 otherwise.
    fun getGoldSnackBarType(): Int {
        val stateData = cartHelper.findGoldStateData()
        return if (stateData?.stateData?.snackBarData != null) {
            9
        } else {
            2
        }
    }

    /**
     * Sends the same fields as the tap event plus the page count. Each item id is sent once per
     * ViewModel, and blank ids are never sent.
     */
    fun trackSuperAddOnImpression(orderItem: OrderItem, index: Int?, count: Int?) {
        if (!orderItem.isSuperAddOn() || cartRepo.grandTotalCost == 0.0) {
            return
        }

        val data = CartDialogTrackingData(
            eventName = "O2CartSuperaddonImpression",
            resId = cartRepo.resId.toString(),
            itemId = orderItem.item_id,
            itemMenu = orderItem.getParentMenuName(),
            itemCost = orderItem.unit_cost.toString(),
            itemQuantity = orderItem.quantity.toString(),
            subtotal = cartRepo.subTotal22?.total_cost.toString(),
            grandTotal = cartRepo.grandTotalCost.toString(),
            comboData = getOtherItemsTrackingJson(orderItem.item_id),
            isVeg = orderItem.isVeg.toString(),
            tagSlugs = orderItem.getTagSlugs()?.toString(),
            superAddOnSource = orderItem.getSuperAddOnSource(),
            superAddOnOrder = index?.let {
                (it + 1).toString()
            } ?: "0",
            superAddOnPage = count?.toString(),
            hasImageLabel = (orderItem.getImageUrl().length > 0).toString(),
            isPickupOrder = isPickupFlow(cartRepo).toString())

        // Each impression is tracked once per tracking key
        data.itemId?.takeIf { it.isNotBlank() }?.let {
            if (!pendingItemIds.contains(it)) {
                AnalyticsTracker.track(data)
                pendingItemIds += it
            }
        }
    }
    /**
     * The title falls back to the add-instructions string, and the restaurant id falls back to the
     * repo's.
     */
    fun createInstructionsBundle(data: InstructionsDataWrapper): Bundle {
        val bundle = Bundle()
        bundle.putString("title", data.title ?: ResourceUtils.getString(R.string.title_add_instructions))
        bundle.putString("editTextSubtitle", data.bottomText?.text)
        bundle.putBoolean("isCashOrder", data.isCashOrder)
        bundle.putString("source", data.source?.value)
        bundle.putInt("res_id", data.resId ?: cartRepo.resId)
        return bundle
    }
    /**
     * This helper and the other repo helpers taking a CartRepo cast it to CartRepoImpl, and throw
     * for any other implementation.
     */
    fun isPickupFlow(repo: CartRepo): Boolean {
        return (repo as CartRepoImpl).isPickupFlow
    }
    /** Only the cart list's first render on this page is traced (and scrolled to the answer's section). */
    private var renderTracePending = true

    /**
     * Returns true on the first call only.
     */
    fun shouldTrackPerf(): Boolean = renderTracePending.also { renderTracePending = false }

    /** The page shows this answer: its load is tracked with the answer's request time and call type. */
    fun postCartPageLoaded(cartData: CartData) {
        cartRepo.trackCartPageLoaded(cartData, cartData.requestTriggerTimestamp, cartData.cartPageLoadCallType, cartConfigMode)
    }

    /** The order-placing countdown or the cancel dialog was cancelled from [source]: logged with it. */
    fun onCancelRequested(source: String) {
        trackConfirmationCancelled(this, source)
    }

    /**
     * Publishes only the dish rows of the current selection through cartRvDataLiveData.
     */
    fun postSelectedItems() {
        val list = arrayListOf<UniversalRvData>()
        cartHelper.addCartItems(cartRepo.selectedItems, list)
        cartRvDataLiveData.value = Event(list)
    }
    /**
     * Returns JSON listing every other selected item with a quantity above zero, each with its
     * parent menu name, name and id.
     */
    fun getOtherItemsTrackingJson(currentItemId: String): String {
        val items = with(CartUtils) { cartRepo.selectedItems.flattenCart() }.filter {
            it.item_id != currentItemId && it.quantity > 0
        }.map {
            OrderItemTrackData(it.getParentMenuName(), it.item_name, it.item_id)
        }
        return GsonHelper.getGson().toJson(items)
    }
    /** The freebie lines' steppers turned off (true) or on again (false). */
    fun setFreebieStepperDisabled(disabled: Boolean) = setFreebieStepperEnabled(!disabled)

    /** One more of a dish line's dish (the line's + on the cart page). */
    fun increaseQuantity(orderItem: OrderItem) = addItemToCart(orderItem, null, false)

    /** A suggested add-on shown as a cart line goes into the cart, at [position] of its rail. */
    fun addSuperAddOn(orderItem: OrderItem, position: Int?) = addItemToCart(orderItem, position, false)

    /**
     * Selection groups whose first item carries a FreebieOffer are flattened. Every item in those
     * groups gets the flag, and an update event carries the stepper state. setValue requires the
     * main thread.
     */
    fun setFreebieStepperEnabled(enableStepper: Boolean) {
        val orderItems = cartRepo.selectedItems.values.filter {
            it.getOrNull(0)?.offerData is FreebieOffer
        }.flatten()

        orderItems.forEach {
            val offer = it.offerData as? FreebieOffer
            val orderItem = cartHelper.toCartOrderItemData(it, cartRepo)
            it.isStepperDisabled = !enableStepper
            orderItem.disableStepper = !enableStepper
            orderItemUpdateEvent.value = Event(orderItem)
        }
    }
    /**
     * The country code is the user's, parsed as an integer, when set; otherwise it is the
     * restaurant's, or 0. A code that is not a number makes parseInt throw. The country id is the
     * user's when above 0, and otherwise the restaurant's or 0.
     */
    fun createPhoneVerificationBundle(repo: CartRepo): Bundle {
        val cartRepoImpl = repo as CartRepoImpl
        val data = Bundle()
        data.putBoolean("PhoneVerificationFragment", true)
        data.putInt("res_id", cartRepoImpl.resId)
        data.putBoolean("display_phone_no", true)
        data.putString("source", "order_cart_page")

        if (!TextUtils.isEmpty(cartRepoImpl.user?.phoneCountryCode)) {
            data.putInt("country_isd_code", Integer.parseInt(cartRepoImpl.user?.phoneCountryCode ?: ""))
        } else {
            data.putInt("country_isd_code", cartRepoImpl.restaurant?.countryISDCode ?: 0)
        }

        data.putBoolean("is_phone_verified", cartRepoImpl.user?.isPhoneVerified ?: false)
        data.putString("phone", cartRepoImpl.user?.phone)
        data.putString("delivery_alias", cartRepoImpl.userName)

        if ((cartRepoImpl.user?.phoneCountryId ?: 0) > 0) {
            data.putInt("country_id", cartRepoImpl.user?.phoneCountryId ?: 0)
        } else {
            data.putInt("country_id", cartRepoImpl.restaurant?.countryID ?: 0)
        }

        data.putBoolean("ivr_verification_flag", cartRepoImpl.ivrVerificationFlag)
        return data
    }
    /**
     * The gold info text appears only when gold should apply. Its @@ is replaced with the
     * formatted discount, so a text reading Save @@ with a discount formatted as X becomes Save X.
     * With no gold state data, no element is published.
     */
    fun updateGoldElement() {
        val goldStateData = cartHelper.findGoldStateData()
        val goldData = cartRepo.cartDataLD.value?.goldData
        val goldInfo = goldData?.saltDiscountTextData
        val goldInfoText = if (GoldCartCalculator.shouldApplyGold(cartRepo.selectedItems, cartRepo.goldMinOrderValue,
                cartRepo.isGoldApplied, cartRepo.isSaltDiscountHigherThanGold)) {
            val info = q8.b0.a.nullToEmpty(goldInfo?.text)
            val amount = CartMessageHelper.formatPriceWithDefaults(cartRepo.saltDiscount,
                cartRepo.currency, cartRepo.currencySuffix)
            q8.b0.a.nullToEmpty(info.replace("@@", amount))
        } else ""

        val goldInfoTextData = if (goldInfoText.isNotBlank())
            ZTextData.Companion.create(23, goldInfo, goldInfoText,
                colorAttr = android.R.attr.textColorPrimary, maxLines = 2)
        else null

        goldElementLiveData.value = if (goldStateData != null) GoldElementData(goldStateData, goldInfoTextData,
            isGoldMessageHidden = goldInfoText.isBlank())
        else null
    }
    /**
     * Maps dialog button type strings to next actions. OPEN_MENU closes the cart, and unknown
     * strings give NONE.
     */
    fun getNextActionType(type: String?): NextActionType {
        return when (type) {
            "UNLOCK_GOLD" -> NextActionType.UNLOCK_GOLD
            "REMOVE_GOLD_MEMBERSHIP" -> NextActionType.REMOVE_GOLD_MEMBERSHIP
            "REVERT_GOLD_UNLOCK" -> NextActionType.REVERT_GOLD_UNLOCK
            "CHANGE_PAYMENT" -> NextActionType.CHANGE_PAYMENT
            "CHANGE_PAYMENT_METHOD" -> NextActionType.CHANGE_PAYMENT_AFTER_INSTRUCTION_ADDED
            "CONTINUE_WITH_COD_FOR_INSTRUCTION" -> NextActionType.CONTINUE_WITH_COD_FOR_INSTRUCTION
            "REMOVE_INSTRUCTION_DATA" -> NextActionType.REMOVE_INSTRUCTION_DATA
            "REMOVE_CONTACT" -> NextActionType.REMOVE_CONTACT
            "OPEN_MENU" -> NextActionType.CLOSE_CART
            "remove_gift" -> NextActionType.REMOVE_GIFT
            "change_payment_method_ofse" -> NextActionType.CHANGE_PAYMENT_FOR_OFSE
            else -> NextActionType.NONE
        }
    }
    /**
     * Returns null when the last calculate-cart result has no special instructions.
     */
    fun createSpecialInstructionsBundle(): Bundle? {
        val calculateCart = cartRepo.calculateCartResultLD.value?.data
        val specialInstructions = calculateCart?.specialInstructions ?: return null
        return Bundle().apply {
            putString("title", specialInstructions.popupTitle)
            putString("editTextHint", ResourceUtils.getString(R.string.start_typing))
            putString("editTextSubtitle", specialInstructions.helpText)
            putString("specialInstructions", cartRepo.specialInstruction)
            putInt("maxTextLength", specialInstructions.maxTextLength)
        }
    }
    fun getUserAddress(repo: CartRepo): UserAddress? {
        return repo.selectedLocation.userAddress
    }
    /**
     * Only DeliveryInstructionAction data is acted on. The remove_cart_cod_customization action
     * type is passed on as the gift-order flag.
     */
    fun handleDeliveryInstructionAction(actionItemData: ActionItemData) {
        actionItemData.actionData?.let {
            if (it is DeliveryInstructionAction) {
                updateDeliveryInstructions(
                    it.deliveryInstructionPostBackParams,
                    "remove_cart_cod_customization" == actionItemData.actionType)
            }
        }
    }
    /**
     * Pro savings are formatted only when the repo has pro offer data; otherwise null goes out
     * with the action.
     */
    fun postGoldAction(actionItemData: ActionItemData, errorId: Int) {
        val resId = cartRepo.resId
        val isLoggedIn = OrderSDK.getInstance().isLoggedIn()
        val proOfferData = cartRepo.proOfferData
        val proVal = proOfferData?.let {
            CartMessageHelper.formatPriceWithDefaults(ProOfferCalculator.calculateSavings(cartRepo.selectedItems, it),
                cartRepo.currency ?: "", false)
        }
        val data = GoldActionWithTrackingData(resId, isLoggedIn, GoldActionData(actionItemData, errorId, proVal))
        goldActionLiveData.value = Event(data)
    }
    /**
     * Type 8 removes with a null list and true for either button. Type 3 passes the listed items,
     * with false for the remove button and true otherwise. Other types remove nothing, and every
     * click is tracked.
     */
    fun handleOutOfStockDialogClick(resId: Int, type: Int, itemIds: List<NonAvailableOrderItem.Container>?, isRemoveItemCTA: Boolean, ctaText: String) {
        if (type == 8) {
            if (isRemoveItemCTA) {
                cartRepo.removeNonAvailableItems(null, true)
            } else {
                cartRepo.removeNonAvailableItems(null, true)
            }
        } else if (type == 3) {
            if (isRemoveItemCTA) {
                cartRepo.removeNonAvailableItems(itemIds, false)
            } else {
                cartRepo.removeNonAvailableItems(itemIds, true)
            }
        }
        val eventName = "CartOOSDialogClick"
        AnalyticsTracker.trackEvent(eventName, resId.toString(), type.toString(),
            isRemoveItemCTA.toString(),
            ctaText,
            itemIds?.map { it.item?.id }?.toString())
    }
    /**
     * Handles a payment switch. An instrument missing from a non-null allow list is refused, and
     * if the current instrument is allowed, its dialog is shown with the new instrument. An
     * instrument on the deny list shows its own dialog. Only an instrument that passes both checks
     * is set, and the cart is then recalculated.
     */
    fun handlePaymentInstrumentSelection(paymentInstrument: PaymentInstrument, isPromoApplied: Boolean) {
        // Set before the checks, so even a refused switch arms the validation log for the next
        // answer.
        this.hasPendingUpdate = isPromoApplied

        // Clears any payment failure currently shown.
        paymentFailureEvent.postValue(Event(Pair(false, null)))

        val dataMap = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod
        if (dataMap != null && !dataMap.containsKey(paymentInstrument.paymentMethodTypeForPromo)) {
            // The new method is not allowed: show the error of the currently selected one, if it is allowed
            val allowedMap = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod
            if (allowedMap != null && allowedMap.containsKey(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo)) {
                val data = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.allowedPaymentMethod
                    ?.get(cartRepo.paymentDataProvider.paymentInstrument?.paymentMethodTypeForPromo)
                paymentNotApplicableDialogLiveData.postValue(
                    CartPaymentMethodNotApplicableDialogData(data!!.title, data.message, data.continueTitle, data.closeTitle, paymentInstrument)
                )
            }
            return
        }

        val dataMapRestrict = cartRepo.paymentDataProvider.paymentsData?.paymentsErrorMap?.disallowedPaymentMethod
        if (dataMapRestrict != null && dataMapRestrict.containsKey(paymentInstrument.paymentMethodTypeForPromo)) {
            val data = (cartRepo.paymentDataProvider.paymentsData
                ?.paymentsErrorMap?.disallowedPaymentMethod?.get(paymentInstrument.paymentMethodTypeForPromo))
            paymentNotApplicableDialogLiveData.postValue(
                CartPaymentMethodNotApplicableDialogData(data!!.title, data.message, data.continueTitle, data.closeTitle, paymentInstrument)
            )
            return
        }
        cartRepo.paymentDataProvider.paymentInstrument = paymentInstrument

        cartRepo.paymentDataProvider.isPromoApplied = isPromoApplied

        cartRepo.calculateCart(isPromoApplied)
    }

    override fun refreshCart() {
        refresh()
    }
    /**
     * Re-applies the cached charges, refreshes recommendations when the cart is in the
     * foreground and recalculates the cart.
     */
    fun updateCart() {
        reApplyCacheData()
        if (isCartInForeground()) {
            refreshRecommendations()
        }
        refresh()
    }
    /**
     * Loading is posted first. Each cached charge with a non-empty item name is then applied
     * again, with an unset flag counting as not applied.
     */
    private fun reApplyCacheData() {
        cartRepo.calculateCartResultLD.postValue(Resource.loading(null))

        // re-apply cached charges
        cartRepo.headerOtOfCacheData?.let { headerOtOfCacheData ->
            if (!TextUtils.isEmpty(headerOtOfCacheData.itemName)) {
                cartRepo.addOtOf(
                    otOf = cartRepo.headerOtOfCacheData?.otOfAmount ?: 0.0,
                    itemName = cartRepo.headerOtOfCacheData?.itemName!!,
                    isChecked = cartRepo.headerOtOfCacheData?.isOtOfApplied ?: false
                )
            }
        }
        cartRepo.otOfCacheData?.let { otOfCacheData ->
            if (!TextUtils.isEmpty(otOfCacheData.itemName)) {
                cartRepo.addOtOf(
                    otOf = cartRepo.otOfCacheData?.otOfAmount ?: 0.0,
                    itemName = cartRepo.otOfCacheData?.itemName!!,
                    isChecked = cartRepo.otOfCacheData?.isOtOfApplied ?: false
                )
            }
        }

        cartRepo.priorityDeliveryCacheData?.let { priorityDeliveryCacheData ->
            if (!TextUtils.isEmpty(priorityDeliveryCacheData.itemName)) {
                cartRepo.addPriorityDelivery(
                    priorityDeliveryAmount = cartRepo.priorityDeliveryCacheData?.priortyDeliveryAmount
                        ?: 0.0,
                    itemName = cartRepo.priorityDeliveryCacheData?.itemName!!,
                    isChecked = cartRepo.priorityDeliveryCacheData?.isPDApplied ?: false
                )
            }
        }
    }
    fun isCartInForeground(): Boolean {
        return cartRepo.cartMode == CartMode.FOREGROUND
    }
    /**
     * Both values must be non-null and must match, ignoring case.
     */
    fun isPaymentMethodSelected(paymentType: String?, paymentMethodId: String?): Boolean {
        if (paymentType == null || paymentMethodId == null) {
            return false
        }
        val selectedPaymentType = cartRepo.paymentDataProvider.selectedPaymentType
        val selectedPaymentMethodId = cartRepo.paymentDataProvider.paymentMethodId
        return selectedPaymentType.equals(paymentType, true) && selectedPaymentMethodId.equals(paymentMethodId, true)
    }
    /**
     * A verified user has both a non-empty name and a verified phone.
     */
    fun isUserVerified(repo: CartRepo): Boolean {
        val impl = repo as CartRepoImpl
        return !TextUtils.isEmpty(impl.userName) && (impl.user?.isPhoneVerified ?: false)
    }
    fun isDeliverableAddress(repo: CartRepo): Boolean {
        return (repo as CartRepoImpl).selectedLocation.userAddress?.isRestaurantDelivers ?: false
    }
    /**
     * A saved address has an id above 0.
     */
    fun hasSavedAddress(repo: CartRepo): Boolean {
        return ((repo as CartRepoImpl).selectedLocation.userAddress?.id ?: 0) > 0
    }
    override fun onGoldActionButtonClicked(source: Int) {
        trackAndPerformAction({ cartRepo.sharedModel.updateGoldState(0, source) }, source)
    }
    /**
     * Unknown actions run the gold action with the given source, while UNLOCK_GOLD uses
     * getGoldSnackBarType as its source instead.
     */
    override fun onGoldDialogActionClicked(source: Int, action: String?) {
        when (action) {
            "REMOVE_GOLD_MEMBERSHIP" -> updateGoldPlan(null)
            "REVERT_GOLD_UNLOCK" -> removeGoldMembership()
            "CHANGE_PAYMENT" -> handleNextAction(NextActionType.CHANGE_PAYMENT)
            "UNLOCK_GOLD" -> performGoldAction(7, getGoldSnackBarType())
            else -> performGoldAction(7, source)
        }
    }
    override fun updateGoldPlan(goldPlanResult: GoldPlanResult?) {
        cartRepo.sharedModel.updateGoldPlan(goldPlanResult)
    }
    fun removeGoldMembership() {
        updateGoldPlan(null)
    }
    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanSheetEvent.value = LiveEvent(initModel)
    }
    override fun openMenuPage() {
        handleNextAction(NextActionType.CLOSE_CART)
    }
    /** Whether the cart sheet opens expanded. */
    var shouldExpandCart: Boolean = true

    /** The page is on screen: the cart takes its mode, which loads it when in the foreground. */
    fun onViewReady() {
        // Setting cartModeLD fires cartModeLiveData, which loads or replays the cart when it is in
        // the foreground.
        cartRepo.cartModeLD.value = cartMode
    }

    /** The page's close button ([isHeaderBackButton]: the header's back button) was tapped. */
    fun onCloseClicked(isHeaderBackButton: Boolean) = trackBackButtonTapped(isHeaderBackButton)

    /** The payments client the cart pays through from now on. */
    fun setNetworkClient(client: NetworkHelper) {
        cartInteractor = client
    }

    /** Confetti plays over an unlock popup only while the cart is on screen. */
    fun shouldShowConfetti(): Boolean = isCartVisible()

    fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) =
        sharedModel.onOfferUnlockPopupShown(customAlertPopupData)

    /**
     * Resets the session cache, gives the payments singleton the repo's service type, re-applies
     * any tip amount the repo holds, and then recalculates.
     */
    fun refresh() {
        OrderSessionCache.reset()
        val paymentsSdk = PaymentsSDK.getInstance()
        paymentsSdk.serviceType = cartRepo.serviceType
        cartRepo.runnrTipAmount?.let {
            cartRepo.addRunnrTip(it.toDouble())
        }
        cartRepo.calculateCart()
    }
    override fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?) {
        item?.clickAction?.let {
            handleActionItemClick(it)
        }
    }
    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?) {
        item?.button?.let {
            ListUtils.trackItemEvent(AppTracker.instance, it, "tap")
        }
        // Popup and credit buttons are handled here and return early, before the promo is marked
        // as tracked.
        when (item?.button?.clickAction?.actionType) {
            "show_generic_popup_item" -> {
                val obj = item?.button?.clickAction?.actionData as? PopupObject
                obj?.let {
                    // Only a type of CHANGE_PAYMENT, ignoring case, gives the OK button an action;
                    // this dialog can be cancelled.
                    val dialogButtonType =
                        if (it.type.equals("CHANGE_PAYMENT", true)) NextActionType.CHANGE_PAYMENT else NextActionType.NONE
                    val paymentPopup = CartDialogData(
                        it.title,
                        it.msg,
                        null,
                        it.btnLabel,
                        it.cancelBtnLabel,
                        true,
                        dialogButtonType
                    )
                    cartDialogEvent.postValue(LiveEvent(paymentPopup))
                }
                return
            }

            "zcredit_action" -> {
                val actionData = item?.button?.clickAction?.actionData as? ZCreditActionData
                actionData?.isAppliedCredit?.let {
                    cartRepo.setZomatoCreditsEnabled(it)
                }
                return
            }
        }

        // After marking the promo as tracked, the item's own click action takes priority over its
        // button's.
        cartRepo.isPromoTracked = true

        val clickAction = item?.clickAction
        if (clickAction != null) {
            handleActionItemClick(clickAction)
        } else {
            item?.button?.clickAction?.let {
                handleActionItemClick(it)
            }
        }
    }
    override fun onImageTextType15V2BottomActionClick(item: V2ImageTextSnippetDataType15?) {
        item?.bottomButton?.clickAction?.let {
            handleActionItemClick(it)
        }
    }
    /**
     * Bottom-sheet mode shows no text. The text is ADD when there is no address, no pre-address,
     * no pickup and no addresses reported by the answer, and CHANGE otherwise.
     */
    fun getAddressActionText(): String? {
        return when {
            CartMessageHelper.isBottomSheetMode(cartConfigMode) -> null
            getUserAddress(cartRepo) == null && !cartRepo.isPreAddress && !isPickupFlow(cartRepo) &&
                cartRepo.cartDataLD.value?.userHasAddresses != true -> ResourceUtils.getString(R.string.add).uppercase()
            else -> ResourceUtils.getString(R.string.change).uppercase()
        }
    }
    fun showChangePaymentPopup(popupObject: PopupObject) {
        val paymentPopup = CartDialogData(
            popupObject.title,
            popupObject.msg,
            "",
            popupObject.btnLabel,
            popupObject.cancelBtnLabel,
            false,
            NextActionType.CHANGE_PAYMENT
        )
        cartDialogEvent.postValue(LiveEvent(paymentPopup))
    }
    fun updateDeliveryInstructions(message: String?, isGiftOrder: Boolean) {
        // Resets the stored gifting data
        if (isGiftOrder && null != LocationSearchSource.GIFTING.source) {
            GiftingContextHolder.contextualParams = null
        }
        cartRepo.sharedModel.deliveryInstructionData = message
        // Posts loading, then recalculates with the flag set to true.
        cartRepo.calculateCartResultLD.postValue(Resource.loading(null))
        cartRepo.calculateCart(true)
    }
    fun trackCartViewCompleted(source: String) {
        // Logs the payment-eligibility page view before the event is sent.
        cartRepo.trackPageView(orderState = OrderStates.PAYMENT_ELIGIBILITY)
        val resId = cartRepo.resId.toString()
        val billAmount = cartRepo.cartTotalAmount.toString()
        val paymentType = cartRepo.paymentDataProvider.selectedPaymentName
        val voucherCode = (cartRepo.cartVoucherDataProvider?.voucher?.voucherCode)
            ?: cartRepo.cartVoucherDataProvider?.voucherCode
        AnalyticsTracker.trackEvent(
            "CartConfirmationViewCompleted",
            resId,
            billAmount,
            paymentType,
            voucherCode,
            cartRepo.serviceType,
            cartRepo.isGoldApplied.toString(),
            source
        )
    }
    /**
     * For the credits toggle, the repo receives the negation of isChecked. The tap is tracked only
     * when credits are available, with the new state read back from the provider. Donations
     * recalculate only when updateDonationItem reports a change.
     */
    fun onToggleChanged(title: String, type: String, isChecked: Boolean) {
        when (type) {
            "zomato_credits" -> {
                cartRepo.setZomatoCreditsEnabled(!isChecked)
                val utility = cartRepo.localOrderMaintainer.utility
                if (utility.isZomatoCreditAvailable) {
                    val zomatoCreditDisplayCost = utility.zomatoCreditDisplayCost
                    val eventAction = if (isChecked) "1" else "0"
                    val nextEventAction =
                        if (cartRepo.zomatoCreditDataProvider?.useZomatoCredits == true) "1" else "0"
                    OrderSdkTracker.sendEvent(
                        "O2CartZCreditsTapped",
                        cartRepo.resId.toString(),
                        eventAction,
                        nextEventAction,
                        zomatoCreditDisplayCost,
                        isPickUp = cartRepo.isPickupFlow
                    )
                }
            }
            "donations" -> {
                if (cartRepo.localOrderMaintainer.updateDonationItem(isChecked)) {
                    cartRepo.calculateCart()
                }
            }
        }
    }
    /**
     * Removes the bus listener, clears the queues, cancels the repo's jobs, stops the poller and
     * the repo's scope, and then removes the forever-observers registered in init.
     */
    public override fun onCleared() {
        AppEventBus.removeListener(CartRefreshEvent, refreshObserver)
        super.onCleared()
        pendingItemIds.clear()
        pendingActions.clear()
        cartRepo.backgroundJob?.cancel()
        cartRepo.makeOrderJob?.cancel()
        cartRepo.orderStatusPoller?.explicitStop()
        cartRepo.repoScope?.coroutineContext?.cancel()
        cartRepo.cartModeLD.removeObserver(cartModeLiveData)
        cartRepo.makeOrderResultLD.removeObserver(makeOrderResultLiveData)
        cartRepo.calculateCartLD.removeObserver(calculateCartObserver)
        cartRepo.sharedModel.calculateCartLD.removeObserver(calculateCartObserver)
    }
    fun openLocationSearch() {
        val config = LocationSearchActivityStarterConfig(cartRepo.resId, LocationSearchSource.ORDER_CART)
        // forceEntityName is set only when the map config's location has address id 0.
        config.forceEntityName = config.mapConfig?.zomatoLocation?.entityName
            .takeUnless { config.mapConfig?.zomatoLocation?.addressId != 0 }
        locationSearchEvent.postValue(LiveEvent(config))
    }

    val scheduleSelectorLiveData: MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel,
            OrderScheduleSelectorFragment.Listener>> = MutableLiveData()
    /**
     * Pickup orders open directions to the pickup point. An empty delivery cart opens adding an
     * address when the answer says there are none, and location search otherwise. A delivery cart
     * with items only tracks the tap.
     */
    fun openChangeLocation() {
        if (isPickupFlow(cartRepo)) {
            // pickup orders open map directions to the pickup point
            cartRepo.pickupAddress?.pickupDirection?.let {
                uriEvent.postValue(Resource2(OrderUtils.getMapsDirectionUri(
                        it.location.latitude,
                        it.location.longitude)))
            }
        } else if (!cartRepo.hasItems()) {
            val value = cartRepo.cartDataLD.value
            if (value != null && !value.userHasAddresses) {
                handleNextAction(NextActionType.ADD_ADDRESS)
            } else {
                val config = buildLocationSearchConfig(cartRepo, LocationSearchSource.ORDER_CART)
                locationSearchEvent.postValue(Resource2(config))
            }
        }
        AnalyticsTracker.trackEvent(
                "O2ChangeLocationTapped",
                cartRepo.resId.toString(),
                cartConfigMode.name
        )
    }
    /**
     * Sends the contact, source, postback params and restaurant id to the change-phone step.
     */
    fun openChangePhone() {
        val data = Bundle()
        data.putString("contact_id", cartRepo.contactId ?: "")
        data.putString("source", OrderForSomeOneActivity.Source.O2_CART.toString())
        data.putString("postback_params", cartRepo.cartPostBackParams)
        data.putInt("res_id", cartRepo.resId)
        nextActionLiveData.postValue(CartNextActionData(NextActionType.CHANGE_PHONE, data))
    }
    fun showOrderScheduleSelector(data: ApiCallActionData?) {
        scheduleSelectorLiveData.postValue(
                Pair(OrderScheduleSelectorFragment.InitModel(OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CART, data),
                        object : OrderScheduleSelectorFragment.Listener {
                            override fun onButtonClicked(actionData: ActionItemData) {
                                // The selector's button taps go to RefreshDispatcher, with a
                                // snackbar listener bound to this ViewModel.
                                RefreshDispatcher.dispatchRefresh(actionData, CartSnackbarListener(this@CartFragmentViewModel))
                            }
                        }))
    }
    fun onGoldActionButtonClicked(data: GoldActionData) {
        goldActionLiveData.setValue(Resource2(GoldActionWithTrackingData(
                cartRepo.resId,
                OrderSDK.getInstance().isLoggedIn(),
                data
        )))
    }
    override fun refreshMenu() {
    }


    // Members the merged pieces call and none of them holds, written from their callers.

    /** The cart shows while its mode is foreground. */
    fun isCartVisible(): Boolean = (cartRepo.cartModeLD.value ?: cartRepo.cartMode) == CartMode.FOREGROUND

    /** The cart came to the front: the view of it is tracked. */
    fun handleForegroundCart() = trackCartViewed()

    /**
     * What the cart does for a next action: placing the order (plainly or after a failed try) and
     * placing it past a warning go to the repo's make-order; closing closes the cart; recalculating
     * reloads it; removing the membership removes it; every other step (an address, a phone, a
     * payment method, login, promos, the cancel countdown, ...) is the page's to open.
     */
    fun handleNextAction(type: NextActionType?, data: Any? = null) {
        // NONE and null do nothing. Placing calls placeOrder without force, whether plainly or
        // after a failed automatic attempt, while MAKE_FORCED_ORDER forces it. Any type not listed
        // goes to the page, carrying data only when it is a Bundle.
        when (type) {
            null, NextActionType.NONE -> Unit
            NextActionType.PLACE_ORDER, NextActionType.RETRY_PLACE_ORDER -> placeOrder(false)
            NextActionType.MAKE_FORCED_ORDER -> placeOrder(true)
            NextActionType.CLOSE_CART -> dismissLiveData.postValue(true)
            NextActionType.CALCULATE_CART -> cartRepo.calculateCart()
            // Both gold reverts clear the plan through updateGoldPlan(null).
            NextActionType.REVERT_GOLD_UNLOCK, NextActionType.REMOVE_GOLD_MEMBERSHIP -> removeGoldMembership()
            else -> nextActionLiveData.postValue(CartNextActionData(type, data as? Bundle))
        }
    }

    /** Places the order with the chosen payment method; without one the page is asked for one. */
    fun placeOrder(forceOrder: Boolean) {
        // Without an instrument the page is asked to add one, and no loading is shown.
        if (cartRepo.paymentDataProvider.paymentInstrument == null) {
            nextActionLiveData.postValue(CartNextActionData(NextActionType.ADD_PAYMENT, null))
            return
        }
        // Loading is shown before the order call; makeOrderResultLiveData receives the call's
        // result.
        cartRepo.isLoadingLD.postValue(true)
        cartRepo.makeOrder(forceOrder, OrderStates.MAKE_ORDER)
    }

    /** A failure message of the order call, shown to the user. */
    fun showMessage(message: String?) {
        // Null or empty messages are dropped.
        if (!message.isNullOrEmpty()) messageEvent.postValue(Event(message))
    }

    /** Whether the order could be paid without the user (a saved method that needs no step): "1" or "0". */
    fun getAutoPaymentAvailability(repo: CartRepoImpl): String =
        if (repo.paymentDataProvider.paymentInstrument != null && repo.paymentDataProvider.paymentInstrument?.status != "0") "1" else "0"

    /** Every section of a cart answer starts shown; a section the user folded keeps its state. */
    fun addDataForAccordionsV2(cartData: CartData) {
        // putIfAbsent keeps a value already stored for a section, including false.
        for (section in cartData.sections) sectionVisibilityMap.putIfAbsent(section, true)
    }

    /**
     * The dishes' bottom snippets were closed: the shown rows drop each of them with the padding
     * row that follows it; the next calculation shows them again.
     */
    fun closeBottomSection() {
        // Needs both the answer's bottom snippets and the rows currently shown. Rows identical to
        // a snippet (===) are dropped together with the row after them, so [dish, snippet,
        // padding, info] keeps [dish, info].
        val snippets = cartRepo.cartDataLD.value?.cartItemBottomSectionInfo ?: return
        val rows = cartRvLiveData.value?.value ?: return
        val kept = ArrayList<UniversalRvData>(rows.size)
        var i = 0
        while (i < rows.size) {
            if (snippets.any { it === rows[i] }) {
                i += 2
                continue
            }
            kept.add(rows[i])
            i++
        }
        // A new wrapper makes the page switch to the trimmed list.
        cartRvLiveData.value = MutableLiveData<List<UniversalRvData>>(kept)
    }

    companion object {
        const val DEFAULT_SORT_ORDER = 0
        /**
         * The voucher code falls back to the entered promo code, and then to an empty string.
         */
        fun trackConfirmationCancelled(
            model: CartFragmentViewModel,
            reason: String,
        ) {
            AnalyticsTracker.trackEvent(
                "CartConfirmationViewCancelled",
                model.cartRepo.resId.toString(),
                model.cartRepo.cartTotalAmount.toString(),
                model.cartRepo.paymentDataProvider.selectedPaymentName,
                model.cartRepo.cartVoucherDataProvider?.voucher?.voucherCode
                    ?: model.cartRepo.cartVoucherDataProvider?.promoCodeEntered.orEmptyString(),
                model.cartRepo.serviceType,
                model.cartRepo.isGoldApplied.toString(),
                reason,
            )
        }
    }
}
