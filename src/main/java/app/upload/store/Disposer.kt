package app.upload.store

import android.content.Context
import app.commons.upload.listeners.LifecycleObserver
import app.resources3.ResourceUtils
import java.util.concurrent.CopyOnWriteArraySet

/**
 * App-wide holder the upload and UI code read the application context from (the same context the
 * resource helpers are set up with when the app starts).
 */
object Disposer {
    @JvmStatic
    val context: Context
        get() = ResourceUtils.appContext

    /** Who is told of upload starts and ends. */
    @JvmStatic
    val listeners: MutableSet<LifecycleObserver> = CopyOnWriteArraySet()

    @JvmStatic
    fun addListener(listener: LifecycleObserver) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: LifecycleObserver) {
        listeners.remove(listener)
    }
}
