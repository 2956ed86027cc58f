/*
 * Stores a pending upload batch in the local upload database. saveUpload wraps it in a feed item,
 * serializes that into an UploadRecord and writes the record on the IO dispatcher, returning
 * before the write ends. Nothing is written while uploadDb is null.
 */
package app.upload.store

import app.auth.token.NetworkUtils
import app.data.UploadRecord
import app.resources3.PrefsHelper
import com.application.zomato.data.NewsFeed
import com.application.zomato.data.UploadObjectWrapper
import com.application.zomato.db.UploadDB
import com.zomato.commons.logging.ZCrashLogger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object UploadDbManager {

    var uploadDb: UploadDB? = null

    fun saveUpload(data: UploadObjectWrapper) {
        // Kept under the batch's upload id (the id its record is deleted by); status 0 marks photos.
        val record = createUploadRecord(data.uploadId, 0)

        val feedForUpload = NewsFeed().apply {
            score = -1
            timestamp = (System.currentTimeMillis() / 1000)
            bundleWrapper = data
            groupId = data.uploadId.toString()
        }
        // A failed serialization is logged and stored as an empty byte array, so the record is
        // still written.
        record.data = try {
            NetworkUtils.serializeObject(feedForUpload)
        } catch (e: IOException) {
            ZCrashLogger.logException(e)
            ByteArray(0)
        }
        GlobalScope.launch(Dispatchers.IO) { uploadDb?.uploadDao()?.update(record) }
    }

    /**
     * Timestamps are in whole seconds, and the user id comes from the "uid" preference, defaulting
     * to 0.
     */
    fun createUploadRecord(id: Int, status: Int) = UploadRecord(
        id,
        PrefsHelper.getInt("uid", 0),
        System.currentTimeMillis() / 1000,
        status,
        ByteArray(2)
    )
}
