package app.client.main.upload

import com.application.zomato.upload.ReviewUploader
import com.application.zomato.upload.UploadService
import com.library.zomato.ordering.restaurant.data.UploadObject

/**
 * What the upload service does around one review upload: it holds the [service] (its foreground
 * notification) and the [uploadObject], and [startTime], when the upload began (milliseconds).
 */
class ReviewUploadCallback(@JvmField val service: UploadService, @JvmField val uploadObject: UploadObject) : ReviewUploader.UploadCallback {
    @JvmField
    var startTime: Long = 0
}
