/*
 * When a button is clicked in the order-schedule selector, this listener dispatches a refresh for
 * that action. The refresh goes to a search refresh listener built around the owning search
 * fragment.
 */
package com.library.zomato.ordering.searchv14

import androidx.fragment.app.FragmentManager
import app.actions.api.RefreshDispatcher
import app.search.listeners.SearchRefreshListener
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

class ActionClickListener(
    manager: FragmentManager,
    private val fragment: SearchV14Fragment,
    data: ApiCallActionData?
    ) : OrderScheduleSelectorFragment.Listener {

    override fun onButtonClicked(actionData: ActionItemData) {
        SearchV14Fragment.apply {
            RefreshDispatcher.dispatchRefresh(actionData, SearchRefreshListener(fragment))
        }
    }
}
