/*
 * Turns the repository's feedback load into list, title and loading state. It relays user actions
 * from the snippet view holders as events and reports tracking. Data flows from
 * repo.feedbackResponse through the three MediatorLiveData sources set up in init. Expand and
 * collapse clicks then change flags on the already-loaded item objects in place and emit the
 * changed index range rather than a new list. resId and tabId are captured on each successful load
 * and feed later tracking. canSubmit is written both by the loaded rating and by review input
 * validity, so the last writer wins.
 */
package app.feedback.observers

import androidx.lifecycle.LiveData
import app.feedback.submit.FeedbackViewModel as FeedbackRepository
import app.feedback.viewholders.FeedbackItemRateViewHolder.ItemActionListener
import app.feedback.viewholders.POSectionViewHolder.POSectionListener
import app.feedback.viewholders.RatingViewHolder.RatingListener
import app.feedback.viewholders.ReviewInputViewHolder.ReviewInputListener
import app.tracking.analytics.AnalyticsTracker
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.feedback.data.FeedbackPOItem
import com.library.zomato.ordering.feedback.data.FeedbackPOSubSection
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.library.zomato.ordering.feedback.snippets.data.FeedbackItemRateSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackRatingSnippetData
import com.library.zomato.ordering.feedback.snippets.data.FeedbackReviewInputSnippetData
import com.zomato.commons.network.Resource
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.analytics2.SingleLiveEvent
import lib.reviews.common.config.ReviewsConfig
import app.ui.reviews.common.media.gallery.MediaLoader
import app.core.ui.atoms.tracking.TrackingProvider
import app.bridge.AppBridge
import app.ui.utils.safeGet
import app.ui.tracking.events.trackEvent
import app.ui.tracking.events.trackInteraction
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import sdk.orders.feedback.tracking.FeedbackTrackingManager

/**
 * Builds the feedback list, title and submit state from repo.feedbackResponse, and flips item
 * visibility when sections and items expand or collapse.
 */
