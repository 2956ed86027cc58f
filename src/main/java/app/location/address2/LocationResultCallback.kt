package app.location.address2

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo
import com.zomato.commons.network.LoadState

import app.http.Callback

class LocationResultCallback(private val repo: ConfirmLocationRepo) : Callback {
    override fun onFailure(e: Throwable) {
        repo.submitState.value = LoadState.FAILED
    }

    override fun onSuccess(result: Any) {
        // Any result that is not a ZomatoLocation throws here.
        val location = result as ZomatoLocation
        repo.location = location
        // Initial mode 2 picks a saved address, 4 a saved location
        val mode = repo.initialMode
        val type = when (mode) {
            2 -> SavedLocationType.TYPE_ADDRESS
            4 -> SavedLocationType.TYPE_LOCATION
            else -> null
        }
        // For modes other than 2 and 4, both type and id stay null.
        val idToSend = when (mode) {
            2 -> repo.userAddress?.id
            4 -> repo.zomatoLocation?.locationId
            else -> null
        }

        // Set before submitState changes, so observers of LOADED can already read addressResult.
        repo.addressResult = AddressResultModel(type, idToSend, null, repo.location)

        repo.submitState.value = LoadState.LOADED
    }
}
