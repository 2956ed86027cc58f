package app.ui.common.core.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment transactions the popup screens share. */
object FeedbackService {

    /**
     * Adds [fragment] into the view [containerId] under [tag]; nothing happens once the
     * [fragmentManager]'s state is saved.
     */
    @JvmStatic
    fun addFragment(fragment: Fragment, containerId: Int, fragmentManager: FragmentManager, tag: String?) {
        if (fragmentManager.isStateSaved) return
        fragmentManager.beginTransaction()
            .add(containerId, fragment, tag)
            .commit()
    }
}
