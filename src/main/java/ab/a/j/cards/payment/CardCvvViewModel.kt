/*
 * Drives the card CVV entry screen: it builds the screen's texts and flags once from the card
 * model, tracks the typed CVV and its validity, and turns repository results into screen states. A
 * submit either goes straight to repo.recache or first starts VSC enrollment, whose callback
 * records vscEnrollmentState and then recaches. recacheState maps the recache result, reading
 * vscEnrollmentStarted and vscEnrollmentState to pick the outcome. markLoading and markReady
 * toggle isLoading and isCvvValid together, from the submit path and from the mapped results. The
 * typed CVV and the VSC checkbox are kept in the SavedStateHandle.
 */
package ab.a.j.cards.payment

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import app.common.payments.tracking.PaymentEventTracker
import payments.zomato.molecules.consentbottomsheettype2.ConsentBottomSheetType2Data
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.cards.response.cvvscreen.CvvDetailsPopup
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.tokenisation.ButtonData
import payments.zomato.paymentkit.tokenisation.PopUp
import payments.zomato.vsckit.models.VSCInitData
import payments.cards.request.CardRecacheRequest as CvvRecacheRequest
import app.payments.upi.common.Event
import sdk.payments.core.vsc.VscEnrollmentClient
import kotlin.NoWhenBranchMatchedException

class CardCvvViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val cardModel: CardRecacheModel,
    val repo: CardRecacheRepository,
    application: Application,
) : AndroidViewModel(application) {

    private val appContext = application.applicationContext

    private val resources = appContext.resources

    // Resource status ordinals: 0 = success, 1 = error, 2 = loading
    val recacheState: LiveData<CardRecacheState?> =
        repo.recacheLiveData.map { result: Resource<CardRecacheResponse> ->
            when (result.status.ordinal) {
                // Loading emits null. On the VSC path submitCvv has already marked loading, so
                // this branch leaves it alone.
                2 -> {
                    if (!vscEnrollmentStarted) {
                        markLoading()
                    }
                    null
                }

                // In the tokenisation flow, loading stays on while verifyCard starts as a side
                // effect of mapping, and Success(false) is emitted. Otherwise loading ends and the
                // response body, which must be non-null here, decides the state.
                0 -> {
                    if (cardModel.isTokenisationFlow) {
                        markLoading()
                        repo.verifyCard(
                            cardModel.zCard,
                            cardModel.verifyFlowType
                        )
                        CardRecacheState.Success(false)
                    } else {
                        markReady()
                        handleCardRecacheResponse(result.data!!)
                    }
                }

                // Every recache error, including one after VSC enrollment, yields the same generic
                // message and re-enables input.
                1 -> {
                    PaymentEventTracker.trackEvent("SDKRecacheFailure")
                    markReady()
                    CardRecacheState.Failure(resources.getString(R.string.payments_generic_error_message))
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

    /**
     * Set by submitCvv. When true, the current recache belongs to the VSC path, which changes both
     * the loading branch above and handleCardRecacheResponse.
     */
    private var vscEnrollmentStarted = false

    /**
     * VscEnrollmentCallback writes this just before it recaches. It is only read while
     * vscEnrollmentStarted is true.
     */
    var vscEnrollmentState: VscEnrollmentState? = null

    /**
     * Loading emits null, and success passes through with loading still on; only an error clears
     * loading here.
     */
    val paymentResource: LiveData<Resource<MakePaymentResponse>?> =
        repo.paymentLiveData.map { result ->
            when (result.status.ordinal) {
                0 -> result
                2 -> null
                1 -> {
                    markReady()
                    result
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

    /**
     * Uses the card's own title when it is present and non-empty. Otherwise it uses a formatted
     * prompt built from the card name and the last four digits.
     */
    val titleText: LiveData<String?> = MutableLiveData(
        if (cardModel.zCard.cardCvvDetails != null && !TextUtils.isEmpty(cardModel.zCard.cardCvvDetails?.title)) {
            cardModel.zCard.cardCvvDetails?.title
        } else {
            resources.getString(
                R.string.payments_enter_cvv_of_card,
                cardModel.zCard.cardName,
                cardModel.zCard.lastFourDigits,
            )
        },
    )

    /**
     * A present details object wins even when its header is null; the default label is used only
     * when details are absent.
     */
    val headerText: LiveData<String?> = MutableLiveData(
        if (cardModel.zCard.cardCvvDetails != null) cardModel.zCard.cardCvvDetails?.header else resources.getString(R.string.payments_enter_cvv)
    )
    val cvvHelpTitle: LiveData<String?> = MutableLiveData(
        if (cardModel.zCard.cardCvvDetails != null) cardModel.zCard.cardCvvDetails?.cvvHelpTitle else ""
    )
    val consentMessage: LiveData<String?> =
        MutableLiveData(cardModel.zCard.cardCvvDetails?.consentMessage ?: "")
    val cvvPopup: LiveData<CvvDetailsPopup?> =
        MutableLiveData(cardModel.zCard.cardCvvDetails?.cvvDetailsPopup)
    val consentToken: LiveData<CardConsentToken?> =
        MutableLiveData(cardModel.zCard.cardCvvDetails?.cardConsentToken)
    /**
     * Falls back to a plain proceed button only when cvv details are absent.
     */
    val submitButton: LiveData<SubmitButton?> = MutableLiveData(
        if (cardModel.zCard.cardCvvDetails != null) cardModel.zCard.cardCvvDetails?.submitButton else SubmitButton(resources.getString(R.string.payments_proceed))
    )
    @JvmField var consentPopUp: MutableLiveData<PopUp?> = MutableLiveData()
    @JvmField val bottomButton: LiveData<ButtonData?> =
        MutableLiveData(if (cardModel.zCard.cardCvvDetails?.bottomButton == null) null else cardModel.zCard.cardCvvDetails?.bottomButton)
    val isLoading = MutableLiveData(false)
    @JvmField val loading: LiveData<Boolean> = isLoading
    val cvvLength: LiveData<Int?> = MutableLiveData(cardModel.zCard.cvvLength)

    val cvvText: MutableLiveData<String>
    private val isCvvValid: MediatorLiveData<Boolean>
    @JvmField val cvvValid: LiveData<Boolean>

    private val mutableConsentBottomSheet = MutableLiveData<Event<ConsentBottomSheetType2Data?>?>()

    val consentBottomSheet: LiveData<Event<ConsentBottomSheetType2Data?>?> =
        mutableConsentBottomSheet
    private val mutableBottomSheetText = MutableLiveData<Event<String?>?>()
    val bottomSheetText: LiveData<Event<String?>?> =
        mutableBottomSheetText

    @JvmField val vscImageUrl: LiveData<String?> =
        MutableLiveData(cardModel.zCard.vscInfo?.visaData?.imageUrl)
    @JvmField val showVscConsent: LiveData<Boolean>
    @JvmField val vscTitle: LiveData<String>
    @JvmField val vscLine1: LiveData<String>
    val vscKnowMoreLabel: LiveData<String>
    @JvmField val vscChecked: MutableLiveData<Boolean>
    @JvmField var cardConsentChecked: MutableLiveData<Boolean>
    @JvmField val bottomText: MediatorLiveData<String?>
    val vscBgColor: LiveData<String?>
    @JvmField val submitEnabled: LiveData<Boolean>

    /**
     * Clears cvvValid along with raising loading, so the valid flag drops during a request even
     * when the CVV has the right length.
     */
    fun markLoading() {
        isLoading.value = true
        isCvvValid.value = false
    }

    /**
     * Forces cvvValid to true without rechecking the length; the next CVV edit recomputes it
     * through CvvLengthObserver.
     */
    private fun markReady() {
        isLoading.value = false
        isCvvValid.value = true
    }

    fun submitCvv() {
        PaymentEventTracker.trackEvent(
            "SDKEnterCVVSubmitTapped",
            eventValue = cardModel.zCard.cardId.toString(),
            source = cardModel.source,
        )
        // VSC path: the CVV is captured now, and the recache is left to VscEnrollmentCallback
        // after enrollment succeeds or fails.
        if (vscChecked.value == true) {
            vscEnrollmentStarted = true
            val cvv = cvvText.value.toString()
            markLoading()
            val initData = VSCInitData(cardModel.zCard.cardId.toString(), cardModel.zCard.paymentsUserId)
            val vscEnrollmentClient = VscEnrollmentClient(appContext, initData)
            vscEnrollmentClient.initEnrollment(VscEnrollmentCallback(this, cvv))
        } else {
            // Plain path: recaches at once; loading is raised when the repository reports its
            // loading status through recacheState.
            vscEnrollmentStarted = false
            repo.recache(CvvRecacheRequest(cardModel.zCard.cardToken, cvvText.value.toString()))
        }
        // Consent tracking runs on both paths and reports 1 or 0 for the checkbox value at submit
        // time.
        if (cardModel.zCard.cardCvvDetails?.cardConsentToken != null) {
            PaymentEventTracker.trackEvent(
                "SDKCardConsentTaken",
                if (cardConsentChecked.value == true) "1" else "0",
                cardModel.zCard.cardId.toString(),
            )
        }
    }

    fun showConsentPopupOrSubmit() {
        // If a popup is configured, consent starts unchecked, the popup is shown and this call
        // returns without submitting.
        if (cardModel.zCard?.cardCvvDetails?.showPopUp == true && cardModel.zCard?.cardCvvDetails?.consentPopUpObject != null) {
            cardConsentChecked.value = false
            consentPopUp.value = cardModel.zCard?.cardCvvDetails?.consentPopUpObject
            return
        }
        submitCvv()
    }

    /**
     * Any status other than "success" gives Failure with the server message, or with an empty
     * string when there is none. Example: status "success", vscEnrollmentStarted true and state
     * Failed give VscEnrollmentFailed; the same status on the plain path gives Success().
     */
    private fun handleCardRecacheResponse(cardRecacheResponse: CardRecacheResponse): CardRecacheState {
        val status = cardRecacheResponse.status
        val result: CardRecacheState
        if (status != "success") {
            PaymentEventTracker.trackEvent("SDKRecacheFailure", eventValue = cardRecacheResponse.message)
            result = CardRecacheState.Failure(cardRecacheResponse.message.orEmpty())
        } else {
            PaymentEventTracker.trackEvent("SDKRecacheSuccess")
            if (vscEnrollmentStarted) {
                val vscEnrollmentStatus = vscEnrollmentState
                if (vscEnrollmentStatus is VscEnrollmentState.Initiated) {
                    val vscInfo =
                        vscEnrollmentStatus.initEnrollmentData
                    result = CardRecacheState.VscEnrollmentInitiated(vscInfo)
                } else {
                    result = CardRecacheState.VscEnrollmentFailed
                }
            } else {
                result = CardRecacheState.Success()
            }
        }
        return result
    }

    init {
        // Read from saved state so the typed CVV survives recreation. It holds no value on a fresh
        // handle until the user types.
        cvvText = savedStateHandle.getLiveData<String>(CVV_TEXT_KEY)
        isCvvValid = MediatorLiveData()
        // Validity follows each CVV change; markLoading and markReady override it between edits.
        isCvvValid.addSource(cvvText, CvvLengthObserver(isCvvValid, this))
        cvvValid = isCvvValid
        // These pretick events fire each time a view model is created, including after recreation.
        if (cardModel.zCard.vscInfo?.vscConsentBox != null) {
            PaymentEventTracker.trackEvent("SDKVSCPretickShown", if (cardModel.zCard.vscInfo?.vscConsentBox?.pretick != null && cardModel.zCard.vscInfo?.vscConsentBox?.pretick == true) "1" else "0")
        }
        if (cardModel.zCard.cardCvvDetails?.cardConsentToken != null) {
            PaymentEventTracker.trackEvent("SDKCardConsentPretickShown", if (cardModel.zCard.cardCvvDetails?.cardConsentToken?.pretick != null && cardModel.zCard.cardCvvDetails?.cardConsentToken?.pretick == true) "1" else "0", cardModel.zCard.cardId.toString())
        }
        showVscConsent = MutableLiveData(cardModel.zCard.shouldAskForVSCConsent && cardModel.zCard.vscInfo?.vscConsentBox != null)
        vscTitle = MutableLiveData(cardModel.zCard.vscInfo?.vscConsentBox?.title ?: "")
        vscLine1 = MutableLiveData(cardModel.zCard.vscInfo?.vscConsentBox?.line1 ?: "")
        vscKnowMoreLabel = MutableLiveData(cardModel.zCard.vscInfo?.vscConsentBox?.knowMoreLabel ?: "")
        // Restored from saved state, defaulting to the consent box pretick, or to false when there
        // is no box.
        vscChecked = savedStateHandle.getLiveData<Boolean>(IS_VSC_CHECKED_KEY, cardModel.zCard.vscInfo?.vscConsentBox?.pretick ?: false)
        // Unlike vscChecked, this is not saved. It starts from the token's pretick, and
        // showConsentPopupOrSubmit resets it to false when a popup is shown.
        cardConsentChecked = MutableLiveData(cardModel.zCard.cardCvvDetails?.cardConsentToken?.pretick ?: false)

        bottomText = MediatorLiveData()
        // The observer reads vscChecked itself. As a MediatorLiveData source it only updates while
        // bottomText has active observers.
        bottomText.addSource(vscChecked, BottomTextObserver(bottomText, this))

        vscBgColor = MutableLiveData(cardModel.zCard.vscInfo?.vscConsentBox?.bgColor)
        submitEnabled = MutableLiveData(!bottomText.value.isNullOrBlank())
    }

    companion object {
        /**
         * SavedStateHandle keys; renaming them means values saved under the old names are no
         * longer found.
         */
        private const val CVV_TEXT_KEY = "cvv_text_key"
        private const val IS_VSC_CHECKED_KEY = "is_vsc_checked_key"
    }
}
