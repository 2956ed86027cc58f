/*
 * Serializable payload of commentId, dummyId, reviewId and an Int status, all non-null.
 */
package com.library.zomato.ordering.feed.model.action.payload

import java.io.Serializable

data class PostCommentPayload(
        val commentId: String,
        val dummyId: String,
        val reviewId: String,
        val status: Int
) : Serializable
