package app.client.main.upload

import com.application.zomato.upload.ReviewUploader

/** Tells the app (on the main thread) how the review upload of [result] ended. */
class ReviewUploadFinishedRunnable(private val result: ReviewUploader.Result) : Runnable {
    override fun run() = sendUploadBroadcast(ACTION_UPLOAD_FINISH, 1, result)
}
