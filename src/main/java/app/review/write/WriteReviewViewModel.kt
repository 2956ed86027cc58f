/*
 * Drives a write-review screen. It builds or resumes a review draft from the launch bundle, turns
 * the server's section tree into bindable fields and LiveData, tracks rating, text length and
 * photo selection, and hands the finished draft on by message. Construction fills a
 * ReviewDraftSession and asks it for page data. The session answers through onReviewDataLoading,
 * onReviewDataFetched or onReviewDataFailed, and onReviewDataFetched runs handleSections and then
 * setExperienceType, which ends the initial-load phase. Edits arrive through the text listeners,
 * selectedRating and onPhotoClicked, each of which may mark unsaved changes, and the post button
 * depends on all of these states together. Photo selection lives in the shared
 * GalleryPhotosFetcher, and onDestroy releases the session and the fetcher's observer.
 */
package app.review.write

import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.reviews.common.ReviewTextUtils
import app.gallery.fetcher.GalleryPhotosFetcher
import app.mediakit.MediaKit
import review.network.data.ReviewHeadingData
import review.network.data.ReviewTextSectionItemData
import review.network.data.SubmitButtonItemData
import app.review.write.usertag.ReviewAdapter
import app.review.write.usertag.ReviewRepo
import app.review.write.usertag.UserTagsCallback
import com.application.zomato.app.ZomatoApp
import com.application.zomato.db.DraftDBWrapper
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.model.SelectedPhoto
import com.zomato.library.mediakit.model.UserTag
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRow
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemRendererData
import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.RatingItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.library.mediakit.reviews.writereview.tag.RvUserTag
import com.zomato.ui.android.mvvm.viewmodel.recyclerview.RecyclerViewViewModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getColorFromData as resolveColor
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.zdatakit.restaurantModals.Review
import app.resources3.ListUtils
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.analytics2.SingleLiveEvent
import main.tracking.review.ReviewTracker
import app.upload.store.Disposer
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.UUID
import kotlin.Pair

/**
 * Each bindable setter below calls notifyPropertyChanged with a fixed id on every assignment, even
 * when the value is unchanged. Most setters are private, so only this class changes those fields.
 */
class WriteReviewViewModel : RecyclerViewViewModel<RecyclerView.Adapter<*>>, ReviewDraftSession.Listener, ZGalleryPhotoRow.PhotoRowListener {
    /**
     * Starts as the add-review string; onReviewDataFetched switches it to the edit string when the
     * session is in edit mode.
     */
    @get:Bindable
    var titleText: String = ResourceUtils.getString(R.string.ncv_add_review)
        private set(value) {
            field = value
            notifyPropertyChanged(541)
        }

    @get:Bindable
    var restaurantLabel: String? = null
        private set(label) {
            field = label
            notifyPropertyChanged(513)
        }

    @get:Bindable
    var reviewText: String? = null
        private set(reviewText) {
            field = reviewText
            notifyPropertyChanged(117)
        }

    @get:Bindable
    var reviewHint: String? = null
        set(reviewHint) {
            field = reviewHint
            notifyPropertyChanged(119)
        }

    @get:Bindable
    var reviewHintVisibility: Int = View.GONE
        private set(visibility) {
            field = visibility
            notifyPropertyChanged(120)
        }

    @get:Bindable
    var placeholderText: String? = ResourceUtils.getString(R.string.write_detailed_review_here)
        private set(placeholderText) {
            field = placeholderText
            notifyPropertyChanged(118)
        }

    @get:Bindable
    var mediaTitle: String? = null
        private set(mediaTitle) {
            field = mediaTitle
            notifyPropertyChanged(347)
        }

    @get:Bindable
    var mediaSubtitle: String? = null
        private set(str) {
            field = str
            notifyPropertyChanged(348)
        }

    @get:Bindable
    var headerVisibility: Int = View.GONE
        private set(headerVisibility) {
            field = headerVisibility
            notifyPropertyChanged(349)
        }

    /**
     * These writable holders are what the code posts toasts to; the two LiveData fields below
     * expose the same objects read-only to observers.
     */
    val reviewToast: MutableLiveData<ReviewToastSectionItemData> = MutableLiveData()
    val photoToast: MutableLiveData<ReviewToastSectionItemData> = MutableLiveData()
    val reviewToastData: LiveData<ReviewToastSectionItemData> = reviewToast
    val photoToastData: LiveData<ReviewToastSectionItemData> = photoToast

    /**
     * Receives the response's page-load action, when there is one, in onReviewDataFetched.
     */
    val pageloadAction = SingleLiveEvent<ActionItemData>()

    /**
     * These three are the fetcher's own LiveData objects, assigned in the constructor, so
     * observers here see the fetcher's updates directly.
     */
    val galleryPhotos: LiveData<ArrayList<Photo>>
    val photoCount: LiveData<Int>
    val photoLimit: LiveData<Int>

    /**
     * After each tap, onPhotoClicked posts the toggled photo and its row position here.
     */
    val photoSection: MutableLiveData<Pair<Photo, Int>> = MutableLiveData()

    val photoSectionData: LiveData<Pair<Photo, Int>> = photoSection

    /**
     * Set from the TAP_TO_RATE section's tag text and cleared while page data reloads. Its setter
     * notifies three ids, each of which ratingValue or ratingColor also notifies.
     */
    @get:Bindable
    var ratingLabel: String? = null
        private set(ratingLabel) {
            field = ratingLabel
            notifyPropertyChanged(144)
            notifyPropertyChanged(466)
            notifyPropertyChanged(477)
        }

