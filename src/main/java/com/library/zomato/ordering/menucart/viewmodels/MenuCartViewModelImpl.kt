/*
 * Connects a MenuCartData model to the screen through a set of LiveData streams, turning model,
 * network, location and activity callbacks into UI events. start() fires the first event for the
 * flow type and registers this instance with CartNetwork and LocationCacheManager; onCleared()
 * removes both registrations and cancels the scope. Address changes from location results,
 * completed actions and activity results all go through updateAddress, which asks the model to
 * apply them and signals observers only when the model accepts. Item status alerts reach the UI
 * through a mediator that copies them from the model. Cart saving runs on one background thread
 * that all instances share.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.commons.kotlin.coroutines.CoroutineUtils
import app.commons.payments.sdk.core.PaymentsSDK
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.location.LocationCacheManager
import app.cart.payment.MenuCartData
import app.menucart.state.ActivityResult2
import app.menucart.offers.snackbar.CheckoutView
import app.order.network.CartNetwork
import app.actions.api.AnalyticsHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope

/**
 * flowType drives branching here: isDineIn() is true only for 1, and start() fires cartRefreshLD
 * for 0, nonDineOutLD for 1 and nothing for any other value.
 */
class MenuCartViewModelImpl(
    private val model: MenuCartData,
    private val flowType: Int
) : ViewModel(),
    CheckoutView {

    // Forwards non-empty item status alerts and marks them as consumed on the model
    private class ItemStatusAlertObserver(
        private val mediator: MediatorLiveData<Any?>,
        private val viewModel: MenuCartViewModelImpl
    ) : Observer<Any?> {
        override fun onChanged(o: Any?) {
            // The cast expects a String; a null or empty string is ignored and the model is not
            // reset.
            val dataString = o as String?
            if (dataString?.isNotEmpty() == true) {
                mediator.value = dataString
                viewModel.model.resetItemStatusChangeAlertLDOnConsumed()
            }
        }
    }

    private val coroutineScope: CoroutineScope = viewModelScope

    /**
     * Streams typed Void? carry no payload and are fired by setting null, so observers only learn
     * that the event happened.
     */
    private val cartRefreshLD = SingleLiveEvent<Void?>()
    private val nonDineOutLD = SingleLiveEvent<Boolean?>()
    private val addressResetLD = SingleLiveEvent<Void?>()
    private val dineOutLD = SingleLiveEvent<Boolean?>()
    private val itemStatusAlertSLD = SingleLiveEvent<Any?>()
    private val activityResultLD = MutableLiveData<Resource2<ActivityResult2>?>()
    private val resourceStatusLD = MutableLiveData<Resource2<Resource.Status>?>()
    private val locationUpdateLD = MutableLiveData<Resource2<Any?>?>()
    private val pageDataLD = MutableLiveData<Resource2<Any?>?>()
    private val emptyStateLD = MutableLiveData<Resource2<Any?>?>()
    private val cartChangedLD = MutableLiveData<Resource2<Any?>?>()
    private val actionItemLD = MutableLiveData<Resource2<ActionItemData?>?>()
    private val instructionsLD = MutableLiveData<Resource2<List<InstructionData>?>?>()
    private val itemStatusAlertLD = MediatorLiveData<Any?>()


    init {
        // MediatorLiveData observes its source only while the mediator itself has active
        // observers, so alerts raised with no observer are copied once one attaches.
        itemStatusAlertLD.addSource(model.itemStatusChangeAlertLD, ItemStatusAlertObserver(itemStatusAlertLD, this))
    }

    override fun getActivityResultLiveData(): MutableLiveData<Resource2<ActivityResult2>?> = activityResultLD
    override fun getDineOutLiveData(): LiveData<Boolean?> = dineOutLD
    override fun isDineIn(): Boolean = flowType == 1
    override fun isProMembershipAdded(): Boolean = model.isProMembershipAdded
    override fun getResourceStatusLiveData(): LiveData<Resource2<Resource.Status>?> = resourceStatusLD
    override fun getLocationUpdateLiveData(): LiveData<Resource2<Any?>?> = locationUpdateLD
    override fun getPageDataLiveData(): LiveData<Resource2<Any?>?> = pageDataLD
    override fun getActionItemLiveData(): LiveData<Resource2<ActionItemData?>?> = actionItemLD
    override fun getEmptyStateLiveData(): LiveData<Resource2<Any?>?> = emptyStateLD
    override fun getInstructionsLiveData(): LiveData<Resource2<List<InstructionData>?>?> = instructionsLD
    override fun getCartChangedLiveData(): LiveData<Resource2<Any?>?> = cartChangedLD
    override fun getCartRefreshLiveData(): LiveData<Void?> = cartRefreshLD
    override fun getItemStatusAlertLiveData(): LiveData<Any?> = itemStatusAlertLD
    override fun getNonDineOutLiveData(): LiveData<Boolean?> = nonDineOutLD
    override fun getAddressResetLiveData(): LiveData<Void?> = addressResetLD
    override fun getCoroutineScope(): CoroutineScope = coroutineScope
    override fun getModel(): MenuCartData = model

    override val proSaveAmount: Double
        get() = model.proSaveAmount

    // The user address id wins when a user address is set, even if that id is missing
    fun getSelectedAddressId(): Int {
        val userAddress = model.selectedLocation.userAddress
        // With no user address and no ZomatoLocation, or a null id, getSelectedAddressId returns
        // 0, and that value is what the action callbacks compare tabType and responseStatusCode
        // against.
        val addressId = if (userAddress != null) userAddress.id else model.selectedLocation.zomatoLocation?.addressId
        return addressId ?: 0
    }

    override fun updateGoldPlan(goldPlanResult: GoldPlanResult) {
        model.updateGoldPlan(goldPlanResult)
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes what start() set up: the scope is cancelled and this instance is removed from the
        // CartNetwork listeners and the location observers.
        CoroutineUtils.cancel(coroutineScope.coroutineContext)
        CartNetwork.listeners.remove(this)
        LocationCacheManager.getInstance().removeLocationObserver(this)
    }

    override fun resetAddressLiveData() {
        addressResetLD.value = null
    }

    override fun onLocationResult(zomatoLocation: ZomatoLocation) {
        // A direct location result is passed with fromEvent false, unlike the action callbacks,
        // which pass true.
        updateAddress(AddressResultModel(zomatoLocation = zomatoLocation), false)
    }

    override fun saveCart() {
        // Saving runs on the shared background thread, not the caller's thread; saves posted by
        // any instance run one at a time in posting order.
        savedCartHandler.post { model.saveCart() }
    }

    override fun buildLocationSearchConfig(): LocationSearchActivityStarterConfig {
        // Arguments are positional, so their order must match the
        // LocationSearchActivityStarterConfig constructor; this screen supplies only the
        // restaurant id, the ORDER_MENU source and the select-address title.
        return LocationSearchActivityStarterConfig(
            SearchType.INVALID,
            false,
            false,
            false,
            false,
            null,
            model.resId,
            null,
            null,
            LocationSearchSource.ORDER_MENU,
            ResourceUtils.getString(R.string.select_address),
            false,
            false,
            false,
            false,
            null,
            true
        )
    }

    /**
     * searchRestaurants is always true; locationId is added only when the selected user address
     * has a deliverySubzoneId.
     */
    override fun buildSearchBundle(): Bundle = Bundle().apply { putBoolean("searchRestaurants", true) }.also {
        model.selectedLocation.userAddress?.deliverySubzoneId?.let { locationId ->
            it.putInt("locationId", locationId)
        }
    }

    override fun sendTrackingEvent(dropPage: String, dropMethod: String) {
        // Cart count, total and savings are read from the model when the event is sent and passed
        // as strings.
        AnalyticsHelper.trackEvent(
            model.resId.toString(),
            dropPage,
            dropMethod,
            model.getCartItemCount().toString(),
            model.getCartTotal().toString(),
            model.getCartSavings().toString()
        )
    }

    override fun start() {
        // An unrecognised flowType fires no event, but the listener registration and order type
        // below still run.
        when (flowType) {
            0 -> cartRefreshLD.value = null
            1 -> nonDineOutLD.value = null
            else -> {}
        }
        CartNetwork.addListener(this)
        LocationCacheManager.getInstance().addLocationObserver(this)
        // The payments order type is set to DELIVERY whatever the flowType is.
        PaymentsSDK.getInstance().orderType = "DELIVERY"
    }

    override fun onCacheCleared() {}

    override fun setResourceStatus(status: Resource.Status) {
        resourceStatusLD.value = Resource2(status)
    }

    override fun onActionCompleted(
        actionCode: Int,
        tabInstanceId: Int,
        tabType: Int,
        responseObject: Any?,
        responseStatusCode: Int,
        success: Boolean,
        failureErrorMsg: String?,
        source: String?
    ) {
        when (actionCode) {
            // Here tabType is compared with an address id: with selected address 42, a successful
            // menu-sourced 1801 whose tabType is 42 reapplies the cached current location with
            // fromEvent true.
            1801 -> if (isOrderMenuSource(source) && success && tabType == getSelectedAddressId()) {
                updateAddress(AddressResultModel(zomatoLocation = LocationCacheManager.getCurrentLocation()), true)
            }
            2403 -> {
                val container = responseObject as? GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer
                if (isOrderMenuSource(source) && success) {
                    val userAddress = container?.getResponseContainer()?.userAddress
                    // The match uses the selection as it was before this response; the model's
                    // selection is then replaced by the returned user address before updateAddress
                    // applies it.
                    if (userAddress != null && responseStatusCode == getSelectedAddressId()) {
                        model.selectedLocation = AddressResultModel(userAddress = container?.getResponseContainer()?.userAddress)
                        updateAddress(AddressResultModel(userAddress = container?.getResponseContainer()?.userAddress), true)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onDineOutStatus(dineout: Boolean) {
        // A DINEOUT order always fires dineOutLD with true and ignores the argument; other orders
        // forward it to nonDineOutLD. postValue lets this be called off the main thread, and the
        // value arrives later on the main thread.
        if (model.initModel.orderType === OrderType.DINEOUT) {
            dineOutLD.postValue(true)
        } else {
            nonDineOutLD.postValue(dineout)
        }
    }

    override fun notifyCartChanged() {
        // A new Any() is created each time, so every call sets a fresh value.
        cartChangedLD.value = Resource2(Any())
    }

    override fun onMenuRefresh(menuRefreshPageData: MenuRefreshPageData?) {
        // When nothing observes page data, the refresh data is dropped and the empty-state stream
        // fires; null data is replaced by Any().
        if (pageDataLD.hasActiveObservers()) {
            pageDataLD.setValue(Resource2(menuRefreshPageData ?: Any()))
        } else {
            emptyStateLD.setValue(Resource2(Any()))
        }
    }

    override fun setInstructions(instructionDataRequest: List<InstructionData>?) {
        instructionsLD.value = Resource2(instructionDataRequest)
    }

    override fun onActivityResult(activityResult2: ActivityResult2) {
        val requestCode = activityResult2.requestCode
        val data = activityResult2.data
        // A 111 result without the extra falls through and is posted like any other result. A
        // payload that is not an AddressResultModel becomes null, which updateAddress ignores.
        if (requestCode == 111 && data?.hasExtra("extra_user_address") == true) {
            updateAddress(data?.getSerializableExtra("extra_user_address") as? AddressResultModel, false)
        } else {
            if (requestCode == 300) {
                val extras = data?.extras
                val isPhoneVerifiedFromIntent =
                    extras?.getBoolean("phone_verification_complete", false) ?: false

                // Both the intent flag and the stored preference must be true. Only then are
                // personal details refreshed, and the early return keeps the result from being
                // posted.
                if (isPhoneVerifiedFromIntent && PrefsHelper.getBoolean("is_phone_verified", false)) {
                    model.updatePersonalDetails()
                    notifyViewModel()
                    return
                }
            }
            activityResultLD.postValue(Resource2(activityResult2))
        }
    }

    override fun onActionEvent(actionCode: Int, actionState: Int, source: String?, data: Any?) {}

    fun updateAddress(addressModel: AddressResultModel?, fromEvent: Boolean) {
        // The model is asked only for a non-null address, and observers hear about the change only
        // when updateLocation returns true.
        if (addressModel != null && model.updateLocation(addressModel, fromEvent)) {
            locationUpdateLD.value = Resource2(Any())
        }
    }
    
    /**
     * True when source equals the source string of ORDER_MENU or of QUICK_MEALS_MENU; the action
     * callbacks act only for these two.
     */
    fun isOrderMenuSource(source: String?): Boolean = source == LocationSearchSource.ORDER_MENU.source || source == LocationSearchSource.QUICK_MEALS_MENU.source

    class MenuCartViewModelFactory(
        private val model: MenuCartData,
        private val flowType: Int
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not inspected: every request gets a MenuCartViewModelImpl built from the
         * stored model and flowType, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuCartViewModelImpl(model, flowType) as T
    }

    companion object {
        /**
         * The first access starts the thread and then builds a Handler on its looper; the thread
         * must be started first, because HandlerThread returns no looper before that. Every
         * instance then shares this one thread and handler.
         */
        private val savedCartHandler by lazy {
            threadHandler.also {
                it.start()
            }.run { Handler(looper) }
        }

        private val threadHandler by lazy {
            HandlerThread("MenuCartViewModelImpl")
        }
    }
}
