/*
 * Fetches a conversation's participant list through ParticipantsRepository and republishes the
 * repo's result in participantsLiveData. The repo gets this model's viewModelScope at creation and
 * has its scope cancelled in onCleared. The factory hands its one repo to every model it makes.
 */
package f.b.c.viewmodel

import com.zomato.chatsdk.repositories.getParticipantInfo
import kotlinx.coroutines.launch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chat.repository.ParticipantsRepository
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantList
import androidx.lifecycle.viewModelScope

class ParticipantListViewModel(
    private val repo: ParticipantsRepository,
) : ViewModel() {
    val participantsLiveData =
        MutableLiveData<ChatCoreBaseResponse<ParticipantList>?>()

    init {
        repo.updateScope(viewModelScope)
        // observeForever must be called on the main thread and delivers there too, so this model
        // must be created on the main thread and setValue below is allowed.
        repo.participantsResult.observeForever {
            participantsLiveData.value = it
        }
    }

    /** Fetches the conversation's participants; the result comes through participantsLiveData. */
    fun getParticipantInfo(conversationId: String) {
        // Launched in viewModelScope, so the request is cancelled once the model is cleared.
        viewModelScope.launch {
            repo.getParticipantInfo(conversationId)
        }
    }

    override fun onCleared() {
        repo.cancelScope()
        super.onCleared()
    }

    class ParticipantListViewModelFactory(
        private var repo: ParticipantsRepository,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Returns this model for any requested class through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ParticipantListViewModel(repo) as T
        }
    }
}
