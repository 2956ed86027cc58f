/*
 * Gson-mapped, Serializable bundle of optional ordering context: scheduling data, gifting data and
 * user preferences, with each field left null when its key is missing.
 */
package com.library.zomato.ordering.data

import com.library.zomato.ordering.orderscheduling.data.SchedulingAppContextualParamsData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import java.io.Serializable

/**
 * user_preferences is an untyped map, so its values arrive as Gson's generic types, for example
 * numbers as Double and nested objects as maps.
 */
data class AppContextualParams (
    @SerializedName("order_scheduling")
    @Expose
    val schedulingData: SchedulingAppContextualParamsData? = null,

    @SerializedName("gift")
    @Expose
    val gift: GiftingContextualParamsData? = null,

    @SerializedName("user_preferences")
    @Expose
    val userPreferences: HashMap<String, Any?>? = null
): Serializable
