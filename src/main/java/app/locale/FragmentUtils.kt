package app.locale

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.common.core.fragments.FeedbackService

/** Fragment look-ups shared by screens. */
object FragmentUtils {
    /** The fragment added to [activity] under [tag], or null (also when the activity is finishing or gone). */
    @JvmStatic
    fun findFragment(activity: FragmentActivity?, tag: String?): Fragment? {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
        return activity.supportFragmentManager.findFragmentByTag(tag)
    }

    /** The same look-up under the name the restaurant screens use. */
    @JvmStatic
    fun findFragmentByTag(activity: FragmentActivity?, tag: String?): Fragment? = findFragment(activity, tag)

    /** Adds [fragment] into the view [containerId] under [tag] (nothing once the state is saved). */
    @JvmStatic
    fun addFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String?) =
        FeedbackService.addFragment(fragment, containerId, fragmentManager, tag)
}
