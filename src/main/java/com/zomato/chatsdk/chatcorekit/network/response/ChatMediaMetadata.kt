/*
 * Describes one chat media item as a Gson-mapped record holding its size, path, creation and
 * modification times, coordinates, height, width and display name.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so the no-argument constructor works and any
 * key missing from the JSON stays null.
 */
data class ChatMediaMetadata (
        @Expose @SerializedName("size") var size: Long? = null,
        @Expose @SerializedName("image_path") var image_path: String? = null,
        @Expose @SerializedName("created_at") var created_at: Long? = null,
        @Expose @SerializedName("modified_at") var modified_at: Long? = null,
        @Expose @SerializedName("latitude") var latitude: Double? = null,
        @Expose @SerializedName("longitude") var longitude: Double? = null,
        @Expose @SerializedName("height") var height: Int? = null,
        @Expose @SerializedName("width") var width: Int? = null,
        @Expose @SerializedName("display_name") var display_name: String? = null): Serializable {
}
