/*
 * Loads a restaurant's menu, the saved cart and recommended items, and hands the results to
 * callbacks. initMenuCart runs inside the given scope. It first sends the recommendations request
 * without waiting for it. Then, on the IO dispatcher, it reads the saved cart through
 * getOrderNote, makes a server action call for dine-out, and fetches the menu synchronously using
 * parameters built from the model. Back in the scope's context, the callback receives either the
 * menu with the saved cart or a failure. getOrderNote clears the model's availableOrder and
 * isEnabled, so a cart comes back only on the first call after they are set.
 */
package com.library.zomato.ordering.menucart.network

import app.actions.api.GiftingContextHolder
import app.actions.api.ZUtil
import app.auth.token.NetworkUtils
import app.cart.messages.CartUtils
import com.library.zomato.ordering.menucart.helpers.MenuInfoHelper
import app.http.GsonHelper
import f.b.g.g.livedata.ApiCallback
import app.menucart.callbacks2.MenuCartInitCallback
import app.menucart.callbacks2.MenuCartInitializer
import app.menucart.state.OrderNote
import app.order.network.OrderService
import app.scheduling.OrderSchedulingConstants
import app.tracing.TraceManager
import com.google.gson.JsonParseException
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.AppContextualParams
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.orderscheduling.data.SchedulingAppContextualParamsData
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.utils.getSavedCart
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every request runs in scope, so when scope is null, initMenuCart does nothing and neither
 * callback is ever called.
 */
class MenuDataFetcherImpl(val scope: CoroutineScope? = null) : MenuCartInitializer {
    /**
     * Built once per instance and shared by the menu, server action and recommendation requests.
     */
    private val menuService: OrderService

    init {
        menuService = RetrofitHelper.createService(OrderService::class.java)
    }

    override fun initMenuCart(
        model: MenuCartInitModel,
        menuResponsePostbackParams: String?,
        locationParams: Map<String, String>,
        goldState: GoldState?,
        cartIdentifier: SavedCartIdentifier?,
        callback: MenuCartInitCallback,
        recommendationCallback: ApiCallback<RecommendedItemsResponse?>
    ) {
        scope?.launch {
            // Enqueued before the IO block, so recommendations load in parallel with the menu and
            // report only through recommendationCallback.
            fetchRecommendedItems(
                model,
                locationParams,
                recommendationCallback
            )
            var savedCart: OrderNote? = null
            var menu: ZMenuInfo? = null
            var callServerDataResult: CallServerData? = null
            // All network and saved-cart reads here are blocking calls, so they run off the
            // scope's dispatcher; results come out through the captured vars.
            withContext(Dispatchers.IO) {
                savedCart = getOrderNote(model, cartIdentifier)
                val dishes = savedCart?.order?.dishes
                // Null when the saved cart has no dishes; otherwise the dishes are converted to
                // mini models and serialised as one JSON array for the order_items body field.
                val orderItems: String? = if (dishes.isNullOrEmpty()) null
                else                     GsonHelper.toJson(ArrayList<Any>().apply { addAll(with(CartUtils) { ArrayList(dishes).toMiniModels() }) })

                // An explicit goldState wins; otherwise the state is read from the saved cart's
                // note, and only the two unlock-completed states send the gold flag as 1.
                val state: GoldState =  goldState ?: GoldState.getState(savedCart?.note)
                val unlockedGold: Boolean = (state == GoldState.UNLOCK_COMPLETED ||
                                                state == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN)

                // Non-null only for dine-out orders, and that is what triggers the server action
                // call below.
                val dineParams: Map<String, String>? = NetworkUtils.parseQueryString(model.params)
                                                            .takeIf { model.orderType == OrderType.DINEOUT }

                dineParams?.let {
                    try {
                        // Any exception here leaves callServerDataResult null, and the menu
                        // request still goes ahead.
                        callServerDataResult = menuService.callServerAction(
                            ZUtil.getFormBuilderFromHashMap(it).build()
                        ).execute().body()
                    } catch (e: Exception) {
                    }
                }

                menu = try {
                    // Common params go in first, so a key also present in model.queryParamsMap is
                    // overwritten by the model's value.
                    val mQueryParams: MutableMap<String, String> = hashMapOf()
                    mQueryParams.putAll(NetworkUtils.getCommonParams())
                    val queryParams: Map<String, String>? = model.queryParamsMap
                    if (queryParams != null) {
                        mQueryParams.putAll(queryParams)
                    }
                    val bodyParams = HashMap<String, String>()

                    model.offerCode?.let {
                        bodyParams["deeplink_postback_params"] = it
                    }
                    // Parsed model params go in after the offer code, so a
                    // deeplink_postback_params key inside model.params would replace it.
                    bodyParams.putAll(NetworkUtils.parseQueryString(model.params))

                    val appContextualParams: String? = try {
                        GsonHelper.getGson().toJson(
                            AppContextualParams(
                                SchedulingAppContextualParamsData(OrderSchedulingConstants.orderSchedulingId),
                                GiftingContextHolder.contextualParams,
                                GiftingContextHolder.extras
                            )
                        )
                    } catch (e: JsonParseException) {
                        ZCrashLogger.logException(e)
                        null
                    }
                    // app_contextual_params and order_items are set last, so they override any
                    // same-named keys from model.params.
                    appContextualParams?.let {
                        bodyParams["app_contextual_params"] = it
                    }

                    orderItems?.let {
                        bodyParams["order_items"] = it
                    }
                    val response = menuService.getMenu(
                        model.resId,
                        0,
                        mQueryParams,
                        when (model.orderType) {
                            // Dine-out sends "dineout" here, while fetchRecommendedItems sends
                            // "delivery" for it and relies on the dine-out flag instead.
                            OrderType.PICKUP -> "pickup"
                            OrderType.DINEOUT -> "dineout"
                            else -> "delivery"
                        },
                        "all",
                        0,
                        0,
                        locationParams,
                        menuResponsePostbackParams ?: model.postbackParams ?: "",
                        model.eventId ?: 0,
                        if (model.orderType == OrderType.PICKUP) 1 else 0,
                        if (model.orderType == OrderType.DINEOUT) 1 else 0,
                        if (unlockedGold) 1 else 0,
                        NetworkUtils.parseQueryString(model.params),
                        ZUtil.getFormBuilderFromHashMap(bodyParams).build()
                    ).execute()
                    // Runs after the response arrives, whatever its status, and moves tracing from
                    // the request phase to the parse phase.
                    onMenuCartError(resId = model.resId.toString())
                    // A missing body makes menu null, which leads to onFailure below.
                    response?.body()?.also {
                        MenuInfoHelper.prepareMenuInfo(it)
                    }
                } catch (e: Exception) {
                    // The exception is logged, and the request still ends in onFailure.
                    ZCrashLogger.logException(e)
                    null
                }
            }
            // Runs back in the scope's context after the IO block has finished. The server action
            // result is attached only when it is non-null.
            menu?.let {
                if (callServerDataResult != null)
                    it.callServerData = callServerDataResult
                callback.onMenuInfoLoaded(it, savedCart)
            }
            ?: callback.onFailure(Throwable("Invalid API Response | Menu Call Error"))
        }
    }

