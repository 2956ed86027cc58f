package com.library.zomato.ordering.feed.model.action.payload

import java.io.Serializable

/**
 * Serializable payload with one id, the only payload field here that may be null.
 */
data class EditCommentPayload(val id: String?) : Serializable
