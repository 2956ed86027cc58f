package app.client.main.upload

import com.application.zomato.upload.MultiplePhotoUploader
import com.application.zomato.upload.UploadService

/** Tells the app (on the main thread) that the photo batch of [result] has started uploading. */
class UploadStartedRunnable(private val service: UploadService, private val result: MultiplePhotoUploader.Result) : Runnable {
    override fun run() = sendUploadBroadcast(ACTION_UPLOAD_START, 3, result)
}
