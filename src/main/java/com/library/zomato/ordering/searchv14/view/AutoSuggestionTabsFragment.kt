/*
 * Runs a search screen with a search bar on top and either a tab pager or one suggestion fragment
 * in a container below it. onViewInflated sets up the bar, builds a view model from the fragment
 * arguments, and attaches observers that are given this fragment. It then starts the first fetch.
 * Location changes and logins arrive through callbacks registered in onCreate and removed in
 * onDestroy. Each one refreshes the bar and is passed on to every registered
 * AutoSuggestActionListener. The pager adapter asks createTabFragment for pages, and each page
 * gets a copy of these arguments plus keys for its tab.
 */
package com.library.zomato.ordering.searchv14.view

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import kotlinx.android.synthetic.main.fragment_auto_suggestion_tabs.*
import app.location.LocationCacheManager
import app.location.LocationResultListener
import app.search.data.SearchDataSourceImpl
import app.search.autosuggest.AutoSuggestActionListener
import app.search.autosuggest.AutoSuggestSearchBarListener
import app.search.autosuggest.AutoSuggestViewContract
import app.search.autosuggest.EmptyStateObserver
import app.search.autosuggest.ResourceStatusObserver
import app.search.autosuggest.SearchEditorActionListener
import app.search.autosuggest.MellaVioObserver
import shared.ordering.app.feature.search.viewmodel.AutoSuggestionViewModel
import app.resources3.ResourceUtils
import app.ui.base.SearchTabsCallback
import shared.platform.ui.kit.snippets.tabs.TabFragmentContracts
import userlogin.events.SearchActionListener
import userlogin.events.UserLoggedInManager
import app.auth.social.ListUtils
import app.resources3.KeyboardPaddingHelper

