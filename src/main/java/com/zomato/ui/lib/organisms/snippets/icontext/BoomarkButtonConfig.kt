/*
 * Holds the on and off bookmark states from "state_on" and "state_off". animationData has no Gson
 * annotations, unlike the two states.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.io.Serializable

data class BoomarkButtonConfig(
    @SerializedName("state_on")
    @Expose
    val buttonStateON: BookmarkButtonStateData?,

    @SerializedName("state_off")
    @Expose
    val buttonStateOFF: BookmarkButtonStateData?,

    var animationData: AnimationData? = null
): Serializable
