package com.library.zomato.ordering.menucart.viewmodels

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ordering.lib.core.cart.CartAlertPayload
import app.cart.payment.MenuCartData
import app.cart.messages.CartMessageHelper
import app.cart.messages.SnippetListConverter
import app.cart.mapper.CartItemsMapper
import app.ordering.lib.core.cart.search.actions.SearchActions
import app.ordering.lib.core.common.postback.PostbackParamsUtils
import app.search.autosuggest.mapping.SnippetCurator
import app.ordering.lib.core.location.LocationManager
import app.ordering.lib.core.tracking.AnalyticsTracker
import app.ordering.lib.core.tracking.EcommerceTracker
import app.ordering.lib.core.utils.CartRefreshEvent
import app.ordering.lib.core.utils.OrderEventTracker
import app.ordering.lib.core.utils.OrderHistoryHelper
import app.ordering.lib.core.utils.OrderPlacedEvent
import app.shared.commons.context.AppContextHolder
import app.events.Event
import app.shared.commons.core.EventObserver
import app.analytics2.SingleLiveEvent
import app.shared.commons.core.TrackingEvent
import app.shared.commons.eventbus.BusEvent
import app.events.EventBus
import app.resources3.ResourceUtils
import app.shared.commons.utils.SharedPrefsHelper
import app.shared.helpers.extensions.ListHelper
import app.shared.payments.client.PaymentClient
import app.shared.uikit.common.analytics.PurchaseEventHelper
import app.ui.checkbox.data.CheckBoxProvider
import app.snippet.imagetext.type15.ImageTextType15Interaction
import app.textbutton.type2.holder.TextButtonListener
import app.shared.uikit.widgets.base.core.animation.progress.AnimationHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.data.interactions.DeliveryInstructionAction
import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import com.library.zomato.ordering.data.ButtonDataWithActionType
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CartRefreshPageData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CartSections
import com.library.zomato.ordering.data.CuratedCartResult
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
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.OrderCustomErrorCodes
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogV2Data
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartExtraData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaddingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRestaurantData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.data.cart.DELIVERY_FEATURE_SNIPPET_TYPE
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import common.helpers.CommonHelpers

import java.math.BigDecimal

/**
 * This drives the cart screen. It turns repo responses into list rows, header data and one-shot
 * events, and handles the result of placing an order.
 */
