/*
 * Loads the read list for one message through ReadReceiptsRepository and republishes it in
 * readReceiptsLiveData as the repo's pair of a String and the response. The repo gets this model's
 * viewModelScope on creation and has its scope cancelled in onCleared. curator is only stored and
 * exposed, and the factory passes the same repo and curator to every model it builds.
 */
package f.b.c.viewmodel

import com.zomato.chatsdk.repositories.getReadListForMessage
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chat.bubble.mapper.ChatUiDefaults
import chat.repository.ReadReceiptsRepository
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import androidx.lifecycle.viewModelScope

class ReadReceiptsViewModel(
    private val repo: ReadReceiptsRepository,
    val curator: ChatUiDefaults,
) : ViewModel() {
    val readReceiptsLiveData =
        MutableLiveData<Pair<String, ChatCoreBaseResponse<ReadReceiptsResponse>?>?>()

    init {
        repo.updateScope(viewModelScope)
        // observeForever must run on the main thread and delivers there, so the model has to be
        // created on the main thread and setValue is allowed here.
        repo.readReceiptsResult.observeForever {
            readReceiptsLiveData.value = it
        }
    }

    /** Fetches who read the message; the result comes through readReceiptsLiveData. */
    fun getReadListForMessage(internalMessageId: String, conversationId: String) {
        // Runs in viewModelScope, so a pending request ends when the model is cleared; the result
        // arrives only through the observer above.
        viewModelScope.launch {
            repo.getReadListForMessage(internalMessageId, conversationId)
        }
    }

    override fun onCleared() {
        // The repo's scope is cancelled before the base class clears the model.
        repo.cancelScope()
        super.onCleared()
    }

    class ReadReceiptsViewModelFactory(
        private var repo: ReadReceiptsRepository,
        private val curator: ChatUiDefaults,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds this model for any requested class through an unchecked cast, passing along the
         * factory's repo and curator.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReadReceiptsViewModel(repo, curator) as T
        }
    }
}
