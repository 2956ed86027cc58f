package f.a.a.a.e.app.search

import app.http.NetworkConfig
import app.http.Retryable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import okhttp3.FormBody
import okhttp3.RequestBody
import java.util.HashMap

interface SearchApi {

    @POST
    @Retryable
    fun getSearchResults(@Url url: String, @Body body: HashMap<String, Any?>): Call<SearchAPIResponse>

    @POST
    fun getSuggestions(@Url url: String, @Body body: HashMap<String, Any?>): Call<AutoSuggestAPIResponse>

    @POST
    fun getBlankState(@Url url: String, @Body body: HashMap<String, Any?>): Call<SearchBlankStateAPIResponse>

    @POST
    fun getTiffins(@Url url: String, @Body body: HashMap<String, Any>): Call<Any>

    @POST
    fun postRequestBody(@Url url: String, @Body body: RequestBody): Call<Any>

    @POST
    fun postSearchBody(@Url url: String, @Body body: FormBody): Call<Any>

    /** A multi-action API call: its answer is read as JSON (status and the actions to run). */
    @POST
    fun postMultiAction(@Url url: String, @Body body: RequestBody): Call<com.google.gson.JsonElement>
    /**
     * These values are computed once, when the companion is first initialised, so a later change
     * to the server from NetworkConfig does not reach them.
     */
    companion object SearchUrls {
        val baseUrl = NetworkConfig.accessor.getServerWithoutVersion()
        // Each endpoint is this prefix plus a versioned path, e.g. suggestionsUrl is baseUrl +
        // "/gateway/search/v1/get_suggestions".
        val searchBaseUrl = baseUrl + "/gateway/search/"

        val suggestionsUrl = searchBaseUrl + "v1/get_suggestions"
        val blankStateUrl = searchBaseUrl + "v1/get_blank_state"
        val searchResultsUrl = searchBaseUrl + "v1/get_search_results"
        val tiffinsUrl = searchBaseUrl + "v1/get_tiffins"
        val healthyDishesUrl = searchBaseUrl + "v1/get_healthy_dishes"
        // Gson writes the fields under their snake_case names. @Expose only matters where Gson is
        // built to exclude fields without it; fields left null are omitted by Gson's default
        // settings.
        class LocationPostBody(
                @SerializedName("entity_type") @Expose
                private val entityType: String? = null,
                @SerializedName("entity_id") @Expose
                private val entityId: String? = null,
                @SerializedName("place_type") @Expose
                private val placeType: String? = null,
                @SerializedName("place_id") @Expose
                private val placeId: String? = null,
                @SerializedName("place_name") @Expose
                private val placeName: String? = null,
                @SerializedName("cell_id") @Expose
                private val cellId: String? = null,
                @SerializedName("city_id") @Expose
                private val cityId: String? = null
        ) {
            /**
             * cellId and cityId have no getters; they are read only by serialisation, equals,
             * hashCode and toString.
             */
            fun getEntityType(): String? {
                return entityType
            }

            fun getEntityId(): String? {
                return entityId
            }

            fun getPlaceType(): String? {
                return placeType
            }

            fun getPlaceId(): String? {
                return placeId
            }

            fun getPlaceName(): String? {
                return placeName
            }

            /**
             * All seven fields take part, including cellId and cityId; keep this in step with
             * hashCode when adding a field.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LocationPostBody) return false

                if (entityType != other.entityType) return false
                if (entityId != other.entityId) return false
                if (placeType != other.placeType) return false
                if (placeId != other.placeId) return false
                if (placeName != other.placeName) return false
                if (cellId != other.cellId) return false
                if (cityId != other.cityId) return false

                return true
            }

            /**
             * A null field contributes 0, and each step multiplies by 31 before adding the next
             * field's hash.
             */
            override fun hashCode(): Int {
                var result = entityType?.hashCode() ?: 0
                result = 31 * result + (entityId?.hashCode() ?: 0)
                result = 31 * result + (placeType?.hashCode() ?: 0)
                result = 31 * result + (placeId?.hashCode() ?: 0)
                result = 31 * result + (placeName?.hashCode() ?: 0)
                result = 31 * result + (cellId?.hashCode() ?: 0)
                result = 31 * result + (cityId?.hashCode() ?: 0)
                return result
            }


            override fun toString(): String {
                return (StringBuilder().append("LocationPostBody(entityType=").append(entityType).append(", entityId=").append(entityId)
                        .append(", placeType=").append(placeType).append(", placeID=").append(placeId).append(", placeName=")
                        .append(placeName).append(", cellID=").append(cellId).append(", cityId=").append(cityId).append(")")).toString()
            }
        }
    }
}
