package app.client.main.upload

import android.content.Context

/** The application context the upload work reads its resources and sends its broadcasts with (set when the app starts). */
object ContextHolder {
    @JvmStatic
    lateinit var appContext: Context
}
