/*
 * Feeds a pager with a fixed number of customisation pages, each a new fragment told its index
 * through a "position" argument.
 */
package app.menucart.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment

class EDVPagerAdapter(fragment: EDVFragment, private val count: Int,fm: FragmentManager) : androidx.fragment.app.FragmentPagerAdapter(fm) {

    /**
     * Position 2, for example, yields a fresh fragment whose arguments hold position = 2.
     */
    override fun getItem(position: Int): Fragment {
        val edvCustomisationFragment = EDVCustomisationFragment()
        val bundle = Bundle()
        bundle.putInt("position", position)
        edvCustomisationFragment.arguments = bundle
        return edvCustomisationFragment
    }

    /**
     * The count is fixed at construction, so the number of pages never changes.
     */
    override fun getCount(): Int {
        return count
    }

}
