/*
 * Applies a header state object to the search screen. It resolves the text and background colours
 * into the fragment's end colour fields and pushes them to the action icons and the status bar. It
 * then sets up to three right-hand icons from the rightIcons list and the location snippet's
 * underline, title and refresh flags. Finally it resizes the toolbar and shows or hides the top
 * location container. A null state falls back to the default colours, hides the second and third
 * actions, and keeps the header shown.
 */
package app.search.listeners

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.zomato.ui.android.utils.NavigationIconData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.utils.CurrentStatusBar
import q8.b0.a
import androidx.lifecycle.Observer
import unnamed.ActionClickListener

class SearchHeaderObserver<T>(val searchFragment: SearchV14Fragment) : Observer<T> {
    override fun onChanged(it: T) {
        // index holds the toolbar height chosen below: -2, which is
        // ViewGroup.LayoutParams.WRAP_CONTENT, when the header is shown, or the stored
        // looseSpacing when it is hidden.
        var index: Int
        val itemData = it as AutoSuggestionStateProviderData?
        val context = searchFragment.getContext()
        val textColor = context?.getColorFromData(itemData?.textColor)
        // Falls back to sushi_black when the state has no text colour or the fragment has no
        // context.
        searchFragment.actionColorEnd = textColor ?: ResourceUtils.getColor(R.color.sushi_black)
        val statusBarContext = searchFragment.getContext()
        val statusBarTextColor = statusBarContext?.getColorFromData(itemData?.textColor)
        // The status bar is DARK only when the text colour resolves exactly to sushi_white. A null
        // state, a missing colour or any other colour gives LIGHT.
        searchFragment.collapsedStatusBar = if (statusBarTextColor != null && statusBarTextColor == ResourceUtils.getColor(R.color.sushi_white)) {
            CurrentStatusBar.DARK
        } else {
            CurrentStatusBar.LIGHT
        }
        val bgContext = searchFragment.getContext()
        val bgColor = bgContext?.getColorFromData(itemData?.bgColor)
        searchFragment.backgroundColorEnd = bgColor ?: ResourceUtils.getColor(R.color.sushi_white)
        // The overlay is painted here with the new background only when the absolute scroll offset
        // equals totalScrollRange; at other offsets only the field changes. requireView throws if
        // the fragment has no view.
        if (Math.abs(searchFragment.scrollOffset) == searchFragment.totalScrollRange) {
            searchFragment.requireView().findViewById<android.view.View>(R.id.billboard_overlay_view).setBackgroundColor(searchFragment.backgroundColorEnd)
        }
        val actionColor = searchFragment.actionColorEnd
        searchFragment.updateActionColors(actionColor)
        val statusBar = searchFragment.collapsedStatusBar
        searchFragment.updateStatusBar(statusBar)
        val list = itemData?.rightIcons
        if (list != null) {
            // The first right icon's code is passed to setTitleAndVisibility together with
            // icon_font_search and true. When there is no first icon, the call is skipped and the
            // earlier state stays.
            val iconData: NavigationIconData? = a.getOrNull(list, 0)
            if (iconData != null) {
                searchFragment.setTitleAndVisibility(R.string.icon_font_search, true, iconData.code)
            }
        }
        // The second action stays visible only when it has an icon and a click listener
        if (list != null) {
            val iconData: NavigationIconData? = a.getOrNull(list, 1)
            val code = iconData?.code
            // An icon whose code is null or empty counts as absent and hides the second action.
            if (iconData != null && !code.isNullOrEmpty() && code != null) {
                val locationSearchSnippet = searchFragment.locationSnippet
                if (locationSearchSnippet != null) {
                    locationSearchSnippet.setSecondActionIconFont(code)
                }
                val locationSearchSnippet2 = searchFragment.locationSnippet
                if (locationSearchSnippet2 != null) {
                    locationSearchSnippet2.setSecondActionVisibility(true)
                }
                val clickAction = iconData.clickAction
                val locationSearchSnippet3 = searchFragment.locationSnippet
                if (clickAction != null && locationSearchSnippet3 != null) {
                    locationSearchSnippet3.setSecondActionClickListener(ActionClickListener(0, clickAction, searchFragment))
                } else {
                    val locationSearchSnippet4 = searchFragment.locationSnippet
                    if (locationSearchSnippet4 != null) {
                        locationSearchSnippet4.setSecondActionVisibility(false)
                    }
                }
            } else {
                val locationSearchSnippet5 = searchFragment.locationSnippet
                if (locationSearchSnippet5 != null) {
                    locationSearchSnippet5.setSecondActionVisibility(false)
                }
            }
        } else {
            val locationSearchSnippet5 = searchFragment.locationSnippet
            if (locationSearchSnippet5 != null) {
                locationSearchSnippet5.setSecondActionVisibility(false)
            }
        }
        if (list != null) {
            val iconData: NavigationIconData? = a.getOrNull(list, 2)
            val code = iconData?.code
            if (iconData != null && !code.isNullOrEmpty() && code != null) {
                val locationSearchSnippet6 = searchFragment.locationSnippet
                if (locationSearchSnippet6 != null) {
                    locationSearchSnippet6.setThirdActionIconFont(code)
                }
                val locationSearchSnippet7 = searchFragment.locationSnippet
                if (locationSearchSnippet7 != null) {
                    locationSearchSnippet7.setThirdActionVisibility(true)
                }
                // thirdActionEnabled records shouldShowIconOnScroll, and the next call overrides
                // the true set above. For example, shouldShowIconOnScroll = true leaves the action
                // hidden and enabled set to true.
                searchFragment.thirdActionEnabled = iconData.shouldShowIconOnScroll == true
                val locationSearchSnippet8 = searchFragment.locationSnippet
                if (locationSearchSnippet8 != null) {
                    locationSearchSnippet8.setThirdActionVisibility(iconData.shouldShowIconOnScroll != true)
                }
                val iconClickAction = iconData.clickAction
                val locationSearchSnippet9 = searchFragment.locationSnippet
                // Without a click action the third action ends hidden whatever the two visibility
                // calls above set, because this call comes last.
                if (iconClickAction != null && locationSearchSnippet9 != null) {
                    locationSearchSnippet9.setThirdActionIconFontClickAction(ActionClickListener(1, iconClickAction, searchFragment))
                } else {
                    val locationSearchSnippet10 = searchFragment.locationSnippet
                    if (locationSearchSnippet10 != null) {
                        locationSearchSnippet10.setThirdActionVisibility(false)
                    }
                }
            } else {
                val locationSearchSnippet11 = searchFragment.locationSnippet
                if (locationSearchSnippet11 != null) {
                    locationSearchSnippet11.setThirdActionVisibility(false)
                }
            }
        } else {
            val locationSearchSnippet11 = searchFragment.locationSnippet
            if (locationSearchSnippet11 != null) {
                locationSearchSnippet11.setThirdActionVisibility(false)
            }
        }
        val locationSearchSnippet12 = searchFragment.locationSnippet
        if (locationSearchSnippet12 != null) {
            // The underline stays visible unless shouldHideUnderline is exactly true, so a null
            // state keeps it visible.
            locationSearchSnippet12.setLocationUnderlineVisible(itemData?.shouldHideUnderline != true)
        }
        val locationSearchSnippet13 = searchFragment.locationSnippet
        if (locationSearchSnippet13 != null) {
            // The snippet title is hidden when the header is meant to appear on scroll, and
            // titleVisibilityEnabled below stores the same flag.
            locationSearchSnippet13.setTitleVisibility(itemData?.shouldShowHeaderOnScroll != true)
        }
        val titleText: String? = itemData?.title?.text
        // A null or empty title leaves whatever title the snippet already shows.
        if (!titleText.isNullOrEmpty()) {
            val locationSearchSnippet14 = searchFragment.locationSnippet
            if (locationSearchSnippet14 != null) {
                locationSearchSnippet14.setTitle(titleText)
            }
        }
        searchFragment.titleVisibilityEnabled = itemData?.shouldShowHeaderOnScroll == true
        // canRefresh is true whenever the state has no title object, including a null state; a
        // title object with empty text still sets it to false.
        searchFragment.canRefresh = itemData?.title == null
        val rect = Rect()
        val activity = searchFragment.getActivity()
        val window = activity?.getWindow()
        val decorView = window?.getDecorView()
        // rect stays zero when the activity, window or decor view is missing.
        decorView?.getWindowVisibleDisplayFrame(rect)
        val top = rect.top
        // Only a nonzero frame top replaces looseSpacing, so a top of 63 px is stored while 0
        // keeps the earlier value. The hidden-header toolbar height below depends on that value.
        if (top != 0) {
            searchFragment.looseSpacing = top
        }
        val hide = itemData?.shouldHideHeader == true
        val toolbarView = searchFragment.view?.findViewById<Toolbar>(R.id.search_toolbar)
        if (toolbarView != null) {
            val lp2 = toolbarView.getLayoutParams()
            val marginLayoutParams = lp2 as? ViewGroup.MarginLayoutParams
            if (marginLayoutParams != null) {
                if (!hide) {
                    index = -2
                } else {
                    index = searchFragment.looseSpacing
                }
                // A shown header makes the toolbar wrap its content, and a hidden header sets its
                // height to looseSpacing, for example 63 px.
                marginLayoutParams.height = index
                val toolbar = searchFragment.view?.findViewById<Toolbar>(R.id.search_toolbar)
                val parent = toolbar?.getParent()
                // Changing the height on the existing LayoutParams does not trigger a new layout
                // by itself, so the parent is asked to lay out again.
                parent?.requestLayout()
            }
        }
        val container = searchFragment.view?.findViewById<LinearLayout>(R.id.top_location_search_container)
        if (container != null) {
            // The container is GONE while the header is hidden and VISIBLE otherwise, matching the
            // toolbar height chosen above.
            container.setVisibility(if (hide) {
                View.GONE
            } else {
                View.VISIBLE
            })
        }
    }
}