    /**
     * True when a rating of zero is chosen or the scanned sections hold an EMPTY_REVIEWS_SECTION.
     * While it is true, isPostButtonEnabled returns false.
     */
    @get:Bindable
    var isHasEmptyReviews: Boolean = false
        set(hasEmptyReviews) {
            field = hasEmptyReviews
            notifyPropertyChanged(38)
        }

    @get:Bindable
    var submitEnabled: Boolean = false
        private set(submitEnabled) {
            field = submitEnabled
            notifyPropertyChanged(670)
        }

    @get:Bindable
    var submitText: String? = null
        private set(submitText) {
            field = submitText
            notifyPropertyChanged(669)
        }

    @get:Bindable
    var submitBtnColor: ColorData = ColorData("red", "400")
        private set(submitBtnColor) {
            field = submitBtnColor
            notifyPropertyChanged(668)
        }

    /**
     * onReviewDataLoading raises it and onReviewDataFetched lowers it, so the post button stays
     * off between a page-data request and its answer.
     */
    @get:Bindable
    var isRatingRejected: Boolean = false
        private set(ratingRejected) {
            field = ratingRejected
            notifyPropertyChanged(584)
        }

    /**
     * Guards writeReviewSubmit against running while set. selectedRating clears it and
     * onReviewDataFailed sets it, which also keeps isPostButtonEnabled false.
     */
    @get:Bindable
    var isSubmitting: Boolean = false
        set(submitting) {
            field = submitting
            notifyPropertyChanged(174)
        }

    @get:Bindable
    var isHasTapToRate: Boolean = false
        private set(hasTapToRate) {
            field = hasTapToRate
            notifyPropertyChanged(590)
        }

    @get:Bindable
    var isHasMedia: Boolean = false
        private set(hasMedia) {
            field = hasMedia
            notifyPropertyChanged(587)
        }

    @get:Bindable
    var isHasReviewText: Boolean = false
        private set(hasReviewText) {
            field = hasReviewText
            notifyPropertyChanged(585)
        }

    /**
     * handleSections sets it to whether the scanned level lacks an EMPTY_REVIEWS_SECTION; both the
     * loading and the failure callbacks set it to false.
     */
    @get:Bindable
    var isReviewSectionHidden: Boolean = false
        set(reviewSectionHidden) {
            field = reviewSectionHidden
            notifyPropertyChanged(525)
        }

    /**
     * Recomputed from computeCanSubmit on every text-length change. It is one of the conditions of
     * isPostButtonEnabled.
     */
    @get:Bindable
    var canSubmit: Boolean = false
        private set(canSubmit) {
            field = canSubmit
            notifyPropertyChanged(104)
            notifyPropertyChanged(675)
        }

    /**
     * Written only through setRating: from the session's initial rating, a user selection, the
     * draft, or a TAP_TO_RATE section.
     */
    @get:Bindable
    var ratingValue: Int = 0
        private set(i) {
            field = i
            notifyPropertyChanged(144)
            notifyPropertyChanged(477)
        }

    @get:Bindable
    var ratingColor: Int = 0
        private set(color) {
            field = color
            notifyPropertyChanged(466)
        }

    /**
     * onReviewDataFetched posts this once per response, holding every TAG_QUESTION found anywhere
     * in the section tree, in tree order.
     */
    val reviewTagSelections: MutableLiveData<List<ReviewTagSelectionData>> = MutableLiveData()

    /**
     * The adapter callback sets this when a suggestion is chosen; the same callback also empties
     * the suggestion list.
     */
    @get:Bindable
    var selectedUserTag: UserTag? = null
        private set(selectedUserTag) {
            field = selectedUserTag
            notifyPropertyChanged(567)
        }

    /**
     * Built from TOAST sections of type photo. The matching visibility fields start GONE and
     * become VISIBLE when a toast arrives, and no code here sets them back.
     */
    @get:Bindable
    var photoSnippet: V2ImageTextSnippetDataType10? = null
        private set(snippet) {
            field = snippet
            notifyPropertyChanged(433)
        }

    /**
     * Built from TOAST sections of type review, in the same way as photoSnippet.
     */
    @get:Bindable
    var reviewSnippet: V2ImageTextSnippetDataType10? = null
        private set(snippet) {
            field = snippet
            notifyPropertyChanged(530)
        }

    @get:Bindable
    var reviewSnippetVisibility: Int = View.GONE
        private set(visibility) {
            field = visibility
            notifyPropertyChanged(531)
        }

    @get:Bindable
    var photoSnippetVisibility: Int = View.GONE
        private set(visibility) {
            field = visibility
            notifyPropertyChanged(434)
        }

    /**
     * Holds the last section list handed to handleSections. writeReviewSubmit reads the
     * TAP_TO_RATE color from it.
     */
    var reviewSections: List<ReviewSectionItem>? = null
        private set

    // Current length of the review text
    private var tagRating: Int = 0
        set(f0) {
            // Every write, one per text-length change, notifies two ids, one of which the
            // canSubmit setter also notifies.
            field = f0
            notifyPropertyChanged(105)
            notifyPropertyChanged(104)
        }
    /**
     * computeCanSubmit compares the text length against this value. handleSections replaces it
     * from the SUBMIT_BUTTON section.
     */
    private var maxLength: Int = 100
    private var minRating: Int = 1
    private var draft: Draft? = null
    /**
     * When true, computeCanSubmit skips its outer requirement of a rating or a long enough text
     * and goes straight to the length check.
     */
    var allowUserEditRating: Boolean = false
    var allowEmptyRating: Boolean = true

