package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One question of the membership FAQ, with its answer and its place ([index]) in the list. */
class FaqPlanSectionItem : Serializable {
    @SerializedName("question")
    @Expose
    var question: String? = null

    @SerializedName("answer")
    @Expose
    var answer: String? = null

    @SerializedName("index")
    @Expose
    var index: Int = 0
}
