package com.zomato.chatsdk.chatuikit.data

import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Every field is nullable with a null default and mutable, so an instance can start empty and be
 * filled in later. Each annotation carries the snake_case key.
 */
data class MediaMetaData(
    @a @c("size") var size: Long? = null,
    @a @c("image_path") var image_path: String? = null,
    @a @c("output_image_path") var output_image_path: String? = null,
    @a @c("created_at") var created_at: Long? = null,
    @a @c("modified_at") var modified_at: Long? = null,
    @a @c("latitude") var latitude: Double? = null,
    @a @c("longitude") var longitude: Double? = null,
    @a @c("height") var height: Int? = null,
    @a @c("width") var width: Int? = null,
    @a @c("display_name") var display_name: String? = null,
    @a @c("duration") var duration: Int? = null,
    @a @c("source") var source: String? = null,
) : Serializable
