/*
 * Listener for the order schedule selector. A button click hands the clicked action data to
 * RefreshDispatcher together with a refresh listener bound to the home fragment.
 */
package com.library.zomato.ordering.home

import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import app.actions.api.RefreshDispatcher
import app.home.bookmark.HomeListFragmentRefreshListener

class ScheduleButtonClickListener(
    childFragmentManager: FragmentManager,
    private val fragment: HomeListFragment,
    scheduleButtonData: ApiCallActionData?
) : OrderScheduleSelectorFragment.Listener {
    override fun onButtonClicked(actionData: ActionItemData) {
        // A new HomeListFragmentRefreshListener is created on each click, always wrapping the same
        // fragment.
        RefreshDispatcher.dispatchRefresh(actionData, HomeListFragmentRefreshListener(fragment))

    }


}
