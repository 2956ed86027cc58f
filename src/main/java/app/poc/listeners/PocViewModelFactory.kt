/*
 * Builds the page's view model. Each create call makes a new fetcher, wraps it in the repository,
 * makes a new data mapper, and passes all of them with the factory's init model to the view model.
 * The modelClass argument is never consulted.
 */
package app.poc.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dranovik.fetch.PocRepositoryImpl
import app.ordering.library.modules.dranovik.mapper.PocDataMapper
import com.library.zomato.ordering.dranovik.data.POCInitModel
import com.library.zomato.ordering.dranovik.repository.POCFetcherImpl
import com.library.zomato.ordering.dranovik.viewmodel.POCViewModelImpl

class PocViewModelFactory(val initModel: POCInitModel) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val pocFetcher = POCFetcherImpl()
        val pocRepository = PocRepositoryImpl(pocFetcher)
        val pocDataMapper = PocDataMapper()
        return POCViewModelImpl(initModel, pocRepository, pocDataMapper) as T
    }
}
