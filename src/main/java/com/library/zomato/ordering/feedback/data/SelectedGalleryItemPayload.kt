/*
 * Bundles one selected photo, its index, the full photo list and untyped extra data, all but
 * extraData mutable.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.library.mediakit.photos.photos.model.Photo
import java.io.Serializable

data class SelectedGalleryItemPayload(
    var photo: Photo,
    var index: Int,
    var photosList: ArrayList<Photo>,
    val extraData: Any?
) : Serializable
