/*
 * Pages transaction categories through FragmentStatePagerAdapter. Each page is a new
 * EvlaVikDashboardTransactionPagerFragment whose arguments hold that position's category and the
 * shared empty-state data from the communicator. Each instantiated page is recorded in
 * fragmentRefs through a weak reference.
 */
package wallet.dashboard.api

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardTransactionPagerFragment
import androidx.fragment.app.FragmentStatePagerAdapter
import java.lang.ref.WeakReference

class TransactionPagerAdapter(fragmentManager: FragmentManager,
                              private val communicator: PagerAdapterCommunicator) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Weak references let pages be collected once the pager drops them; entries are only added, so
     * a collected page leaves a cleared reference behind.
     */
    var fragmentRefs: MutableList<WeakReference<Fragment>>? = mutableListOf()

    override fun getCount(): Int = communicator.getCount()

    /**
     * FragmentStatePagerAdapter calls this only when it holds no fragment for the position.
     */
    override fun getItem(position: Int): Fragment {
        val transactionPagerFragment = EvlaVikDashboardTransactionPagerFragment()
        val bundle = Bundle()
        bundle.putSerializable("category_data", communicator.getCategoryData(position))
        bundle.putSerializable("empty_state_data", communicator.getEmptyStateData())
        transactionPagerFragment.arguments = bundle
        return transactionPagerFragment
    }

    /**
     * Existing fragments also pass through here, so fragmentRefs can hold several references per
     * position.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(container, position)
        val fragment = obj as Fragment?
        if (fragment != null) {
            fragmentRefs?.add(WeakReference(fragment))
        }
        return obj
    }

}
