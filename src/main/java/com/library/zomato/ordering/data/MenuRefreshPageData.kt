/*
 * Carries a current and an updated restaurant id for a menu page refresh.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both ids are nullable and default to null.
 */
data class MenuRefreshPageData(
    @SerializedName("current_res_id") @Expose val currentResId: String? = null,
    @SerializedName("updated_res_id") @Expose val updatedResId: String? = null
) : Serializable
