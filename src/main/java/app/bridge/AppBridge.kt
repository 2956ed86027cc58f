/*
 * Declares the app-wide services (text resolution, JSON, tracking, version code, link opening and
 * error logging) that UI code reaches through the nullable static bridge field.
 */
package app.bridge

import android.content.Context
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.interfaces.MapModel

interface AppBridge : TypeResolver {
    fun resolveText(text: String?, params: MapModel?): String?
    fun getGson(): Gson
    fun getTracker(): TrackingHandler
    fun getVersionCode(): Int
    fun openLink(context: Context, link: String)
    fun logError(exception: Exception)

    companion object {
        /** The app's bridge, set once at start-up; null until then. */
        @JvmStatic
        var bridge: AppBridge? = null
    }
}
