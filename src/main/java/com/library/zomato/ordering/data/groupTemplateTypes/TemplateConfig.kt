/*
 * Pairs a group template's type string with its parsed payload. The JsonAdapter annotation sends
 * every Gson parse of this class through GroupTemplateJsonDeserializer, so the payload's class is
 * decided by the type string.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(GroupTemplateJsonDeserializer::class)
data class TemplateConfig(
    @SerializedName(GROUP_TEMPLATE_TYPE_KEY)
    @Expose
    val groupTemplateType: String? = null,
    @SerializedName(GROUP_TEMPLATE_DATA_KEY)
    @Expose
    val groupTemplateData: Any?
) : Serializable {
    companion object {
        const val GROUP_TEMPLATE_TYPE_KEY: String = "group_template_type"
        const val GROUP_TEMPLATE_DATA_KEY: String = "data"
    }
}
