/*
 * Wraps a mutable list of selected photos with untyped extra data.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.library.mediakit.photos.photos.model.Photo
import java.io.Serializable

data class SelectedMediaPayload(var selectedList: ArrayList<Photo>, val extraData: Any?) :
    Serializable
