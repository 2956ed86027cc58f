package shared.platform.ui.kit.snippets.tabs

import androidx.fragment.app.Fragment

/** Contracts between a tabbed pager and the screen that makes its pages. */
interface TabFragmentContracts {

    /** Makes the page fragment of a tab and names it by a stable id. */
    interface TabFragmentProvider {
        fun createTabFragment(position: Int): Fragment

        fun getItemId(position: Int): Long

        /** The pager's answer for where a page now stands (PagerAdapter.POSITION_*). */
        fun getItemPosition(any: Any): Int
    }
}
