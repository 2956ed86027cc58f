package app.reviews.common.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** Base of the tabbed pages' pager adapters: one fragment a page; only the shown page is resumed. */
abstract class FragmentPagerAdapterBase(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
