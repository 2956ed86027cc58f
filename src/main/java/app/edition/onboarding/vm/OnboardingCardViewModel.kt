package app.edition.onboarding.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.edition.onboarding.models.EditionButtonAcceptFooterModel
import com.zomato.library.edition.onboarding.models.EditionFloatingButtonModel
import com.zomato.ui.android.overlay.NitroOverlayData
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


    /** Action of the floating button, set each time the button is shown (see FloatingButtonObserver). */
    var floatingButtonClickAction: ActionItemData? = null

    // Each screen stream is derived from the onboarding response, so one request feeds all of them.
    private val overlayLiveData: LiveData<NitroOverlayData?> by lazy {
        val mapper = OverlayDataMapper(this)
        repo.onboardingLiveData.map { mapper.apply(it) }
    }

    private val buttonAcceptLiveData: MediatorLiveData<EditionButtonAcceptFooterModel?> by lazy {
        MediatorLiveData<EditionButtonAcceptFooterModel?>().also {
            it.addSource(repo.onboardingLiveData, ButtonAcceptObserver<Any>(it))
        }
    }

    private val snippetSectionsLiveData: MediatorLiveData<ArrayList<Any?>?> by lazy {
        MediatorLiveData<ArrayList<Any?>?>().also {
            it.addSource(repo.onboardingLiveData, SnippetSectionsObserver<Any>(it))
        }
    }

    private val floatingButtonLiveData: LiveData<EditionFloatingButtonModel?> by lazy {
        repo.onboardingLiveData.map { FloatingButtonMapper.apply(it) }
    }

    /** Loading, error (with retry) or hidden overlay for the current request. */
    fun getOverlayData(): LiveData<NitroOverlayData?> = overlayLiveData

    /** The accept footer of a successful answer (null when it has none). */
    fun getButtonAcceptData(): LiveData<EditionButtonAcceptFooterModel?> = buttonAcceptLiveData

    /** The list items built from the answer's sections. */
    fun getSnippetSections(): LiveData<ArrayList<Any?>?> = snippetSectionsLiveData

    /** The floating button of a successful answer. */
    fun getFloatingButtonData(): LiveData<EditionFloatingButtonModel?> = floatingButtonLiveData

    /** Set once the list's item animations are done, so the earnings figure may show. */
    val earningsValueShown: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The list has settled: the earnings figure may show now. */
    fun showEarningsValue() {
        earningsValueShown.postValue(true)
    }

    /**
     * The user turned the offered card down: a load still running is dropped and the card's
     * action is forgotten (there is no reject call; nothing is sent).
     */
    fun rejectCard() {
        repo.pendingCall?.cancel()
        repo.pendingCall = null
        actionItem = null
    }
}
