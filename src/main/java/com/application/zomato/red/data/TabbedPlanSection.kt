/*
 * Plan-page section whose single field holds the object under the JSON key view_pager_type_2 as
 * ViewPagerSnippetType2Data, or null when that key is missing.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data

class TabbedPlanSection : Sections() {
    @Expose
    @SerializedName("view_pager_type_2")
    val data: ViewPagerSnippetType2Data? = null
}
