/*
 * Generic list view model that sends POST requests with an empty path string and is built around a
 * given data source by its nested factory. It also exposes a header map, optional request
 * parameters and an optional refresh flag.
 */
package app.edition.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import edition.ui.contract.EditionFormDataSource
import com.zomato.commons.common.APIRequestType
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel

class RepoListViewModel(repo: EditionFormDataSource) : EditionGenericListViewModel("", APIRequestType.POST, repo) {
    companion object {
        class ViewModelFactory(private val repository: EditionFormDataSource) : ViewModelProvider.NewInstanceFactory() {
            /**
             * The cast is unchecked, so a RepoListViewModel is returned whatever class is asked
             * for.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T = RepoListViewModel(repository) as T
        }
    }

    val repository2: EditionFormDataSource = repo

    val headers = HashMap<String, String>()
    var requestParams: HashMap<String, Any>? = null
    var shouldRefresh: Boolean? = null
}
