package com.library.zomato.ordering.feed.data.repo

import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.zomato.commons.network.Resource

/** Where a post's page comes from: the post [postId] with its first comments, then more comments from [start]. */
interface FeedPostRepo {
    suspend fun fetchPostInfo(postId: String): Resource<FeedAPIResponse>

    suspend fun fetchPostMoreComments(start: Int): Resource<FeedAPIResponse>
}
