package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cart.messages.CartMessageHelper
import app.cart.payment.CartRecommendationSource
import app.quaretix.SearchActions
import app.snippet.imagetext.type15.ImageTextType15Interaction
import app.textbutton.type2.holder.TextButtonViewHolder.TextButtonListener
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.checkbox.data.CheckBoxProvider
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.menucart.rv.data.cart.ActionMappingData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.Pair

open class CartFragmentViewModel(
    val repo: CartRepoImpl,
    val cartConfigMode: CartConfigMode,
    val mLocationData: MutableLiveData<CartLocationData>,
    val mHeaderData: MutableLiveData<CartHeaderData>
) : ViewModel(), SearchActions, TextButtonListener, ImageTextType15Interaction {

    var isFlagged: Boolean = false

    var isMarked: Boolean = false

    fun onCheckBoxCheckedChange(provider: CheckBoxProvider?, userActioned: Boolean) {
        // Without checkbox data nothing is recorded in either map.
        if (provider?.checkBoxData == null) return
        val key = q8.b0.a.X2(provider.id)
        val value: String = if (provider.checkBoxData?.isChecked == true) {
            q8.b0.a.X2(provider.checkBoxData?.actionIds?.checked)
        } else {
            q8.b0.a.X2(provider.checkBoxData?.actionIds?.unchecked)
        }
        // A later change for the same id overwrites the earlier pair of checked state and action
        // id.
        repo.tagSelections.put(key, Pair(provider.checkBoxData?.isChecked ?: false, value))
        val key2 = q8.b0.a.X2(provider.id)
        val actionMappingData = ActionMappingData(key2, provider.checkBoxData?.isChecked ?: false, userActioned)
        // Once the user has acted on an entry, it stays marked as user-actioned
        repo.actionMappings.put(key2, ActionMappingData(key2, actionMappingData.isChecked, actionMappingData.isUserActioned == true || repo.actionMappings.get(key2)?.isUserActioned == true))
    }

    override fun onSubtitleClicked(data: ActionItemData?, tracking: TrackingProvider?) {
        postMessage(data, 6)
    }

    fun refreshCart3() {
        performMessage(7, getMsgType())
    }

    fun loadLocationAndHeader(repo: CartRecommendationSource?) {

        // Check the mode (only bottom sheet)
        val helper = CartMessageHelper
        // In other modes both LiveData keep their previous values.
        if (!helper.isBottomSheetMode(cartConfigMode)) return

        // The parameter shadows the constructor's repo, and a null or non-CartRepoImpl argument
        // makes this cast throw.
        val impl = repo as CartRepoImpl
        val locationsList = impl.getCartLocations()
        if (locationsList != null) {
            // Only the first location is shown; an empty list falls through to the header logic
            // below.
            val locationData = locationsList.firstOrNull()
            if (locationData != null) {
                mLocationData.postValue(locationData)
                // Location and header are exclusive: whichever one is posted, the other is cleared
                // to null.
                mHeaderData.postValue(null)
                return
            }
        }

        // ONLY FETCH HEADER IF CART IS EMPTY (No Items)
        if (impl.hasItems()) {
            // A non-empty cart clears the header but leaves mLocationData with whatever it last
            // held.
            mHeaderData.postValue(null)
            return
        }

        // LOCATION & HEADER LOGIC (PRIORITY: LOCATION > HEADER)
        val location = impl.selectedLocation

        val addressData = helper.buildAddressHeaderData(
            location,
            cartConfigMode,
            getHeaderText()
        )

        // Update LiveData
        mHeaderData.postValue(addressData)
        mLocationData.postValue(null)
    }
}
