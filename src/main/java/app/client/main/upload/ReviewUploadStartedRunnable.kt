package app.client.main.upload

import com.application.zomato.upload.ReviewUploader

/** Tells the app (on the main thread) that the review upload of [result] has started. */
class ReviewUploadStartedRunnable(private val result: ReviewUploader.Result) : Runnable {
    override fun run() = sendUploadBroadcast(ACTION_UPLOAD_START, 1, result)
}
