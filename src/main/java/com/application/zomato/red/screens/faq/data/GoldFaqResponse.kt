/*
 * Gson-mapped FAQ payload holding a status, the FAQ sections, a title read from "tag_title" and an
 * optional floating pill.
 */
package com.application.zomato.red.screens.faq.data

import com.application.zomato.red.data.FaqPlanSectionItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import java.io.Serializable

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class GoldFaqResponse(
    @SerializedName("status")
    @field:Expose
    var status: String?,
   
    @SerializedName("faqs")
    @field:Expose
    var faqs: List<FaqPlanSectionItem>?,
   
    @SerializedName("tag_title")
    @field:Expose
    var title: String?,

    @SerializedName("floating_pill")
    @Expose
    val floatingPillData : FloatingPillWidget? = null

) : Serializable
