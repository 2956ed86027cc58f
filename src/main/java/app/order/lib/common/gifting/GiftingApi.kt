package app.order.lib.common.gifting

import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The gifting page: the restaurant, and the gift chosen so far (contact, address, message) as the
 * page's postback params in JSON. Null fields are left out of the form.
 */
interface GiftingApi {
    @FormUrlEncoded
    @POST("gifting/page")
    fun fetchPage(
        @Field("res_id") resId: String?,
        @Field("postback_params") postbackParams: String?
    ): Call<GiftingPageFetchResponse.Container>
}
