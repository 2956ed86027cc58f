/*
 * Holds a verification screen's polling, which starts when the view model is built and stops in
 * onCleared, so it outlives configuration changes; the screen observes the status and then reads
 * the comm model.
 */
package app.payments.verification.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payments.verification.data.VerificationRepository
import com.zomato.library.payments.verification.data.InitModel
import java.io.Serializable

/**
 * Verification screen state: starts polling when made, and hands the outcome back as a comm model.
 */
class VerificationViewModel(
    private val repository: VerificationRepository,
    private val initModel: InitModel
) : ViewModel() {

    /** The outcome returned to the screen that started the verification. */
    data class CommModel(val trackId: String, val status: Int?, val message: String?) : Serializable

    init {
        // Sets the status to pending synchronously, before any observer attaches.
        repository.start()
    }

    fun getStatusLiveData(): LiveData<Int?> = repository.statusLiveData

    /**
     * This is a snapshot, so if it is read before polling ends its status is still pending (2).
     */
    fun getCommModel(): CommModel = CommModel(initModel.trackId, repository.statusLiveData.value, repository.message)

    fun getLoadingText(): String = initModel.loadingText ?: "Waiting for you to approve the payment in your UPI app"

    override fun onCleared() {
        repository.stop()
    }

    /**
     * Always builds around the given repository, whatever class is asked for.
     */
    class Factory(private val repository: VerificationRepository, private val initModel: InitModel) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            VerificationViewModel(repository, initModel) as T
    }
}
