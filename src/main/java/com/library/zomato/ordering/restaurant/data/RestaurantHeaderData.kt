package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.ZTrailingBlockData
import java.io.Serializable

/**
 * The restaurant page's header item (type res_header): its data (the trailing blocks that rotate
 * beside the restaurant's name) and its background colour.
 */
class RestaurantHeaderData : BaseRestaurantSectionItemData() {

    @SerializedName("data")
    @Expose
    var data: Header? = null

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null

    class Header : Serializable {
        @SerializedName("trailing_blocks")
        @Expose
        var trailingBlocks: List<ZTrailingBlockData>? = null
    }
}