    /**
     * Stays true until the first setExperienceType call. While it is true, markUnsavedChanges does
     * nothing and setExperienceType may apply the draft's rating.
     */
    @get:Bindable
    var isInitialLoad: Boolean = true

    /**
     * Only setExperienceType assigns this, so it is null until the first page data arrives.
     * writeReviewSubmit stores it in the draft.
     */
    var experienceType: String? = null
        private set

    /**
     * markUnsavedChanges raises it and onChangesSaved lowers it. isPostButtonEnabled returns true
     * only while it is set.
     */
    @get:Bindable
    var hasPendingTags: Boolean = false

    /**
     * Set when setExperienceType copies the draft's rating during the first load.
     * onReviewDataFetched clears it right after its setExperienceType call whenever the initial
     * load has ended. While it is set, edits are not counted as unsaved.
     */
    @get:Bindable
    var isRatingChanged: Boolean = false

    /**
     * Both are assigned early in the constructor, before the listeners that read them are created.
     */
    private lateinit var adapter: ReviewAdapter
    private lateinit var repo: ReviewRepo
    val writeReviewListener: WriteReviewFragment.WriteReviewListener?
    val repoListener: ReviewRepo.Listener

    val photosFetcher: GalleryPhotosFetcher

    /**
     * The constructor creates this and registers this class as its listener. onDestroy disposes it
     * and sets it to null, after which every ?. call on it is skipped.
     */
    @JvmField
    var draftSession: ReviewDraftSession? = null

    /** The page told of the submit's outcome (a message, the review handed on, the photo preview). */
    @JvmField
    var actionListener: WriteReviewFragment.ActionListener? = null

    val tagQueryListener: NitroTagEditText.TagQueryListener
    val textLengthListener: NitroTagEditText.TextLengthListener

