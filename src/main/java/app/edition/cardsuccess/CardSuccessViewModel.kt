/*
 * Binds the generic list view model to the KYC card-issued path with POST requests, and a nested
 * factory builds it around a given data source. When cleared it stops and drops the repository's
 * poller, but only when that source is a CardSuccessRepository.
 */
package app.edition.cardsuccess

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.deeplink.EditionDeeplinkRouter
import edition.ui.contract.EditionFormDataSource
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel

class CardSuccessViewModel(repo: EditionFormDataSource)
    : EditionGenericListViewModel(EditionDeeplinkRouter.getKycCardIssuedPath(), APIRequestType.POST, repo) {
    companion object {
        class ViewModelFactory(private val repository: EditionFormDataSource) : ViewModelProvider.NewInstanceFactory() {
            /**
             * The cast is unchecked, so a CardSuccessViewModel is returned whatever class is asked
             * for.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CardSuccessViewModel(repository) as T
        }
    }

    /**
     * Kept as its own field so onCleared can reach the repository's poller.
     */
    val repository3: EditionFormDataSource = repo

    override fun onCleared() {
        super.onCleared()
        (repository3 as? CardSuccessRepository)?.poller?.explicitStop()
        (repository3 as? CardSuccessRepository)?.poller = null
    }
}
