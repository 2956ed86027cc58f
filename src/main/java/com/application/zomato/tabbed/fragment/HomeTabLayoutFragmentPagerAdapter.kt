/*
 * Supplies the fragments and tab labels for a home tab pager built on FragmentPagerAdapter, driven
 * entirely by the subTabProviders list. getCount is the list size, createTabData and getPageTitle
 * read title, icon and images from the provider at a position, and getItem maps each provider's
 * pageTypeEnum to a newly built fragment. Each fragment from getItem is cached by position in a
 * SparseArray that callers reach through getFragment, and notifyDataSetChanged empties that cache.
 * Item ids and positions come from provider hash codes, which getItem also stamps into
 * LazyStubFragment arguments, so after the list changes a page keeps its fragment only while a
 * provider with that hash code is still present. Fragments the pager destroys are queued for
 * removal in one transaction that finishUpdate commits.
 */
package com.application.zomato.tabbed.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import app.home.tabs.filter.data.keys.FilterKeys
import app.tabbed.observers.TrackingDataHelper
import app.resources3.BasePreferencesManager
import app.lib.booking.table.finder.TableFinderDataProvider
import app.edition.deeplink.EditionDeeplinkRouter
import app.location.LocationCacheManager
import app.orderhistory.OrderHistoryParams
import com.application.zomato.appconfig.HistoryPagType
import com.application.zomato.collections.NitroCollectionFragment
import com.application.zomato.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.application.zomato.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.application.zomato.newRestaurant.editorialReview.view.LocationVideosFragment
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.application.zomato.search.events.EventListFragment
import com.application.zomato.tabbed.user.HomeUserFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomaland.ZLWebViewFragment
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.library.zomato.ordering.data.FilterCategory
import com.library.zomato.ordering.feed.ui.fragment.FeedListFragment
import com.library.zomato.ordering.history.view.GenericHistoryFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.order.history.OrderHistoryType
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.webview.WebViewFragment
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment
import com.zomato.library.edition.EditionCardType
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.mellavio.legacy.TabData
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.FragmentPagerAdapter

/**
 * trackId is only read when building tracking data for the collections, profile, reviews and
 * editorial videos pages, together with the provider and its position.
 */
class HomeTabLayoutFragmentPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val trackId: String
) : FragmentPagerAdapter(fragmentManager), TabData.TabDataFactory {

    /**
     * SparseArray to hold fragments for notify changed.
     */
    private val fragmentsMap = lazy {
        // Created on first call to getFragments. An entry is overwritten by the next getItem for
        // the same index and dropped only by notifyDataSetChanged, so it stays after destroyItem.
        SparseArray<Fragment>()
    }

    /**
     * A null list gives a count of zero. After assigning a new list, notifyDataSetChanged must be
     * called so the pager re-reads count, ids and positions.
     */
    var subTabProviders: List<SubTabProvider>? = null
    /**
     * Shared by destroyItem and finishUpdate: opened lazily by the first removal in an update pass
     * and committed and cleared once at the end of that pass.
     */
    private var currentTransaction: FragmentTransaction? = null

    override fun createTabData(index: Int): TabData {
        // getOrNull means a null list or an out-of-range index yields a TabData with empty title
        // and icon and null images instead of throwing.
        val subTabData = subTabProviders?.getOrNull(index)
        return TabData(
            index,
            subTabData?.title ?: "",
            subTabData?.icon ?: "",
            subTabData?.leftImageData,
            subTabData?.rightImageData
        )
    }

    /**
     * SparseArray lookup, so this returns null for a position whose fragment has not been built by
     * getItem since the last notifyDataSetChanged.
     */
    fun getFragment(index: Int) = getFragments()[index]

    fun getFragments(): SparseArray<Fragment> {
        return fragmentsMap.value
    }

    /**
     * No adapter state is written into the pager's saved instance state.
     */
    override fun saveState(): Parcelable? = null

    @SuppressLint("CommitTransaction")
    override fun destroyItem(container: ViewGroup, position: Int, fragmentObject: Any) {
        super.destroyItem(container, position, fragmentObject)
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        currentTransaction?.remove(fragmentObject as Fragment)
    }

    override fun finishUpdate(container: ViewGroup) {
        // The base class commits its own transaction first, then the queued removals are
        // committed. Clearing the field makes the next destroyItem open a new transaction.
        super.finishUpdate(container)
        if (currentTransaction != null) {
            currentTransaction?.commit()
            currentTransaction = null
        }
    }

    override fun getCount(): Int = this.subTabProviders?.size ?: 0

    /**
     * Throws IllegalArgumentException when there is no provider at index, its pageTypeEnum is
     * null, or the type is not mapped here. For example, with three providers, index 5 gives a
     * null provider, the when takes else, and the result is null, so it throws.
     */
    override fun getItem(index: Int): Fragment {

        val subTabData: SubTabProvider? = subTabProviders?.getOrNull(index)
        val fragment = when (subTabData?.pageTypeEnum) {
            // HomeListFragment pages differ only in subTabPageType, locationSearchSource and
            // homeFetcherType. Each passes the provider's subTabParams and searchPostBodyParams
            // through.
            PageTypeEnum.PAGE_ORDER -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                subTabPageType = PageTypeEnum.PAGE_ORDER.pageType,
                locationSearchSource = LocationSearchSource.ORDER_SEARCH,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_TAKEAWAY -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                subTabPageType = PageTypeEnum.PAGE_TAKEAWAY.pageType,
                locationSearchSource = LocationSearchSource.TAKEAWAY_HOME,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_DINE_OUT -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                subTabPageType = PageTypeEnum.PAGE_DINE_OUT.pageType,
                locationSearchSource = LocationSearchSource.FOR_YOU,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_NIGHTLIFE -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                subTabPageType = PageTypeEnum.PAGE_NIGHTLIFE.pageType,
                locationSearchSource = LocationSearchSource.NIGHTLIFE,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_GROCERY -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                subTabPageType = PageTypeEnum.PAGE_GROCERY.pageType,
                locationSearchSource = LocationSearchSource.GROCERY_HOME,
                postBodyParams = subTabData.searchPostBodyParams
            )

            // The gold variants pass no subTabPageType, so newInstance's default for that
            // parameter applies.
            PageTypeEnum.PAGE_GOLD -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                locationSearchSource = LocationSearchSource.GOLD,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_GOLD_HOME_V2,
            PageTypeEnum.PAGE_GOLD_V2_2 -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                locationSearchSource = LocationSearchSource.CONSUMER_SEARCH,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_GOLD_DELIVERY -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                locationSearchSource = LocationSearchSource.GOLD_DELIVERY,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_GOLD_DINEOUT -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                locationSearchSource = LocationSearchSource.GOLD_DINEOUT,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_ORDER_MENU -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                locationSearchSource = LocationSearchSource.ORDER_MENU,
                postBodyParams = subTabData.searchPostBodyParams
            )

            // Tracking data is built from the provider, the adapter's trackId and this position.
            PageTypeEnum.PAGE_COLLECTIONS -> NitroCollectionFragment.getFragment(
                trackingData = TrackingDataHelper.createTrackingData(
                    subTabData,
                    trackId,
                    index
                )
            )

            PageTypeEnum.PAGE_PROFILE -> HomeUserFragment.getFragment(
                TrackingDataHelper.createTrackingData(
                    subTabData,
                    trackId,
                    index
                )
            )

            PageTypeEnum.PAGE_WALLET_DASHBOARD -> EvlaVikDashboardFragment()

            // My reviews and editorial videos both build LocationVideosFragment from identical
            // tracking input, so they differ only through the provider's own data.
            PageTypeEnum.PAGE_MY_REVIEWS -> LocationVideosFragment.getFragment(
                TrackingDataHelper.createTrackingData(
                    subTabData,
                    trackId,
                    index
                )
            )

            PageTypeEnum.PAGE_EDITORIAL_VIDEOS -> LocationVideosFragment.getFragment(
                TrackingDataHelper.createTrackingData(
                    subTabData,
                    trackId,
                    index
                )
            )

            PageTypeEnum.PAGE_FEED -> FeedListFragment()

            // The provider's apiData is wrapped in GenericFragmentConfig. The last argument is
            // passed as null.
            PageTypeEnum.PAGE_GENERIC_SNIPPETS -> HomeListGenericHeaderFragment.getFragment(
                subTabData.subTabParams,
                PageTypeEnum.PAGE_GENERIC_SNIPPETS.pageType,
                GenericFragmentConfig(subTabData.apiData),
                null
            )

            // WATCH and ZOMALAND select their own HomeFetcherType and pass no subTabPageType.
            PageTypeEnum.PAGE_WATCH -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                homeFetcherType = HomeFetcherType.WATCH_API,
                locationSearchSource = LocationSearchSource.WATCH,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_ZOMALAND -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                homeFetcherType = HomeFetcherType.ZOMALAND_API,
                locationSearchSource = LocationSearchSource.ZOMALAND,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_ZOMATO_AWARDS -> LorneVoFragment.getFragment(
                LorneVoFragment.InitModel(
                    LorneVoFragment.Companion.EntryPoint.TYPE_HOME_TAB
                )
            )

            PageTypeEnum.PAGE_ALCOBEV -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                subTabPageType = PageTypeEnum.PAGE_ALCOBEV.pageType,
                locationSearchSource = LocationSearchSource.ALCOBEV,
                postBodyParams = subTabData.searchPostBodyParams
            )

            // The events page ignores the provider and always gets the same fixed arguments.
            PageTypeEnum.PAGE_EVENTS -> EventListFragment.newInstance(null, false)

            PageTypeEnum.PAGE_SIDE_MENU -> DrawerFragment()

            // card_type comes from subTabParams and falls back to EditionCardType.INVALID.type
            // when the map is null or lacks the key.
            PageTypeEnum.PAGE_EDITION_ONBOARDING -> EditionDeeplinkRouter.createFragment(
                screenName = "EditionOnboarding",
                data = subTabData.subTabParams?.get("card_type") ?: EditionCardType.INVALID.type
            )

            PageTypeEnum.PAGE_EDITION_DASHBOARD -> EditionDeeplinkRouter.createFragment(
                screenName = "EditionDashboard",
                data = null
            )

            PageTypeEnum.PAGE_EDITION_TRACKING -> EditionDeeplinkRouter.createFragment(
                screenName = "CardTracking",
                data = null
            )

            PageTypeEnum.PAGE_ORDER_HISTORY -> {
                // A missing preference defaults to the v1 name and gives OrderHistoryFragment. The
                // match against the v2 name ignores case, so a stored "V2" still selects
                // GenericHistoryFragment.
                if (BasePreferencesManager.getString(
                        "o2_history_page_type",
                        HistoryPagType.v1.name
                    ).equals(HistoryPagType.v2.name, ignoreCase = true)
                ) {
                    GenericHistoryFragment.getFragment(
                        SearchV14Activity.InitModel(
                            queryParams = subTabData.subTabParams,
                            searchType = SearchResultType.GENERIC_HISTORY,
                            isEmbedded = true,
                            source = "order_history_tab"
                        )
                    )
                } else {
                    OrderHistoryFragment.create(OrderHistoryParams(OrderHistoryType.ALL, true, true))
                }
            }

            // Favourites always use OrderHistoryFragment, whatever the history preference holds.
            PageTypeEnum.PAGE_FAVOURITE_ORDERS -> OrderHistoryFragment.create(OrderHistoryParams(OrderHistoryType.FAVORITES, true, true))

            PageTypeEnum.PAGE_TABLE_FINDER -> {
                // The filter data has an empty category list and the table booking flag set. The
                // args bundle is attached only in the table finder branch.
                val args = Bundle()
                val filterCategories = ArrayList<FilterCategory>()
                val filterData = FilterData(filterCategories)
                filterData.isTableBooking = true
                args.putSerializable(FilterKeys.FILTER_DATA_HOLDER_KEY, filterData)

                val cityData = LocationCacheManager.city

                // A null cached city or one without table finder falls back to TestFragment.
                if (cityData != null && cityData.hasTableFinder()) {
                    TableFinderFragment().also {
                        TableFinderDataProvider.shared
                        val restaurantCompact = RestaurantCompact().apply {
                            id = 0
                            mezzoProvider = "DIMMI"
                        }
                        // The fragment receives a RestaurantCompact with id 0 under "res", and the
                        // shared provider's meetingData under "table_finder_data".
                        args.putSerializable("res", restaurantCompact)
                        args.putSerializable(
                            "table_finder_data",
                            TableFinderDataProvider.shared.meetingData
                        )
                        args.putString("source", "Home")
                        args.putBoolean("table_finder_flow", true)
                        args.putString("flowName", "tableFinderFlow")
                        it.arguments = args
                    }
                } else {
                    TestFragment() // Table finder not available in this city
                }
            }

            PageTypeEnum.PAGE_GOLD_PLAN -> {
                // The same init model, with bottom spacing enabled, goes to whichever plan
                // fragment the preference selects.
                val model = ProHomePageInitModel().apply {
                    shouldHaveBottomSpacing = true
                }
                // Only "v3" selects RalteVioV2Fragment. Any other value, including the "v1"
                // default, gives RalteVioFragment.
                when (BasePreferencesManager.getString(
                    "plan_page_version",
                    "v1"
                )) {
                    "v3" -> RalteVioV2Fragment()
                        .apply {
                            arguments = Bundle().apply {
                                putSerializable("init_model", model)
                            }
                        }
                    else -> RalteVioFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putSerializable("init_model", model)
                            }
                        }
                }
            }

            // Uses the same preference, default and fragment choice as PAGE_GOLD_PLAN, so both
            // types currently build identical pages.
            PageTypeEnum.PAGE_GOLD_PLAN_V15 -> {
                val model = ProHomePageInitModel().apply {
                    shouldHaveBottomSpacing = true
                }
                when (BasePreferencesManager.getString(
                    "plan_page_version",
                    "v1"
                )) {
                    "v3" -> RalteVioV2Fragment()
                        .apply {
                            arguments = Bundle().apply {
                                putSerializable("init_model", model)
                            }
                        }
                    else -> RalteVioFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putSerializable("init_model", model)
                            }
                        }
                }
            }

            // A missing extraData or webviewUrl passes an empty URL string.
            PageTypeEnum.PAGE_ZOMALAND_WEBVIEW -> ZLWebViewFragment.newInstance(
                ZLWebViewFragment.InitModel(
                    url = subTabData.extraData?.webviewUrl ?: "",
                    isRefreshAllowed = true
                )
            )

            PageTypeEnum.PAGE_WEBVIEW ->
                WebViewFragment.newInstance(
                    subTabData.extraData?.webviewUrl ?: ""
                )

            // The membership page is built with only a source of "home_tab" and does not read the
            // provider.
            PageTypeEnum.PAGE_PRO_MEMBERSHIP_HOME -> ProMembershipFragment
                .newInstance(
                    ProHomePageInitModel(
                        hashMapOf(
                            "source" to "home_tab"
                        )
                    )
                )

            PageTypeEnum.PAGE_OFFERS_DELIVERY -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                subTabPageType = PageTypeEnum.PAGE_OFFERS_DELIVERY.pageType,
                locationSearchSource = LocationSearchSource.OFFER_DELIVERY,
                postBodyParams = subTabData.searchPostBodyParams
            )

            PageTypeEnum.PAGE_OFFERS_DINING -> HomeListFragment.newInstance(
                subTabData.subTabParams,
                subTabPageType = PageTypeEnum.PAGE_OFFERS_DINING.pageType,
                locationSearchSource = LocationSearchSource.PAGE_OFFERS_DINING,
                postBodyParams = subTabData.searchPostBodyParams
            )
            // Any pageTypeEnum without a branch above reaches else and makes getItem throw.
            PageTypeEnum.PAGE_LEADERBOARD -> LeaderBoardFragment()
            else -> null
        } ?: throw IllegalArgumentException()

        // Setting a custom id so that each page instance is uniquely identified
        (fragment as? LazyStubFragment)?.let {
            // Stamps the provider's hash code as a Long, the same value getItemId returns.
            // getItemPosition later matches getStubHashCode against provider hash codes. A
            // provider with hashCode -12 is stored as -12L.
            it.arguments = it.updateHashCodeInBundle(it.arguments, subTabProviders?.get(index)?.hashCode()?.toLong() ?: index.toLong())
        }
        // Caching here is the only way getFragment learns about this fragment.
        getFragments().put(index, fragment)
        return fragment
    }

    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter builds fragment tags from this id, so a provider that moves keeps
        // its id and its tagged fragment. For example, after [A, B] becomes [B, A], B's fragment
        // is found again at position 0. Providers with equal hash codes share an id.
        return subTabProviders?.get(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun getItemPosition(fragmentObject: Any): Int {
        // Fragments that are not LazyStubFragment always return POSITION_NONE, so every
        // notifyDataSetChanged destroys and rebuilds them. For example, when [A, B, C] becomes [C,
        // A], A's fragment is invalidated and moved to 0, and B's is removed.
        if (fragmentObject is LazyStubFragment) {
            val position = subTabProviders?.indexOfFirst {
                it.hashCode() == fragmentObject.getStubHashCode()
            } ?: -1

            if (position > -1) {
                fragmentObject.shouldInvalidate()
                return position
            }
        }
        return PagerAdapter.POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        return createTabData(position).title
    }

    /**
     * On notify changed clear the fragment cache.
     */
    override fun notifyDataSetChanged() {
        // The cache is emptied before the pager re-queries. Pages rebuilt through getItem re-enter
        // it, but fragments kept by getItemPosition do not pass through getItem, so getFragment
        // returns null for them until rebuilt.
        getFragments().clear()
        super.notifyDataSetChanged()
    }
}