    override fun getOrderNote(
        model: MenuCartInitModel,
        cartIdentifier: SavedCartIdentifier?
    ): OrderNote? {

        // A pending availableOrder takes priority over any stored cart and is used only once,
        // because the fields are cleared before returning.
        val availableOrder = model.availableOrder
        if (availableOrder != null) {
            model.isEnabled = false
            model.availableOrder = null
            return OrderNote(availableOrder)
        }

        var checkPref = model.isEnabled
        var isFromSharedPref = false

        // With isEnabled false, nothing is read and null is returned, unlike the later path, which
        // returns an OrderNote even when it has no order.
        if (!checkPref) {
            model.isEnabled = false
            model.availableOrder = null
            return null
        }

        val isPickUp = model.isPickup
        val isOptionalDelivery = model.isOptionalFlag

        // Dine-out carts come from DineUtils and the rest from the saved-cart store; a read
        // failure is logged and treated as no cart.
        val extras = try {
           if (model.orderType == OrderType.DINEOUT) {
               DineUtils.getExtras()
           } else {
               getSavedCart(cartIdentifier)
           }
        } catch (e: Exception) {
            ZCrashLogger.logException(e)
            return null
        }

        if (extras != null) {

            isFromSharedPref = extras.isFromCart

            if (checkPref) {
                // The stored cart counts only when its guestCount equals model.resId and it is
                // marked isFromCart.
                isFromSharedPref = extras.guestCount == model.resId && isFromSharedPref
                // Decide whether the saved cart is used, based on the pickup and optional-delivery flags
                if (isPickUp && isOptionalDelivery && isFromSharedPref)
                    checkPref = true
                else if (!isPickUp && isOptionalDelivery && isFromSharedPref)
                    // Example: delivery with the optional flag set and a matching stored cart
                    // gives checkPref false, so the result is OrderNote(null, null).
                    checkPref = false
                else if (!isPickUp && !isOptionalDelivery && isFromSharedPref)
                    checkPref = isFromSharedPref
                else if (isPickUp && isOptionalDelivery && !isFromSharedPref) {
                    checkPref = false
                }
            }

        }
        var order: Order? = null
        var note: String? = null
        // Repeats the resId match and also requires at least one dish; otherwise the returned
        // OrderNote has a null order and note.
        if (extras != null
            && model.isEnabled
            && checkPref
            && extras.guestCount == model.resId
            && !extras.getOrder()?.getDishes().isNullOrEmpty()
        ) {
            order = extras.getOrder()
            note = extras.note
        }


        // Clearing these makes every later call return null at the isEnabled check until the
        // caller sets them again.
        model.isEnabled = false
        model.availableOrder = null
        return OrderNote(order, note)

    }

    override fun fetchRecommendedItems(
        model: MenuCartInitModel,
        locationParams: Map<String, String>,
        recommendationCallback: ApiCallback<RecommendedItemsResponse?>
    ) {
        // Fire-and-forget: the request is enqueued and recommendationCallback alone handles its
        // success or failure.
        menuService.getRecommendedItems(
            model.resId,
            0,
            NetworkUtils.getCommonParams(),
            if (model.orderType == OrderType.PICKUP) "pickup" else "delivery",
            "all",
            0,
            locationParams,
            model.eventId ?: 0,
            if (model.orderType == OrderType.PICKUP) 1 else 0,
            if (model.orderType == OrderType.DINEOUT) 1 else 0
        ).enqueue(recommendationCallback)
    }

    override fun onMenuCartError(resId: String) {
        // Stops the MENU_REQUEST trace in both tracing systems, tagged with the restaurant id,
        // then starts MENU_PARSED in both.
        TraceManager.stopTrace("MENU_REQUEST", mapOf("res_id" to resId))
        JumboPerfTrace.stopTrace("MENU_REQUEST", JumboPerfTrace.PageName.MENU, JumboPerfTrace.BusinessType.O2, resId)
        TraceManager.startTrace("MENU_PARSED")
        JumboPerfTrace.startTrace("MENU_PARSED")
    }

    companion object {

    }

}
