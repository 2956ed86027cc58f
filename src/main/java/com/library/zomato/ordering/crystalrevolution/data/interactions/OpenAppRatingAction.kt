package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Payload of a server-driven click action, parsed by Gson through its TypeToken in app.actions.types.
 */
class OpenAppRatingAction : Serializable {
    /** A section-visibility update applied when the rating prompt opens. */
    @Expose
    @SerializedName("update_section_action")
    val updateSectionAction: ActionItemData? = null

    /** Actions run after the prompt succeeds (for example a refresh of the order pill). */
    @Expose
    @SerializedName("secondary_success_actions")
    val secondarySuccessActions: List<ActionItemData>? = null
}
