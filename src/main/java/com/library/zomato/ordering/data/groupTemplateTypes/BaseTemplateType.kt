package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The data of a plain group template (the "hl" image/list templates): per template item id, how
 * that item is drawn (its selected and unselected images and texts).
 */
data class BaseTemplateType(
    @SerializedName("item_config")
    @Expose
    val itemConfig: HashMap<String, TemplateItemConfig>? = null,
    /** The cards' colours while selected, available and unavailable. */
    @SerializedName("color_config")
    @Expose
    val colorConfig: TemplateColorConfig? = null
) : Serializable {
    data class TemplateColorConfig(
        @SerializedName("selected")
        @Expose
        val selected: BaseTemplateColorConfigData? = null,
        @SerializedName("available")
        @Expose
        val available: BaseTemplateColorConfigData? = null,
        @SerializedName("unavailable")
        @Expose
        val unavailable: BaseTemplateColorConfigData? = null
    ) : Serializable
}
