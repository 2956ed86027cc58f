package com.library.zomato.ordering.menucart.viewmodels

import android.net.Uri
import android.os.Bundle
import app.actions.api.OrderUtils
import app.actions.api.RefreshDispatcher
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.cart.payment.MenuCartData
import app.quaretix.listeners.SearchActions
import app.menucart.offers.snackbar.CartSnackbarListener
import app.payments.sdk.NetworkHelper
import app.snippet.imagetext.type15.ImageTextType15Interaction
import app.textbutton.type2.holder.TextButtonViewHolder
import app.tracking.AnalyticsTracker
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import q8.r.c0
import q8.r.d0
import q8.r.s

/**
 * Cart screen state. Each user action is turned into an event posted on one of the observable
 * fields below, for the screen to act on.
 */
open class CartFragmentViewModel(
        private val cartMode: CartMode,
        private val paymentSDKClient: NetworkHelper,
        private val sharedModel: MenuCartData)
    : c0(), SearchActions, TextButtonViewHolder.TextButtonListener, ImageTextType15Interaction {

    companion object

    val cartRepo = CartRepoImpl(cartMode, paymentSDKClient, sharedModel)

    // assigned during construction
    val cartConfigMode: CartConfigMode

    val nextActionLiveData = s<CartNextActionData>()

    val locationSearchEvent: s<Resource2<LocationSearchActivityStarterConfig>> =
        s<Resource2<LocationSearchActivityStarterConfig>>()

    val uriEvent: s<Resource2<Uri>> = s<Resource2<Uri>>()

    val goldActionLiveData: s<Resource2<GoldActionWithTrackingData>> =
        s<Resource2<GoldActionWithTrackingData>>()

    val tooltipLiveData: SingleLiveEvent<TooltipActionData> = SingleLiveEvent<TooltipActionData>()

    val scheduleSelectorLiveData: s<Pair<OrderScheduleSelectorFragment.InitModel,
            OrderScheduleSelectorFragment.ButtonClickListener>> = s()

    var isCartEditable: Boolean = false

    fun openChangeLocation() {
        // The pickup check comes first, so pickup carts never reach the address or location search
        // paths, even when the cart is empty.
        if (isPickupFlow(cartRepo)) {
            // pickup orders open map directions to the pickup point
            cartRepo.getPickupAddress()?.pickupDirection?.let {
                // Nothing is posted when the pickup address or its direction is null.
                uriEvent.postValue(Resource2(OrderUtils.getMapsDirectionUri(
                        it.location.latitude,
                        it.location.longitude)))
            }
        } else if (!cartRepo.hasItems()) {
            val value = cartRepo.variableUserData.value
            // A null value, meaning no user data yet, falls through to the location search; only a
            // loaded value reporting no addresses goes to handleNoSavedAddresses.
            if (value != null && !value.userHasAddresses) {
                handleNoSavedAddresses()
            } else {
                val config = buildLocationSearchConfig(cartRepo, LocationSearchSource.ORDER_CART)
                locationSearchEvent.postValue(Resource2(config))
            }
        }
        // Runs on every call, including when the cart has items and neither branch above posts an
        // event.
        AnalyticsTracker.trackEvent(
                "O2ChangeLocationTapped",
                cartRepo.resId.toString(),
                cartConfigMode = cartConfigMode.name
        )
    }

    fun openChangePhone() {
        val data = Bundle()
        // A missing contact id is sent as an empty string, so the key is always present in the
        // bundle.
        data.putString("contact_id", cartRepo.contactId ?: "")
        data.putString("source", OrderForSomeOneActivity.Source.O2_CART.toString())
        data.putString("postback_params", cartRepo.cartPostBackParams)
        data.putInt("res_id", cartRepo.resId)
        nextActionLiveData.postValue(CartNextActionData(NextActionType.CHANGE_PHONE, data))
    }

    fun showOrderScheduleSelector(data: ApiCallActionData?) {
        scheduleSelectorLiveData.postValue(
                Pair(OrderScheduleSelectorFragment.InitModel(OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_CART, data),
                        object : OrderScheduleSelectorFragment.ButtonClickListener {
                            // The anonymous listener keeps a reference to this view model for as
                            // long as the listener is held.
                            override fun onButtonClicked(actionData: ActionItemData) {
                                RefreshDispatcher.dispatchRefresh(actionData, CartSnackbarListener(this@CartFragmentViewModel))
                            }
                        }))
    }

    override fun onGoldActionButtonClicked(data: GoldActionData) {
        goldActionLiveData.setValue(Resource2(GoldActionWithTrackingData(
                resId = cartRepo.resId,
                isLoggedIn = OrderSDK.getInstance().isLoggedIn(),
                goldActionData = data
        )))
    }

    override fun refreshMenu() {
    }


    class CartViewModelFactory(private val cartMode: CartMode, private val paymentSDKClient: NetworkHelper, private val sharedModel: MenuCartData) : d0.d() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : c0> a(modelClass: Class<T>): T {
            // modelClass is ignored and a CartFragmentViewModel is always built, so the unchecked
            // cast holds only when modelClass is CartFragmentViewModel or one of its supertypes.
            return CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
        }
    }

}