class AutoSuggestionTabsFragment : LocationFragment(), LocationResultListener, SearchTabsCallback,
        TabFragmentContracts.TabFragmentProvider, SearchActionListener, AutoSuggestViewContract {

    /**
     * Argument keys that createTabFragment writes into each tab fragment's bundle, after it has
     * copied this fragment's own arguments.
     */
    companion object {
        @JvmField
        val TAB_ID_KEY = "TAB_ID"

        @JvmField
        val TAB_ACTION_PARAMS_KEY = "TAB_ACTION_PARAMS"

        @JvmField
        val TAB_TRACKING_DATA_KEY = "TAB_TRACKING_DATA"
    }

    /**
     * Found in onViewInflated and hidden whenever showAutoSuggestFragment shows the single
     * suggestion fragment.
     */
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var viewModel: AutoSuggestionViewModel? = null
    /**
     * Not assigned in the shown code; while it is null, createTabFragment returns a blank
     * Fragment.
     */
    var pagerAdapter: AutoSuggestionTabsPagerAdapter? = null
    private var subtitle: String? = null
    /**
     * Default hint, replaced in onViewInflated when the arguments carry
     * KEY_SEARCH_BAR_PLACEHOLDER.
     */
    private var searchBarPlaceholder: String = ResourceUtils.getString(R.string.start_typing)
    /**
     * Notified on location results and logins; addListener and showAutoSuggestFragment both skip
     * entries already present, so each listener is called once per event.
     */
    val listeners: ArrayList<AutoSuggestActionListener> = ArrayList()

    /**
     * Returns the cached blank-state response only when its result tab id fits the query. An empty
     * query needs a null or empty tab id, and any other query must equal the tab id ignoring case.
     * For example, query "Veg" with tab id "veg" returns the response, while "veg" with no tab id
     * returns null. Returns null when nothing is cached.
     */
    override fun getBlankStateResponse(query: String?): SearchBlankStateAPIResponse? {
        viewModel?.blankStateResponse?.value?.let { response ->
            return if (query.isNullOrEmpty()) {
                // This let has no safe call, so it runs even when the tab id is null, and a
                // missing tabData counts as an empty tab id.
                response.tabData?.resultTabId.let { tabId ->
                    if (tabId.isNullOrEmpty()) {
                        response
                    } else {
                        null
                    }
                }
            } else {
                // With a non-empty query, a missing tabData or tab id gives null.
                response.tabData?.resultTabId?.let {
                    if (it.equals(query, ignoreCase = true)) {
                        response
                    } else {
                        null
                    }
                }
            }
        }
        return null
    }

    override fun getLayoutResourceId(): Int =
        R.layout.fragment_auto_suggestion_tabs

    override fun getSearchSource(): LocationSearchSource {
        return LocationSearchSource.CONSUMER_SEARCH
    }

    override fun getSubtitle(): String? {
        // Read from the arguments on every call; null when there are no arguments or no such key.
        arguments?.let {
            return it.getString("KEY_LOCATION_SUBTITLE_DATA")
        }

        return null
    }

    override fun getLocationTitle(): String? {
        // A message passed to showMessage takes precedence over the inherited title.
        subtitle?.let { return it }

        return super.getLocationTitle()
    }

    override fun handleBackPress(): Boolean {
        // Finishes the whole activity through its transition instead of popping this fragment, and
        // returns true so the press counts as handled.
        activity?.supportFinishAfterTransition()
        return true
    }

    override fun onLocationResult(zomatoLocation: ZomatoLocation) {
        // Refreshes the bar first, then asks every listener to retry for the new location.
        search_edit_text.refreshSearch()
        for (listener in listeners) {
            listener.onRetryRequested()
        }
    }

    // ****************************** SearchActionListener Implementation ******************************//
    override fun userHasLoggedIn() {
        // Same refresh as for a location result, but listeners are asked to clear instead of
        // retry.
        search_edit_text.refreshSearch()
        for (listener in listeners) {
            listener.onClearRequested()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removals in onDestroy, so both singletons drop this fragment when it is
        // destroyed rather than when its view goes.
        LocationCacheManager.getInstance().addLocationObserver(this)
        UserLoggedInManager.getInstance().addCallback(this)
    }

    override fun onCacheCleared() {
        // Do nothing
    }

    override fun onDestroy() {
        LocationCacheManager.getInstance().removeLocationObserver(this)
        UserLoggedInManager.getInstance().removeCallback(this)
        super.onDestroy()
    }

    override fun launchLocationSearch() {
        // Location search is skipped when piggyback data was passed in; that same argument becomes
        // the view model's state provider data.
        if (arguments?.get("KEY_PIGGYBACK_SEARCH_DATA") == null) {
            super.launchLocationSearch()
        }
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        overlay = view.findViewById(R.id.auto_suggest_overlay)
        searchBarPlaceholder = arguments?.getString("KEY_SEARCH_BAR_PLACEHOLDER") ?: searchBarPlaceholder
        search_edit_text.apply {
            setLeftIcon(ResourceUtils.getString(R.string.icon_font_chevron_left_large))
            setLeftIconBackground(ResourceUtils.getDrawable(R.drawable.nitro_toolbar_feedback))
            setEditTextFocus(true)
            hint = searchBarPlaceholder
            setImeOptions(EditorInfo.IME_ACTION_DONE)
            setOnEditorActionListener(SearchEditorActionListener(this@AutoSuggestionTabsFragment))
            setOnTextChangeListener(AutoSuggestSearchBarListener(this@AutoSuggestionTabsFragment))
        }

        // The view model is scoped to this fragment, so it outlives a recreated view while the
        // observers below are attached again on each inflation.
        val factory = AutoSuggestionViewModel.Factory(SearchDataSourceImpl(), null)
        viewModel = ViewModelProvider(this, factory).get(AutoSuggestionViewModel::class.java)
        viewModel?.setStrippedFilterInfo(arguments?.getSerializable("KEY_STRIPPED_FILTER_INFO") as? SearchData.StrippedFilterInfo)
        viewModel?.setExtraQueryParams(arguments?.getSerializable("KEY_EXTRA_QUERY_PARAMS") as? HashMap<String, String>)
        // Bound to the view lifecycle, so these observers stop with the view and do not pile up
        // when it is inflated again.
        viewModel?.mellaVio?.observe(viewLifecycleOwner, MellaVioObserver<Any>(this))
        viewModel?.emptyState?.observe(viewLifecycleOwner, EmptyStateObserver<Any>(this))
        viewModel?.resourceStatus?.observe(viewLifecycleOwner, ResourceStatusObserver<Any>(this))
        viewModel?.stateProviderData = arguments?.get("KEY_PIGGYBACK_SEARCH_DATA") as? AutoSuggestionStateProviderData

        val keyword = arguments?.get("KEY_SEARCH_KEYWORD") as? String
        search_edit_text?.setText(keyword ?: "")
        // Puts the cursor after the prefilled keyword: "pizza" places it at 5, and with no keyword
        // the text is empty and the cursor at 0.
        search_edit_text?.setSelection(keyword?.length ?: 0)

        // Runs last, so filter info, extra query params and state provider data are already set on
        // the view model when the first fetch starts.
        viewModel?.fetchInitialData()
    }

    override fun showMessage(message: String?) {
        subtitle = message
    }

    // ****************************** AutoSuggestViewContract Implementation ******************************//
    override fun setMellaVio(mellaVio: BaseMellaVio?) {
        // Does not replace the shown data. Each incoming item is matched to the item with the same
        // non-null id in the view model's current value. When both carry tracking data, the
        // incoming item is passed to the existing item's extractAndSaveBaseTrackingData. Items
        // without an id or without a match are skipped.
        val items = mellaVio?.items
        val currentMellaVioData = viewModel?.mellaVio?.value

        items?.forEach {
            val item = currentMellaVioData?.items?.find { tab ->
                tab?.id != null && tab.id == it?.id
            }
            if (item is BaseTrackingData && it is BaseTrackingData) {
                item.extractAndSaveBaseTrackingData(it)
            }
        }
    }

    override fun setSearchBarEnabled(isEnabled: Boolean) {
        search_edit_text?.isLoading = isEnabled
    }

    override fun addListener(autoSuggestActionListener: AutoSuggestActionListener) {
        if (!listeners.contains(autoSuggestActionListener)) {
            listeners.add(autoSuggestActionListener)
        }
    }

    /**
     * Copies all of this fragment's arguments, then adds the tab's click action, tracking item, id
     * and a delay flag. The flag is true only for the selected tab, and a null isSelected counts
     * as false. With no adapter, no items or a position outside them, a blank Fragment is
     * returned.
     */
    override fun createTabFragment(position: Int): Fragment {
        return pagerAdapter?.items?.let { ListUtils.getSafely(it, position) }?.let { item ->
            val bundle = Bundle()
            bundle.putAll(arguments)
            bundle.run {
                putSerializable(TAB_ACTION_PARAMS_KEY, item.clickAction)
                putSerializable(TAB_TRACKING_DATA_KEY, item)
                putBoolean("LOAD_CONTENT_WITH_DELAY", item.isSelected ?: false)
                putString(TAB_ID_KEY, item.id)
            }

            AutoSuggestionV14Fragment.newInstance(bundle)
        } ?: Fragment()
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so pages
     * are rebuilt for new tab data.
     */
    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * The position doubles as the id. FragmentPagerAdapter tags fragments by this id, so a
     * position reuses the fragment the manager already holds instead of calling createTabFragment
     * again.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Hides the tab pager and the overlay and shows the container holding the single suggestion
     * fragment.
     */
    fun showAutoSuggestFragment() {
        auto_suggest_view_pager?.visibility = View.GONE
        auto_suggest_container?.visibility = View.VISIBLE
        overlay?.visibility = View.GONE
        // The tag lookup stops repeat calls from adding a second instance; a new fragment gets the
        // plain arguments, with no tab keys.
        val existingFragment = childFragmentManager.findFragmentByTag("SearchV14AutoSuggestFragment") as? AutoSuggestionV14Fragment

        if (existingFragment == null) {
            val fragment = AutoSuggestionV14Fragment.newInstance(arguments ?: Bundle())

            // Registered here so location and login events reach it, with duplicates skipped.
            if (fragment is AutoSuggestActionListener && !listeners.contains(fragment)) {
                listeners.add(fragment)
            }
            childFragmentManager.beginTransaction().apply {
                replace(R.id.auto_suggest_container, fragment, "SearchV14AutoSuggestFragment")
                // commit only schedules the transaction, so the fragment is not attached yet when
                // this method returns.
                commit()
            }
        }
    }

    override fun getSnippetContainer(): FrameLayout? {
        return null
    }

    override fun getSearchBar(): VSearchBar? {
        return search_edit_text
    }

    override val leftActionText: String?
        get() = ResourceUtils.getString(R.string.icon_font_back)

    override val leftActionColor: Int?
        get() = ResourceUtils.getColor(R.color.sushi_black)

    /**
     * Both extra actions are left as empty strings.
     */
    override val firstActionText: String
        get() = ""

    override val secondActionText: String
        get() = ""

    /**
     * Hides the keyboard when an activity is attached and always returns true.
     */
    override val leftActionClickListener: () -> Boolean
        get() = {
            activity?.let { KeyboardPaddingHelper.hideKeyboard(it) }
            true
        }
}
