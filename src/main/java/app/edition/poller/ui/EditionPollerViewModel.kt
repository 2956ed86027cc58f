/*
 * Drives a polling screen: startPolling builds an EditionLifecyclePoller from the repository's
 * endpoint, poller type and result LiveData, plus the requestBody set by the caller. The poller
 * runs under the repository's lifecycle owner, and its results land in repository.result. Three
 * LiveData views are derived from that one source: the raw response, the curated list items and
 * the footer. overlayData shows a loading overlay when polling starts, clears it on success and
 * shows a retry overlay on error. requestBody must be assigned before startPolling, and onCleared
 * stops whatever poller was started last.
 */
package app.edition.poller.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.overlay.EditionOverlayUtils
import edition.ui.model.EditionGenericBottomSectionModel
import app.resources3.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.poller.EditionLifecyclePoller
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.HashMap

class EditionPollerViewModel(private val repository: PollerState): ViewModel() {

    companion object {
        @JvmField val INITIAL_STATE = 0b0

        /**
         * Ignores modelClass and always builds an EditionPollerViewModel over the given
         * repository.
         */
        class ViewModelFactory(private val repository: PollerState): ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionPollerViewModel(repository) as? T ?: throw IllegalStateException()
            }
        }
    }

    val overlayData = MutableLiveData<NitroOverlayData>()
    var requestBody: HashMap<String, Any>? = null
    var clickAction: ActionItemData? = null

    /**
     * On success, hides the loading overlay and passes the data through. On error, shows an error
     * overlay using the response message, or the generic string when there is none; its retry
     * action calls startPolling again. Any other status, or a null resource, yields null and
     * leaves the overlay unchanged.
     */
    val pollResponseLD: LiveData<EditionPollerResponse?> = repository.result.map { response ->
        return@map when (response?.status) {
            Resource.Status.SUCCESS -> {
                overlayData.postValue(EditionOverlayUtils.buildLoadingOverlayData(false))
                response.data
            }
            Resource.Status.ERROR -> {
                val message = response.message ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
                overlayData.postValue(EditionOverlayUtils.buildErrorOverlayData(-1, message, "") { startPolling() })
                null
            }
            else -> null
        }
    }

    /**
     * Emits a curated list only for successful responses and null for every other status.
     */
    val listItems = repository.result.map(ResponseListMapper::apply)

    /**
     * The footer title comes from footerText, wrapped in an EditionTitleBGModel with no
     * background, when it is present, and from footerData otherwise. For example, a footerText of
     * "Done" wins over any footerData.
     */
    val footerData: LiveData<EditionGenericBottomSectionModel?> = repository.result.map { response ->
        return@map if (response.status == Resource.Status.SUCCESS) {
            EditionGenericBottomSectionModel(
                response.data?.footerText?.let { EditionTitleBGModel(it, null) }
                    ?: response.data?.footerData,
                response.data?.buttonBottom,
                null,
                null)
        } else null
    }

    /**
     * Throws when requestBody is unset. Each call stores the new poller in repository.poller,
     * which is the one onCleared stops.
     */
    fun startPolling() {
        val body = requestBody ?: throw IllegalStateException("Request body not specified")
        val poller = EditionLifecyclePoller(repository.pollingEndpoint, body, repository.pollerType, repository.result)
        repository.poller = poller
        poller.explicitStart(repository.lifecycleOwner, PollerCallback(repository))
        // This loading overlay stays until pollResponseLD maps a success or an error.
        overlayData.postValue(EditionOverlayUtils.buildLoadingOverlayData(true))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the poller so it does not keep running after the view model is gone.
        repository.poller?.explicitStop()
    }

    /**
     * Kept as an object so listItems can pass its apply method as the mapping function.
     */
    private object ResponseListMapper : Function<Resource<out EditionPollerResponse?>, List<UniversalRvData>?> {
        override fun apply(response: Resource<out EditionPollerResponse?>): List<UniversalRvData>? {
            return if (response.status == Resource.Status.SUCCESS) {
                val list = response.data?.items
                EditionGenericListCurator.curate(list)
            } else null
        }
    }
}
