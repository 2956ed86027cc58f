/*
 * Mutable Gson-read section that combines texts, an image string and a ButtonData cta. Unlike the
 * fields of BaseFaqPlanSection, these have public setters, so any code can reassign them.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class ProductShowcaseSection : Sections() {
    /**
     * The TextData fields (title, subtitle) and the String fields (heading, subheading) come from
     * separate JSON keys, and each is filled on its own.
     */
    @Expose
    @SerializedName("title")
    var title: TextData? = null
    @Expose
    @SerializedName("image")
    var image: String? = null
    @Expose
    @SerializedName("heading")
    var heading: String? = null
    @Expose
    @SerializedName("subheading")
    var subheading: String? = null
    @Expose
    @SerializedName("subtitle")
    var subtitle: TextData? = null
    @Expose
    @SerializedName("cta")
    var cta: ButtonData? = null
    @Expose
    @SerializedName("footer_text")
    var footerText: TextData? = null
}
