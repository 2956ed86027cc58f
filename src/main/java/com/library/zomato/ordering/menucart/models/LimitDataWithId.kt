/*
 * Adds an id to the volume and weight limits inherited from GlobalLimitData.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LimitDataWithId(@SerializedName("id")
                           @Expose
                           val id: String? = null) : GlobalLimitData()
