/*
 * Starts an EditionLegacyLifecyclePoller whose results go into repository.responseData, then maps
 * each result into pollResponseLD. As a side effect, that mapping updates loadingState and
 * overlayData. requestBody must be set before startPolling. descriptionClickAction and
 * bottomClickAction are filled in by the status observer, so the screen's buttons can read the
 * latest actions. The poller is stopped when the view model is cleared.
 */
package f.b.b.b.poll.legacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.overlay.EditionOverlayUtils
import com.zomato.commons.network.Resource
import com.zomato.library.edition.poller.legacy.EditionLegacyLifecyclePoller
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.util.HashMap

class EditionLegacyPollerViewModel(private val repository: LegacyPollRepository): ViewModel() {

    companion object {
        /**
         * Always builds an EditionLegacyPollerViewModel over the given repository, whatever
         * modelClass is passed.
         */
        class ViewModelFactory(private val repository: LegacyPollRepository): ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EditionLegacyPollerViewModel(repository) as? T ?: throw IllegalStateException()
            }
        }
    }

    val overlayData = MutableLiveData<NitroOverlayData>()
    val loadingState = MutableLiveData<Boolean>()

    var requestBody: HashMap<String, Any>? = null
    var descriptionClickAction: ActionItemData? = null
    var bottomClickAction: ActionItemData? = null

    /**
     * Success and error both clear loadingState. Success hides the overlay and passes the data
     * through. Error shows an overlay with the response message, or an empty one, whose retry
     * restarts polling. Loading only sets loadingState. Every case except success emits null.
     */
    val pollResponseLD: LiveData<LegacyPollStatus?> = repository.responseData.map { response ->
        return@map when (response?.status) {
            Resource.Status.SUCCESS -> {
                loadingState.postValue(false)
                overlayData.postValue(EditionOverlayUtils.buildLoadingOverlayData(false))
                response.data
            }
            Resource.Status.ERROR -> {
                loadingState.postValue(false)
                overlayData.postValue(EditionOverlayUtils.buildErrorOverlayData(
                    -1, response.message ?: "", "") { startPolling() })
                null
            }
            Resource.Status.LOADING -> {
                loadingState.postValue(true)
                null
            }

            else -> {
                null
            }
        }
    }

    /**
     * Unlike the newer view model, this posts no loading overlay at start; only loadingState
     * signals progress, once the poller posts a loading resource.
     */
    fun startPolling() {
        val body = requestBody ?: throw IllegalStateException("Request body not specified")
        val poller = EditionLegacyLifecyclePoller(repository.pollingEndpoint, body, repository.pollerType, repository.responseData)
        repository.poller = poller
        poller.explicitStart(repository.lifecycleOwner, LegacyPollerCallback(repository))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the most recently started poller, which is kept in repository.poller.
        repository.poller?.explicitStop()
    }
}
