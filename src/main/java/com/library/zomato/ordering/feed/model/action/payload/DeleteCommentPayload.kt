/*
 * Serializable payload holding a comment id, a review id and a status string.
 */
package com.library.zomato.ordering.feed.model.action.payload

import java.io.Serializable

data class DeleteCommentPayload(val commentId: String, val reviewId: String, val status: String) : Serializable
