/*
 * Opens the auto-suggestion search page as a full-screen host for AutoSuggestionTabsFragment.
 * Callers go through start(), which builds the intent with createIntent() and then adds four more
 * extras. onCreate() checks for the KEY_CONFIG marker that createIntent() always sets, then hands
 * the whole extras bundle to the fragment as its arguments. The new fragment is kept in
 * autoSuggestionFragment and given out through getSearchTabsCallback().
 */
package com.library.zomato.ordering.searchv14

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import app.ui.base.BaseActivity
import app.ui.base.SearchTabsCallback
import app.base.ui.screen.activity.SearchTabsHost
import app.utils.ActivityUtils
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.utils.OnAutoSuggestionIllegallyOPenException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.fragment.app.FragmentTransaction
import java.io.Serializable
import java.util.HashMap

class AutoSuggestionV14Activity : BaseActivity(),SearchTabsHost {
    @JvmField
    var autoSuggestionFragment:SearchTabsCallback? = null

    override fun getSearchTabsCallback():SearchTabsCallback? {
        return autoSuggestionFragment
    }



    companion object {
        fun start(context: Context,
                  searchKeyword: String?,
                  trackingModel: TrackingInitModel? = null,
                  strippedFilterInfo: SearchData.StrippedFilterInfo? = null,
                  piggyBackSearchData: AutoSuggestionStateProviderData? = null,
                  locationTitleData: String? = null,
                  locationSubtitleData: String? = null,
                  // Accepted but not passed on to the intent
                  bundle: Bundle? = null,
                  searchBarPlaceholder: String? = null,
                  extraQueryParams: HashMap<*,*>? = null,
                  autoSuggestionPageSource: AutoSuggestionPageSource?= null,
                  searchText: String? = null,
                  openType: String? = null,
                  pid: String? = null,
                  headerTitle: String? = null,
                  pillType: String? = null,
                  sourcePageName: String? = null) {

            // The four extras added after createIntent() exist only on intents built by start().
            // Code that calls createIntent() directly gets none of them.
            context.startActivity(
                    createIntent(
                            context = context,
                            searchKeyword = searchKeyword,
                            trackingModel = trackingModel,
                            strippedFilterInfo = strippedFilterInfo,
                            piggyBackSearchData = piggyBackSearchData,
                            locationTitleData = locationTitleData,
                            locationSubtitleData = locationSubtitleData,
                            searchBarPlaceholder = searchBarPlaceholder,
                            extraQueryParams = extraQueryParams,
                            autoSuggestionPageSource = autoSuggestionPageSource,
                            searchText = searchText,
                            sourcePageName = sourcePageName
                    ).apply {
                        // What opened the page (bar, pill...) and the page header, for the page to read.
                        putExtra("KEY_OPEN_TYPE", openType)
                        putExtra("KEY_PID", pid)
                        putExtra("KEY_HEADER_TITLE", headerTitle)
                        putExtra("KEY_PILL_TYPE", pillType)
                    }
            )
        }

        /**
         * Every argument is written as an extra, nulls included, so each key is present in the
         * bundle even when its value is null.
         */
        fun createIntent(context: Context,
                         searchKeyword: String?,
                         trackingModel: TrackingInitModel?,
                         strippedFilterInfo: SearchData.StrippedFilterInfo?,
                         piggyBackSearchData: AutoSuggestionStateProviderData?,
                         locationTitleData: String?,
                         locationSubtitleData: String?,
                         searchBarPlaceholder: String?,
                         sourcePageName: String?,
                         extraQueryParams: HashMap<*,*>?,
                         autoSuggestionPageSource: AutoSuggestionPageSource?,
                         searchText: String? = null): Intent {
            val intent = Intent(context, AutoSuggestionV14Activity::class.java)
            intent.putExtra(
                    "KEY_STRIPPED_FILTER_INFO",
                    strippedFilterInfo
            )
            intent.putExtra(
                    "KEY_SEARCH_KEYWORD",
                    searchKeyword
            )
            intent.putExtra(
                    "KEY_TRACKING_INIT_MODEL",
                    trackingModel
            )
            intent.putExtra(
                    "KEY_CONFIG",
                    true
            )
            intent.putExtra(
                    "KEY_PIGGYBACK_SEARCH_DATA",
                    piggyBackSearchData
            )
            intent.putExtra(
                    "KEY_LOCATION_TITLE_DATA",
                    locationTitleData
            )
            intent.putExtra(
                    "KEY_LOCATION_SUBTITLE_DATA",
                    locationSubtitleData
            )

            intent.putExtra("started_with_animation", false)

            intent.putExtra(
                    "KEY_SEARCH_BAR_PLACEHOLDER",
                    searchBarPlaceholder
            )
            // java.util.HashMap is Serializable, so this uses the Serializable putExtra overload,
            // and the map's keys and values must serialize too.
            intent.putExtra("KEY_EXTRA_QUERY_PARAMS", extraQueryParams)
            intent.putExtra("KEY_AUTO_SUGGESTION_PAGE_SOURCE", autoSuggestionPageSource)
            intent.putExtra("TEXT", searchText)
            // The name of the page the search was opened from.
            intent.putExtra("KEY_SOURCE_PAGE_NAME", sourcePageName)
            // FLAG_ACTIVITY_NO_HISTORY keeps the page out of the back stack. Once the user
            // navigates away, it is finished and back does not return to it.
            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            return intent
        }

        /**
         * Implements Serializable so it can go into the intent through putExtra. Every field has a
         * default, so callers can set only the ones they track.
         */
        data class TrackingInitModel(
                val searchID: String? = null,
                val pageType: String? = null,
                val isMap: Boolean = false,
                val searchBarTappedKey: String? = null
        ): Serializable
    }

