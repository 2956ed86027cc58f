package app.client.main.upload

import com.application.zomato.upload.MultiplePhotoUploader
import com.application.zomato.upload.UploadService

/** Tells the app (on the main thread) how the photo batch of [result] ended. */
class UploadFinishedRunnable(private val service: UploadService, private val result: MultiplePhotoUploader.Result) : Runnable {
    override fun run() = sendUploadBroadcast(ACTION_UPLOAD_FINISH, 3, result)
}
