/*
 * Reuses the search page fragment as an order history list. After the parent inflates the view, it
 * hides the app bar and search bar, adjusts margins and padding, enables swipe to refresh, and
 * sets the search tag and source page to history values. While its view exists, it listens on the
 * EventBus under PageEventKey and reloads the view model's initial data on each event. The
 * listener is added in onViewInflated and removed in onDestroyView, so the two calls pair up over
 * each view's lifetime.
 */
package com.library.zomato.ordering.history.view

import com.library.zomato.ordering.searchv14.SearchV14Activity
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.AutoSuggestionPageSource
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.views.SwipeRefreshLayout
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import com.zomato.ui.atomiclib.utils.setMarginsIfChanged
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

import app.actions.api.PageEventKey
import app.events.Event
import app.events.EventBus
import app.resources3.ResourceUtils

class GenericHistoryFragment : SearchV14Fragment() {

    companion object {
        const val KEY_SEARCH_INITMODEL = "KEY_SEARCH_INITMODEL"
        /**
         * The activity looks the fragment up by this constant, so both sides must use it and not
         * the class name.
         */
        const val HISTORY_SEARCH_TAG = "GenericOrderHistoryFragment"

        /** The history page for [initModel], which it reads from its arguments (as the activity passes it). */
        @JvmStatic
        fun getFragment(initModel: SearchV14Activity.InitModel): GenericHistoryFragment =
            GenericHistoryFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_SEARCH_INITMODEL, initModel) }
            }
    }

    // Reloads the history list whenever the event is posted
    private val historyObserver = Observer<Event> {
        // viewModel is not declared here, so it comes from SearchV14Fragment. Each posted event
        // triggers a fresh load, not an incremental update.
        viewModel.getInitialData()
    }

    override fun onDestroyView() {
        // This matches the addListener in onViewInflated. It runs before super, so the observer
        // stops before the parent tears the view down.
        EventBus.removeListener(
            PageEventKey,
            historyObserver
        )
        super.onDestroyView()
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewInflated(view, savedInstanceState)
        this.view?.findViewById<AppBarLayout>(R.id.search_app_bar_layout)?.visibility = View.GONE
        this.view?.findViewById<VSearchBar>(R.id.searchBar)?.visibility = View.GONE

        // The dimension is converted to an Int by truncation.
        val spacingBase = ResourceUtils.getDimension(R.dimen.sushi_spacing_base).toInt()
        this.view?.findViewById<VSearchBar>(R.id.searchBar)
            ?.setMarginsIfChanged(spacingBase, 0, spacingBase, spacingBase)

        this.view?.findViewById<Container>(R.id.search_recyclerview)
            ?.setPaddingFromResources(bottom = R.dimen.sushi_spacing_femto)

        EventBus.addListener(
            PageEventKey,
            historyObserver
        )
        this.view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.setEnabled(true);
        // searchTag and sourcePage are inherited and are set only after super.onViewInflated
        // returns. The parent's inflation code therefore runs with their earlier values.
        searchTag = ResourceUtils.getString(R.string.start_typing_restaurant_dish)
        sourcePage = AutoSuggestionPageSource.O2_HISTORY
    }
}
