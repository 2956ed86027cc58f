/*
 * Holds one review and the UI state for translating it into the device language, and mirrors each
 * flag onto the review when it is a TranslationReview. refreshTranslationAllowed decides whether
 * to show fetching through the attached TranslationView, which reports back through the
 * TranslationListener callbacks. onTranslationLoaded caches the response per language, switches to
 * the translated review and may reveal feedback buttons. sendFeedback hands the vote to the view
 * with this object as listener, and onFeedbackSubmitted swaps the buttons for the response and
 * records it in TranslationFeedbackManager. The interaction and the view are held weakly, so calls
 * to them are skipped once they are gone.
 */
package app.location.snippet2

import android.text.TextUtils
import com.zomato.ui.android.R
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationReview
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import app.location.snippet2.feedback.TranslationFeedbackManager
import app.resources3.ResourceUtils
import java.lang.ref.WeakReference
import java.util.Locale

class ReviewTranslationViewModel(vmInteraction: TranslationInteraction): ViewModel(), TranslationListener {
    var review: Review? = null
    val interactionRef = WeakReference<TranslationInteraction>(vmInteraction)
    /**
     * Keyed by the language code from getDeviceLanguage.
     */
    var translations = HashMap<String, ReviewTranslationResponse>()
    var feedbackResponse: ReviewTranslationFeedbackResponse? =  null
    var viewRef: WeakReference<TranslationView>? = null
    private var loading = false
    private var sendingFeedback = false
    var feedbackGiven = false
    private var showTranslatedReview = false
    private var showFeedbackButtons = false
    private var showFeedbackResponse = false
    var translationAllowed = false
    private var fetchingTranslation = false
    /**
     * Evaluated during construction after the flags above, while review is still null, so it
     * starts as the see_translation string.
     */
    var buttonText = getToggleText()

    fun getCurrentReview(): Review? {
        // Falls back to the original review when the toggle is off or no translation is cached for
        // the current language. For example, with the locale on "fr" and only an "en" entry, the
        // original is returned.
        if(showTranslatedReview){
            translations[getDeviceLanguage()]?.reviewObj?.let {
                return it
            }
        }
        return this.review
    }

    fun getToggleText(): String{
        // The current review's showOrgTrans label wins. While the toggle is on, getCurrentReview
        // returns the translated object, so that object's label is used.
        var buttonText = getCurrentReview()?.showOrgTrans
        if(buttonText.isNullOrEmpty()){
            buttonText = if(showTranslatedReview) ResourceUtils.getString(R.string.see_original) else ResourceUtils.getString(R.string.see_translation)
        }
        return buttonText
    }

    fun setLoading(loading: Boolean){
        this.loading = loading
        notifyPropertyChanged(205)
    }

    fun sendFeedback(button: FeedbackButton?){
        setSendingFeedback(true)
        val response = translations[getDeviceLanguage()]
        // A missing button or response is sent as id 0 with empty language and provider strings.
        viewRef?.get()?.onFeedbackButtonClick(button?.id ?: 0, response?.sourceLanguage ?: "", getDeviceLanguage(), response?.providedBy?.provider ?: "", vmInteraction = this)
    }

    override fun onFeedbackSubmitted(feedbackResponse: ReviewTranslationFeedbackResponse?) {
        applyFeedbackResponse(feedbackResponse)
        TranslationFeedbackManager.getInstance().updateFeedback(getCurrentReview(), feedbackResponse)
    }

    fun setSendingFeedback(sendingFeedback: Boolean){
        this.sendingFeedback = sendingFeedback
        if(review is TranslationReview){
            (review as? TranslationReview)?.sendingFeedback = sendingFeedback
        }
    }

    fun setShowFeedbackButtons(showFeedbackButtons: Boolean){
        this.showFeedbackButtons = showFeedbackButtons
        notifyPropertyChanged(599)
        notifyPropertyChanged(203)
        if(review is TranslationReview){
            (review as? TranslationReview)?.showFeedbackButtons = showFeedbackButtons
        }
    }

    fun setShowFeedbackResponse(showFeedbackResponse: Boolean){
        this.showFeedbackResponse = showFeedbackResponse
        notifyPropertyChanged(600)
        if(review is TranslationReview){
            (review as? TranslationReview)?.showFeedbackResponse = showFeedbackResponse
        }
    }

    fun setShowTranslatedReview(showTranslatedReview: Boolean){
        if(review is TranslationReview){
           (review as? TranslationReview)?.showTranslatedReview = showTranslatedReview
        }
        this.showTranslatedReview = showTranslatedReview
        notifyPropertyChanged(628)

        // The label depends on which review is current, so it is recomputed after the flag
        // changes, and notifyChange refreshes every bound property.
        buttonText = getToggleText()
        notifyChange()
    }

    fun setFetchingTranslation(fetchingTranslation: Boolean){
        this.fetchingTranslation = fetchingTranslation
        notifyPropertyChanged(636)
        viewRef?.get()?.showFetching(fetchingTranslation)
    }

    fun applyFeedbackResponse(feedbackResponse: ReviewTranslationFeedbackResponse?){
        this.feedbackResponse = feedbackResponse
        if(review is TranslationReview){
            (review as? TranslationReview)?.reviewTranslationFeedbackResponse = feedbackResponse
        }
        setSendingFeedback(false)
        feedbackGiven = true
        if(review is TranslationReview){
            (review as? TranslationReview)?.feedbackGiven = true
        }
        // The buttons are swapped for the response only if they were showing. feedbackGiven stays
        // true either way, which stops onTranslationLoaded from showing the buttons again.
        if(showFeedbackButtons){
            setShowFeedbackButtons(showFeedbackButtons = false)
            setShowFeedbackResponse(showFeedbackResponse = true)
            notifyPropertyChanged(202)
        }
    }

    fun refreshTranslationAllowed(){
        var showLoading = false
        // Fetching is shown only when both allow flags are true and the review has non-empty text
        // or, failing that, a non-empty tag list; for example, empty text with one tag yields
        // true. Every other case passes false and hides the fetching state.
        if(translationAllowed && review?.isTranslationAllowed == true){
            showLoading = if(!TextUtils.isEmpty(review?.reviewText)) {
                true
            } else review?.reviewTags != null && review!!.reviewTags!!.isNotEmpty()
        }
        setFetchingTranslation(showLoading)
    }

    override fun onTranslationError(){
        setLoading(false)
        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    override fun onFeedbackError(){
        setSendingFeedback(false)
        viewRef?.get()?.showMessage(R.string.dialog_try_again_later)
    }

    override fun onTranslationLoaded(response: ReviewTranslationResponse?){
        setLoading(false)
        val lang = getDeviceLanguage()
        // A null response only clears loading and leaves the cache and the toggle unchanged.
        response?.let {
            // The language is read when the response arrives, so the entry is stored under
            // whichever locale is current at that moment.
            translations[lang] = response
            setShowTranslatedReview(true)
            viewRef?.get()?.onTranslationReady()
            if(!feedbackGiven){
                interactionRef.get()?.showProviderImage(response.providedBy?.providerImageUrl)
                val feedbackText = translations[getDeviceLanguage()]?.feedback?.feedbackText
                // Feedback buttons appear only when the cached response carries non-empty feedback
                // text.
                setShowFeedbackButtons(!TextUtils.isEmpty(feedbackText))
            }
        }
    }

    fun getDeviceLanguage(): String {
        return Locale.getDefault().language
    }
}
