package app.logging

import android.util.Log

/** The app's debug log. */
object Logs {
    private const val TAG = "ZApp"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.orEmpty())
    }
}
