/*
 * Sends one menu search tracking call when invoked. The call is built from the query, the search
 * results and their count map, the active filters, the selected items, the repository's tracking
 * data and the selected tab name. Each list or map is turned into a string by CartUtils.helper.
 */
package com.library.zomato.ordering.menucart.viewmodels

import app.cart.messages.CartUtils
import app.menucart.state.MenuCartViewState
import com.library.zomato.ordering.menucart.models.OrderType

class OnSearchQueryLambda(
    private val model: MenuCartViewState?,
    private val searchResult: Pair<HashMap<String, Int>, MutableList<SearchItemResultData>>,
    val viewModel: MenuTabFragmentViewModelImpl,
    private val query: String?
) : () -> Unit {
    override fun invoke() {

        // Dine-out orders log as DiningMenuSearchTyped; any other or missing order type logs as
        // MenuSearchTyped.
        val eventType = if(viewModel.getMenuRepository().initModel?.orderType == OrderType.DINEOUT) {
            "DiningMenuSearchTyped"
        } else {
            "MenuSearchTyped"
        }
        // With a null tracking helper the safe call skips everything, so no argument is converted
        // to a string.
        viewModel.trackingHelper?.trackMenuSearch(
            viewModel.getMenuRepository().resId,
            query,
            CartUtils.helper.searchResultsToString(searchResult.second),
            CartUtils.helper.filtersToString(model?.filter?.filterDtos),
            CartUtils.helper.selectedItemsToString(viewModel.getMenuRepository().selectedItems),
            viewModel.getMenuRepository().getTrackingData(),
            eventType,
            viewModel.getSelectedTabName2(),
            CartUtils.helper.mapToString(searchResult.first)
        )
    }
}
