/*
 * Builds the dashboard view model from a DashboardRepositoryImpl over a Retrofit-created
 * DashboardService, a new EvlaVikCuratorDelegate and the fragment's initData.
 */
package app.wallet.dashboard.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.zomatoWallet.dashboard.domainComponents.EvlaVikDashboardVMImpl
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import wallet.dashboard.api.DashboardRepositoryImpl
import wallet.dashboard.api.DashboardService
import evlavik.curator.EvlaVikCuratorDelegate

class DashboardViewModelFactory(private val fragment: EvlaVikDashboardFragment) : ViewModelProvider.Factory {

    /**
     * initData is read when the provider first asks for the model, so it must be set before then;
     * because the cast to T is unchecked, a mismatching modelClass surfaces only where the result
     * is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always builds EvlaVikDashboardVMImpl whatever modelClass asks for, using a
        // Retrofit-backed repository.
        return EvlaVikDashboardVMImpl(
            DashboardRepositoryImpl(RetrofitHelper.createService(DashboardService::class.java)),
            EvlaVikCuratorDelegate(),
            fragment.initData
        ) as T
    }
}
