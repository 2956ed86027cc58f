package com.library.zomato.ordering.nitro.combo.api

import com.library.zomato.ordering.nitro.combo.api.data.CombosResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The combos listing: one page of restaurants' combos near a location, from [start]. */
interface CombosApi {

    @GET("order/combos.json")
    fun getCombos(
        @Query("start") start: Int,
        @Query("count") count: Int,
        @QueryMap locationParams: Map<String, String>,
        @QueryMap queryParams: Map<String, String>
    ): Call<CombosResponse>
}
