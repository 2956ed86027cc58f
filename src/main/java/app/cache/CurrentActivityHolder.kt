package app.cache

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Knows the activity in front: registered with the Application, it keeps a weak reference to the
 * last resumed activity and drops it when that activity is destroyed.
 */
object CurrentActivityHolder : Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null

    /** The activity in front, or null when none is alive. */
    @JvmStatic
    fun currentContext(): Context? = current?.get()

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