    /**
     * Reads trigger_page, draft, experience_type, res_id and user_review from the bundle. A
     * bundled draft is resumed only when its experience equals experience_type. Otherwise a stored
     * draft for the restaurant is looked up, and a fresh draft is built when none matches.
     */
    constructor(
        bundle: Bundle,
        listener: WriteReviewFragment.WriteReviewListener?,
        galleryPhotosFetcher: GalleryPhotosFetcher,
    ) : super() {
        this.writeReviewListener = listener
        this.photosFetcher = galleryPhotosFetcher
        galleryPhotos = galleryPhotosFetcher.galleryPhotos
        photoCount = galleryPhotosFetcher.photoCount
        photoLimit = galleryPhotosFetcher.photoLimit
        ViewUtils.getRoundedRectDrawable(
            ResourceUtils.getColor(R.color.sushi_grey_100),
            ResourceUtils.getDimension(R.dimen.corner_radius_base),
            ResourceUtils.getColor(R.color.sushi_color_disabled2),
            ResourceUtils.getDimension(R.dimen.half_dp).toInt()
        )
        // Choosing a suggestion ends the current tag search: the pending request is cancelled, a
        // zero count is reported and the list is emptied.
        adapter = ReviewAdapter(object : ReviewAdapter.Callback {
            override fun onUserTagSelected(tag: UserTag?) {
                selectedUserTag = tag
                repo.call?.cancel()
                writeReviewListener?.onUserTagCountChanged(0)
                adapter.clearTags()
            }
        })
        // Maps each search phase to the adapter. onStart passes state 0, onFailure passes 1 and
        // onNoResults passes 2, and each of these reports a count of one. onSuccess reports the
        // actual result count and hands over the tags.
        repoListener = object : ReviewRepo.Listener {
            override fun onFailure() {
                writeReviewListener?.onUserTagCountChanged(1)
                adapter.setState(1)
            }

            override fun onSuccess(list: ArrayList<RvUserTag>) {
                writeReviewListener?.onUserTagCountChanged(list.size)
                adapter.setTags(list)
            }

            override fun onNoResults() {
                writeReviewListener?.onUserTagCountChanged(1)
                adapter.setState(2)
            }

            override fun onStart() {
                writeReviewListener?.onUserTagCountChanged(1)
                adapter.setState(0)
            }
        }
        repo = ReviewRepo(repoListener)

        val session = ReviewDraftSession()
        draftSession = session
        session.listener = this
        session.bundle = bundle
        // Defaults to an empty string when the bundle lacks the key; it is sent as var2 of the
        // page-load event.
        session.triggerPage = bundle.getString("trigger_page", "")
        session.draft = bundle.getSerializable("draft") as Draft?
        session.experience = bundle.getString("experience_type")
        val bundledDraft = session.draft
        // A draft whose experience differs from experience_type falls through to the else branch,
        // where it still serves as the restaurant-id fallback.
        if (bundledDraft != null && bundledDraft.experience == session.experience) {
            // Resume the draft that was passed in
            session.isFromDraft = true
            // Each saved photo becomes a gallery Photo that is already marked selected, with the
            // saved name as its caption.
            val selectedPhotos = session.draft!!.selectedPhotos
            if (!ListUtils.isEmpty(selectedPhotos)) {
                val size = selectedPhotos!!.size
                session.selectedPhotos = ArrayList(size)
                for (index in 0 until size) {
                    val photo = selectedPhotos[index]
                    val galleryPhoto = Photo(photo.imageUri)
                    galleryPhoto.caption = photo.name
                    galleryPhoto.isSelected = true
                    session.selectedPhotos!!.add(galleryPhoto)
                }
            }
            // initialRating and rating both take the draft's rating, and originalDraft keeps a
            // copy taken before any edit.
            session.initialRating = session.draft!!.rating.toDouble()
            session.originalDraft = session.draft!!.copy()
            session.rating = session.initialRating
        } else {
            // getInt returns 0 when res_id is absent. In that case the bundled draft's resid is
            // used, if a draft was passed.
            session.resId = bundle.getInt("res_id")
            if (session.resId == 0) {
                val savedDraft = session.draft
                if (savedDraft != null) {
                    session.resId = savedDraft.resid.toInt()
                }
            }
            val experience = session.experience
            // Without a non-empty experience, no draft is looked up or created here, so
            // session.draft keeps whatever the bundle held, which may be null.
            if (experience != null && !experience.isEmpty()) {
                // The stored draft's resid tells whether it belongs to this restaurant; a mismatch
                // leads to the new draft built below.
                session.draft = MediaKit.mediaKitCommunicator.getDraft(session.resId, session.experience)
                val uniqueKey = UUID.randomUUID().toString()
                val friendlyTime = ReviewTextUtils.formatTimeAgo(System.currentTimeMillis() / 1000L)
                // When present, user_review seeds the new draft's text, review id and tag map.
                // Without it, the text is empty and the id is 0.
                val userReview = bundle.getSerializable("user_review") as Review?
                if (session.draft!!.resid != session.resId.toLong()) {
                    // No stored draft for this restaurant, start a new one
                    val reviewId: Int
                    val reviewTagMap: Map<Int, String>?
                    val reviewText: String?
                    if (userReview != null) {
                        reviewText = userReview.reviewText
                        reviewId = userReview.reviewId
                        reviewTagMap = userReview.reviewTagMap
                    } else {
                        reviewTagMap = null
                        reviewText = ""
                        reviewId = 0
                    }
                    session.reviewId = reviewId
                    val newDraft = Draft(session.resName, session.resId, friendlyTime, session.initialRating.toFloat(), reviewText)
                    session.draft = newDraft
                    newDraft.setRevId(reviewId)
                    session.draft!!.setTagReviewMap(reviewTagMap)
                    session.draft!!.setResThumbUrl(session.resThumbUrl)
                    session.draft!!.setLocality(session.locality)
                } else {
                    session.isFromDraft = true
                }
                // The random key is used only when the draft has none, so a resumed draft keeps
                // its earlier key.
                if (TextUtils.isEmpty(session.draft!!.reviewUniqueKey)) {
                    session.draft!!.setReviewUniqueKey(uniqueKey)
                }
                val selectedExperience = session.experience
                if (selectedExperience != null) {
                    session.draft!!.setExperience(selectedExperience)
                }
                // The friendly time is reset to now on every open, even for a stored draft.
                session.draft!!.setFriendly(friendlyTime)
            }
        }
        // For any resumed draft, the restaurant details, rating and experience are copied from the
        // draft into the session, replacing the values read from the bundle above.
        if (session.isFromDraft) {
            session.resId = session.draft!!.resid.toInt()
            session.resName = session.draft!!.name
            session.resThumbUrl = session.draft!!.resThumbUrl
            session.locality = session.draft!!.locality
            session.initialRating = session.draft!!.rating.toDouble()
            session.rating = session.initialRating
            session.experience = session.draft!!.experience
        }
        // Fires once per construction with the restaurant id and trigger page; the unused slots
        // are sent as empty strings.
        AnalyticsEvent.builder().apply {
            eventName = "CreationReviewPageLoad"
            var1 = session.resId.toString()
            var2 = session.triggerPage ?: ""
            var3 = ""
            var4 = ""
            var5 = ""
            var6 = ""
            setVar(7, "")
            setVar(8, "")
            send()
        }

        // Every query change cancels the previous call first, so repo.call holds at most one
        // search. onStart runs before enqueue, so the loading state is set before any response can
        // arrive. Each change also counts as an unsaved edit.
        tagQueryListener = object : NitroTagEditText.TagQueryListener {
            override fun onQueryChanged(query: String?) {
                if (TextUtils.isEmpty(query)) {
                    repo.call?.cancel()
                    writeReviewListener?.onUserTagCountChanged(0)
                    adapter.clearTags()
                } else {
                    val tagRepo = repo
                    tagRepo.call?.cancel()
                    tagRepo.call = tagRepo.service.searchUsers(query)
                    tagRepo.listener.onStart()
                    tagRepo.call!!.enqueue(UserTagsCallback(tagRepo))
                }
                markUnsavedChanges()
            }
        }
        // The reported length is stored in tagRating before canSubmit is recomputed, because
        // computeCanSubmit reads it.
        textLengthListener = object : NitroTagEditText.TextLengthListener {
            override fun onLengthChanged(length: Int) {
                writeReviewListener?.onReviewTextChanged()
                tagRating = length
                markUnsavedChanges()
                canSubmit = computeCanSubmit()
                notifyPropertyChanged(675)
            }
        }
        // The rating and draft are applied before fetchPageData. experienceType is still null at
        // this point, because only setExperienceType assigns it.
        setRating(draftSession?.initialRating?.toInt() ?: 0)
        setDraft(draftSession?.draft)
        draftSession?.fetchPageData(ratingValue, experienceType)
    }

