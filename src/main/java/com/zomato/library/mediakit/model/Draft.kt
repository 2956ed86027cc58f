package com.zomato.library.mediakit.model

import java.io.Serializable

/**
 * A review the user started and kept on the device: the restaurant ([name], [resid]), when it was
 * saved ([friendly], a time the user reads), the stars and text so far, and the kind of
 * experience it is about.
 */
class Draft(var name: String?, resId: Int, var friendly: String?, var rating: Float, var reviewText: String?) : Serializable {
    var resid: Long = resId.toLong()
    var experience: String? = null
}
