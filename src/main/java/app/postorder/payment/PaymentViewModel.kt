/*
 * Declares the payment view model's inputs (payment start, activity results, retry, back press and
 * cancel) and the streams the screen observes. Activity results, toasts and finishing are
 * SingleLiveEvent streams, while status and progress are LiveData state.
 */
package app.postorder.payment

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import app.analytics2.Resource2
import app.analytics2.SingleLiveEvent
import app.payments.ReferralCartContract
import androidx.lifecycle.MutableLiveData

interface PaymentViewModel : ReferralCartContract {

    fun onPaymentStarted()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun onRetry()

    fun onBackPressed()

    fun getActivityResultEvents(): SingleLiveEvent<Pair<Intent?, Int>>

    fun getStatusLive(): MutableLiveData<Resource2<Boolean?>?>

    fun getToastMessage(): SingleLiveEvent<String?>

    fun getProgressLive(): MediatorLiveData<Boolean?>

    fun getFinishEvent(): SingleLiveEvent<Void?>

    fun onPaymentCancelled()
}
