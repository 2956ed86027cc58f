package com.application.zomato.zomaland.v2

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.home.HomeListCommunicator
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.location.search.LocationSearchSource

/**
 * The event's home page: the home feed's list fed by the festival's home (zomaland/home/{city}),
 * as the home's festival tab shows it, under a bar with its title and back. The page has no gold mode
 * toggle and no tab tags to refresh.
 */
class ZomalandHomeActivity : ZBaseActivity(), HomeListCommunicator {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic)
        setupToolbar(getString(R.string.festival_home_title), true, 1, null)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    HomeListFragment.newInstance(
                        null,
                        homeFetcherType = HomeFetcherType.ZOMALAND_API,
                        locationSearchSource = LocationSearchSource.ZOMALAND
                    )
                )
                .commit()
        }
    }

    override fun isGoldModeApplicable(pageType: String): Boolean = false

    override fun onGoldModeChanged(searchId: String?, pageType: String) {}

    override fun onRefreshComplete() {}
}