    fun setRating(rating: Int) {
        this.ratingValue = rating
    }

    /**
     * Called from onReviewDataFetched. On the first call only, a nonzero draft rating that differs
     * from ratingValue is applied through selectedRating, which refetches page data, and
     * isRatingChanged is then set. Example: a TAP_TO_RATE section has set ratingValue to 0 and the
     * draft holds 4.0, so selectedRating(4) runs. Every call ends the initial-load phase.
     */
    fun setExperienceType(identifier: String) {
        this.experienceType = identifier
        val draft = draftSession?.draft
        setDraft(draft)
        val draftRating: Float? = draftSession?.draft?.rating
        if (draftRating != null && (draft == null || draft.rating != 0f) && draft!!.rating.toInt() != ratingValue && isInitialLoad) {
            selectedRating(draftSession?.draft?.rating?.toInt() ?: 0)
            isRatingChanged = true
        }
        isInitialLoad = false
    }

    /**
     * Clears isSubmitting, flags empty reviews for a zero rating, stores the rating on the session
     * and marks unsaved changes. Page data is refetched only when the value changes: tapping 4
     * while already at 4 sends the analytics event but no request.
     */
    fun selectedRating(i: Int) {
        isSubmitting = false
        isHasEmptyReviews = i == 0
        draftSession?.rating = i.toDouble()

        markUnsavedChanges()
        if (ratingValue != i) {
            setRating(i)

            draftSession?.fetchPageData(i, experienceType)
        }

        AnalyticsEvent.builder().apply {
            eventName = "ResRatingSelected"
            var1 = draftSession?.resId?.toString() ?: ""
            var2 = "write_review_page"
            var3 = ""
            var4 = ""
            var5 = experienceType ?: ""
            var6 = i.toString()
            setVar(7, "")
            setVar(8, "")
            send()
        }
    }

    /**
     * Preconditions: enteredReviewText must be a SpannableStringBuilder, since the cast below
     * throws otherwise, and the session must hold a draft. eventAttributeMap is used to turn spans
     * into tokens, and reviewTrend holds the chosen tags for each question.
     */
    fun writeReviewSubmit(
        enteredReviewText: Editable,
        eventAttributeMap: HashMap<StyleSpan, Int>,
        reviewTrend: HashMap<String, ArrayList<ReviewTagItemData>>,
    ) {
        if (isSubmitting) {
            return
        }

        val session = draftSession ?: return

        val pohTos = photosFetcher.selectedPhotos

        val selectedExperience: String? = this.experienceType
        // The rating color comes from the first TAP_TO_RATE section whose data is a
        // RatingItemData. Without one, it falls back to yellow 400.
        val colorData: ColorData = reviewSections?.firstOrNull { it.type == "TAP_TO_RATE" }?.data?.let {
            (it as? RatingItemData)?.tagColorData
        } ?: ColorData("yellow", "400")

        val builder = enteredReviewText as SpannableStringBuilder
        val reviewString: String? = ReviewTextUtils.replaceSpansWithTokens(builder, eventAttributeMap)

        // Pairs the draft's restaurant id with whether any tag group is non-empty. For example,
        // one question with two tags picked gives true.
        val approvalArgs = Pair(
            session.draft!!.resid.toInt(),
            reviewTrend.entries.any {
                (it.value?.size ?: 0) > 0
            }
        )
        // With no text, no photos, no tags and no positive rating, nothing is written to the
        // draft. Instead, the 1523 message is sent with a null draft, as onReviewConfirmed does.
        if (
            TextUtils.isEmpty(reviewString) &&
            ListUtils.isEmpty(pohTos) &&
            !approvalArgs.second &&
            !(session.rating > 0.0)
        ) {
            Disposer.sendMessage(approvalArgs.first, null, 1523, PrefsHelper.getUserId().toString(), selectedExperience)
            return
        }

        // Reads the span values from the same builder with the same map; the result becomes the
        // draft's tag review map.
        val tagEventsMap = ReviewTextUtils.extractSpanValues(builder, eventAttributeMap)

        // Everything the user entered is written onto the session's draft in place. Device photos
        // are stored as SelectedPhoto entries of type TYPE_DEVICE, with their captions as names,
        // and an empty selection stores null.
        session.draft!!.apply {
            this.timestamp = Calendar.getInstance().timeInMillis
            this.rating = session.rating.toFloat()
            this.text = reviewString
            this.setTagReviewMap(tagEventsMap)
            this.setReviewTags(reviewTrend)
            this.setExperience(selectedExperience)
            this.setRatingColorData(colorData)
            if (!ListUtils.isEmpty(pohTos)) {
                val size = pohTos.size
                val photoList = ArrayList<SelectedPhoto>(size)
                for (index in 0 until size) {
                    val photo = pohTos[index]
                    val selectedPhoto = SelectedPhoto(photo.imageUri, "TYPE_DEVICE", null, null)
                    selectedPhoto.name = photo.caption
                    photoList.add(selectedPhoto)
                }
                this.setSelectedPhotos(photoList)
            } else {
                this.setSelectedPhotos(null)
            }
        }
        val savedDraft = session.draft!!
        // The stored-draft lookup uses the user id and the experience just written. So the choice
        // between 1521 and 1520 depends on a draft saved under the same restaurant, user and
        // experience.
        val response = PrefsHelper.getUserId().toString()
        // An existing stored draft means this is an update rather than a new post
        if (DraftDBWrapper(ZomatoApp.instance).getDraft(approvalArgs.first, PrefsHelper.getUserId(), savedDraft.experience).resid > 0L) {
            Disposer.sendMessage(approvalArgs.first, savedDraft, 1521, response, savedDraft.experience)
        } else {
            Disposer.sendMessage(approvalArgs.first, savedDraft, 1520, response, savedDraft.experience)
        }
    }

