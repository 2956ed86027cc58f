package com.zomato.library.edition.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import edition.ui.contract.EditionFormDataSource

/**
 * Detail of one card transaction: the transaction page, asked for with the transaction's payload
 * as the request body ([postBody]).
 */
class EditionTransactionDetailViewModel(repository: EditionFormDataSource) :
    EditionGenericListViewModel(EditionDeeplinkRouter.getTransactionPagePath(), APIRequestType.POST, repository) {

    /** The request body (the base's postBody), {"payload": …}; "{}" when there is no payload. */
    init {
        postBody = "{}"
    }

    /** Loads the page with [postBody]; the overlay shows the loader until it answers. */
    override fun showOverlay() {
        setMessage(postBody)
        getPageDetails()
    }

    companion object {
        class Factory(private val repository: EditionFormDataSource) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EditionTransactionDetailViewModel(repository) as T
        }
    }
}
