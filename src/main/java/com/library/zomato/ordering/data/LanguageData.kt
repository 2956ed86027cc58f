/*
 * One language option: a display name and code, a numeric country id, and an optional disclaimer
 * message. Implementing UniversalRvData lets instances be passed wherever that type is expected.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class LanguageData(
    @Expose
    @SerializedName("display_name")
    val displayName: String? = null,
    @Expose
    @SerializedName("display_code")
    val displayCode: String? = null,
    @Expose
    @SerializedName("country_id")
    val countryId: Int? = null,
    @Expose
    @SerializedName("disclaimer")
    val disclaimerMessage: String? = null
) : Serializable, UniversalRvData
