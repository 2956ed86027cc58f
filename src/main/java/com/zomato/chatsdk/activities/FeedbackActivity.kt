/*
 * Hosts a CSAT feedback form: a row of rating options, per-rating questions shown as
 * FeedbackQuestionView children, and a submit button. onCreate builds a CsatViewModel, attaches
 * three LiveData observers, the submit and retry listeners, then starts the view model's startup
 * flow. bindFeedback turns the Feedback response into rating items and renders them;
 * addQuestionTags builds question views for a rating and records tag choices in selectedTagIds.
 * updateSubmitEnabled reads that map and the question views to enable submit. Companion helpers
 * let outside classes reset the button, swap between form and retry layout, and finish with a
 * result.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import chat.activity.BaseChatActivity
import chat.support.network.SupportApi
import chat.support.analytics.ChatErrorReporter
import app.feedback.listeners.CsatFormResponseObserver
import app.feedback.listeners.FeedbackInitObserver
import app.feedback.listeners.NoContentRetryListener
import app.feedback.listeners.RatingChangeListener
import app.feedback.listeners.SubmitCsatResponseObserver
import app.feedback.listeners.SubmitFeedbackClickListener
import chat.repository.CsatRepository
import f.b.c.viewmodel.CsatViewModel
import f.b.c.feedback.ui.FeedbackQuestionView
import com.application.zomato.app.ChatSdkInitImpl
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.FeedbackRating
import com.zomato.chatsdk.chatuikit.data.ChatSDKNoContentViewData
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.data.QuestionType
import com.zomato.chatsdk.chatuikit.data.CSATQuestionType
import com.zomato.chatsdk.chatuikit.data.RatingTagsData
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

class FeedbackActivity : BaseChatActivity() {

    var viewModel: CsatViewModel? = null
    var selectedRating: FeedbackRatingViewData? = null
    var conversationId: String? = null
    var ratingItems: List<FeedbackRatingViewData>? = null
    var submitSuccessPopup: AlertData? = null
    /**
     * Maps a question id to the ids of its currently selected tags; a key exists only while at
     * least one tag of that question is selected, which is what the multi-select check relies on.
     */
    var selectedTagIds = HashMap<Int, HashSet<Int>?>()

    companion object {

        private const val EXTRA_FEEDBACK = "feedback"
        private const val EXTRA_FEEDBACK_RATING_VIEW_DATA = "feedbackRatingViewData"
        private const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        // Result code passed to setResult when the activity closes after a submission.
        private const val RATING_SUBMITTED = 555

        // Builds the launch intent; extras must be Parcelable or Serializable for putExtra to
        // accept them, and null values are stored as null extras.
        fun Context.createChatSDKFeedbackIntent(
                feedback: Feedback?,
                feedbackRatingViewData: FeedbackRatingViewData?,
                conversationId: String?
        ): Intent {
            val intent = Intent(this, FeedbackActivity::class.java)
            intent.putExtra(EXTRA_FEEDBACK, feedback)
            intent.putExtra(EXTRA_FEEDBACK_RATING_VIEW_DATA, feedbackRatingViewData)
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
            return intent
        }

        // The companion helpers take the activity explicitly and are JvmStatic, so listener and
        // observer classes can drive this screen's views without holding view references.
        @JvmStatic
        fun resetSubmitButton(activity: FeedbackActivity) {
            activity.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            activity.findViewById<ZButton>(R.id.submit_button).text =
                ChatSdk.getApplicationContext().resources.getString(R.string.submit_review)
            activity.findViewById<ZButton>(R.id.submit_button).isClickable = true
        }

        // Finishes only when the channel carries no feedback object; the channel is returned under
        // the "session" extra with result code 555. With feedback present nothing happens and the
        // screen stays open.
        @JvmStatic
        fun finishWithResult(activity: FeedbackActivity, csp: ChatSessionPubSubChannel) {
            if (csp.feedback == null) {
                val intent = Intent()
                intent.putExtra("session", csp)
                activity.setResult(RATING_SUBMITTED, intent)
                activity.finish()
            }
        }

        @JvmStatic
        fun setRetryProgressVisibility(activity: FeedbackActivity, visible: Boolean) {
            activity.findViewById<ChatSDKNoContentView>(R.id.retry_layout)
                    .setProgressBarVisibility(visible)
        }

        // Exactly one group is visible: on error the retry layout alone, otherwise the app bar,
        // scroll content and submit container with the retry layout hidden.
        @JvmStatic
        fun toggleContentVisibility(activity: FeedbackActivity, isError: Boolean) {
            if (isError) {
                activity.findViewById<ChatSDKNoContentView>(R.id.retry_layout).visibility =
                        View.VISIBLE
                activity.findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
                activity.findViewById<ScrollView>(R.id.scrollView).visibility = View.GONE
                activity.findViewById<FrameLayout>(R.id.submit_button_container).visibility = View.GONE
            } else {
                activity.findViewById<ChatSDKNoContentView>(R.id.retry_layout).visibility =
                        View.GONE
                activity.findViewById<AppBarLayout>(R.id.appBarLayout).visibility =
                        View.VISIBLE
                activity.findViewById<ScrollView>(R.id.scrollView).visibility = View.VISIBLE
                activity.findViewById<FrameLayout>(R.id.submit_button_container).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Submit starts enabled only if a rating is chosen, then each mandatory question without an
     * answer disables it. For example, a mandatory MULTI_SELECT question with id 3 and no key 3 in
     * selectedTagIds disables submit, while an optional one leaves it alone; question types other
     * than MULTI_SELECT and TEXT never block.
     */
    fun updateSubmitEnabled(rating: FeedbackRatingViewData?) {
        var isEnabled = rating != null
        rating?.questions?.let {
            loopQuestions@ for (questionnaireData in it) {
                when (questionnaireData.questionType) {
                    CSATQuestionType.MULTI_SELECT -> {
                        if (!selectedTagIds.containsKey(questionnaireData.questionID)) {
                            if (questionnaireData.mandatory) {
                                isEnabled = false
                            }
                        }
                    }
                    CSATQuestionType.TEXT -> {
                        // The typed answer is read back from the question view that shows it
                        val questionnaireId = questionnaireData.questionID
                        // Requires addQuestionTags to have built the views for this rating; if no
                        // matching view exists, texts is null and a mandatory text question counts
                        // as unanswered.
                        val feedbackField = findViewById<LinearLayout>(R.id.tagsLayout).children.find {
                            it is FeedbackQuestionView && it.getQuestionnaire().id == questionnaireId
                        } as FeedbackQuestionView?
                        val texts = feedbackField?.getQuestionnaire()?.answerText
                        if (texts != null && texts.isNotEmpty()) {
                            // An answered text question needs no mandatory check, so the loop
                            // moves straight to the next question.
                            continue@loopQuestions
                        }
                        if (questionnaireData.mandatory) {
                            isEnabled = false
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        findViewById<ZButton>(R.id.submit_button).isEnabled = isEnabled
    }

    fun bindFeedback(feedback: Feedback?) {
        val ratingList: List<FeedbackRating> = feedback?.questionnaire ?: emptyList()
        val ratingItems = ArrayList<FeedbackRatingViewData>()
        // Each continue inside the constructor arguments skips the whole rating before add runs,
        // so a rating missing its id, value, name, unselected image or selected image is left out
        // of ratingItems.
        for (rating in ratingList) {
            ratingItems.add(
                    FeedbackRatingViewData(
                            rating.id?.toInt() ?: continue,
                            rating.rating?.toInt() ?: continue,
                            rating.ratingName ?: continue,
                            ImageData(rating.unSelectedData ?: continue,
                                    height = 50,
                                    width = 50),
                            ImageData(rating.selectedData ?: continue,
                                    height = 50,
                                    width = 50),
                            chat.utils.StringUtils.toQuestionList(rating.questions),
                            rating.selected
                    )
            )
        }
        // Stored so later steps read the filtered list rather than the raw questionnaire.
        this.ratingItems = ratingItems
        submitSuccessPopup = feedback?.submitSuccessPopup
        bindTitle(feedback?.formTitle)
        val experience = feedback?.questionnaireTitle
        findViewById<ZTextView>(R.id.experience).setTextData(
                ZTextData.Companion.create(25, text = experience, color = R.color.color_black))
        findViewById<ZTextView>(R.id.rating_text).setTextData(
                ZTextData.Companion.create(15, text = selectedRating?.ratingName, color = R.color.sushi_grey_800))
        // Preselection uses the rating value, not the list index, of the rating already held in
        // selectedRating.
        selectedRating?.let {
            findViewById<FeedbackRateView>(R.id.rate_items_container).setSelectedPosition(it.rating)
        }
        findViewById<FeedbackRateView>(R.id.rate_items_container).setData(this.ratingItems)
        findViewById<FeedbackRateView>(R.id.rate_items_container).setInteraction(RatingChangeListener(this))

        // Question views and the submit state depend on a chosen rating; with none, the tags
        // layout is untouched and updateSubmitEnabled(null) disables submit.
        selectedRating?.let {
            addQuestionTags(it)
        }
        updateSubmitEnabled(selectedRating)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        // When the activity is already finishing or destroyed no view model is created, so every
        // viewModel?. call below, including the startup flow, is skipped.
        val activity = if (!isFinishing and !isDestroyed) this else null
        activity?.apply {
            // ViewModelProvider scoped to this activity returns the same CsatViewModel across
            // configuration changes; the factory supplies a repository built on the Retrofit
            // SupportApi service.
            viewModel = ViewModelProvider(this, CsatViewModel.CsatViewModelFactory(CsatRepository(RetrofitHelper.createService(
                    SupportApi::class.java, "CHAT")))).get(CsatViewModel::class.java)
        }
        // Observers use the activity as lifecycle owner, so they get updates only while it is
        // started and are removed when it is destroyed.
        viewModel?.submittingLiveData?.observe(this, FeedbackInitObserver(this))
        viewModel?.csatFormLiveData?.observe(this, CsatFormResponseObserver(this))
        viewModel?.submitResponseLiveData?.observe(this, SubmitCsatResponseObserver(this))
        ChatErrorReporter.logUiEvent("OPENED_CSAT", null, selectedRating?.ratingName)
        findViewById<ZButton>(R.id.submit_button).setOnClickListener(SubmitFeedbackClickListener(
                activity = this))
        // The retry layout is filled once here with the error text, an error image and a try-again
        // button; toggleContentVisibility only switches its visibility later.
        findViewById<ChatSDKNoContentView>(R.id.retry_layout).setData(ChatSDKNoContentViewData(
                ChatSdk.getApplicationContext().resources.getString(R.string.retry_exceeded_text),
                (ChatSdk.getChatSdkCore() as ChatSdkInitImpl).getErrorImageResId("SOMETHING_WENT_WRONG"),
                ButtonData().also {
                    it.text = ChatSdk.getApplicationContext().resources
                            .getString(R.string.try_again)
                }))
        findViewById<ChatSDKNoContentView>(R.id.retry_layout).setInteraction(NoContentRetryListener(this))
        // Runs last, after every observer and listener is attached, so results of the startup flow
        // reach them.
        viewModel?.initialStartupFlow()
    }

    /**
     * Rebuilds the question list from scratch: old views are removed, then one
     * FeedbackQuestionView per question is added in order, each reporting back through a listener
     * bound to this rating.
     */
    fun addQuestionTags(selectedRating: FeedbackRatingViewData) {
        findViewById<LinearLayout>(R.id.tagsLayout).removeAllViews()
        selectedRating.questions?.forEach {
            val view = FeedbackQuestionView(findViewById<LinearLayout>(R.id.tagsLayout).context)
            view.setData(it)
            findViewById<LinearLayout>(R.id.tagsLayout).addView(view)
            view.setInteraction(object : FeedbackQuestionView.FeedbackQuestionListener {
                override fun onTagSelected(data: RatingTagsData?) {
                    data ?: return
                    if (data.selected) {
                        // The first selected tag of a question creates its set; later ones are
                        // added to the existing set.
                        selectedTagIds[data.questionID] = (selectedTagIds[data.questionID] ?: HashSet()).apply {
                            add(data.id)
                        }
                    } else {
                        // Removes the tag id from the existing set, or stores null when the
                        // question had no entry.
                        selectedTagIds[data.questionID] = selectedTagIds[data.questionID].apply {
                            this?.remove(data.id)
                        }
                        // Drops an empty or null entry so the question counts as unanswered;
                        // deselecting the only tag 7 of question 3 leaves {} and removes key 3.
                        if (selectedTagIds[data.questionID].isNullOrEmpty()) {
                            selectedTagIds.remove(data.questionID)
                        }
                    }
                    // Every tag change rechecks the submit state against the rating these views
                    // were built for.
                    updateSubmitEnabled(selectedRating)
                }

                // The view's submit callback also rechecks, so an entered text answer can enable
                // the button.
                override fun onSubmit() {
                    updateSubmitEnabled(selectedRating)
                }
            })
        }
    }

    /**
     * Wires the back arrow to back navigation and shows the given title, falling back to the
     * add_review string when it is null.
     */
    fun bindTitle(title: String?) {
        findViewById<ZIconFontTextView>(R.id.back_arrow).setOnClickListener {
            onBackPressed()
        }
        findViewById<ZIconFontTextView>(R.id.back_arrow).setIconData(ZIconData.Companion.create(
                iconCode = ChatSdk.getApplicationContext().resources.getString(R.string.icon_font_back),
                defaultColorResId = R.color.sushi_black))
        findViewById<ZTextView>(R.id.titlee).setTextData(
                ZTextData.Companion.create(25,
                        text = title ?: ChatSdk.getApplicationContext().resources.getString(R.string.add_review),
                        color = R.color.sushi_grey_900))
    }
}
