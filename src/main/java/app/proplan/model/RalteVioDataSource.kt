package app.proplan.model

import com.application.zomato.pro.planPage.v1.data.ProHomePageData

/** Where the plan page is loaded from; [queryParams] are the page's request parameters. */
interface RalteVioDataSource {
    suspend fun fetchPageData(queryParams: Map<String, String>): ProHomePageData?
}
