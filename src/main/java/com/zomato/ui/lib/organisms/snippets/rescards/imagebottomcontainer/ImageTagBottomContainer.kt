/*
 * Holds a list of image tag items and a layout orientation, read from the JSON keys items and
 * orientation; either may be absent and then stays null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ImageTagBottomContainer(
    @SerializedName("items")
    @Expose
    val items: List<ImageTagBottomContainerItem>? = null,
    @SerializedName("orientation")
    @Expose
    var orientation: Orientation? = null
) : UniversalRvData
