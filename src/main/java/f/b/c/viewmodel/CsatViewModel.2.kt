package f.b.c.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chat.repository.CsatRepository
import p8.a.b.b.g.k

internal class CsatViewModel(
    private val repo: CsatRepository,
) : ViewModel() {
    val submitResponseLiveData =
        repo.csatSubmitResult
    val csatFormLiveData = repo.csatFormResult
    /**
     * This class never writes it, so its value comes only from callers.
     */
    val submittingLiveData = MutableLiveData<Boolean>()

    init {
        repo.addListener(k.K(this))
    }

    /**
     * Repo work is cancelled before the base cleanup when the model is cleared.
     */
    override fun onCleared() {
        repo.cancelScope()
        super.onCleared()
    }

    internal class CsatViewModelFactory(
        private var repo: CsatRepository,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Ignores modelClass and always builds this model around the given repo.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CsatViewModel(repo) as T
        }
    }
}
