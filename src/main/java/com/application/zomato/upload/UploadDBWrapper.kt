package com.application.zomato.upload

import app.data.UploadRecord
import app.upload.store.UploadDbManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** The upload service's changes to the uploads kept on the device. */
object UploadDBWrapper {
    /** Drops the kept upload of [record]'s id (it has been sent), off the calling thread. */
    @JvmStatic
    fun delete(record: UploadRecord) {
        GlobalScope.launch(Dispatchers.IO) { UploadDbManager.uploadDb?.uploadDao()?.delete(record) }
    }
}
