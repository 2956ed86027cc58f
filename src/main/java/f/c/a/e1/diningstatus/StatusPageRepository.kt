/*
 * Declares a suspending fetch of the dining status page from query parameters and a request body
 * string.
 */
package f.c.a.e1.diningstatus

import com.application.zomato.lorneVioV2.statusPage.data.ZPayDiningStatusPageData

interface StatusPageRepository {
    suspend fun getStatusPage(
        queryParams: Map<String, String>,
        body: String
    ): ZPayDiningStatusPageData
}
