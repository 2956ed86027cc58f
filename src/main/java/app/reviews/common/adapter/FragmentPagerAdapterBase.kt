package app.reviews.common.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Base of the app's tab pagers: one fragment a page, only the current page's fragment resumed. */
abstract class FragmentPagerAdapterBase(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
