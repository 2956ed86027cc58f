/*
 * Drives the autosuggest fragment's content, error and loading states from a Resource emitted by
 * the view model. Each status changes which of the overlay, the view pager and the plain container
 * is visible. The error state also installs a no-content overlay whose clicks go to a listener
 * bound to the fragment. A null resource, or a status outside the three handled ordinals, changes
 * nothing.
 */
package app.search.autosuggest

import android.view.View
import android.widget.FrameLayout
import app.http.utils.NetworkUtils
import com.zomato.ui.android.nocontent.NoContentViewData
import app.ui.utils.getSizedNitroOverlayData
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.zViewPager.NoSwipeViewPager
import androidx.lifecycle.Observer

class ResourceStatusObserver<T>(val fragment: AutoSuggestionTabsFragment): Observer<Resource<*>?> {
    override fun onChanged(resource: Resource<*>?) {
        // Status ordinal 0 shows the loaded content, 1 the no-content overlay, 2 the loader
        when (resource?.status?.ordinal) {
            // Which branch runs depends on the declaration order of the status enum, so reordering
            // its constants changes the behaviour here.
            0 -> {
                fragment.overlay?.visibility =View.GONE



                // The tab count picks what is shown: with 3 tabs the pager appears, with 0 or 1
                // the container does. The other view's visibility is left as it was.
                val size = fragment.viewModel?.mellaVio?.value?.items?.size ?: 0
                if(size > 1) {
                    fragment.view?.findViewById<NoSwipeViewPager>(R.id.auto_suggest_view_pager)?.visibility = View.VISIBLE
                } else {
                    fragment.view?.findViewById<FrameLayout>(R.id.auto_suggest_container)?.visibility = View.VISIBLE
                }
                fragment.overlay?.setOverlayType(0)
            }

            1 -> {
                fragment.overlay?.setItem(
                    getSizedNitroOverlayData(1, 5)
                        .also {
                            it.noContentViewData = NoContentViewData().also {
                                // The no-content type is chosen from network connectivity at the
                                // moment the error arrives.
                                it.type = if (NetworkUtils.isNetworkConnected()) 1 else 0
                            }
                        })
                fragment.overlay?.setOverlayClickInterface(
                    AutoSuggestOverlayListener<NitroOverlayData>(fragment)
                )
                // Only the pager is hidden here and in the loading branch; the container keeps
                // whatever visibility it had.
                fragment.view?.findViewById<NoSwipeViewPager>(R.id.auto_suggest_view_pager)?.visibility = View.GONE
                fragment.overlay?.visibility = View.VISIBLE
            }

            2 -> {
                // A fresh overlay object replaces any earlier error data, so no-content settings
                // from a previous error do not carry over.
                fragment.overlay?.setItem(
                    NitroOverlayData()
                        .apply {
                            setOverlayType(2)
                            setProgressBarType(0)
                            setSizeType(1)
                        })
                fragment.view?.findViewById<NoSwipeViewPager>(R.id.auto_suggest_view_pager)?.visibility = View.GONE
                fragment.overlay?.visibility = View.VISIBLE
            }
        }
    }
}
