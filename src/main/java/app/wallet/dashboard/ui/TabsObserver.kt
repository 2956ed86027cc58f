/*
 * Switches the dashboard between two layouts depending on the emitted tabs data. With data, it
 * shows rv_dashboard and the header, hides rv_home, then either builds a TransactionPagerAdapter
 * over the categories and links the view pager to the tab layout, or shows an empty state when the
 * category list is null. With null data, it shows rv_home alone and disables swipe-to-refresh.
 * Both branches need the fragment's view to exist.
 */
package app.wallet.dashboard.ui

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTabsData
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardTabLayout
import com.google.android.material.appbar.AppBarLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import wallet.dashboard.api.DashboardViewModel
import wallet.dashboard.api.TransactionPagerAdapter

class TabsObserver<T>(private val viewModel: DashboardViewModel,
                      private val fragment: EvlaVikDashboardFragment) : Observer<T> {

    override fun onChanged(changedData: T) {
        val data = changedData as EvlaVikTabsData?
        if (data != null) {
            // view!! throws if the emission arrives while the fragment has no view.
            val view = fragment.view!!
            view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_dashboard).visibility = View.VISIBLE
            view.findViewById<AppBarLayout>(R.id.header_root).visibility = View.VISIBLE
            view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_home).visibility = View.GONE
            // Only a null list takes the empty-state branch; an empty list still builds a pager.
            data.evlaVikCategoriesList?.let {
                view.findViewById<ViewPager>(R.id.viewpager).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.ll_tabs_layout).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.GONE

                // Each emission replaces pagerHolder with a new adapter; DashboardTabsData,
                // wrapping the categories, the fragment and the whole data, serves as its
                // PagerAdapterCommunicator.
                fragment.pagerHolder =
                    TransactionPagerAdapter(fragment.childFragmentManager,
                        DashboardTabsData(it, fragment, data)
                    )
                view.findViewById<ViewPager>(R.id.viewpager).adapter = fragment.pagerHolder
                // Keeps pages for all categories retained; e.g. 4 categories give a limit of 4. An
                // empty list gives 0, which ViewPager raises to its default of 1.
                view.findViewById<ViewPager>(R.id.viewpager).offscreenPageLimit = it.size
                // Linking happens after the adapter is set, and setupTabs then receives the same
                // category list.
                view.findViewById<EvlaVikDashboardTabLayout>(R.id.tabs_layout).setupWithViewPager(
                    view.findViewById<ViewPager>(
                        R.id.viewpager
                    ))
                view.findViewById<EvlaVikDashboardTabLayout>(R.id.tabs_layout).setupTabs(it)
            }?: kotlin.run {
                view.findViewById<ViewPager>(R.id.viewpager).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.ll_tabs_layout).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.ll_empty_state).visibility = View.VISIBLE
                // Missing empty-state data passes null image and title data; each branch sets
                // visibility explicitly, so repeated emissions can switch between pager and empty
                // state.
                view.findViewById<ZRoundedImageView>(R.id.empty_state_image).setImageData(data.tabsEmptyStateData?.imageData)
                view.findViewById<ZTextView>(R.id.empty_state_text).setTextData(ZTextData.Companion.create(
                    type = 13,
                    data = data.tabsEmptyStateData?.titleData))
            }
        } else {
            val view = fragment.view!!
            // Null data leaves only rv_home visible. Swipe-to-refresh is disabled here, but
            // AppBarOffsetListener may re-enable it on its next offset change.
            view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_home).visibility = View.VISIBLE
            view.findViewById<ZTouchInterceptRecyclerView>(R.id.rv_dashboard).visibility = View.GONE
            view.findViewById<AppBarLayout>(R.id.header_root).visibility = View.GONE
            view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
        }
    }

}
