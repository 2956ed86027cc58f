/*
 * Plan-page section with a single ViewPagerSnippetType1Data, which Gson reads from the JSON key
 * benefits into benefitsData.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data

class HeaderWithBenefitsSection : Sections() {
    @Expose
    @SerializedName("benefits")
    val benefitsData: ViewPagerSnippetType1Data? = null
}
