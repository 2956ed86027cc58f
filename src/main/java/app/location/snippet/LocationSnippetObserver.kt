/*
 * Binds each LocationSnippetData from LiveData onto a LocationSnippetView header: left icon and
 * image, title, subtitle, two action icons, an underline and a header image. Each action is shown
 * only when its icon carries a click action. The click handlers call back into the
 * LocationFragment for tracking, action handling and dismissal. A null emission changes nothing.
 * Null title, subtitle, left image or left icon fields leave the view as it was, while missing
 * actions and a missing header image are hidden explicitly.
 */
package app.location.snippet

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import app.location.snippet2.LocationSnippetData
import app.location.snippet2.LocationSnippetView
import app.location.snippet2.NotificationIconHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.fragment.LocationFragment
import com.library.zomato.ordering.location.fragment.AddLocationSnippetAction

class LocationSnippetObserver<T>(
    private val actionBar: LocationSnippetView,
    layout: FrameLayout?,
    val fragment: LocationFragment,
    view: View?
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        // A plain as cast: a null passes through, but a non-null value of any other type throws
        // ClassCastException.
        val data = it as LocationSnippetData?
        data?.apply {
            // The left action is only ever turned on here, so a later emission without a left icon
            // leaves it visible; a null icon code is set as an empty string.
            leftActionIconFont?.let {
                actionBar.setLeftActionIconFont(it.code ?: "")
                actionBar.setLeftActionVisibility(true)
                actionBar.setLeftActionClickListener(fragment.leftActionClickListener)
            }
            locationLeftImage?.let {
                actionBar.setLeftImage(it)
            }

            locationTitle ?. let {
                actionBar.setTitle(it)
            }
            locationSubtitle?.let {
               actionBar.setSubtitle(it)
            }
            // The icon is bound and made visible first, then hidden again below if it has no click
            // action.
            firstActionIconFont?.let {
                actionBar.setFirstActionVisibility(true)
                NotificationIconHolder(actionBar.firstActionView).bindIcon(it, false)
                val clickAction = it.clickAction
                clickAction ?. let {
                    actionBar.setFirstActionClickListener { v ->
                        if (clickAction?.actionType == "go_back") {
                            fragment?.let { l ->
                                if (l.toolbarType == LocationSearchConstants.TOOLBAR_TYPE_FULLSCREEN) {
                                    (fragment.context as? android.app.Activity)?.finish()
                                } else {
                                    fragment.handled()
                                }
                            }
                        } else {
                            fragment?.trackClick(data)
                            // The flag is false only when the fragment's eventName equals the
                            // global list tap event, compared ignoring case.
                            fragment?.handleSnippetAction(!LocationSearchConstants.EVENT_NAME_GLOBAL_LOCATION_LIST_TAP.equals(fragment.eventName, true), clickAction)
                            // Dismissal comes after the action is handled, and only when the
                            // fragment sets dismissOnAction.
                            if (fragment?.dismissOnAction == true) {
                                fragment.handled()
                            }
                        }
                    }
                }
                if (clickAction == null) {
                    actionBar.setFirstActionVisibility(false)
                }
            } ?: run {
                actionBar.setFirstActionVisibility(false)
            }
            fragment.dismissAction
            secondActionIconFont ?. let {
                actionBar.setSecondActionVisibility(true)
                NotificationIconHolder(actionBar.secondActionView).bindIcon(it, false)
                val clickAction = it.clickAction
                clickAction ?.let {
                    actionBar.setSecondActionClickListener { v ->
                        fragment?.trackClick(data)
                        fragment?.handleSnippetAction(!LocationSearchConstants.EVENT_NAME_GLOBAL_LOCATION_LIST_TAP.equals(fragment.eventName, true), clickAction)
                        // Unlike the first action, the second one also clears the search view
                        // before the optional dismissal.
                        fragment?.emptySearchView()
                        if (fragment?.dismissOnAction == true) {
                            fragment.handled()
                        }
                    }
                }
                // onFragmentShown is called only when the second action is absent or has no click
                // action; a bound second action skips it.
                if (clickAction == null) {
                    actionBar.setSecondActionVisibility(false)
                    fragment.onFragmentShown()
                }
            } ?: run {
                actionBar.setSecondActionVisibility(false)
                fragment.onFragmentShown()
            }
            actionBar.setUnderLineVisibility(shouldHideBottomDashLine)
            // The header image follows the same rule as the actions: it is shown with its URL,
            // then hidden again if it has no click action.
            image ?.let {
                actionBar.setHeaderVisibility(true)
                actionBar.setHeaderImage(it.url)
                val actionData = it.clickAction
                actionData ?.let {
                    // The handler gets the action together with this observer and the whole data
                    // object.
                    actionBar.setHeaderClickListener(AddLocationSnippetAction(actionData, this@LocationSnippetObserver, data))
                }
                if (actionData == null) {
                    actionBar.setHeaderVisibility(false)
                }
            } ?: run {
                actionBar.setHeaderVisibility(false)
            }
            // Applied on every non-null emission, whether or not a left icon came with it.
            actionBar.setLeftActionIconTextSize(R.dimen.sushi_spacing_loose)
        }
    }
}
