package com.application.zomato.newRestaurant.editorialReview.model.api

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The editorial review of one restaurant, fetched by its id when the screen is opened by a link. */
interface EditorialReviewApi {
    @FormUrlEncoded
    @POST("restaurant/editorial_review")
    fun fetchEditorialReview(@Field("res_id") resId: Int): Call<EditorialReview>
}
