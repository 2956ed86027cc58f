/*
 * Describes a FAQ-style plan section that Gson fills from JSON: a heading, subheading, image, icon
 * and either one action button or a list of them. The private setters keep other code from
 * reassigning these fields, while Gson still writes them directly by reflection.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseFaqPlanSection : Sections() {
    @SerializedName("action_button")
    @Expose
    var actionButton: ActionButton? = null
        private set

    @SerializedName("action_buttons")
    @Expose
    var actionButtons: List<ActionButton>? = null
        private set

    @SerializedName("heading")
    @Expose
    var heading: String? = null
        private set

    /**
     * The JSON key is cta_icon even though the property is named icon, so renaming the property
     * does not change the key.
     */
    @SerializedName("cta_icon")
    @Expose
    var icon: String? = null
        private set

    @SerializedName("image")
    @Expose
    var image: String? = null
        private set

    @SerializedName("subheading")
    @Expose
    var subheading: String? = null
        private set
}
