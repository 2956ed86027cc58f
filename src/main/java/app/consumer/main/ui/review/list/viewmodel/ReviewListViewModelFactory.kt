/*
 * Builds a ReviewListViewModel from the repo, curator, event manager, action observable and
 * dispatcher that the factory holds, whatever class is requested.
 */
package app.consumer.main.ui.review.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.EventBusApi
import app.location.snippet2.ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.repo.FeedRepo
import kotlinx.coroutines.CoroutineDispatcher

/** Makes a [ReviewListViewModel] over [repo]'s pages. */
class ReviewListViewModelFactory(
    private val repo: FeedRepo,
    private val feedDataCurator: FeedDataCurator,
    private val eventManager: EventBusApi,
    private val reviewUserActionObservable: ReviewUserActionObservable,
    private val networkCoroutineContext: CoroutineDispatcher
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because create returns a ReviewListViewModel for any requested
     * modelClass, so callers must ask for that class or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ReviewListViewModel(repo, feedDataCurator, eventManager, reviewUserActionObservable, networkCoroutineContext) as T
}
