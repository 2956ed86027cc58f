/*
 * Reads each action data from the view model's accordion snippet channel and hands it, with the
 * fragment's adapter, to the shared handler.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData

suspend fun SearchV14Fragment.observeAccordionSnippetActionDataChannel() {
    for (actionData in viewModel.getAccordionSnippetActionDataChannel()) {
        AccordionSnippetViewActionData.handleActionDataForAdapter(actionData, adapter)
    }
}
