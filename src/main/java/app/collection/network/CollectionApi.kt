/*
 * Declares the Retrofit endpoints that load a collection. Each returns an unexecuted Call whose
 * body is decoded into CollectionApiResponseV2, so the caller decides whether to run it
 * synchronously or enqueue it.
 */
package app.collection.network

import app.collection.model.CollectionApiResponseV2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CollectionApi {
    /**
     * Sends collection_id as the only query parameter, on a path relative to the Retrofit base
     * URL.
     */
    @GET("zomaland/res_collection")
    fun fetchCollection(@Query("collection_id") collectionId: String): Call<CollectionApiResponseV2>


    @GET("get_user_collection_details.json?")
    fun fetchUserCollectionDetails(@Query("user_collection_id") collectionId: String,
                                 @Query("city_id") cityId: Int?,
                                 @Query("entity_id") entityId: Int?,
                                 @Query("entity_type") entitiyType: String?,
                                 @Query("lat") latitude: Double?,
                                 @Query("lon") longitude: Double?,
                                 @QueryMap queryParams: Map<String, String>?,
                                 @Query("is_ad") isAd: Int?,
                                 @Query("more_info") moreInfo: String?,
                                 @Query("user_id") userId: Int?,
                                 @Query("start") startFrom: Int?,
                                 @Query("count") count: Int?,
                                 @Query("featured_collection_id") featuredCollectionId: String?,
                                 @Query("banner_id") bannerId: Int?,
                                 @Query("slot_id") slotId: Int?,
                                 @Query("shared_info") shared_info: String?,
                                 @Query("deeplink_query") deeplink_query: String? = null,
                                 @Query("ads_tracking_source") ads_tracking_source: String? = null ):Call<CollectionApiResponseV2>

}
