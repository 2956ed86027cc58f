package app.client.main.upload

import android.content.Intent
import java.io.Serializable

/**
 * The upload service's broadcasts to UploadBroadcastReciever: [action] (upload start or finish)
 * of an upload of [uploadType] (1 a review, 3 a batch of photos) with its result [data].
 */
internal fun sendUploadBroadcast(action: String, uploadType: Int, data: Serializable) {
    val context = ContextHolder.appContext
    context.sendBroadcast(
        Intent(action)
            .setPackage(context.packageName)
            .putExtra("EXTRA_UPLOAD_TYPE", uploadType)
            .putExtra("EXTRA_UPLOAD_DATA", data)
    )
}

internal const val ACTION_UPLOAD_START = "com.application.zomato.ACTION_UPLOAD_START"
internal const val ACTION_UPLOAD_FINISH = "com.application.zomato.ACTION_UPLOAD_FINISH"
