/*
 * Carries a photo list, a clicked index that is -1 unless given, and required serializable extra
 * data.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.library.mediakit.photos.photos.model.Photo
import java.io.Serializable

data class PhotoClickEventData(
    val list: ArrayList<Photo>?,
    val index: Int = -1,
    val extraData: Serializable
) : Serializable
