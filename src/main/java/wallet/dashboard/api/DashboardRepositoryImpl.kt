/*
 * Fetches the dashboard by calling DashboardService with the body, URL and headers that
 * WalletUiHelper gives at each call.
 */
package wallet.dashboard.api

import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikDashboardResponseContainer
import retrofit2.Response
import wallet.prepaid.ui.WalletUiHelper

class DashboardRepositoryImpl(private val service: DashboardService) : DashboardRepository {

    override suspend fun fetchDashboard(): Response<EvlaVikDashboardResponseContainer> {
        // All three are read anew on each fetch, so a change in WalletUiHelper applies to the next
        // one.
        return service.fetchDashboard(
                WalletUiHelper.buildParams(),
                WalletUiHelper.homeUrl,
                WalletUiHelper.authHeaders())
    }
}
