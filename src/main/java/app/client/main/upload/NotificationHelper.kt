package app.client.main.upload

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.application.zomato.R
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.upload.UploadService
import com.library.zomato.ordering.restaurant.data.UploadObject
import java.io.Serializable

/**
 * The upload service's notifications for one upload of [uploadType] (1 a review, 3 a batch of
 * photos): the ongoing one while it uploads, and on failure one that retries the upload when
 * tapped. Its id is the upload's id.
 */
class NotificationHelper private constructor(private val service: Service, private val uploadType: Int) {

    /** The review being uploaded (type 1). */
    @JvmField
    var uploadObject: UploadObject? = null

    /** The photos being uploaded (type 3). */
    @JvmField
    var uploadObjectWrapper: UploadObjectWrapper? = null

    constructor(service: Service, uploadType: Int, uploadObject: UploadObject?) : this(service, uploadType) {
        this.uploadObject = uploadObject
    }

    constructor(service: Service, uploadType: Int, uploadObjectWrapper: UploadObjectWrapper?) : this(service, uploadType) {
        this.uploadObjectWrapper = uploadObjectWrapper
    }

    private val manager: NotificationManager
        get() = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val notificationId: Int
        get() = if (uploadType == 1) uploadObject?.uploadId ?: 0 else uploadObjectWrapper?.uploadId ?: 0

    private val resName: String?
        get() = if (uploadType == 1) uploadObject?.resName else uploadObjectWrapper?.resName

    private fun builder(): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, service.getString(R.string.upload_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(service, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_upload_notification)
            .setContentText(resName)
    }

    /** The ongoing notification shown while the upload runs. */
    fun buildNotification(): Notification =
        builder()
            .setContentTitle(service.getString(if (uploadType == 1) R.string.uploading_review else R.string.uploading_photos))
            .setOngoing(true)
            .setProgress(0, 0, true)
            .build()

    fun clearNotification() = manager.cancel(notificationId)

    /** Tells the user the upload failed; tapping it sends the same upload again as a retry. */
    fun showFailureNotification() {
        val upload: Serializable = (if (uploadType == 1) uploadObject else uploadObjectWrapper) ?: return
        val retry = Intent(service, UploadService::class.java)
            .putExtra("EXTRA_UPLOAD_TYPE", uploadType)
            .putExtra("EXTRA_UPLOAD_OBJECT", upload)
            .putExtra("EXTRA_UPLOAD_RETRY", true)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        manager.notify(
            notificationId,
            builder()
                .setContentTitle(service.getString(if (uploadType == 1) R.string.could_not_upload_review else R.string.could_not_photo_upload))
                .setSubText(service.getString(R.string.tap_to_retry))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getService(service, notificationId, retry, flags))
                .build()
        )
    }

    companion object {
        const val CHANNEL_ID = "uploads"
    }
}
