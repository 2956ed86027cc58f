/*
 * Adds a Gson-read list of FaqTagData items to the heading, buttons and images of the FAQ base
 * section.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqPlanTagSection : BaseFaqPlanSection() {
    @Expose
    @SerializedName("items")
    val items: List<FaqTagData>? = null
}
