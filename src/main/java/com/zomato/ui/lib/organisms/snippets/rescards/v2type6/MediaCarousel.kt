/*
 * Carries the carousel items plus two animation times, which Gson parses from JSON. Each value is
 * nullable and defaults to null, so readers need their own fallback when a key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import java.io.Serializable

data class MediaCarousel(
    @SerializedName("initial_animation_time")
    @Expose
    val initialAnimationTime: Double? = null,
    @SerializedName("subsequent_animation_time")
    @Expose
    val subsequentAnimationTime: Double? = null,
    @SerializedName("carousel_items")
    @Expose
    val carouselItems: List<MediaSnippetType1Data>? = null
) : Serializable
