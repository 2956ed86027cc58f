/*
 * Gson-mapped audio item with two URLs, a title and three subtitles, all nullable; it implements
 * UniversalRvData.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class LocationAudioData(
    @SerializedName("upload_url")
    @Expose
    val uploadUrl: String? = null,

    @SerializedName("display_url")
    @Expose
    val displayUrl: String? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,

    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null
): UniversalRvData
