package f.b.b.b.dashboard

import androidx.lifecycle.MutableLiveData
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.edition.dashboard.models.EditionDashboardResponse

/**
 * The card dashboard's data: the first page, the following page, the secondary (filtered) page
 * and the transactions page. [dashboardResource] is the first page, which a month switch reloads.
 */
class BaseCartItemViewHolder(val api: EditionApi = RetrofitHelper.createService(EditionApi::class.java)) {

    val service: EditionApi
        get() = api

    val firstPageData = MutableLiveData<Resource<EditionDashboardResponse>>()
    val nextPageData = MutableLiveData<Resource<EditionDashboardResponse>>()
    val secondaryData = MutableLiveData<Resource<EditionDashboardResponse>>()
    val transactionsData = MutableLiveData<Resource<EditionDashboardResponse>>()

    val dashboardResource: MutableLiveData<Resource<EditionDashboardResponse>>
        get() = firstPageData

    /** Posts loading to [nextPageData] and asks for the page [request] describes. */
    fun fetchPage(request: EditionDashboardRequestModel) {
        nextPageData.postValue(Resource.loading())
        api.fetchPage(EditionDeeplinkRouter.getLifecyclePagePath(), request).enqueue(NextPageCallback(this))
    }
}