class FeedbackViewModel(private val curator: FeedbackItemMapper,
                        @JvmField val repo: FeedbackRepository, private val galleryPhotosFetcher: MediaLoader
                        ) : ViewModel(), RatingListener, POSectionListener, ItemActionListener, ReviewInputListener {

    /**
     * True for every non-success status of the feedback load, errors included, and false once it
     * succeeds.
     */
    val isLoading: MediatorLiveData<Boolean> = MediatorLiveData()
    private val canSubmitMutable = MutableLiveData<Boolean>()
    private val errorMessageMutable = SingleLiveEvent<String>()
    private val actionItemMutable = SingleLiveEvent<ActionItemData>()
    @JvmField
    val showAlertEvent = SingleLiveEvent<AlertData>()
    private val rangeChangedMutable = SingleLiveEvent<Pair<Int,Int>>()
    private val scrollMutable = SingleLiveEvent<Int>()
    private val dismissMutable = SingleLiveEvent<Void>()
    val selectedGalleryItem = MutableLiveData<Triple<Photo, Int, FeedbackMediaSnippetData?>>()

    @JvmField
    val canSubmit: LiveData<Boolean> = canSubmitMutable
    val errorMessage: LiveData<String> = errorMessageMutable

    val actionItem: LiveData<ActionItemData> = actionItemMutable
    val alert: LiveData<AlertData> = showAlertEvent
    val rangeChanged: LiveData<Pair<Int,Int>> = rangeChangedMutable
    val scrollPosition: LiveData<Int> = scrollMutable
    val dismiss: LiveData<Void> = dismissMutable
    val galleryClick: LiveData<Triple<Photo, Int, FeedbackMediaSnippetData?>> = selectedGalleryItem

    /** The most photos the media snippet takes, told when a pick goes past it. */
    val limitToastEvents = SingleLiveEvent<Int>()

    /**
     * Passed straight through from the repository and the gallery loader; this class never writes
     * them.
     */
    val overlay: LiveData<NitroOverlayData> = repo.overlayLiveData
    val loaderVisibility: LiveData<Int> = galleryPhotosFetcher.loaderVisibility

    /**
     * Null until the first successful load with page items, then refreshed on each such load. Used
     * only as tracking arguments.
     */
    var resId: Int? = null
    var tabId: String? = null

    /**
     * Yields the submit response's successAction only on SUCCESS. Any other status, or a null
     * body, maps to null.
     */
    val submitAction: LiveData<ActionItemData?> = repo.submitResponse.map { resource ->
        return@map when (resource.status) {
            Resource.Status.SUCCESS -> {
                val response = resource.data as SubmitFeedbackResponse?
                response?.successAction
            }

            else -> null
        }
    }
    val submitActionResult = submitAction

    /**
     * items holds the full list, while itemUpdates carries index-and-item replacements for a load
     * that has no page title.
     */
    val items: MediatorLiveData<List<UniversalRvData>> = MediatorLiveData<List<UniversalRvData>>()
    val itemUpdates: SingleLiveEvent<List<Pair<Int, UniversalRvData>>> = SingleLiveEvent<List<Pair<Int, UniversalRvData>>>()
    val pageTitle = MediatorLiveData<String>()

    init {

        isLoading.addSource(repo.feedbackResponse) { response: Resource<*> ->
            when (response.status) {
                Resource.Status.SUCCESS -> isLoading.setValue(false)
                else -> isLoading.setValue(true)
            }
        }

        // Ignores every non-success emission and any success whose pageItems is null, so the
        // previous list stays in place.
        items.addSource(repo.feedbackResponse) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    (it.data as FeedbackResponse?)?.let { response ->
                        response.pageItems?.let { list ->
                            resId = (it.data as FeedbackResponse?)?.resId
                            tabId = (it.data as FeedbackResponse?)?.tabId

                            val data = it.data
                            val variant = repo.headerText
                            val customData: MutableMap<String, Any> = LinkedHashMap()
                            // A null headerText is sent as an empty string.
                            customData["var5"] = variant ?: ""
                            // page_success fires only when the response object itself implements
                            // TrackingProvider.
                            if(data is TrackingProvider?) {
                                data?.let {trackingProvider ->
                                    AnalyticsTracker.instance.trackEvent(trackingProvider,
                                        "page_success",
                                        customData)
                                }
                            }

                            val rating = repo.initModel.rating
                            // A missing rating counts as 0, so submit starts disabled: a rating of
                            // 4 gives true, and null gives false.
                            canSubmitMutable.setValue((rating ?: 0) > 0)
                            // A response with a page title replaces the whole list. One without a
                            // title is mapped against the current items.value, which is null if
                            // nothing has loaded yet.
                            if ((it.data as FeedbackResponse?)?.pageTitle != null)
                                items.postValue(curator.mapToRvData(list))
                            else
                                itemUpdates.postValue(curator.mapWithPositions(
                                        items.value, list
                                ))
                        }
                    }
                }
                else -> Unit
            }
        }

        // Runs for every status, not only SUCCESS. It posts only non-empty title text, so a null
        // or empty title leaves the previous title in place.
        pageTitle.addSource(repo.feedbackResponse) { it ->
            (it.data as FeedbackResponse?)?.pageTitle?.let {
                it.text?.let {
                    if (it.isNotEmpty()) it else null
                } ?.let { pageTitle.postValue(it) }
            }
        }

    }

    override fun onActionClicked(actionItemData: ActionItemData) {
        actionItemMutable.setValue(actionItemData)
    }

    override fun onInputChanged(text: String, valid: Boolean) {
        // Overwrites what the loaded rating set, so until the next load only the typed review's
        // validity decides whether submit is enabled.
        canSubmitMutable.setValue(valid)
    }

    override fun onExpandClicked(data: FeedbackItemRateSnippetData) {
        // Toggles without scrolling. Because the toggle runs first, var4 reports the new expanded
        // state.
        toggleItemExpansion(data, false)
        val extraData = data.extraData
        val trackingData = mutableMapOf<String, Any>("var4" to data.isExpanded)
        (extraData as? TrackingProvider)?.let { provider ->
            AppBridge.bridge?.getTracker()?.trackInteraction(provider, trackingData)
        }
    }

    /**
     * Builds the page_dismiss payload and always emits dismiss, whether or not tracking fires.
     */
    fun dismissFeedback(response: FeedbackInitModel?, source: String, timeSpent: Long) {
        val pageResponse = (repo.feedbackResponse.value?.data as FeedbackResponse?)
        val list = items.value

        val data = mutableMapOf<String, Any>()
        // source and timeSpent are included only when a FeedbackInitModel is passed.
        response?.let {
            data["var9"] = source
            data["var4"] = timeSpent
        }

        // If several review or media snippets exist, the last one in list order sets var6 or var7.
        list?.forEach {  item ->
            when(item) {
                is FeedbackReviewInputSnippetData -> {
                    data["var6"] = item.text ?: ""
                }
                is FeedbackMediaSnippetData -> {
                    data["var7"] = item.photoList.size
                }
            }
        }
        pageResponse?.let {
            if(it is TrackingProvider?) {
                it?.let { provider ->
                    AnalyticsTracker.instance.trackEvent(provider, "page_dismiss", data)
                }
            }
        }
        // LiveData.setValue must run on the main thread, as must the other setValue calls in this
        // class.
        dismissMutable.setValue(null)
    }

    fun submitFeedback() {
        items.value?.also {  list ->
            val mediaSnippetData = list.firstOrNull { it is FeedbackMediaSnippetData } as FeedbackMediaSnippetData?
            val photoListWithSelectedPhotosInIndex = mediaSnippetData?.selectedPhotoList
            // A non-null message stops submission and shows the error. A null result or a null
            // message counts as valid and proceeds.
            repo.validate(list)?.message?.also { errorMessageMutable.setValue(it) } ?: run {
                // On success, photos go to the repository and the page's successAction, if any, is
                // emitted. submit_tapped is tracked with the first rating snippet's rating, or
                // null if there is none.
                repo.showPhotos(list, photoListWithSelectedPhotosInIndex)
                (repo.feedbackResponse.value?.data as FeedbackResponse?)
                        ?.successAction?.let(actionItemMutable::setValue)
                if(ReviewsConfig.instance != null) {
                    FeedbackTrackingManager.trackFeedbackAction(resId, tabId, list.firstOrNull { it is FeedbackRatingSnippetData }?.let { (it as FeedbackRatingSnippetData).rating }, "submit_tapped", "post_order_review")
                }
            }
        }
    }

    /**
     * The flag flips before the lookup, so the children take the new state. For a parent at index
     * 3 with children at 4 and 5, end is 6 and count is 3, so rangeChanged gets (3, 3), covering
     * the parent and both children.
     */
    fun toggleItemExpansion(item: FeedbackItemRateSnippetData, scrollToIt: Boolean) {
        item.isExpanded = !item.isExpanded
        items.value?.also { list ->
            val position = list.indexOf(item)
            val end = updateExpandedItemsVisibility(item, list, position + 1)
            val count = end - position
            if (position > -1 && end <= list.size) {
                rangeChangedMutable.setValue(Pair(position, count))
                if (scrollToIt) scrollMutable.setValue(position)
            }
        }
    }

    /**
     * Tracking is skipped while ReviewsConfig.instance is null.
     */
    fun trackAction(itemPosition: Int?, actionType: String, source: String) {
        if(ReviewsConfig.instance != null) {
            FeedbackTrackingManager.trackFeedbackAction(resId, tabId, itemPosition, actionType, source)
        }
    }

    /**
     * Walks forward from startIndex over the contiguous run of rate snippets whose extraData is a
     * FeedbackPOItem, setting each one's visibility to parent.isExpanded. Any other row ends the
     * run. Returns the first index after the run, or list.size if the run reaches the end.
     */
    private fun updateExpandedItemsVisibility(
            parent: FeedbackItemRateSnippetData,
            list: List<UniversalRvData>,
            startIndex: Int
    ): Int {
        var fromIndex = startIndex
        while (fromIndex < list.size && list[fromIndex] is FeedbackItemRateSnippetData
                && (list[fromIndex] as FeedbackItemRateSnippetData).extraData is FeedbackPOItem) {
            (list[fromIndex] as FeedbackItemRateSnippetData).isVisible = parent.isExpanded
            fromIndex++
        }
        return fromIndex
    }

    /**
     * init reads this stored rating into canSubmit on the next successful load.
     */
    override fun onRatingSelected(rating: Int) {
        repo.initModel.rating = rating

        // Reload the data after rating.
        repo.fetchData()
    }


    override fun onSectionClicked(section: FeedbackPOSectionSnippetData) {
        items.value?.also { list ->
            val sectionPosition = list.indexOf(section)
            // Flipped before the branches below, so they see the new state.
            section.isExpanded = !section.isExpanded
            items.value?.also { list ->
                var fromIndex = sectionPosition + 1
                var current = list.safeGet(fromIndex)
                // Taken only when expanding with a rate snippet next. Each following sub-section
                // row is shown, then its own item rows follow that sub-section's isExpanded, so a
                // collapsed sub-section keeps its items hidden.
                if (current is FeedbackItemRateSnippetData && section.isExpanded) {
                    // Show the sub-sections that follow, each with its items.
                    while (fromIndex < list.size &&
                            (current as? FeedbackItemRateSnippetData)?.extraData is FeedbackPOSubSection) {
                        (current as FeedbackItemRateSnippetData).isVisible = true
                        fromIndex++
                        fromIndex = updateExpandedItemsVisibility(current, list, fromIndex)
                        current = list.safeGet(fromIndex)
                    }
                } else {
                    // Apply the section's state to the visibility of the items that follow it.
                    while (fromIndex < list.size && current is VisibilityHolder) {
                        (current as VisibilityHolder).isVisible = section.isExpanded
                        current = list.safeGet(++fromIndex)
                    }
                }
                // count includes the section row itself: a section at 2 whose run ends at index 7
                // gives (2, 5).
                val count = fromIndex - sectionPosition
                if (sectionPosition > -1 && count <= list.size) rangeChangedMutable.setValue(Pair(sectionPosition, count))
            }
        }

        val extraData = section.extraData
        // var4 carries the section's state after the toggle.
        val trackingData = mutableMapOf<String, Any>("var4" to section.isExpanded)
        (extraData as? TrackingProvider)?.let { provider ->
            AppBridge.bridge?.getTracker()?.trackInteraction(provider, trackingData)
        }
    }

    /**
     * Expands an item automatically only on its first rating, scrolling to it. The flag is set
     * even when the item is not expandable or is already expanded, so later ratings never retry.
     */
    override fun onRateSelected(item: FeedbackItemRateSnippetData) {
        if(item.autoExpanded) return
        item.autoExpanded = true
        if(item.isExpandable && !item.isExpanded) toggleItemExpansion(item, true)
    }

    /**
     * Ignores modelClass and always returns a FeedbackViewModel cast to T.
     */
    class FeedbackViewModelFactory(private val curator: FeedbackItemMapper, private val repo: FeedbackRepository, private val galleryPhotosFetcher: MediaLoader, private val owner: LifecycleOwner) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return FeedbackViewModel(curator, repo, galleryPhotosFetcher) as T
        }
    }
}
