/*
 * Mutable holder that pairs a clicked Photo with an Int index and the optional media snippet data
 * it belongs to.
 */
package com.library.zomato.ordering.feedback.data

import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.library.mediakit.photos.photos.model.Photo

/**
 * Every property is a var, so a receiver can change the event in place.
 */
data class GalleryItemClickEventData(var photo: Photo, var index: Int,
                                     var feedbackMediaSnippetData: FeedbackMediaSnippetData?)
