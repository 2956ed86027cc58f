package app.consumer.main.ui.review.list.viewmodel

import app.events.EventBusApi
import app.feed.actions.FeedActionManager
import app.location.snippet2.ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A paged list of reviews (a user's reviews): the first page, the next one from where the last
 * ended, or the first again on a pull; an empty list reports [emptyDataErrorString] as its error.
 */
open class ReviewListViewModel(
    private val repo: FeedRepo,
    feedDataCurator: FeedDataCurator,
    eventManager: EventBusApi,
    reviewUserActionObservable: ReviewUserActionObservable,
    networkCoroutineContext: CoroutineDispatcher
) : BaseFeedViewModel(feedDataCurator, eventManager, FeedActionManager(), reviewUserActionObservable, networkCoroutineContext) {

    /** What an empty list reports (its page turns it into its empty state); the feed's own words when null. */
    var emptyDataErrorString: String? = null

    override fun getEmptyMessage(): String? = emptyDataErrorString ?: super.getEmptyMessage()

    fun fetchInitialData() = callApiNormal { repo.fetchData(0) }

    fun onPullToRefresh() = refresh { repo.fetchData(0) }

    fun loadMoreData() = loadMore { repo.fetchData(start) }
}
