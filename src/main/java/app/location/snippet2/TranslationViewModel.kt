/*
 * Holds translation UI state for a TranslationData item and mirrors every flag onto that item
 * whenever it is set. It follows the same flow as ReviewTranslationViewModel: onTranslationLoaded
 * caches the response under the device language, switches to translated mode and may show feedback
 * buttons. sendFeedback passes the vote to the weakly held snippet listener with this object as
 * callback, and onFeedbackSubmitted swaps the buttons for the response and records it through
 * TranslationFeedbackManager. The translations map is created lazily and shared with the
 * TranslationData.
 */
package app.location.snippet2

import android.text.TextUtils
import com.zomato.ui.android.R
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationData
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import app.location.snippet2.feedback.TranslationFeedbackManager
import app.resources3.ResourceUtils
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale

class TranslationViewModel(vmInteraction: TranslationInteraction): ViewModel(), TranslationListener {
    var translationData: TranslationData? = null
    /**
     * Null until the first loaded response. The same map instance is then assigned to
     * translationData, so entries added here are visible there too.
     */
    var translations:MutableMap<String, ReviewTranslationResponse>? = null
    val interactionRef = WeakReference(vmInteraction)
    var feedbackResponse: ReviewTranslationFeedbackResponse? =  null
    var viewRef: WeakReference<LocationSnippetListener>? = null
    private var sendingFeedback = false
    var feedbackGiven = false
    private var showTranslatedReview = false
    private var showFeedbackButtons = false
    private var showFeedbackResponse = false
    private var fetchingTranslation = false
    /**
     * Computed at construction while translationData is still null and showTranslatedReview is
     * false, so it starts as the see_translation string.
     */
    private var toggleText = getToggleText()
    var translationAllowed = false

    /**
     * Unlike the review-based model, this returns null whenever the translated view is off or no
     * translation is cached for the current language.
     */
    fun getCurrentReview(): Review? {
        if(showTranslatedReview){
            getCurrentResponse()?.reviewObj?.let {
                return it
            }
        }
        return null
    }

    fun getToggleText(): String{
        var buttonText =  if(showTranslatedReview) translationData?.translatedText else translationData?.originalText
        // Blank labels fall back as well as empty ones: a translatedText made only of spaces
        // yields the see_original string while the toggle is on.
        if(buttonText.isNullOrBlank()){
            buttonText = if(showTranslatedReview) ResourceUtils.getString(R.string.see_original) else ResourceUtils.getString(R.string.see_translation)
        }
        return buttonText
    }

    fun getCurrentResponse(): ReviewTranslationResponse?{ return translations?.get(getDeviceLanguage()) }

    fun sendFeedback(button: FeedbackButton?){
        setSendingFeedback(true)
        val response = getCurrentResponse()
        // Feedback is forwarded only when translationData has an id; a missing button or response
        // becomes 0 and empty strings.
        translationData?.id?.let { viewRef?.get()?.onTranslationFeedbackButtonClick(it, button?.id ?: 0, response?.sourceLanguage ?: "", getDeviceLanguage(), response?.providedBy?.provider ?: "", translationListener = this) }
    }

    override fun onFeedbackSubmitted(feedbackResponse: ReviewTranslationFeedbackResponse?) {
        this.feedbackResponse = feedbackResponse
        translationData?.reviewTranslationFeedbackResponse = feedbackResponse
        setSendingFeedback(false)
        feedbackGiven = true
        translationData?.feedbackGiven = true
        if(showFeedbackButtons){
            setShowFeedbackButtons(showFeedbackButtons = false)
            setShowFeedbackResponse(showFeedbackResponse = true)
            notifyPropertyChanged(202)
        }
        // This runs after the state changes. With the translated view off, getCurrentReview passes
        // null here.
        TranslationFeedbackManager.getInstance().updateFeedback(getCurrentReview(), feedbackResponse)
    }

    fun setFetchingTranslation(fetchingTranslation: Boolean){
        this.fetchingTranslation = fetchingTranslation
        notifyPropertyChanged(205)
        translationData?.fetchingTranslation = fetchingTranslation
    }

    fun setSendingFeedback(sendingFeedback: Boolean){
        this.sendingFeedback = sendingFeedback
        translationData?.sendingFeedback = sendingFeedback
    }

    fun setShowFeedbackButtons(showFeedbackButtons: Boolean){
        this.showFeedbackButtons = showFeedbackButtons
        notifyPropertyChanged(599)
        notifyPropertyChanged(203)
        translationData?.showFeedbackButtons = showFeedbackButtons
    }

    fun setShowFeedbackResponse(showFeedbackResponse: Boolean){
        this.showFeedbackResponse = showFeedbackResponse
        notifyPropertyChanged(600)
        translationData?.showFeedbackResponse = showFeedbackResponse
    }

    fun setShowTranslatedReview(showTranslatedReview: Boolean){
        translationData?.showTranslatedReview = showTranslatedReview
        this.showTranslatedReview = showTranslatedReview
        notifyPropertyChanged(628)
        toggleText = getToggleText()
        notifyChange()
    }

    override fun onTranslationError(){
        setFetchingTranslation(false)
        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    override fun onFeedbackError(){
        setSendingFeedback(false)
        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    override fun onTranslationLoaded(response: ReviewTranslationResponse?) {
        setFetchingTranslation(false)
        if(translations == null){
            val map = HashMap<String, ReviewTranslationResponse>()
            translations = map
            translationData?.translations = map
        }
        //Actual setting of translation reponse
        translations?.apply {
            response?.let {
                this[getDeviceLanguage()] = it
            } ?: return
        }
        setShowTranslatedReview(true)
        viewRef?.get()?.onSnippetClick()
        // Once feedback has been given, later loads no longer show the provider image or the
        // feedback buttons.
        if(!feedbackGiven){
            interactionRef.get()?.showProviderImage(response?.providedBy?.providerImageUrl)
            val feedbackText = getCurrentResponse()?.feedback?.feedbackText
            setShowFeedbackButtons(!TextUtils.isEmpty(feedbackText))
        }
    }

    fun getDeviceLanguage(): String {
        return Locale.getDefault().language
    }
}
