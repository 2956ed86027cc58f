/*
 * Handles the predicted-address reply for ConfirmLocationRepo. When the reply has an address, it
 * pushes the location and address into the repo, refreshes tag, mode and button state, and after
 * 1500 ms sets the load state to LOADED. When the address is null or the call fails, it sets
 * FAILED after the same delay. In every case the repo's locationSource is cleared.
 */
package app.location.address2

import app.http.Callback
import app.location.address.UserAddressMapper
import app.location.model.PredictedAddressResponse
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.zomato.commons.network.LoadState

class AddressResponseCallback(val repo: ConfirmLocationRepo) : Callback<PredictedAddressResponse> {

    fun handleFailure() {
        repo.handler.postDelayed({
            repo.loadState.value = LoadState.FAILED
        }, 1500)
        repo.locationSource = null
    }

    override fun onFailure(e: Throwable?) {
        handleFailure()
    }

    override fun onSuccess(result: PredictedAddressResponse) {
        val response = result as PredictedAddressResponse
        if (response.address != null) {
            // The predicted location is used when present; the address is mapped to a location
            // only when it is null.
            val location = response.predictedLocation
                ?: UserAddressMapper.toZomatoLocation(response.address)

            repo.initModel.starterConfig.mapConfig?.let {
                it.userAddress = response.address
            }

            repo.resolveSelectedTag()
            repo.setLocation(location.getLatLng(), location, true)
            repo.isSaveMode.value = true
            repo.updateMode()
            repo.updateButtonStates()
            repo.handler.postDelayed(
                LoadedRunnable(this),
                1500
            )
        } else {
            handleFailure()
        }
        repo.locationSource = null
    }

}
