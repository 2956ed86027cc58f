package app.locale

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Fragment look-ups shared by screens. */
object FragmentUtils {
    /** The fragment added to [activity] under [tag], or null (also when the activity is finishing or gone). */
    @JvmStatic
    fun findFragment(activity: FragmentActivity?, tag: String?): Fragment? {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
        return activity.supportFragmentManager.findFragmentByTag(tag)
    }
}
