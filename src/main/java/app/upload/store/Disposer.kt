package app.upload.store

import android.content.Context
import app.resources3.ResourceUtils

/**
 * App-wide holder the upload and UI code read the application context from (the same context the
 * resource helpers are set up with when the app starts).
 */
object Disposer {
    @JvmStatic
    val context: Context
        get() = ResourceUtils.appContext
}
