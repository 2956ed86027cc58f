package app.utils

import android.app.Activity

/** Checks on activities before UI work is started from them. */
object ActivityUtils {
    /** True while the activity exists and is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** True when there is no activity or it has been destroyed. */
    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean = activity == null || activity.isDestroyed
}
