package f.b.c.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.repositories.ShareLocationRepo
import com.zomato.chatsdk.repositories.data.SendLocationData
import p8.a.b.b.g.k

internal class ShareLocationViewModel(
    private val chatId: String?,
    private val repo: ShareLocationRepo,
) : ViewModel() {
    /**
     * Nothing in this class posts to it, so it holds only what callers set.
     */
    val sendLocationLiveData =
        MutableLiveData<ChatCoreBaseResponse<SendLocationData>?>()

    init {
        repo.addListener(k.K(this))
    }

    override fun onCleared() {
        repo.cancelScope()
        super.onCleared()
    }

    internal class ShareLocationViewModelFactory(
        private val chatId: String?,
        private val repo: ShareLocationRepo,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and builds this model from the stored chatId and repo.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ShareLocationViewModel(chatId, repo) as T
        }
    }

    companion object {
    }
}
