/*
 * Suspends while the view model's channel stays open, applying each received accordion action to
 * the fragment's adapter in arrival order.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData

suspend fun HomeListFragment.observeAccordionSnippetViewActionChannel() {
    for (eachActionData in viewModel.accordionSnippetActionDataChannel) {
        AccordionSnippetViewActionData.handleActionDataForAdapter(eachActionData, adapter)
    }
}