    /**
     * Both add-photo callbacks route here. It opens the gallery with the fetcher's current
     * selection, then sends an analytics event and a tracker event.
     */
    fun onReviewTagsClicked() {
        writeReviewListener?.openGallery(photosFetcher.selectedPhotos)

        val resId = draftSession?.resId ?: 0
        val selectedExperience: String? = this.experienceType
        AnalyticsEvent.builder().apply {
            eventName = "ReviewPageAddMediaTapped"
            var1 = resId.toString()
            var2 = ""
            var3 = ""
            var4 = ""
            var5 = selectedExperience ?: ""
            var6 = ""
            setVar(7, "")
            setVar(8, "")
            send()
        }

        AnalyticsTracker.trackEvent("review_select_photos", "write_review", "button", "", "button_tap")
    }

    /**
     * Shows the review section and sets isSubmitting, which blocks writeReviewSubmit and the post
     * button until selectedRating clears it. It then reports an empty title and label with no
     * items.
     */
    override fun onReviewDataFailed() {
        isReviewSectionHidden = false
        isSubmitting = true
        writeReviewListener?.onPageDataLoaded("", "", null)
    }

    /**
     * Stores the draft and notifies its binding id; it does not change the session's draft.
     */
    fun setDraft(draft: Draft?) {
        this.draft = draft
        notifyPropertyChanged(562)
    }

    override fun onAddPhotoClicked() {
        onReviewTagsClicked()
    }

    override fun onAddMoreClicked() {
        onReviewTagsClicked()
    }

    /**
     * Re-applies the session's draft and initial rating to the bindings without fetching page
     * data.
     */
    override fun onDraftRestored() {
        setDraft(draftSession?.draft)
        setRating(draftSession?.initialRating?.toInt() ?: 0)
    }

    /**
     * Sends the same 1523 message with a null draft as the empty branch of writeReviewSubmit. It
     * uses the session's restaurant id, or 0 when no session remains.
     */
    fun onReviewConfirmed() {
        val resid: Int = draftSession?.resId ?: 0
        val selectedExperience: String? = this.experienceType
        Disposer.sendMessage(resid, null, 1523, PrefsHelper.getUserId().toString(), selectedExperience)
    }

    /**
     * True only when every gate holds: canSubmit, no empty-review state, not submitting, rating
     * not rejected, the session judging the text and tags valid, and unsaved changes pending. A
     * null session yields null, which fails the == true check.
     */
    fun isPostButtonEnabled(text: String?, eventAttributeMap: HashMap<String, ArrayList<ReviewTagItemData>>): Boolean {
        if (
            this.canSubmit &&
            !isHasEmptyReviews &&
            !isSubmitting &&
            !isRatingRejected &&
            this.draftSession?.isReviewValid(
                text,
                eventAttributeMap,
                false
            ) == true
        ) {
            if (hasPendingTags) {
                return true
            }
        }
        return false
    }

    /**
     * Compares tagRating, which holds the text length, against maxLength. The outer test needs
     * allowUserEditRating, a long enough text or a rating; the inner test then needs the text to
     * be empty or at least maxLength long. With maxLength 100 and rating 4: length 0 gives true,
     * length 40 gives false, and length 120 gives true even without a rating.
     */
    fun computeCanSubmit(): Boolean {
        if (allowUserEditRating || tagRating >= maxLength || ratingValue > 0) {
            if (tagRating == 0 || tagRating >= maxLength) {
                return true
            }
        }
        return false
    }

    /**
     * Any experience other than delivery, including null, is reported as dining_review. Nothing is
     * sent when the media kit communicator is null.
     */
    fun trackReviewAction(actionType: String) {
        val resId = draftSession?.resId ?: 0
        val reviewType = if (experienceType == "delivery") "delivery_review" else "dining_review"
        if (MediaKit.mediaKitCommunicator != null) {
            ReviewTracker.trackAction(resId, null, ratingValue, actionType, reviewType)
        }
    }

    /**
     * Sends the draft pop-up event only when the media kit communicator is set.
     */
    fun trackDraftPopUpLoaded() {
        val resId = draftSession?.resId ?: 0
        if (MediaKit.mediaKitCommunicator != null) {
            AnalyticsEvent.builder().apply {
                eventName = "ReviewDraftPopUpLoaded"
                var1 = resId.toString()
                var2 = ratingValue.toString()
                var3 = ""
                var4 = ""
                var5 = experienceType ?: ""
                var6 = ""
                setVar(7, "")
                setVar(8, "")
                send()
            }
        }
    }

    // Flags unsaved edits once the initial state has been set up
    fun markUnsavedChanges() {
        // Ignored during the first load and while a rating copied from the draft is being applied,
        // so setup steps are not mistaken for edits.
        if (!isInitialLoad && !isRatingChanged) {
            hasPendingTags = true
        }
    }