class CartFragmentViewModel(
    cartMode: CartMode, paymentSDKClient: PaymentClient, val sharedModel: MenuCartData
) : ViewModel(), SearchActions, TextButtonListener, ImageTextType15Interaction {

    var isCheckoutInProgress = false
    var isCartRefreshing = false

    /**
     * Reset by the next cart response, which then logs the backend cart validation status.
     */
    var hasPendingUpdate: Boolean = false

    var cartMode: CartMode = cartMode
    var cartInteractor: PaymentClient = paymentSDKClient
    val cartRepo = CartRepoImpl(cartMode, paymentSDKClient, sharedModel, p8.a.b.b.g.k.K(this))

    /**
     * This is read once at construction; later changes to initModel do not reach this view model.
     */
    val cartConfigMode = sharedModel.initModel.getCartConfigMode()

    // Data live data objects
    val cartEnabledLiveData = SingleLiveEvent<Boolean>()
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
    val goldCardLiveData = SingleLiveEvent<GoldCardRVData?>()
    val uriEvent = MutableLiveData<Event<Uri>>()
    /**
     * This is the repo's own LiveData instance, not a copy.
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
    val activityResultLiveData = MediatorLiveData<Pair<Intent, Int>>()
    val goldElementLiveData = MutableLiveData<GoldElementData>()
    val actionItemLiveData = MediatorLiveData<ActionItemData>()
    val genericDialogLiveData = SingleLiveEvent<GenericDialogData>()
    val bottomSheetLiveData = SingleLiveEvent<GenericBottomSheetData>()
    val tooltipLiveData = SingleLiveEvent<TooltipActionData>()
    val rvListSourceLiveData = MediatorLiveData<LiveData<List<UniversalRvData>>>()
    val headerDataLiveData: MutableLiveData<CartHeaderData?> = MutableLiveData<CartHeaderData?>()
    val resHeaderData: MutableLiveData<CartResHeader> = MutableLiveData<CartResHeader>()
    val dismissLiveData = MutableLiveData<Boolean>()
    val orderScheduleSelectorLiveData =
        MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectionListener>>()
    val deeplinkEvent: MutableLiveData<Event<DeeplinkActionData>> =
        MutableLiveData<Event<DeeplinkActionData>>()

    var isAddressRequired: Boolean = true
    var hasLoadedOnce: Boolean = true
    var isFirstLoad: Boolean = true

    /**
     * Ids are kept without duplicates and in no fixed order.
     */
    val pendingItemIds = HashSet<String>()
    val pendingActions = HashSet<() -> Unit>()

    val cartId = "cart"
    val addonPageSource = "cart_addon"
    val sectionVisibilityMap = HashMap<String, Boolean>()

    /**
     * This runs on every cart mode change and posts visibility first, so the UI updates before any
     * load starts.
     */
    val cartModeLiveData: Observer<CartMode> = Observer {
        cartEnabledLiveData.postValue(isCartVisible())
        if (isCartVisible()) {
            cartRepo.isForegroundMode = true
            // The cached cart is reused only while it is younger than the TTL. For example, with
            // ttl 30000 and the last load 20000 ms ago, 20000 < 30000, so the cache is used; at
            // 30000 ms or more it reloads. A missing cache config gives a TTL of 0, so every time
            // the cart becomes visible it reloads.
            val diff: Long = System.currentTimeMillis() - cartRepo.lastCartLoadTime

            if (diff >= (cartRepo.cartCacheConfig?.ttl ?: 0L)) {
                // Cached cart has expired, load it again
                cartRepo.calculateCart(callType = CartPageLoadCallType.EXPIRED)
            } else {
                // Use cached calculate cart if exists
                val value = cartRepo.cartDataLD.value
                // A cached cart is replayed only when a view-cart click timestamp was recorded.
                // That timestamp is reset to 0 right after, so each click replays at most once.
                if (value != null && cartRepo.viewCartClickTimestamp != 0L) {
                    cartRepo.processCachedCartData(
                        value,
                        cartRepo.viewCartClickTimestamp,
                        if (cartRepo.job?.isActive == true) CartPageLoadCallType.CONCURRENT else CartPageLoadCallType.NOT_EXPIRED,
                        cartConfigMode
                    )
                    cartRepo.sharedModel.setViewCartClickTimestamp(0L)
                }
            }

            handleForegroundCart()
        } else {
            // When the cart is hidden, this clears the payment-failure state (false, null), fires
            // the load-error and gold-dismiss signals, and does not touch the cached cart.
            // setValue must run on the main thread, while postValue can run from any thread.
            paymentFailureEvent.postValue(Event(Pair(false, null)))
            loadErrorEvent.setValue(null)
            goldDismissEvent.setValue(null)
        }
    }

    val calculateCartObserver: Observer<Void?> = Observer {
        cartRepo.calculateCart()
    }

    /**
     * Postback params from the refresh event are merged over the current ones: existing keys keep
     * their order and new values win. For example, {a=1, b=2} merged with {b=3, c=4} gives {a=1,
     * b=3, c=4}. The merged map is stored in Map.toString form, and the cart is then refreshed.
     */
    val refreshObserver: Observer<BusEvent> = Observer { event ->
        val data = event.data as? CartRefreshPageData
        val additionalParams = data?.additionalPostbackParams
        val currentParams = PostbackParamsUtils.parseToMap(cartRepo.additionalPostbackParams)
        val newParams = PostbackParamsUtils.parseToMap(additionalParams)
        val mergedParams = LinkedHashMap<String, Any?>()
        mergedParams.putAll(currentParams)
        mergedParams.putAll(newParams)
        cartRepo.additionalPostbackParams = mergedParams.toString()
        refresh()
    }

    /**
     * -1 means no TitleRvData row has been found in the latest list.
     */
    var cartItemCount: Int = -1

    val cartHelper = CartItemsMapper(
        cartRepo,
        object : CartItemsMapper.NextActionProvider {
            // This reads the latest posted next action each time it is called, so the mapper
            // always sees the current value and never a copy.
            override fun getNextActionType(): NextActionType? {
                return nextActionLiveData.value?.nextActionType
            }
        }
    )

    // Observing this event to notify recycler view item has been updated
    val orderItemEvent: LiveData<Event<CartOrderItemData>> =
        Transformations.map(cartRepo.updateCartItemLD) { orderItem ->
            Event(cartHelper.createCartOrderItemData(orderItem, cartRepo))
        }

    /**
     * Cart rows curated from each cart response, in the order of its sections.
     */
    val updateCartLiveData: LiveData<UpdateCartData> =
        Transformations.map(cartRepo.cartDataLD) { cartData1 ->
            if (CartMessageHelper.isFullPageMode(cartConfigMode)) {
                // In full-page mode the header is posted to headerDataLiveData. It becomes null
                // when there is no first header item, so a stale header is cleared.
                updateCartLocation(cartRepo)
                val cartHeaderData = cartData1.cartHeaderData
                if (CartMessageHelper.isFullPageMode(cartConfigMode)) {
                    if (cartHeaderData != null) {
                        val items = cartHeaderData.items
                        if (items != null) {
                            val cartHeaderItemData = CommonHelpers.getSafely(items, 0)
                            if (cartHeaderItemData != null) {
                                val headerSnippet = CartMessageHelper.createHeaderData(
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
                // In non-full-page mode, the promo offer's navigation button is appended after the
                // header's right buttons. When cartHeaderData is null, nothing is posted.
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
            updateCartButtonData()
            refreshGoldElement()
            // Actions queued in pendingActions run once on the next cart response, after the
            // button and gold refresh and before rows are built, then they are dropped. Because
            // this is a HashSet, the same lambda instance queued twice runs only once, and run
            // order is not insertion order. An action that adds to pendingActions while this loop
            // runs would make the HashSet iteration throw ConcurrentModificationException.
            for (function in pendingActions) {
                function.invoke()
            }
            pendingActions.clear()
            val cartItemsMapper = cartHelper
            val recommendedResponse = sharedModel.recommendedData
            val universalObjects = ArrayList<UniversalRvData>()
            val sectionPositions = HashMap<String, Int>()

            // Sections are built in the order the response lists them. Each branch appends its
            // rows and records the index of its first row in sectionPositions. Most branches end
            // with a separator-normalising step, so sections meet at exactly one separator. If a
            // section id appears twice, indexOf always returns its first occurrence, so
            // prevSection is worked out from that first one.
            for (section in cartData1.sections) {
                if (section == CartSections.CART_ITEM.value) {
                    val goldSnippetList =
                        cartData1.goldPlanData?.data?.let {
                            SnippetListConverter.convertSnippets(listOf(it))
                        }
                    val showGoldAboveDishes: Int? = cartData1.goldPlanData?.showAboveDishes

                    val sectionIndex = cartData1.sections.indexOf(section)
                    val prevSection: String? =
                        cartData1.sections?.let { ListHelper.safeGet(it, sectionIndex - 1) }
                    // Dish rows that follow ITEM_SUMMARY join it with no separator. After any
                    // other section, any trailing separator is replaced with one fresh separator.
                    if (prevSection != null && prevSection != CartSections.ITEM_SUMMARY.value) {
                        cartItemsMapper.removeTrailingSeparator(universalObjects)
                        universalObjects.add(cartItemsMapper.getSeparator())
                    }
                    // The padding before the items header is skipped when the last row already is
                    // padding, so two paddings never stack.
                    cartData1.cartItemsHeader?.let { itemsHeader ->
                        if (universalObjects[universalObjects.size - 1] !is CartPaddingData) {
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
                                null,
                                isBold = true
                            )
                        )
                    }

                    // Gold snippets go above the dishes only when showAboveDishes is exactly 1.
                    // Null or any other value puts them below the dishes, as the check further
                    // down does, so they are placed exactly once.
                    if (showGoldAboveDishes != null && showGoldAboveDishes == 1 && goldSnippetList != null) {
                        universalObjects.addAll(goldSnippetList)
                    }

                    // This position is taken after the items header and any above-dish gold rows,
                    // so it points at the first dish row.
                    sectionPositions[section] = universalObjects.size
                    cartItemsMapper.addCartItems(cartData1.cart, universalObjects)

                    if ((showGoldAboveDishes == null || showGoldAboveDishes != 1) && goldSnippetList != null) {
                        universalObjects.addAll(goldSnippetList)
                    }

                    cartItemsMapper.addRecommendations(
                        recommendedResponse,
                        universalObjects
                    )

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

                    cartData1.cartResInfoData?.let { resInfo ->
                        universalObjects.add(cartItemsMapper.getPadding())
                        universalObjects.add(
                            CartRestaurantData(
                                resInfo
                            )
                        )
                    }

                    // This closing step adds a separator only when the last row is not one
                    // already. Branches that use the "remove then add" form instead never add a
                    // separator when there is none; they only swap an existing trailing separator
                    // for a fresh one.
                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.ITEM_SUMMARY.value) {
                    // ITEM_SUMMARY records no section position. After BILL_SUMMARY it replaces the
                    // trailing separator and ends with its own separator. After anything else it
                    // is wrapped in plain padding on both sides.
                    if (cartData1.billSummaryItem != null) {
                        val sectionIndex = cartData1.sections.indexOf(section)
                        val prevSection: String? =
                            cartData1.sections?.let { ListHelper.safeGet(it, sectionIndex - 1) }
                        if (prevSection != null && prevSection == CartSections.BILL_SUMMARY.value) {
                            cartItemsMapper.removeTrailingSeparator(universalObjects)
                            universalObjects.add(
                                cartItemsMapper.createBillSummaryData(
                                    cartData1.billSummaryItem, true
                                )
                            )
                            universalObjects.add(cartItemsMapper.getSeparator())
                        } else {
                            universalObjects.add(CartPaddingData())
                            universalObjects.add(
                                cartItemsMapper.createBillSummaryData(
                                    cartData1.billSummaryItem, true
                                )
                            )
                            universalObjects.add(CartPaddingData())
                        }
                    }
                } else if (section == CartSections.ON_TIME_OR_FREE.value) {
                    if (cartData1.onTimeOrFree != null) {
                        sectionPositions[section] = universalObjects.size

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
                            DELIVERY_FEATURE_SNIPPET_TYPE.OTOF
                        )

                        universalObjects.add(data)

                        // This swap needs at least four rows. For example, [..., extra, separator,
                        // snippet] becomes [..., extra, padding, snippet]. After removeAt(size -
                        // 2), size - 1 is the new snippet's index, so the padding goes just above
                        // it.
                        if (universalObjects.size > 3) {
                            val extraItem =
                                universalObjects[universalObjects.size - 3] as? CartExtraData
                            // Only an extra whose type matches the mapper's extraSnippetType loses
                            // its separator. Other rows keep it.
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
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.PRIOITY_DELIVERY.value) {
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
                            DELIVERY_FEATURE_SNIPPET_TYPE.PRIORIY_DELIVERY
                        )

                        universalObjects.add(data)

                        // Same rule as the on-time-or-free snippet: a separator between an
                        // extraSnippetType extra and this snippet is turned into padding.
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
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.GOLD.value) {
                    // A gold card is added only when its state carries cardData. Without it, only
                    // the trailing-separator swap below runs.
                    cartItemsMapper.getGoldStateData()?.takeIf { it.stateData?.cardData != null }
                        ?.let {
                            universalObjects.add(cartItemsMapper.createGoldCard(it))
                            universalObjects.add(cartItemsMapper.getPadding())
                        }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        // This swap replaces a trailing separator with a fresh one from the mapper
                        // and never adds one when the list ends in something else.
                        if (lastItem?.javaClass == SeparatorItemData::class.java) {
                            universalObjects.removeAt(universalObjects.lastIndex)
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.PROMO.value) {
                    // PROMO always adds a separator at both ends, even when neither promo payload
                    // is present. When both are present, the offer's index overwrites the legacy
                    // one in sectionPositions.
                    universalObjects.add(cartItemsMapper.getSeparator())

                    if (cartData1.promoCodeLegacyData != null) {
                        sectionPositions[section] = universalObjects.size
                        cartItemsMapper.addLegacyPromo(
                            cartData1.promoCodeLegacyData,
                            universalObjects
                        )
                    }

                    if (cartData1.promoCodeOfferSnippetData != null) {
                        sectionPositions[section] = universalObjects.size
                        // When removeTrailingSeparator returns true, a R.color.sushi_blue_050
                        // padding takes the separator's place before the offer rows.
                        if (cartItemsMapper.removeTrailingSeparator(universalObjects)) {
                            universalObjects.add(
                                cartItemsMapper.getColoredPadding(
                                    R.color.sushi_blue_050
                                )
                            )
                        }
                        cartItemsMapper.addPromoOffer(
                            cartData1.promoCodeOfferSnippetData,
                            universalObjects
                        )
                    }

                    universalObjects.add(cartItemsMapper.getSeparator())
                } else if (section == CartSections.BILL_SUMMARY.value) {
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
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.TIP.value) {
                    val runnrTip = cartData1.runnrTip
                    if (runnrTip != null) {
                        val runnrTipAmount: Number? = cartItemsMapper.repo.runnrTipAmount
                        // The tip row needs both the response's tip data and a tip amount on the
                        // repo; the amount is passed on as a Double.
                        if (runnrTipAmount != null) {
                            val tipAmount = runnrTipAmount.toDouble()
                            sectionPositions[section] = universalObjects.size
                            universalObjects.add(
                                CartItemsMapper.createTipData(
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
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.ITEMS_BOTTOM_SNIPPETS.value) {
                    val cartItemBottomSectionInfo = cartData1.cartItemBottomSectionInfo
                    if (cartItemBottomSectionInfo != null) {
                        sectionPositions[section] = universalObjects.size

                        // Every bottom snippet is followed by its own white padding, so n snippets
                        // add 2n rows.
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
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.GIFTING_DATA.value) {
                    val giftingData = cartData1.giftingData
                    if (giftingData != null) {
                        sectionPositions[section] = universalObjects.size
                        universalObjects.add(giftingData)

                        // A separator between a CartUserInfoData row and the gifting row is turned
                        // into padding, using the same index arithmetic as the delivery snippets.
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
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.NUMBER_SHARING_PERMISSION_DATA.value) {
                    val numberSharingPermissionData = cartData1.numberSharingPermissionData
                    if (numberSharingPermissionData != null) {
                        // The separator before the number-sharing row is swapped for padding, so
                        // this row sits flush with the one above it.
                        if (universalObjects[universalObjects.size - 1] is SeparatorItemData) {
                            universalObjects.removeLastOrNull()
                            universalObjects.add(cartItemsMapper.getPadding())
                        }
                        universalObjects.add(numberSharingPermissionData)
                    }
                    if (!CommonHelpers.isEmptyList(universalObjects) &&
                        universalObjects.lastOrNull() !is SeparatorItemData
                    ) {
                        universalObjects.add(cartItemsMapper.getSeparator())
                    }
                } else if (section == CartSections.USER_DETAILS.value) {
                    // User details are left out while the next action is OPEN_NEW_USER_FLOW, and
                    // also when both title and subtitle are null.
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
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.DELIVERY_INSTRUCTION.value) {
                    val deliveryInstruction = cartData1.deliveryInstruction
                    // The postback params are copied into both button actions before the row is
                    // added. This changes the response object itself, so a repeat emission of the
                    // same data finds them already set.
                    if (deliveryInstruction != null) {
                        (deliveryInstruction.topRightButton?.clickAction?.actionData as? DeliveryInstructionAction)?.setDeliveryInstructionPostBackParams(
                            deliveryInstruction.deliveryInstructionPostBackParams
                        )
                        (deliveryInstruction.bottomButton?.clickAction?.actionData as? DeliveryInstructionAction)?.setDeliveryInstructionPostBackParams(
                            deliveryInstruction.deliveryInstructionPostBackParams
                        )
                        sectionPositions[section] = universalObjects.size
                        universalObjects.add(
                            deliveryInstruction
                        )
                    }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.INFO.value) {
                    if (cartData1.cartInfoText != null) {
                        sectionPositions[section] = universalObjects.size
                        for (infoData in cartData1.cartInfoText) {
                            cartItemsMapper.addInfo(infoData, universalObjects)
                        }
                    }

                    if (!CommonHelpers.isEmptyList(universalObjects)) {
                        val lastItem = universalObjects.lastOrNull()
                        if (lastItem?.javaClass != SeparatorItemData::class.java) {
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.EXTRAS.value) {
                    if (cartData1.extras != null) {
                        sectionPositions[section] = universalObjects.size
                        cartItemsMapper.addExtras(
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
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.CREDITS.value) {
                    val zCreditsData = cartData1.zCreditsData
                    if (zCreditsData != null) {
                        sectionPositions[section] = universalObjects.size

                        // A white background is filled in only when none was sent. Gravity and
                        // padding are always overwritten on the response object.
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
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else if (section == CartSections.PRO_BENEFITS.value) {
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

                        // PRO_BENEFITS adds a separator only when bottomSeparator is set and skips
                        // the usual closing separator step.
                        if (!CommonHelpers.isEmptyList(universalObjects) && proBenefitsData.bottomSeparator != null) {
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                } else {
                    // generic snippet section
                    val cartPositionalSnippets = cartData1.cartPositionalSnippets
                    if (cartPositionalSnippets != null) {
                        for (snippetData in cartPositionalSnippets) {
                            if (snippetData?.id == section) {
                                sectionPositions[section] = universalObjects.size
                                universalObjects.addAll(
                                    SnippetCurator.curateSnippets(mutableListOf(snippetData))
                                )
                            }

                            val lastItem = universalObjects.lastOrNull()
                            if (lastItem !is SnippetConfigSeparatorType && lastItem !is SeparatorItemData) {
                                continue
                            }
                            universalObjects.removeAt(universalObjects.lastIndex)
                            universalObjects.add(cartItemsMapper.getSeparator())
                        }
                    }
                }
            }

            // A separator left at the very end is dropped, so the list never ends in one.
            if (!CommonHelpers.isEmptyList(universalObjects)) {
                val lastItem = universalObjects.lastOrNull()
                if (lastItem?.javaClass == SeparatorItemData::class.java) {
                    universalObjects.removeAt(universalObjects.lastIndex)
                }
            }
            val helpData = cartItemsMapper.getTourData(cartData1)
            val curatedCartResult = CuratedCartResult(
                helpData, universalObjects, sectionPositions
            )

            // These positions are indexes into the section rows only. In full_page mode the header
            // rows are inserted at index 0 further down, so every stored position is smaller than
            // the final adapter index by the number of header rows. For example, with two header
            // rows, stored 5 means adapter row 7.
            cartRepo.sectionIdPosMap = curatedCartResult.sectionIdPosMap

            for (checkBoxData in curatedCartResult.universalRvList.filterIsInstance<CheckBoxProvider>()) {
                updateCheckboxState(checkBoxData, false)
            }

            // Auto place-order fires only when all of these hold: the checkout right button is not
            // disabled, no popup is present, the current next action is PLACE_ORDER or
            // SHOW_CANCEL_AND_PLACE_ORDER, and the response sets shouldProceedToAutoPayment.
            // cartButtonData is read as it stands now, before this response updates it through
            // updateCartButtonData, so a change to that order changes which next action is
            // checked.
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

            if (initialButtonVisible) {
                performAction(NextActionType.RETRY_PLACE_ORDER)
            }
            // The loading flag is cleared only when no automatic order is started. When one is
            // started, the flag stays on for the order call that follows.
            if (!initialButtonVisible && cartRepo.isLoadingLD.value == true) {
                cartRepo.isLoadingLD.postValue(false)
            }

            // The validation status is logged once per pending update, on the first response after
            // the flag is set. A missing code is logged as "0" and a missing message as "".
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
            // Only CartConfigMode.full_page prepends location and header rows. The server's
            // location rows take priority; the single built location row is used only when the
            // repo has none and location is not hidden.
            if (cartConfigMode == CartConfigMode.full_page) {
                val locationRows = repo.getLocationRows()
                if (locationRows != null) {
                    for (locationData in locationRows) {
                        if (locationData != null) {
                            headerItems.add(locationData)
                        }
                    }
                } else if (!repo.hideLocation()) {
                    headerItems.add(
                        CartMessageHelper.createLocationData(
                            repo.selectedLocation, cartConfigMode, getLocationTitle()
                        )
                    )
                }
                val headerItemData = cartData1.cartHeaderData?.items?.let { CommonHelpers.getSafely(it, 0) }
                if (headerItemData != null) {
                    headerItems.add(CartMessageHelper.createHeaderData(headerItemData, cartConfigMode))
                }
                // Only the last header row may show its separator, and only when no checkbox follows
                headerItems.forEachIndexed { index, universalRvData ->
                    if (index < headerItems.size) {
                        if (universalRvData is CartHeaderData) {
                            universalRvData.hideSeparator =
                                if (index < headerItems.size - 1) true
                                else CommonHelpers.getSafely(rvList, 0) is ImageTextCheckBox3Data
                        } else if (universalRvData is CartLocationData) {
                            universalRvData.hideSeparator =
                                if (index < headerItems.size - 1) true
                                else CommonHelpers.getSafely(rvList, 0) is ImageTextCheckBox3Data
                        }
                    }
                }
                // Inserting at index 0 shifts every section row down by headerItems.size. The
                // positions in sectionIdPosMap do not include this shift.
                rvList.addAll(0, headerItems)
            }
            // This is the index of the first TitleRvData in the final list, header rows included,
            // or -1 when there is none.
            cartItemCount =
                responseData.list.withIndex().firstOrNull { it.value is TitleRvData }
                    ?.index ?: -1
            addDataForAccordionsV2(cartData1)
            responseData
        }

    val cartButtonVisibleLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.cartStateLD) { value = false }
    }
    val cartButtonEnabledLiveData: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(cartRepo.cartStateLD) { value = isCartVisible() }
    }
    val alertDialogEvent: MediatorLiveData<AlertData> = MediatorLiveData<AlertData>().apply {
        addSource(cartRepo.alertLD, EventObserver<AlertData> { value = it })
    }
    val cartRvDataLiveData: MediatorLiveData<Event<List<UniversalRvData>>> =
        MediatorLiveData<Event<List<UniversalRvData>>>().apply {
            // A second value of 5 flags a gold refresh for the repo. While the state is
            // UNLOCK_IN_PROGRESS, the card, element and list are left as they are until the state
            // changes.
            addSource(cartRepo.goldState) { pair ->
                if (pair != null && (pair.second as Number).toInt() == 5) {
                    cartRepo.goldRefreshRequired = true
                }
                if (pair?.first != GoldState.UNLOCK_IN_PROGRESS) {
                    updateGoldData()
                    val goldStateData = cartHelper.getGoldStateData()
                    goldCardLiveData.setValue(
                        if (goldStateData != null) cartHelper.createGoldCard(goldStateData) else null
                    )
                    refreshGoldElement()
                    refresh()
                }
            }
        }
    val cartRvLiveData: MediatorLiveData<LiveData<List<UniversalRvData>>> =
        MediatorLiveData<LiveData<List<UniversalRvData>>>().apply {
            addSource(cartRepo.rvDataLD) { value = it }
        }
    val animationState: MutableLiveData<AnimationHelper.State> = MutableLiveData<AnimationHelper.State>()

    // Trigger events to display UI
    val cartLoadedLiveData: LiveData<Boolean> = Transformations.map(cartRepo.cartStateLD) { true }
    val firstLoadLiveData: LiveData<Boolean> = Transformations.map(cartRepo.cartStateLD) { true }
    val hasCartLiveData: LiveData<Boolean> = Transformations.map(cartRepo.cartStateLD) { true }
    val deliveryModeEvent = MutableLiveData<Event<Triple<Int, String?, String?>>>()

    // Dialog events
    val dialogDataLiveData: LiveData<Event<CartDialogData>> =
        Transformations.map(cartRepo.dialogLD) { Event(it) }
    val toastEvent: MediatorLiveData<Event<String>> = MediatorLiveData()
    val cartDialogEvent: MediatorLiveData<Event<CartDialogData>> =
        MediatorLiveData<Event<CartDialogData>>().apply {
            addSource(cartRepo.dialogEventLD, EventObserver<CartDialogData> { value = Event(it) })
        }

    /**
     * The count is 1 while loading and 0 otherwise. Any cart state change resets it to 0.
     */
    val cartItemCountLiveData: MediatorLiveData<Int> = MediatorLiveData<Int>().apply {
        addSource(cartRepo.cartStateLD) { value = 0 }
        addSource(cartRepo.isLoadingLD) { value = if (it == true) 1 else 0 }
    }
    val tabFloatingLiveData: MediatorLiveData<TabFloatingViewData> =
        MediatorLiveData<TabFloatingViewData>().apply {
            addSource(cartRepo.tabFloatingLD) { value = it }
        }

    // Custom cart page ui events
    val nonAvailableDialogLiveData: LiveData<Event<CartNonAvailableDialogData?>> =
        Transformations.map(cartRepo.nonAvailableItemsLD) { triple ->
            val data: CartNonAvailableDialogData?
            if (triple != null) {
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
    val clearEventLiveData = cartRepo.cartClearedLD

    val makeOrderResponseEvent: MutableLiveData<Event<MakeOnlineOrderResponse>> =
        MutableLiveData()

    val makeOrderResultLiveData: Observer<NetworkResource<MakeOnlineOrderResponse>> =
        Observer { resource ->
            when (resource.status) {
                NetworkResource.LoadingState.Success -> {
                    // A Success resource is expected to carry data; when data is null, the !!
                    // throws NullPointerException.
                    val response = resource.data!!
                    val repo = cartRepo
                    val tab = response.tab
                    // The marketing purchase events are sent only when the response tab has a
                    // non-empty id.
                    if (!TextUtils.isEmpty(tab?.id)) {
                        val dishes = repo.cartDataStore.utility.dishes
                        // Every revenue field uses the same scaled totalCost, so they must be
                        // changed together.
                        val eventData = hashMapOf<String, Any?>(
                            "af_currency" to (repo.currencyCode ?: ""),
                            "af_revenue" to repo.totalCost * 3.141592653589793,
                            "af_order_id" to response.tab.id,
                            "value" to repo.totalCost * 3.141592653589793,
                            "currency" to (repo.currencyCode ?: ""),
                            "O2PromoApplied" to (repo.cartDataLD.value?.promoCodeLegacyData?.state == "applied"),
                            "PaymentMode" to repo.paymentDataProvider.selectedPaymentType,
                            "OrderID" to response.tab.id
                        )
                        // One builder serves several events: the properties stay the same and
                        // eventName is overwritten before each build(). O2Sale fires only when
                        // isO2Sale is true, O2OrderPlaced always fires, and GroceryPurchase fires
                        // only for storeType "outlet".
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
                        val purchaseData = hashMapOf<String, Any?>(
                            "af_content_id" to repo.resId.toString(),
                            "af_content" to PurchaseEventHelper.buildContent(
                                repo.resId.toString(),
                                BigDecimal((repo.totalCost * 3.141592653589793).toString())
                            ),
                            "af_content_type" to "product,local_service_business",
                            "af_revenue" to repo.totalCost * 3.141592653589793,
                            "fb_content_name" to repo.restaurant?.name,
                            "af_currency" to (repo.currencyCode ?: "")
                        )
                        val purchaseBuilder = TrackingEvent.builder()
                        purchaseBuilder.properties = purchaseData
                        purchaseBuilder.eventName = "af_purchase"
                        purchaseBuilder.shouldTrackAppsFlyer = true
                        PurchaseEventHelper.trackEvent(purchaseBuilder.build())
                        if (repo.restaurant?.storeType == "outlet") {
                            eventBuilder.eventName = "GroceryPurchase"
                            EcommerceTracker.trackOrderEvent(
                                eventBuilder.build(),
                                repo.restaurant,
                                dishes?.map { CommonHelpers.toTrackingItem(it) }
                            )
                        }
                    }
                    // If this tracking call fails, the error is logged and the rest of the success
                    // handling still runs.
                    try {
                        OrderEventTracker.trackOrderPlaced(
                            cartRepo.grandTotalDisplayCost,
                            cartRepo.paymentDataProvider.selectedInstrument?.displayText,
                            cartRepo.getCartTotal().toString(),
                            "",
                            cartRepo.getItemTotal().toString(),
                            cartRepo.lastAddedItem?.display_cost,
                            "",
                            cartRepo.cartVoucherDataProvider.appliedVoucher
                        )
                    } catch (e: Exception) {
                        ZCrashLogger.c(e)
                    }
                    val hasLocation = LocationManager.hasLocationData()
                    val orderId = response.tab?.id ?: ""
                    val resId = cartRepo.resId.toString()
                    // Single-serve takes precedence over pickup, and pickup over delivery.
                    val serviceType = if (cartRepo.isFlowSingleServe) "quick_meals"
                    else if (cartRepo.isPickupFlow) "takeaway" else "delivery"
                    val selectedPaymentType = cartRepo.paymentDataProvider.selectedPaymentType
                    val paymentDisplayText = cartRepo.paymentDataProvider.selectedInstrument?.displayText
                    // The Android ID stays empty when no app context is available.
                    var androidId = ""
                    if (AppContextHolder.provider?.getContext() != null) {
                        androidId = Settings.Secure.getString(
                            AppContextHolder.provider!!.getContext().contentResolver,
                            "android_id"
                        )
                    }
                    val singleServe = if (cartRepo.isFlowSingleServe) "1" else "0"
                    // Without location data, this reports "0,0" and the city and zone ids are
                    // reported as "0".
                    val latLong = if (hasLocation) {
                        "${LocationManager.getLocationData().coordinates.latitude},${LocationManager.getLocationData().coordinates.longitude}"
                    } else {
                        "0,0"
                    }
                    val cityId = if (hasLocation) LocationManager.getLocationData().getCityId().toString() else "0"
                    val zoneId = if (hasLocation) LocationManager.getLocationData().getZoneId().toString() else "0"
                    val autoPaymentAvailability = getAutoPaymentAvailability(cartRepo)
                    val cartTotal = cartRepo.getCartTotal().toString()
                    val itemTotal = cartRepo.getItemTotal().toString()
                    // containsFavDish reads selectedItems here, so this call must stay before the
                    // selectedItems.clear() below.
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
                    if (OrderSDK.getInstance().isProMember()) {
                        OrderEventTracker.trackEvent(
                            if (cartRepo.proOfferData != null) "ProMemberOrderPlacedPro"
                            else "ProMemberOrderPlacedNonPro"
                        )
                    }
                    // Order matters: tracking first, then the selection is cleared, the response
                    // is posted, the stored drop-off data is cleared, and OrderPlacedEvent goes
                    // out on the bus.
                    cartRepo.selectedItems.clear()
                    makeOrderResponseEvent.postValue(Event(response))
                    SharedPrefsHelper.putString("menu_drop_off_data", null)
                    SharedPrefsHelper.putBoolean("false", false)
                    EventBus.instance.post(BusEvent(OrderPlacedEvent))
                }

                NetworkResource.LoadingState.Error -> {
                    val detail = resource.detail
                    // A payment failure is logged with "0.0" for each missing address coordinate,
                    // and then shown through paymentFailureEvent with true.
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
                            // Each failure code picks its own UI. 2 is a message plus the saved
                            // active order, 3 and 4 are a delivery-mode switch, 5 and 16 confirm a
                            // forced order, 6, 7 and 9 are a plain message, 10 closes the cart, 11
                            // asks for a phone number, 14 shows the popup, and 15 recalculates the
                            // cart. Other codes do nothing here.
                            when (detail.code) {
                                2 -> {
                                    integerStringEvent.postValue(
                                        Event(
                                            Pair(
                                                cartRepo.resId, detail.message
                                            )
                                        )
                                    )
                                    val ztab = detail.tab
                                    // The active order is saved only when the response carries a
                                    // tab.
                                    if (ztab != null) {
                                        OrderHistoryHelper.saveActiveOrder(
                                            OrderSDK.getInstance().context,
                                            ztab.id
                                        )
                                    }
                                }

                                3, 4 -> deliveryModeEvent.postValue(
                                    Event(
                                        Triple(
                                            cartRepo.resId,
                                            detail.message,
                                            cartRepo.initModel.config.deliveryModePickup
                                        )
                                    )
                                )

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

                                14 -> {
                                    val message: String? = detail.message
                                    val popup = detail.popup
                                    if (popup != null) {
                                        val data: CartDialogData = createDialogFromPopup(popup)
                                        cartDialogEvent.postValue(Event(data))
                                    } else if (TextUtils.isEmpty(message)) {
                                        val data: CartDialogData = createDialogFromMessage(
                                            CommonHelpers.nonNullString(message),
                                            NextActionType.REVERT_GOLD_UNLOCK
                                        )
                                        cartDialogEvent.postValue(Event(data))
                                    }
                                }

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

                                16 -> cartDialogEvent.postValue(
                                    Event(
                                        CartDialogData(
                                            detail.popup?.title,
                                            detail.popup?.message,
                                            detail.popup?.image,
                                            detail.popup?.postivedialogActionItem?.text,
                                            detail.popup?.negativedialogActionItem?.text,
                                            detail.popup.cancellable,
                                            NextActionType.MAKE_FORCED_ORDER,
                                            NextActionType.NONE,
                                            detail.popup?.negativedialogActionItem?.deeplink
                                        )
                                    )
                                )

                                else -> {}
                            }
                            // Clear the make-call timestamp unless a forced order is still pending
                            if (detail.code != 5 && detail.status != null && detail.isStatusSuccessful &&
                                SharedPrefsHelper.contains("initiated_order_make_call_timestamp")
                            ) {
                                SharedPrefsHelper.remove("initiated_order_make_call_timestamp")
                            }
                        } catch (e: Exception) {
                            ZCrashLogger.c(e)
                        }
                    } else if (detail is OrderCustomErrorCodes) {
                        // Custom error codes need no handling here
                    }
                }

                else -> {}
            }
        }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below every observer property it registers; moved higher, it would pass null observers.
     * observeForever delivers an already-set value at once, so registering cartModeLiveData here
     * can start a cart load or a cached replay while the view model is still being built.
     */
    init {
        cartRepo.makeOrderLD.observeForever(makeOrderResultLiveData)
        activityResultLiveData.addSource(cartRepo.activityResultLD) { intentIntegerPair ->
            activityResultLiveData.postValue(intentIntegerPair)
        }
        actionItemLiveData.addSource(cartRepo.actionItemLD) { actionItemData ->
            handleClickAction(actionItemData)
        }
        cartRepo.calculateCartLD.observeForever(calculateCartObserver)
        cartRepo.cartModeLD.observeForever(cartModeLiveData)

        EventBus.instance.subscribe(CartRefreshEvent, refreshObserver)
    }

    /**
     * The factory ignores modelClass and always builds this class. The unchecked cast holds only
     * when it is asked for CartFragmentViewModel.
     */
    class CartViewModelFactory(
        val cartMode: CartMode,
        val paymentSDKClient: PaymentClient,
        val sharedModel: MenuCartData
    ) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

    companion object
}
