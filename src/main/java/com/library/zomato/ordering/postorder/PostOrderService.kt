package com.library.zomato.ordering.postorder

import com.library.zomato.ordering.postorder.data.PostOrderPageResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

/** A page of the after-order flow: the first at order/post_order, the next ones at the API their button names. */
interface PostOrderService {
    @FormUrlEncoded
    @POST
    suspend fun fetchPage(@Url url: String, @FieldMap params: HashMap<String, String>): PostOrderPageResponse
}
