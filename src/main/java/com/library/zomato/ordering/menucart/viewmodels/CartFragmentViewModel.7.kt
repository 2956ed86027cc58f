package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.kyc.OpenKycFlowActionData
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemWithPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import app.order.lib.core.menucart.interactions.cart.SearchActions
import app.cart.payment.MenuCartData
import app.cart.payment.CartRecommendationSource
import app.cart.mapper.CartItemsMapper
import app.location.LocationCacheManager
import app.order.lib.core.utils.CartTracker
import app.actions.api.OrderUtils
import app.order.lib.core.tracking.AnalyticsTracker
import app.snippet.imagetext.type15.ImageTextType15Interaction
import app.textbutton.type2.holder.TextButtonListener
import app.resources2.ResourceHelper
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import app.base.payments.client.NetworkHelper
import support.extensions.getBasicSubTotalCost
import support.extensions.getTotalQuantity
import support.extensions.nonNullText
import java.util.Objects

// Refreshes cart recommendations, sends the cart tracking events, and builds the kyc,
// location and dialog data for the cart screen.
open class CartFragmentViewModel(
    private val cartMode: CartMode,
    private val paymentSDKClient: NetworkHelper,
    private val sharedModel: MenuCartData
) : ViewModel(), SearchActions, TextButtonListener, ImageTextType15Interaction {

    var hasPendingUpdate: Boolean = false
    /**
     * These initializers run in declaration order, and cartHelper and cartConfigMode read
     * cartRepo, so cartRepo must stay declared above them.
     */
    val cartRepo: CartRepoImpl = CartRepoImpl(cartMode, paymentSDKClient, sharedModel)
    val cartHelper: CartItemsMapper = CartItemsMapper(cartRepo)
    val cartConfigMode: CartConfigMode = CartConfigHelper.getConfigMode(cartMode, cartRepo)
    var isCartEditable: Boolean = false
    val cartItemsLiveData =
        MutableLiveData<Resource2<Triple<ArrayList<CartOrderItemData>, CartSpecialInstructionsData, CartBillItemData>>>()
    val customCartPopupEvent = SingleLiveEvent<CustomCartPopupData>()
    /**
     * Each queued lambda is a separate instance, so two identical tracking calls are both kept
     * rather than merged.
     */
    val pendingActions = HashSet<() -> Unit>()

    class Factory(
        private val cartMode: CartMode,
        private val paymentSDKClient: NetworkHelper,
        private val sharedModel: MenuCartData
    ) : ViewModelProvider.NewInstanceFactory() {

        // The factory ignores modelClass and always builds a CartFragmentViewModel, so requesting
        // any other ViewModel type fails with a ClassCastException where the result is used.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CartFragmentViewModel(cartMode, paymentSDKClient, sharedModel) as T
    }

    companion object

    fun refreshRecommendations() {
        // Skip the refresh while an item of the current recommendations is already in the cart.
        cartRepo.sharedModel.recommendedData?.let { data ->
            val railItemsData = data.getRailData()?.getItems()
            // A return here exits the whole function, not just the loop, so one matching item
            // cancels the fetch. With no recommendedData at all, the fetch always runs.
            if (railItemsData != null) {
                for (railItem in railItemsData) {
                    if (cartRepo.selectedItems.containsKey(railItem.itemId)) {
                        return
                    }
                }
            }
            data.getOrderItemsData()?.getItems()?.let { orderItemsData ->
                for (orderItem in orderItemsData) {
                    if (cartRepo.selectedItems.containsKey(orderItem.itemId)) {
                        return
                    }
                }
            }
        }
        cartRepo.fetchRecommendations()
    }

    fun trackBackButtonTapped(isHeaderBackButton: Boolean) {
        // The header back button is sent as "0" and any other back action as "1".
        AnalyticsTracker.track(
            "O2CartBackButtonTapped",
            cartRepo.getResId().toString(),
            if (isHeaderBackButton) "0" else "1",
            cartConfigMode = cartConfigMode.name
        )
    }

    fun buildKycBundle(data: OpenKycFlowActionData): Bundle? {
        var bundle: Bundle? = null
        // Without a kycVerificationType no bundle is built and null is returned. A missing
        // postBodyParams is stored as an empty string rather than left out.
        data.kycVerificationType?.let { kycType ->
            bundle = Bundle()
            bundle?.putString("kyc_type", kycType)
            bundle?.putString("post_back_params", data.postBodyParams ?: "")
        }
        return bundle
    }

    fun trackExtraChargesTapped(data: UniversalRvData) {
        // Both bill item types send the same fields. Any other UniversalRvData sends no event.
        if (data is CartRemovableBillItemData) {
            AnalyticsTracker.track(
                "O2CartExtraChargesTapped",
                cartRepo.getResId().toString(),
                data.getCost(),
                data.getRemoveText(),
                ResourceHelper.gsonProvider?.getGson()?.n(data),
                cartConfigMode = cartConfigMode.name
            )
        } else if (data is CartRemovableBillItemWithPopupData) {
            AnalyticsTracker.track(
                "O2CartExtraChargesTapped",
                cartRepo.getResId().toString(),
                data.getCost(),
                data.getRemoveText(),
                ResourceHelper.gsonProvider?.getGson()?.n(data),
                cartConfigMode = cartConfigMode.name
            )
        }
    }

    fun buildLocationSearchConfig(
        repo: CartRecommendationSource,
        locationSource: LocationSearchSource
    ): LocationSearchActivityStarterConfig {
        // The repo must be a CartRepoImpl, or the cast throws. existingZId is set to the current
        // location's entityName only when its address id is 0, and is null otherwise.
        return LocationSearchActivityStarterConfig(
            SearchType.INVALID,
            true,
            false,
            true,
            true,
            null,
            (repo as CartRepoImpl).getResId(),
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
            existingZId = if (LocationCacheManager.currentLocation?.getAddressId() == 0) LocationCacheManager.currentLocation?.entityName else null
        )
    }

    fun trackCartViewed() {
        try {
            // Tracking is skipped when the payment data provider is missing.
            Objects.requireNonNull(cartRepo.getPaymentDataProvider())
            // A NullPointerException from the check above, or any exception while building these
            // arguments, is caught and logged instead of crashing the screen.
            CartTracker.track3(
                cartRepo.grandTotalCost.toString(),
                cartRepo.isForegroundMode.toString(),
                cartRepo.minOrderValue.toString(),
                "",
                cartRepo.getBasicSubTotalCost().toString(),
                getUserAddress(cartRepo)?.place?.placeType,
                cartRepo.getCartVoucherDataProvider().mCanDeliverValue,
                "0",
                cartRepo.getInitModel().restPageType,
                cartRepo.getRestaurant()?.name,
                cartRepo.getResId().toString(),
                cartRepo.getRestaurant()?.canOrder()?.toString(),
                cartRepo.getRestaurant()?.userRating?.aggregateRating,
                cartRepo.getTotalQuantity().toString(),
                cartRepo.billSummaryItem?.getTotal_cost()?.toString(),
                OrderUtils.hasLegacyAccessToken().toString(),
                "",
                cartRepo.getRestaurant()?.cuisines,
                cartRepo.getRestaurant()?.costDisplay,
                cartRepo.getRestaurant()?.averageDeliveryTimeDisplay,
                "true",
                TextUtils.isEmpty(cartRepo.getRestaurant()?.exclusiveZomatoText).toString(),
                cartRepo.isFlowSingleServe()
            )
        } catch (e: Exception) {
            ZCrashLogger.c(e)
        }
    }

    fun buildDialogData(data: AlertActionData): CartDialogData {
        // A missing action item still yields a non-null button label, but its click callback is
        // null.
        val posActionItem = data.getPostivedialogActionItem()
        val negActionItem = data.getNegativedialogActionItem()
        // The action types come from each item's type string and are null-safe, so a dialog with
        // only one button still builds.
        return CartDialogData(
            title = data.getTitle(),
            msg = data.getMessage(),
            image = data.getImage(),
            posButtonLabel = nonNullText(posActionItem?.getText()),
            negButtonLabel = nonNullText(negActionItem?.getText()),
            cancellable = data.getCancellable(),
            posActionType = getNextActionType(posActionItem?.getType()),
            negActionType = getNextActionType(negActionItem?.getType()),
            posButtonClickCallback = posActionItem?.getClickActionItemData(),
            negButtonClickCallback = negActionItem?.getClickActionItemData()
        )
    }

    fun trackSnackbarMessage(message: String?, messageFrom: String) {
        // A missing payment provider or instrument is sent as an empty method name.
        AnalyticsTracker.track(
            "cart_snackbar_message",
            message,
            cartRepo.grandTotalCost.toString(),
            cartRepo.getPaymentDataProvider()?.paymentInstrument?.getPaymentMethodName()
                ?: "",
            messageFrom
        )
    }

    /**
     * This builds a single-button, non-cancellable dialog: the negative label, title and image are
     * left empty.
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

    fun trackSuperAddonItemAddedOrRemoved(orderItem: OrderItem, positionInRail: Int?, isAdded: Boolean) {
        // Only super add-ons are tracked, and nothing is queued while the grand total is exactly
        // zero.
        if (orderItem.isSuperAddOn() && cartRepo.grandTotalCost != 0.0) {
            // The event is queued, not sent, and the lambda reads cartRepo when it runs, so the
            // totals reflect the cart at that moment rather than at the tap.
            pendingActions.add {
                AnalyticsTracker.track2(
                    CartDialogTrackingData(
                        eventState = "O2CartSuperaddonDishTapped",
                        resId = cartRepo.getResId().toString(),
                        itemId = orderItem.item_id,
                        parentCategoryId = orderItem.getParentMenuName(),
                        itemAmount = orderItem.unit_cost.toString(),
                        itemQuantity = orderItem.quantity.toString(),
                        cartTotal = cartRepo.getSubTotalItem()?.getTotal_cost().toString(),
                        grandTotal = cartRepo.grandTotalCost.toString(),
                        otherItemJSON = getOtherItemsTrackingJson(orderItem.item_id),
                        isVeg = orderItem.isVeg().toString(),
                        dietTags = orderItem.getTagSlugs()?.toString(),
                        superAddonSource = orderItem.getSuperAddOnSource(),
                        railPosition = positionInRail?.plus(1)?.toString() ?: "0",
                        isAdded = isAdded.toString(),
                        image = (orderItem.getImageUrl().isNotEmpty()).toString(),
                        isPickupOrder = strEdiblePickupReferral(cartRepo)
                    )
                )
            }
        }
    }

    // 9 when the gold state carries snackbar data, 2 otherwise.
    fun getGoldSnackBarType(): Int {
        val stateData = cartHelper.findGoldStateData()
        return if (stateData?.getStateData()?.getSnackBarData() != null) {
            9
        } else {
            2
        }
    }

}
