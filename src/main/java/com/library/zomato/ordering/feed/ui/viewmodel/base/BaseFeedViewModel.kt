package com.library.zomato.ordering.feed.ui.viewmodel.base

import app.events.EventBusApi
import app.feed.actions.FeedActionManager
import app.location.snippet2.ReviewUserActionObservable
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of a feed list page's view model: the paged list of [BaseApiViewModel], with the app's
 * event bus, the page's action manager and the shared review-action observable.
 */
open class BaseFeedViewModel(
    feedDataCurator: FeedDataCurator,
    val eventManager: EventBusApi,
    val feedActionManager: FeedActionManager,
    val reviewUserActionObservable: ReviewUserActionObservable,
    networkCoroutineContext: CoroutineDispatcher
) : BaseApiViewModel(feedDataCurator, networkCoroutineContext)