    /**
     * Session listener callback after a save. The post button stays disabled until the next edit
     * raises hasPendingTags again.
     */
    override fun onChangesSaved() {
        hasPendingTags = false
    }

    /**
     * Toggles the photo in the fetcher's shared selection, allowing at most ten selected photos.
     * An eleventh pick leaves the photo unselected and posts 10 to limitExceededData. The count
     * LiveData is updated only when the list changes.
     */
    override fun onPhotoClicked(photo: Photo, position: Int) {
        val selectedPhotos: GalleryPhotosFetcher = photosFetcher
        if (photo.isSelected) {
            photo.isSelected = false
            selectedPhotos.selectedPhotos.remove(photo)
            selectedPhotos.selectedCountData.setValue(selectedPhotos.selectedPhotos.size)
        } else {
            if (selectedPhotos.selectedPhotos.size < 10) {
                photo.isSelected = true
                selectedPhotos.selectedPhotos.add(photo)
                selectedPhotos.selectedCountData.setValue(selectedPhotos.selectedPhotos.size)
            } else {
                selectedPhotos.limitExceededData.setValue(10)
            }
        }
        // Photos at positions before preloadedCount are marked preloaded. For example, with
        // preloadedCount 12, position 3 gives true and position 15 gives false.
        photo.isPreloaded = position < photosFetcher.preloadedCount
        if (MediaKit.mediaKitCommunicator != null) {
            ReviewTracker.trackPhotoSelection(
                photo.isSelected,
                "delivery_dining_flow",
                draftSession?.resId,
                null,
                draftSession?.rating,
                photo.imageUri,
                position,
                photo.isPreloaded
            )
        }
        // Assigning value calls LiveData.setValue, which needs the main thread, so this callback
        // must run on it.
        photoSection.value = Pair(photo, position)
    }

    /**
     * Resets section state while page data is requested. Raising the rejection flag and disabling
     * submit keep the post button off until onReviewDataFetched answers, and the rating label is
     * cleared.
     */
    override fun onReviewDataLoading() {
        isHasEmptyReviews = false
        isRatingRejected = true
        submitEnabled = false
        isReviewSectionHidden = false
        ratingLabel = null
    }

