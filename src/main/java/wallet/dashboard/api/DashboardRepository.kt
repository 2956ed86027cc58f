/*
 * Suspending source of the dashboard payload, returned as a raw Retrofit Response.
 */
package wallet.dashboard.api

import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikDashboardResponseContainer
import retrofit2.Response

interface DashboardRepository {

    suspend fun fetchDashboard(): Response<EvlaVikDashboardResponseContainer>
}
