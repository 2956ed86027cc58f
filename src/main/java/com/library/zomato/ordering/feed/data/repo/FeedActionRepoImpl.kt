package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.FeedApiService

/** Base of a feed list's repository: the feed API that its pages and the actions on its posts go through. */
open class FeedActionRepoImpl(protected val feedApiService: FeedApiService)
