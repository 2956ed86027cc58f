package foundation.android.app.application.context

import android.content.Context
import app.resources3.ResourceUtils

/**
 * The application context, as the app sets it at start-up.
 */
object ApplicationContextHolder {
    val context: Context
        get() = ResourceUtils.appContext
}
