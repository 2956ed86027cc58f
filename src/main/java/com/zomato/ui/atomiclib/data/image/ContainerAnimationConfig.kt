/*
 * Holds optional timing and repetition settings for a container animation, parsed from snake_case
 * JSON keys.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null except shouldShowOverlayAnimation, which defaults to false.
 */
data class ContainerAnimationConfig(

    @SerializedName("lifetime_show_count")
    @Expose
    val lifetimeShowCount: Int? = null,
    @SerializedName("repeat_count")
    @Expose
    val repeatCount: Int? = null,
    @SerializedName("repeat_interval")
    @Expose
    val repeatInterval: Float? = null,
    @SerializedName("delay")
    @Expose
    val delay: Float? = null,
    @SerializedName("should_show_overlay_animation")
    @Expose
    val shouldShowOverlayAnimation: Boolean? = false

): Serializable