    override fun handleBackPressed(): Boolean {
        return ActivityUtils.handleBackPress(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The intent must carry extras. With none at all, this throws before the KEY_CONFIG check
        // runs.
        val extras = intent.extras!!
        // Only intents built by createIntent() carry KEY_CONFIG, so its absence means the page was
        // opened some other way. That case is logged as an exception and the activity is finished.
        if (!extras.containsKey("KEY_CONFIG")) {
            ZCrashLogger.logException(
                    OnAutoSuggestionIllegallyOPenException(
                            "You need to start AutoSuggestActivity through start() method only"
                    )
            )
            finish()
        }
        // requestFeature has to run before any content is added to the window, so it comes ahead
        // of super.onCreate() and the fragment transaction.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        // The enter transition stays held until supportStartPostponedEnterTransition() is called
        // for this activity.
        supportPostponeEnterTransition()
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager has already restored the tagged fragment. A new
        // one is built only when none is found, and a restored fragment keeps the arguments it
        // already had.
        val fragment = supportFragmentManager.findFragmentByTag("AutoSuggestionTabsFragment")
        if (fragment !is AutoSuggestionTabsFragment) {
            AutoSuggestionTabsFragment().let {
                // The whole extras bundle becomes the fragment's arguments, so every key set by
                // start() and createIntent() can be read there.
                it.arguments = extras
                autoSuggestionFragment = it
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                // android.R.id.content is the window's root content view, so the fragment fills
                // the screen without a layout of the activity's own.
                transaction.replace(android.R.id.content, it, "AutoSuggestionTabsFragment")
                transaction.commit()
            }
        }

    }

    override fun onDestroy() {
        window?.returnTransition = null
        window?.enterTransition = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When the flag is on, super is not called, so the base classes save nothing, fragment
        // state included. A recreated activity then builds a fresh fragment from the intent
        // extras. getBoolean gives false for an unknown key, so saving proceeds normally by
        // default.
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            return
        }
        super.onSaveInstanceState(outState)
    }
}
