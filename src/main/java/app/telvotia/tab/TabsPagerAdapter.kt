/*
 * Pager adapter that builds one TelvoTiaTabFragment for each tab response and records it in
 * fragments by position. Page count and titles are read from tabResponses, so replacing that list
 * and notifying the adapter changes the pages. Returning POSITION_NONE makes the pager treat every
 * page as removed on each data change, and the pager's state is neither saved nor restored.
 */
package app.telvotia.tab

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.reviews.common.adapter.FragmentPagerAdapterBase
import app.ui.action.ActionClickEvent
import com.application.zomato.user.telvoTia.data.TabResponse
import com.application.zomato.user.telvoTia.view.TelvoTiaTabFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TabsPagerAdapter(private val interaction: TabInteraction, fm: FragmentManager) : FragmentPagerAdapterBase(fm) {
    val fragments = HashMap<Int, TelvoTiaTabFragment>()
    var tabResponses: List<TabResponse>? = null

    override fun getCount(): Int {
        return tabResponses?.size ?: 0
    }


    override fun getItem(position: Int): Fragment {
        return TelvoTiaTabFragment(tabResponses?.getOrNull(position), interaction).also {
            fragments[position] = it
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabResponses?.getOrNull(position)?.tabData?.titleData?.text ?: ""
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun restoreState(parcelable: Parcelable?, classLoader: ClassLoader?) {

    }

    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Passed in through the constructor and handed to each tab fragment, which runs its actions
     * through it.
     */
    interface TabInteraction {
        fun performAction(item: ActionItemData?, actionEvent: ActionClickEvent)
    }
}
