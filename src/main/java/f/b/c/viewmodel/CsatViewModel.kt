/*
 * Exposes the CSAT form and submit results from CsatRepository as LiveData. At construction it
 * lends viewModelScope to the repository, and onCleared cancels the repository's scope.
 * getCsatForm and submitCsat only launch repository calls, and their results come back through the
 * repository's LiveData. The startup flow checks on the IO dispatcher whether the chat SDK is
 * initialized and posts the answer to submittingLiveData.
 */
package f.b.c.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import chat.repository.CsatRepository
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.repositories.getCsatForm
import com.zomato.chatsdk.repositories.submitCsat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import q8.b0.a

class CsatViewModel(
    private val repo: CsatRepository,
) : ViewModel() {
    val submitResponseLiveData =
        repo.csatSubmitResult
    val csatFormLiveData = repo.csatFormResult
    /**
     * Posted by initialStartupFlow: true once the chat SDK is ready.
     */
    val submittingLiveData = MutableLiveData<Boolean>()

    init {
        // The repository gets this scope before any call is launched through it.
        repo.updateScope(viewModelScope)
    }

    /**
     * The check runs as an async child of the receiver scope. postValue lets the result be handed
     * over from any thread.
     */
    suspend fun CoroutineScope.initialStartupFlow() {

        val response = async(Dispatchers.IO) {
            a.isChatSdkInitialized()
        }

        submittingLiveData.postValue(response.await())
    }

    /** Runs the startup flow in this model's scope (the form the screens call). */
    fun initialStartupFlow(): Job = viewModelScope.launch { startupFlowIn(this) }

    /**
     * Passes the launched coroutine's scope in as the receiver, so the async check becomes a child
     * of that Job.
     */
    private suspend fun startupFlowIn(scope: CoroutineScope) = scope.initialStartupFlow()

    fun getCsatForm(conversationId: String): Job = viewModelScope.launch { repo.getCsatForm(conversationId) }

    fun submitCsat(csat: SubmitCSAT): Job = viewModelScope.launch { repo.submitCsat(csat) }

    /**
     * Cancels the repository scope before the ViewModel's own clean-up.
     */
    override fun onCleared() {
        repo.cancelScope()
        super.onCleared()
    }

    internal class CsatViewModelFactory(
        private var repo: CsatRepository,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Always builds a CsatViewModel, whatever modelClass is asked for.
            return CsatViewModel(repo) as T
        }
    }
}
