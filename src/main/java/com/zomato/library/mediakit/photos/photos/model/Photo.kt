package com.zomato.library.mediakit.photos.photos.model

import java.io.Serializable

/** A photo picked from the device: its uri, the caption the user gave it and whether it is selected. */
class Photo(val imageUri: String?) : Serializable {
    var caption: String? = null
    var isSelected: Boolean = false
    /** Whether the photo is one the gallery row offered (the device's recent photos) rather than one picked in the gallery. */
    var isPreloaded: Boolean = false
}
