/*
 * Wraps an optional MediaCarousel under JSON key "media_carousel", and the field is null when that
 * key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MediaContainer(
    @SerializedName("media_carousel")
    @Expose
    val mediaCarousel: MediaCarousel? = null
) : Serializable
