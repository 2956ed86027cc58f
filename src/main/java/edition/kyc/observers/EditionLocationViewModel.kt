/*
 * View model for the KYC location page. It loads the page with a GET on the KYC page path through
 * the repository, and derives the location model and banner from the repository's response. It
 * submits the chosen flow along with the stored coordinates. The UI sets latitude and longitude
 * before calling postFlowRequest; when a location is required but unknown, locationState fires
 * instead so the UI can request one.
 */
package edition.kyc.observers

import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import com.zomato.library.edition.options.EditionKYCOptionsGetResponseModel
import com.zomato.library.edition.options.EditionRequestLocationModel
import org.json.JSONObject

class EditionLocationViewModel(val repo: KycOptionsRepository) : EditionGenericListViewModel(
    EditionDeeplinkRouter.getKycPagePath(),
    APIRequestType.GET,
    repo
) {
    var latitude: String? = null
    var longitude: String? = null
    var sessionKey: String? = null

    var activePosition: Int? = null

    /**
     * LocationExtractor returns null when the response is missing or is not an
     * EditionGenericListResponse.
     */
    val locationModel = repo.responseLiveData.map(LocationExtractor::apply)
    /**
     * activePosition is set here as a side effect, and a LiveData map runs only while bannerData
     * has an active observer, so it is not updated otherwise. Non-success statuses map to a null
     * banner.
     */
    val bannerData = repo.responseLiveData.map {
        if (it.status == Resource.Status.SUCCESS) {
            val response = it.data as? EditionKYCOptionsGetResponseModel
            activePosition = response?.activePosition
            response?.bannerData
        } else null
    }

    /**
     * Carries no value; each post only signals that a location is needed.
     */
    val locationState = MutableLiveData<Unit>()

    fun postFlowRequest(locationRequired : Boolean,flowType:String?){
        // Without a known location, ask the UI for one instead of submitting
        val body = if (locationRequired && latitude == null && longitude == null) {
            locationState.postValue(null)
            null
        } else {
            // The body has the keys flow_type, latitude and longitude. For example, flowType "x"
            // with latitude "12.9" and longitude "77.6" yields a JSON object holding those three
            // values.
            JSONObject(
                hashMapOf(
                    "flow_type" to flowType
                ).apply {
                    put("latitude", latitude)
                    put("longitude", longitude)
                }
            ).toString()
        }
        body?.let {
            submitForm(EditionDeeplinkRouter.getKycSubmitPath(), APIRequestType.POST, it)
        }
    }

    companion object {
        /**
         * Builds an EditionLocationViewModel whatever modelClass is requested, so it must only be
         * used to obtain this view model.
         */
        class ViewModelFactory(private val repo: KycOptionsRepository) :
            ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionLocationViewModel(repo) as T
            }
        }
    }

    object LocationExtractor : Function<Resource<*>?, EditionRequestLocationModel?> {
        override fun apply(input: Resource<*>?): EditionRequestLocationModel? {
            return (input?.data as? EditionGenericListResponse)?.locationModel
        }
    }
}
