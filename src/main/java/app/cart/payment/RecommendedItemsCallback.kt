/*
 * Stores the body of the recommended-items response on the menu repository as a plain field
 * assignment, not through LiveData. A null response or body stores null and replaces any earlier
 * value.
 */
package app.cart.payment

import f.b.g.g.livedata.ApiCallback
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import retrofit2.Call
import retrofit2.Response

class RecommendedItemsCallback(val menuRepo: MenuRepoImpl) : ApiCallback<RecommendedItemsResponse?>() {
    override fun onResponseImpl(call: Call<RecommendedItemsResponse?>?, response: Response<RecommendedItemsResponse?>?) {
            menuRepo.recommendedItemsResponse = response?.body()
    }

    /**
     * A failure leaves the earlier recommendedItemsResponse in place.
     */
    override fun onFailureImpl(call: Call<RecommendedItemsResponse?>?, t: Throwable?) {}
}
