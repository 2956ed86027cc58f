package com.library.zomato.ordering.feed.data.curator

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns a feed answer's snippets into the rows of a feed list. */
interface FeedDataCurator {
    fun curateData(
        snippetList: List<SnippetResponseData>?,
        addTopSpace: Boolean,
        isCommentBottomSection: Boolean
    ): List<UniversalRvData>

    /** The row of a comment the user has just posted. */
    fun curateCommentData(comment: String, commentId: String, postId: String): UniversalRvData

    companion object {
        /** The curator of the feed screen [screenType] (0 a list of posts, 1 a post with its comments). */
        @JvmStatic
        fun create(screenType: Int): FeedDataCurator = FeedDataCuratorImpl(screenType)
    }
}
