/*
 * Holds descriptive metadata for a media file, with every field optional, mutable and defaulting
 * to null, so callers fill in only what they know. It is Java-serializable, and the Gson
 * annotations map each property to a JSON key with the same snake_case name.
 */
package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data-class equality, hashing and copy cover all twelve fields.
 */
data class MediaMetaData(
    @Expose @SerializedName("size") var size: Long? = null,
    @Expose @SerializedName("image_path") var image_path: String? = null,
    @Expose @SerializedName("output_image_path") var output_image_path: String? = null,
    @Expose @SerializedName("created_at") var created_at: Long? = null,
    @Expose @SerializedName("modified_at") var modified_at: Long? = null,
    @Expose @SerializedName("latitude") var latitude: Double? = null,
    @Expose @SerializedName("longitude") var longitude: Double? = null,
    @Expose @SerializedName("height") var height: Int? = null,
    @Expose @SerializedName("width") var width: Int? = null,
    @Expose @SerializedName("display_name") var display_name: String? = null,
    @Expose @SerializedName("duration") var duration: Int? = null,
    @Expose @SerializedName("source") var source: String? = null,
) : Serializable
