/*
 * Plan-page section with a heading, a subheading and benefit items, all nullable and read by Gson.
 */
package com.application.zomato.red.data

import app.gold.data.BenefitSectionItem
import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BenefitSection @JvmOverloads constructor(
        @Expose @SerializedName("heading") var heading: String?,
        @Expose @SerializedName("subheading") val subheading: String?,
        @Expose @SerializedName("items") var items: List<List<BenefitSectionItem>>?
) : Sections()
