package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The answer of order/tab.json/{tabId}: the order's tab. */
class TabResponse(
    @Expose @SerializedName("tab") val ztab: ZTab? = null
)
