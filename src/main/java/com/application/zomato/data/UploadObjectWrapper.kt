package com.application.zomato.data

import com.library.zomato.ordering.restaurant.data.UploadObject
import java.io.Serializable

/**
 * A batch of photos uploaded together for one restaurant ([resId], [resName]) from one page
 * ([triggerSource]); [uploadId] tells the batch's notification and record apart.
 */
class UploadObjectWrapper(
    var uploadObjects: ArrayList<UploadObject>,
    var resId: Int,
    var resName: String?,
    var triggerSource: String?,
    var uploadId: Int
) : Serializable {
    /** What started the upload (e.g. "retry"), for its events. */
    var jumboTrigger: String? = null

    /** How many of its photos are still to be sent. */
    var totalPhotosToUpload: Int = uploadObjects.size
}
