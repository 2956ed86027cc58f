/*
 * Fetches a map image for a pair of coordinates through ShareLocationRepo and reports the
 * request's progress on sendLocationLiveData. Each getLocationData call first posts a loading
 * state. It then posts either the repository's non-success status with no data, or a success that
 * carries the image URL together with the coordinates. At construction the repository is given
 * viewModelScope, and onCleared cancels the repository's scope.
 */
package f.b.c.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.SendLocationData
import kotlinx.coroutines.launch

class ShareLocationViewModel(
    private val chatId: String?,
    private val repo: ShareLocationRepo,
) : ViewModel() {
    /**
     * Posted by getLocationData: loading, then the map image of the location or the error.
     */
    val sendLocationLiveData =
        MutableLiveData<ChatCoreBaseResponse<SendLocationData>>()

    init {
        // The repository is given this scope before any request is launched.
        repo.updateScope(viewModelScope)
    }

    /**
     * Runs in this model's scope; repo and sendLocationLiveData are set at construction.
     */
    fun getLocationData(lat: Double, long: Double) = viewModelScope.launch {
        sendLocationLiveData.postValue(ChatCoreBaseResponse.loading())

        // A null chatId is sent as an empty string.
        val response = repo.getLocationImage(lat, long, chatId.orEmpty())

        // Any status other than ordinal 1 is passed on without data
        if (response.status.ordinal != 1) {
            sendLocationLiveData.postValue(
                ChatCoreBaseResponse(
                response.status,
                null,
                response.errorResponse,
                response.metaData)
            )
        } else {
            // The coordinates passed in are stored alongside the returned URL.
            val data = SendLocationData(
                response.data?.url.toString(), lat,long
            )
            // The success state replaces the loading state posted earlier.
            sendLocationLiveData.postValue( ChatCoreBaseResponse.success(data, null))
        }
    }

    override fun onCleared() {
        // Cancels the repository scope before the ViewModel's own clean-up.
        repo.cancelScope()
        super.onCleared()
    }

    internal class ShareLocationViewModelFactory(
        private val chatId: String?,
        private val repo: ShareLocationRepo,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a ShareLocationViewModel with the stored chatId and repo, whatever
            // modelClass is asked for.
            return ShareLocationViewModel(chatId, repo) as T
        }
    }

    companion object {
    }
}
