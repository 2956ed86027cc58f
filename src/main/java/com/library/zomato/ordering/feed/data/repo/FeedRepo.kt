package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

/** Where a feed list's pages come from: the page that begins at [start]. */
interface FeedRepo {
    suspend fun fetchData(start: Int): Resource<FeedAPIResponse>
}
