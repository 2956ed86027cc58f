/*
 * Suspends while fetching home page data for the given query parameters, and may yield null.
 */
package app.raltevio.viewmodel

import com.application.zomato.pro.planPage.v1.data.ProHomePageData

interface ProHomePageRepository {
    suspend fun fetchHomePage(queryParams: Map<String, String>?): ProHomePageData?
}
