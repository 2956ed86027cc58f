package com.application.zomato.app

import app.http.GsonHelper
import com.application.zomato.data.CityDetails
import com.application.zomato.data.RecommendationsContainer
import com.application.zomato.data.Restaurant
import com.application.zomato.data.User
import com.application.zomato.data.UserCollectionWrapper
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.model.UserTag
import com.zomato.library.mediakit.model.UsersTagContainer
import com.zomato.zdatakit.restaurantModals.ManagementComment
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZComment
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import com.zomato.zdatakit.userModals.Follow
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Serializable

/**
 * Parsers for the legacy API answers the response cache reads: list containers keyed as the
 * APIs send them, and helpers that unwrap a container into its list. Each helper reads the whole
 * stream with the shared Gson and returns an empty list (never null) when the key is absent.
 */
object GsonParser {
    /** Read by callers to make sure this class is initialised before they parse. */
    @JvmField
    var classInitTrigger: Int = 0

    /** The users that can be tagged. */
    @JvmStatic
    fun parseTaggedUsers(inputStream: InputStream): ArrayList<UserTag> =
        read(inputStream, UsersTagContainer::class.java)?.users ?: ArrayList()

    /** The cities of the city-details answer. */
    @JvmStatic
    fun parseCityDetails(inputStream: InputStream): ArrayList<CityDetails> =
        read(inputStream, CitiesContainer::class.java)?.cities ?: ArrayList()

    /**
     * The photos of a photo-list answer. [type] names the list (a user's, a restaurant's or a
     * subzone expert's photos); all of them come under the "photos" key.
     */
    @JvmStatic
    fun parsePhotoDetails(inputStream: InputStream, type: String?): ArrayList<ZPhotoDetails> =
        read(inputStream, PhotosContainer::class.java)?.photos ?: ArrayList()

    /** The restaurants recommended on the home screen. */
    @JvmStatic
    fun parseHomeRecommendations(inputStream: InputStream): ArrayList<Restaurant> =
        read(inputStream, RecommendationsContainer::class.java)?.recommendations ?: ArrayList()

    /** The banners shown on the account page, as raw JSON objects. */
    @JvmStatic
    fun parseAccountBanners(inputStream: InputStream): ArrayList<JsonObject> =
        read(inputStream, BannersContainer::class.java)?.banners ?: ArrayList()

    /** A user's collections; an answer without collections gives an empty wrapper. */
    @JvmStatic
    fun parseUserCollections(inputStream: InputStream): UserCollectionWrapper =
        read(inputStream, UserCollectionWrapper::class.java) ?: UserCollectionWrapper()

    private fun <T> read(inputStream: InputStream, type: Class<T>): T? =
        GsonHelper.gson.fromJson(InputStreamReader(inputStream), type)

    class CitiesContainer : Serializable {
        @Expose
        @SerializedName("cities")
        var cities: ArrayList<CityDetails>? = null
    }

    class PhotosContainer : Serializable {
        @Expose
        @SerializedName("photos")
        var photos: ArrayList<ZPhotoDetails>? = null
    }

    class BannersContainer : Serializable {
        @Expose
        @SerializedName("banners")
        var banners: ArrayList<JsonObject>? = null
    }

    /** Users followed / following, under "follows". */
    class FollowsContainer : Serializable {
        @Expose
        @SerializedName("follows")
        var followArraylist: ArrayList<Follow> = ArrayList()
    }

    /** One cuisine of a city. */
    class Cuisine : Serializable {
        @Expose
        @SerializedName("cuisine_id")
        var id: String? = null

        @Expose
        @SerializedName("cuisine_name")
        var name: String? = null
    }

    /** A city's cuisines, under "cuisines". */
    class CuisineContainer : Serializable {
        @Expose
        @SerializedName("cuisines")
        var cuisineList: ArrayList<Cuisine>? = null

        /** Cuisine id to name, in the order the API lists them. */
        fun getCuisines(): LinkedHashMap<String, String> {
            val map = LinkedHashMap<String, String>()
            cuisineList?.forEach { c -> if (c.id != null) map[c.id!!] = c.name ?: "" }
            return map
        }
    }

    class CommentsContainer : Serializable {
        @Expose
        @SerializedName("comments")
        var comments: ArrayList<ZComment> = ArrayList()
    }

    /** Management replies, each wrapped under "management_comment". */
    class ManagementCommentsContainer : Serializable {
        @Expose
        @SerializedName("management_comments")
        var containers: ArrayList<ManagementComment.Container>? = null

        fun getManagementComment(): ArrayList<ManagementComment> {
            val list = ArrayList<ManagementComment>()
            containers?.forEach { c -> c.managementComment?.let { list.add(it) } }
            return list
        }
    }

    class UsersContainer : Serializable {
        @Expose
        @SerializedName("users")
        var users: ArrayList<User> = ArrayList()
    }

    class RestaurantsContainer : Serializable {
        @Expose
        @SerializedName("restaurants")
        var restaurants: ArrayList<Restaurant> = ArrayList()
    }

    class ReviewContainer : Serializable {
        @Expose
        @SerializedName("reviews")
        var reviews: ArrayList<Review> = ArrayList()
    }
}
