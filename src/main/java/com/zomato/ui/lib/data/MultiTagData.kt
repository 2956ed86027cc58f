/*
 * A list item holding tags, an icon read from the "delimiter" key and a free-form orientation
 * string, all nullable.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class MultiTagData(
    @SerializedName("delimiter")
    @Expose
    val iconData: IconData?,
    @Expose
    @SerializedName("items")
    val tagDataList: List<TagData>?,
    @Expose
    @SerializedName("orientation")
    val orientation: String?
) : UniversalRvData
