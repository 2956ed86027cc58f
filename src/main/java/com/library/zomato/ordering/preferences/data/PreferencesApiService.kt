/*
 * Declares the Retrofit calls that load and save user preference options. The fetch call returns a
 * Call that the caller enqueues. The save call is a suspend function that returns the parsed body
 * directly. FETCH_PREFERENCES_ENDPOINT is an absolute URL passed through @Url.
 */
package com.library.zomato.ordering.preferences.data

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import app.http.NetworkConfig
import app.auth.token.NetworkUtils
import app.location.LocationCacheManager

interface PreferencesApiService {
    companion object {
        const val SAVE_BODY_KEY = "preferences"

        private const val FETCH_PREFERENCES: String = "gw/user/preference/v2/options"

        /**
         * Read once, when the companion is first initialised, so FETCH_PREFERENCES_ENDPOINT keeps
         * that server even if the configured server changes later.
         */
        private val BASE_URL: String =
            NetworkConfig.accessor.getServerWithoutVersion()

        val FETCH_PREFERENCES_ENDPOINT = BASE_URL + FETCH_PREFERENCES
    }

    /**
     * The default city_id and version map are evaluated at each call that omits them, so they
     * reflect the current location and version.
     */
    @GET
    fun getPreferencesApiResponse(
        @Url url: String?,
        @Query("city_id") cityId: String = LocationCacheManager.cityId
            .toString(),
        @QueryMap queryMap: Map<String, String?> = NetworkUtils.getVersionMap()
    ): Call<UserPreferenceOptionsData.Container>

    @POST
    suspend fun savePreferences(
        @Url url: String?,
        @Body data: HashMap<String, Any>
    ): SavePreferencesResponseData
}
