/*
 * Holds one collection as Gson decodes it from a JSON response. Each constructor parameter is
 * bound to a JSON key through @SerializedName. Every parameter also carries @Expose, so all of
 * them are kept even when the Gson instance handles only exposed fields. The SnippetResponseData
 * list carries the collection's items, and the user, restaurant and app indexing objects are
 * nested models filled in by the same pass. CollectionApi returns this type directly, and
 * CollectionApiResponseV2Container wraps it under a user_collection key.
 */
package app.collection.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.common.AppIndexInfo
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.userModals.UserCompact

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a key
 * missing from the JSON leaves its default in place. Most defaults are null, but gaTitle and
 * shareUrl default to non-null strings. is_bookmarked is read as an Int rather than a Boolean.
 */
data class CollectionApiResponseV2(@Expose @SerializedName("app_horizontal_tile_url") val appHorizontalTileUrl: String? = null,
                                   @Expose @SerializedName("app_long_tile_url") val appLongTileUrl: String? = null,
                                   @Expose @SerializedName("collection_type") val collectionType: String? = null,
                                   @Expose @SerializedName("description") val description: String? = null,
                                   @Expose @SerializedName("image_url") val imageUrl: String? = null,
                                   @Expose @SerializedName("is_bookmarked") val isBookmarked: Int? = null,
                                   @Expose @SerializedName("name") val name: String? = null,
                                   @Expose @SerializedName("num_bookmarks") val numBookmarks: Int? = null,
                                   @Expose @SerializedName("num_restaurants") val numRestaurants: Int? = null,
                                   @Expose @SerializedName("subtitle") val subtitle: String? = null,
                                   @Expose @SerializedName("tags") val tags: String? = null,
                                   @Expose @SerializedName("user_collection_id") val userCollectionId:Int? = null ,
                                   @Expose @SerializedName("collection_items") val collectionItems: List<SnippetResponseData?>? = null,
                                   @Expose @SerializedName("app_indexing_info") val appIndexInfoSection: AppIndexInfo.AppIndexInfoSection? = null,
                                   @Expose @SerializedName("user") val mUser: UserCompact? = null,
                                   @Expose @SerializedName("restaurant") val restaurant: RestaurantCompact? = null,
                                   @Expose @SerializedName("url") val mWebViewUrl: String? = null,
                                   @Expose @SerializedName("type") val mCollectionTypeForEvents: String? = null,
                                   @Expose @SerializedName("GAText") val gaTitle: String = "",
                                   @Expose @SerializedName("share_url") val shareUrl: String = "",
                                   @Expose @SerializedName("deeplink") val deeplink: String? = null)
