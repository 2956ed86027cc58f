package app.core.edition.lib.misc.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import edition.ui.contract.EditionFormDataSource

/**
 * View model of the edition bottom sheets: a generic list page for the sheet's URL and request
 * type, loaded through the sheet's repository.
 */
open class EditionSheetViewModel(
    url: String?,
    requestType: APIRequestType?,
    repository: EditionFormDataSource
) : EditionGenericListViewModel(url, requestType, repository) {

    companion object {
        class EditionViewModelFactory(
            private val url: String?,
            private val requestType: APIRequestType?,
            private val repository: EditionFormDataSource
        ) : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                EditionSheetViewModel(url, requestType, repository) as T
        }
    }
}
