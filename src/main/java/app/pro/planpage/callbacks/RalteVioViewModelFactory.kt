/*
 * Builds the plan page view model from the fragment's init model, the listener's page data, a
 * repository and a remote data source backed by a ProApiService made through RetrofitHelper.
 */
package app.pro.planpage.callbacks

import app.pro.network.ProApiService
import app.proplan.data.ProHomePageRemoteDataSource
import app.proplan.model.RalteVioRepository
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.planPage.domain.RalteVioViewModelImpl
import com.application.zomato.pro.planPage.v1.data.RalteVioRepositoryImpl
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RalteVioViewModelFactory(
    private val fragment: RalteVioFragment,
    private val model: ProHomePageInitModel
) : ViewModelProvider.Factory {

    @Override
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val service = RetrofitHelper.createService(ProApiService::class.java)
        val remoteDataSource = ProHomePageRemoteDataSource(service)
        val repository = RalteVioRepositoryImpl(RalteVioRepository())
        return RalteVioViewModelImpl(
            model,
            fragment.listener?.getPageData(),
            repository,
            remoteDataSource
        ) as T
    }
}
