package app.cache

import android.content.Intent
import app.auth.token.NetworkUtils
import app.data.UploadRecord
import app.upload.store.Disposer
import app.upload.store.UploadDbManager
import com.library.zomato.ordering.restaurant.data.UploadObject
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Queues the user's uploads: keeps each on the device until it is sent, and hands it to the upload service. */
object UploadManager {

    /**
     * Keeps the review [uploadObject] as [record] (under the upload's id) and starts sending it;
     * throws when the review can't be serialized for keeping.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun enqueue(uploadObject: UploadObject, record: UploadRecord) {
        record.id = uploadObject.uploadId
        record.data = NetworkUtils.serializeObject(uploadObject)
        GlobalScope.launch(Dispatchers.IO) { UploadDbManager.uploadDb?.uploadDao()?.update(record) }
        val context = Disposer.context
        context.startService(
            Intent().setClassName(context, "com.application.zomato.upload.UploadService")
                .putExtra("EXTRA_UPLOAD_TYPE", Disposer.REVIEW_UPLOAD)
                .putExtra("EXTRA_UPLOAD_OBJECT", uploadObject)
        )
    }
}
