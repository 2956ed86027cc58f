/*
 * Builds the location bar at the top of a screen and wires its taps to location search, actions
 * and analytics. onViewInflated creates the snippet in the subclass's container and sets its text
 * from the overridable properties. It then observes locationLiveData or, when there is none,
 * applies the static actions. A LocationSnippetHelper, made once per fragment and kept across view
 * rebuilds, updates the title when the location cache reports a new location. Subclasses pick the
 * search source, which also names the analytics page.
 */
package com.library.zomato.ordering.location.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import app.actions.api.CartAnalytics
import app.auth.social.ListUtils.getBackButtonTalkbackText
import app.location.LocationCacheManager
import app.location.snippet.BackActionClickListener
import app.location.snippet.LocationSnippetObserver
import app.location.snippet2.LocationSnippetData
import app.location.snippet2.LocationSnippetView
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.zomato.ui.android.baseClasses.TabFragment
import com.zomato.ui.android.utils.LocationFlagConfigHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData

abstract class LocationFragment : TabFragment() {
    /**
     * Subclasses override this to choose which of the flag-gated snippet blocks in onViewInflated
     * run.
     */
    open val snippetFlags: Int
        get() = DEFAULT_SNIPPET_FLAGS

    abstract fun getSearchSource(): LocationSearchSource?
    abstract fun getSnippetContainer(): FrameLayout?

    open val locationLiveData: LiveData<LocationSnippetData?>?
        get() = null

    /**
     * Assigned only when getSnippetContainer returns a container during inflation; otherwise it is
     * left as is, and refreshLocation does nothing while it is null.
     */
    var locationSnippet: LocationSnippetView? = null

    /**
     * Created on the first inflation and reused afterwards, so it is registered with the location
     * cache only once; each new view just hands it the new snippet.
     */
    private var locationSnippetHelper: LocationSnippetHelper? = null

    open val searchHint: String?
        get() = null

    /**
     * A null or unlisted source gives an empty page name; for example, TAKEAWAY_HOME gives
     * Pickup_Search.
     */
    fun getSearchPageName(source: LocationSearchSource?) = when (source) {
        LocationSearchSource.ORDER_HOME -> "Delivery_Search"
        LocationSearchSource.TAKEAWAY_HOME -> "Pickup_Search"
        LocationSearchSource.FOR_YOU -> "Consumer_Search"
        LocationSearchSource.CONSUMER_SEARCH_RESULT -> "Consumer_Search_Results"
        LocationSearchSource.GOLD -> "Gold_Home"
        LocationSearchSource.ORDER_PROFILE -> "Order_Profile"
        else -> ""
    }

    open fun getSubtitle(): String? = null

    open fun launchLocationSearch() {
        val launcherConfig = LocationSearchActivityStarterConfig(
            SearchType.DEFAULT,
            source = getSearchSource()
        )
        // Search opens only while the fragment is attached to an activity, but the opened event is
        // tracked either way, with the config's session id.
        activity?.let {
            LocationCacheManager.getInstance().startSearch(it, launcherConfig)
        }
        CartAnalytics.trackLocationSearchOpened(getSearchPageName(getSearchSource()), launcherConfig.sessionId)
    }

    /** A tap on the location title: opens the location search. */
    open fun onLocationClicked() {
        launchLocationSearch()
    }

    open val dismissAction: Unit?
        get() = null

    open val firstActionText: String?
        get() = null

    open val firstActionClickListener: View.OnClickListener?
        get() = null

    open val secondActionText: String?
        get() = null

    open val secondActionClickListener: View.OnClickListener?
        get() = null

    open val leftActionText: String?
        get() = null

    /**
     * Defaults to a listener that returns true; it is set on the snippet only when there is no
     * live data.
     */
    open val leftActionClickListener: () -> Boolean
        get() = { true }

    open fun getLeftActionTalkbackText(): String = getBackButtonTalkbackText()

    /**
     * onViewInflated passes this value to the helper as talkbackEnabled, so it also controls
     * whether location updates refresh the left action's talkback text.
     */
    open fun shouldRefreshOnResume(): Boolean = false

    open val leftActionColor: Int?
        get() = null

