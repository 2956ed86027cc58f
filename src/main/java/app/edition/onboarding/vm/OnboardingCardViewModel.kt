package app.edition.onboarding.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource
import com.zomato.library.edition.EditionCardType
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.onboarding.models.EditionOnboardingAcceptResponse
import com.zomato.library.edition.onboarding.models.OnboardingModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import app.edition.EditionConstants
import app.edition.onboarding.network.AcceptResponseCallback
import app.edition.onboarding.network.EditionOnboardingRepository
import app.edition.onboarding.network.OnboardingResponseCallback

class OnboardingCardViewModel : ViewModel() {
    val repo: EditionOnboardingRepository = EditionOnboardingRepository()
    val acceptLiveData: LiveData<Resource<EditionOnboardingAcceptResponse>> =
        repo.acceptLiveData
    var cardType: EditionCardType? = null
    var code: String? = null
    var actionItem: ActionItemData? = null
    val errorCodes: MutableLiveData<EditionErrorCodes> = MutableLiveData()

    /**
     * A null cardType posts DONUT and INVALID posts ECLAIR; neither starts a request or touches
     * onboardingLiveData.
     */
    fun getOnboardingCards() {
        when {
            cardType == null -> errorCodes.postValue(EditionErrorCodes.DONUT)
            cardType == EditionCardType.INVALID -> errorCodes.postValue(EditionErrorCodes.ECLAIR)
            else -> {
                // Drop a request still in flight before starting a new one
                repo.pendingCall?.cancel()
                // LOADING is posted before the request, so observers switch to loading at once;
                // the result is delivered through OnboardingResponseCallback.
                repo.onboardingLiveData.postValue(Resource.loading())
                val call = repo.api.getOnboardingData(
                    EditionConstants.ONBOARDING_URL,
                    OnboardingModel(cardType!!.type, code)
                )
                // Stored so the next call can cancel it; if the service returns null, null is
                // stored and nothing is enqueued.
                repo.pendingCall = call
                call?.enqueue(OnboardingResponseCallback(repo))
            }
        }
    }

    /** Loads the onboarding page again (the retry of its error overlay). */
    fun fetchOnboardingData() = getOnboardingCards()

    fun acceptCard() {
        when {
            cardType == null -> errorCodes.postValue(EditionErrorCodes.DONUT)
            cardType == EditionCardType.INVALID -> errorCodes.postValue(EditionErrorCodes.ECLAIR)
            else -> {
                repo.acceptLiveData.postValue(Resource.loading())
                // Unlike getOnboardingCards, an earlier accept request is not cancelled, so each
                // call enqueues another request.
                repo.api.acceptOnboarding(
                    EditionConstants.ONBOARDING_ACCEPT_URL,
                    OnboardingModel(cardType!!.type, code)
                ).enqueue(AcceptResponseCallback(repo))
            }
        }
    }

}
