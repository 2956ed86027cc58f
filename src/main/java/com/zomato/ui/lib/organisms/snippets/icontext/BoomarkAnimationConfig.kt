/*
 * Holds the animation that plays when the bookmark is clicked, read from "click_animation". It is
 * mutable and is null by default.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class BoomarkAnimationConfig(
    @SerializedName("click_animation")
    @Expose
    var animationData: AnimationData? = null

): Serializable