    /**
     * Walks one level of the section tree and recurses into REVIEW_CREATION and TAG_QUESTIONS
     * children with the same output list, which collects every TAG_QUESTION. A null list returns
     * without changes. reviewSections and the presence flags below are reassigned on every call,
     * nested calls included, so they describe the level entered most recently.
     */
    fun handleSections(reviewTagQuestionsList: ArrayList<ReviewTagSelectionData>, reviewTagQuestions: List<ReviewSectionItem>?) {
        if (reviewTagQuestions == null) {
            return
        }
        reviewSections = reviewTagQuestions
        isHasTapToRate = reviewTagQuestions.firstOrNull { it.type == "TAP_TO_RATE" } != null
        val emptyReviewsSection = reviewTagQuestions.firstOrNull { it.type == "EMPTY_REVIEWS_SECTION" }
        isHasEmptyReviews = emptyReviewsSection != null
        isReviewSectionHidden = emptyReviewsSection == null

        isHasMedia = reviewTagQuestions.firstOrNull { it.type == "MEDIA" } != null
        isHasReviewText = reviewTagQuestions.firstOrNull { it.type == "REVIEW_TEXT" } != null

        for (item in reviewTagQuestions) {
            when (item.type) {
                "TAP_TO_RATE" -> {
                    // A missing rating falls back to 0, and a missing color falls back to yellow
                    // 400.
                    val data = item.data as RatingItemData?
                    setRating(data?.raing ?: 0)
                    this.ratingLabel = data?.tagText?.text
                    this.ratingColor = resolveColor(ResourceUtils.getContext(), data?.tagColorData)
                        ?: ResourceUtils.getColor(R.color.sushi_yellow_400)
                }
                "REVIEW_CREATION" -> {
                    handleSections(reviewTagQuestionsList, item.items)
                }
                "TAG_QUESTIONS" -> {
                    handleSections(reviewTagQuestionsList, item.items)
                }
                "TAG_QUESTION" -> {
                    // Only children of type TAG become tags. A question whose data is null is
                    // dropped even if it has tags.
                    val tagQuestion = item.data as TagQuestionItemData?
                    val subItems = item.items
                    val tags = ArrayList<ReviewTagItemData>()
                    subItems?.forEach {
                        if ("TAG" == it.type) {
                            tags.add(it.data as ReviewTagItemData)
                        }
                    }
                    tagQuestion?.let {
                        reviewTagQuestionsList.add(ReviewTagSelectionData(it, tags))
                    }
                }
                "MEDIA" -> {
                    // The subtitle header is shown only when the description is non-blank.
                    val data = item.data as ReviewHeadingData?
                    mediaTitle = data?.getHeading()
                    mediaSubtitle = data?.getDescription()
                    val subTitle = data?.getDescription()
                    headerVisibility = if (subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                "REVIEW_TEXT" -> {
                    // The hint line is shown only when the description is non-blank.
                    val data = item.data as ReviewTextSectionItemData?
                    reviewText = data?.heading
                    reviewHint = data?.description
                    placeholderText = data?.placeholderText
                    val text = data?.description
                    reviewHintVisibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                "SUBMIT_BUTTON" -> {
                    // Submit is enabled only when the button has text; the color falls back to red
                    // 400.
                    val data = item.data as SubmitButtonItemData?
                    submitEnabled = !TextUtils.isEmpty(data?.text)
                    submitText = data?.text
                    submitBtnColor = data?.submitButtonColor ?: ColorData("red", "400")
                    // The button data carries no least rating, so minRating stays 1; maxLength (the
                    // least text length) defaults to 100 when the button data leaves it out.
                    minRating = 1
                    maxLength = data?.minimumTextLength ?: 100
                    // Notifies the same id that tagRating's setter notifies, so bindings tied to
                    // that id are refreshed with the new maxLength.
                    notifyPropertyChanged(105)
                }
                "UNRATED_O2_ORDERS" -> {
                    // Collects only UNRATED_O2_ORDER children; data of another type is passed on
                    // as null. The list, which may be empty, is handed to the listener.
                    val unratedOrdersItems = item.items
                    val orders = ArrayList<DeliveryOrderItemRendererData>()
                    unratedOrdersItems?.forEach {
                        if (it != null && it.type == "UNRATED_O2_ORDER") {
                            orders.add(
                                DeliveryOrderItemRendererData(
                                    it.data as? DeliveryOrderItemData
                                )
                            )
                        }
                    }
                    writeReviewListener?.showUnratedOrders(orders)
                }
                "TOAST" -> {
                    (item.data as ReviewToastSectionItemData?)?.let {
                        // The button size is forced to medium before the snippet is built. Only
                        // the review and photo types are shown, and other toast types are ignored.
                        // postValue lets this run off the main thread.
                        it.buttonData?.size = "medium"
                        if (it.type == "review") {
                            reviewSnippet = V2ImageTextSnippetDataType10(it.title, null, it.imageData, it.buttonData, null, null, it.bgColor, null, null, null, it.clickAction)
                            reviewSnippetVisibility = View.VISIBLE
                            reviewToast.postValue(it)
                        } else if (it.type == "photo") {
                            photoSnippet = V2ImageTextSnippetDataType10(it.title, null, it.imageData, it.buttonData, null, null, it.bgColor, null, null, null, it.clickAction)
                            photoSnippetVisibility = View.VISIBLE
                            photoToast.postValue(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters here. Sections are parsed before reviewTagSelections is posted and before
     * setExperienceType runs, so the draft-rating check compares against the TAP_TO_RATE rating. A
     * null session or experience throws inside the try, is logged with the resId, and leaves
     * isInitialLoad unchanged.
     */
    override fun onReviewDataFetched(baseReviewData: PostRatingResponseData) {
        titleText = ResourceUtils.getString(if (draftSession?.isEditMode() == true) R.string.edit_review else R.string.ncv_add_review)
        val questionList = ArrayList<ReviewTagSelectionData>()
        isRatingRejected = false

        baseReviewData.pageloadAction?.let {
            this.pageloadAction.postValue(it)
        }

        handleSections(questionList, baseReviewData.items)
        notifyPropertyChanged(564)
        reviewTagSelections.postValue(questionList)
        try {
            setExperienceType(draftSession?.experience!!)
        } catch (exception: NullPointerException) {
            ZCrashLogger.log("${exception.localizedMessage}resId-${draftSession?.resId}")
        }
        if (!isInitialLoad) {
            isRatingChanged = false
        }
        // Name and locality are joined through the separator string resource only when both are
        // non-empty; if either is missing, the label is an empty string.
        val names =
            if (!TextUtils.isEmpty(draftSession?.resName)
            ) if (TextUtils.isEmpty(draftSession?.locality)) ""
            else ResourceUtils.getFormattedString(
                R.string.name_address_separator,
                draftSession?.resName,
                draftSession?.locality
            ) else ""
        this.restaurantLabel = names
        // The listener receives the final title and label, plus the raw section list.
        writeReviewListener?.onPageDataLoaded(titleText, restaurantLabel ?: "", baseReviewData.items)
        if (MediaKit.mediaKitCommunicator != null) {
            AnalyticsEvent.builder().apply {
                eventName = "review_write_page_success"
                var1 = "write_review_page"
                var2 = ""
                var3 = ""
                var4 = ""
                var5 = ""
                var6 = ""
                setVar(7, "")
                setVar(8, "")
                send()
            }
        }
    }

    /**
     * Returns the single tag-suggestion adapter created in the constructor.
     */
    override fun createAdapter(): RecyclerView.Adapter<*> {
        return adapter
    }

    /**
     * Disposes the session before detaching its listener and dropping the reference, then
     * unregisters the fetcher from its photo observable. Later calls find a null session.
     */
    override fun onDestroy() {
        draftSession?.let {
            Disposer.dispose(it)
        }
        draftSession?.listener = null
        draftSession = null
        photosFetcher.photosObservable.deleteObserver(photosFetcher)
    }

    /**
     * The cast is unchecked: callers must ask for LinearLayoutManager or one of its supertypes, or
     * a ClassCastException occurs where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <LM : RecyclerView.LayoutManager> createLayoutManager(appCompatActivity: Context): LM {
        return LinearLayoutManager(appCompatActivity) as LM
    }

    /**
     * No scroll listener is attached to the list.
     */
    override fun createScrollListener(): RecyclerView.OnScrollListener? {
        return null
    }

    companion object {
        @JvmField
        val defaultCode: Int = 0
    }
}
