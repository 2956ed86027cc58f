package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class UpdateSectionVisibilityAction : Serializable {
    /** The sections to show or hide, by snippet identifier. */
    @Expose
    @SerializedName("section_visibility_list")
    val sectionVisibilityList: List<CrystalSectionVisibility>? = null
}
