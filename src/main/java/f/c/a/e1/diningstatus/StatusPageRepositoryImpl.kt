package f.c.a.e1.diningstatus

import app.lornevio.StatusPageService
import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageData

/**
 * Passes the query parameters and body unchanged to the service's dining status page call and
 * returns its result; it can only be called from a coroutine or another suspending function.
 */
class StatusPageRepositoryImpl(private val service: StatusPageService) : StatusPageRepository {

    override suspend fun getStatusPage(
        queryParams: Map<String, String>,
        body: String
    ): ZPayDiningStatusPageData {
        return service.getDiningStatusPage(queryParams, body)
    }
}
