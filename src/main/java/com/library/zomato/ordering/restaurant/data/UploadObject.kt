package com.library.zomato.ordering.restaurant.data

import java.io.Serializable

/**
 * One item queued for upload: a photo (its device uri and caption) for a restaurant, attached to a
 * review ([revId], -1 for none) or to one feedback of a post-order review ([feedbackId]).
 */
class UploadObject : Serializable {
    @JvmField var resId: Int = 0
    @JvmField var resName: String? = null
    var imageUri: String? = null
    @JvmField var caption: String? = null
    @JvmField var revId: Int = -1
    @JvmField var feedbackId: Int = 0
}