    open val locationImage: ImageData?
        get() = null

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // Inside this block, this refers to the container, which is what the observer and the
        // back-action listener receive.
        getSnippetContainer()?.apply {
            val snippet = LocationSnippetView(view.context)
            locationSnippet = snippet
            snippet.setTitle(getLocationTitle())
            snippet.setSubtitle(getSubtitle())
            snippet.setLeftActionTalbackText(getLeftActionTalkbackText())
            // Bound to the view's lifecycle, so the observer stops with the view rather than with
            // the fragment.
            locationLiveData?.observe(
                this@LocationFragment.viewLifecycleOwner,
                LocationSnippetObserver<Any?>(snippet, this, this@LocationFragment, view)
            )

            // Action text and listeners are set here only when there is no live data; each action
            // is shown only if its text is non-null.
            if (locationLiveData == null) {
                firstActionText?.let {
                    snippet.setFirstActionVisibility(true)
                    snippet.setFirstActionIconFont(it)
                }
                secondActionText?.let {
                    snippet.setSecondActionVisibility(true)
                    snippet.setSecondActionDotVisibility(false)
                    snippet.setSecondActionIconFont(it)
                }
                leftActionText?.let {
                    snippet.setLeftActionVisibility(true)
                    snippet.setLeftActionIconFont(it)
                }
                leftActionColor?.let { snippet.setLeftActionColor(it) }

                snippet.setLeftActionClickListener(leftActionClickListener)
                firstActionClickListener?.let { snippet.setFirstActionClickListener(it) }
                secondActionClickListener?.let { snippet.setSecondActionClickListener(it) }
            }

            snippet.flags = snippetFlags
            val locationImage = locationImage
            // Hidden before the flag blocks run; only the leftActionImageFlag block sets an image
            // on it.
            snippet.leftActionImageView.visibility = View.GONE

            // Each block runs only when its flag is set in the snippet's flags
            snippet.runIfFlagSet(LocationFlagConfigHolder.leftActionImageFlag) {
                snippet.setLeftImage(locationImage)
            }
            snippet.runIfFlagSet(LocationFlagConfigHolder.startAnimationFlag) {
                snippet.startAnimation()
            }
            snippet.runIfFlagSet(LocationFlagConfigHolder.endAnimationFlag) {
                snippet.endAnimation()
            }
            snippet.setLocationClickListener(BackActionClickListener(this, this@LocationFragment, view))
            addView(snippet)
            (locationSnippetHelper ?: LocationSnippetHelper(this@LocationFragment).also {
                LocationCacheManager.getInstance().addLocationObserver(it)
                locationSnippetHelper = it
            }).apply {
                // The helper keeps the latest snippet, so location results that arrive after a
                // view rebuild reach the new one.
                val talkback = this@LocationFragment.shouldRefreshOnResume()
                this.snippet = snippet
                talkbackEnabled = talkback
            }
        }
    }

    /**
     * Returns null by default, which makes handleSnippetAction fall back to the app's action
     * handling; an override returns a non-null Unit when it has handled the tap.
     */
    open fun handleActionClick(clickAction: ActionItemData): Unit? = null

    /** The kind of toolbar the screen shows (LocationSearchConstants.TOOLBAR_TYPE_*); none by default. */
    open val toolbarType: String?
        get() = null

    /** The analytics event name the screen's snippet taps come from; none by default. */
    open val eventName: String?
        get() = null

    /** Whether a snippet action, once run, ends the screen (through [handled]); not by default. */
    open val dismissOnAction: Boolean
        get() = false

    /** Called when a snippet action is done with the screen; an embedded location bar stays. */
    open fun handled() {}

    /** Tracks a tap on one of the location bar's actions, with the bar's title and the page. */
    open fun trackClick(data: LocationSnippetData?) {
        val event = CartAnalytics.buildCleverTapEvent("Location_Snippet_Action_Tapped")
        event.addProperty("Page_Name", getSearchPageName(getSearchSource()))
        // The title is null when no data is given, and the page name may be empty for an unlisted
        // source.
        event.addProperty("Title", data?.locationTitle?.text)
        app.analytics2.EventTracker.track(event)
    }

    /**
     * Runs a snippet's action: the screen's own [handleActionClick] first, else the app's action
     * handling. [trackSearch] tells whether the tap counts as a location search opened here.
     */
    open fun handleSnippetAction(trackSearch: Boolean, clickAction: ActionItemData) {
        if (trackSearch) {
            // Tracked with no session id, unlike launchLocationSearch, which passes its config's
            // id.
            CartAnalytics.trackLocationSearchOpened(getSearchPageName(getSearchSource()), null)
        }
        if (handleActionClick(clickAction) == null) {
            app.utils.AndroidUtils.handleActionItemData(clickAction, activity, context)
        }
    }

    /** Clears the screen's search text, if it has one; the base bar has none. */
    open fun emptySearchView() {}

    open fun getLocationTitle(): String? {
        // Null when there is no current location or when it has no entity name.
        return LocationCacheManager.currentLocation?.entityName
    }

    /** Shows the current location's title on the snippet again. */
    open fun refreshLocation() {
        locationSnippet?.setTitle(getLocationTitle())
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val DEFAULT_SNIPPET_FLAGS = 0
    }
}
