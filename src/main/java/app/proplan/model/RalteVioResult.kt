package app.proplan.model

import com.application.zomato.pro.planPage.v1.data.ProHomePageData

/** A page the plan page received: the whole page, or the next one for load-more. */
sealed class RalteVioResult {
    data class PageLoaded(val page: ProHomePageData?) : RalteVioResult()
    data class LoadMore(val page: ProHomePageData?) : RalteVioResult()
}
