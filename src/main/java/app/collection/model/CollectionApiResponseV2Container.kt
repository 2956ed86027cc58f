/*
 * Wraps a single CollectionApiResponseV2 under the JSON key user_collection, and is null when that
 * key is absent.
 */
package app.collection.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionApiResponseV2Container(@Expose @SerializedName("user_collection") val collection: CollectionApiResponseV2? = null)
