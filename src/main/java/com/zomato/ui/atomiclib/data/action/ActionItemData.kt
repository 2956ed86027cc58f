package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * While adding fields outside the JsonDeserializer,
 * check if it's safe to add fields to data type which is used as action by more than one type of object,
 * if not make its separate data class and use it as such.
 */

@JsonAdapter(ActionItemJsonDeserializer::class)
open class ActionItemData(
    @SerializedName(TYPE)
    @Expose
    val actionType: String? = null,
    val actionData: Any? = null,
    var actionIdentifier: Int = Int.MIN_VALUE,
    val postBackParams: String? = null,
    var interactionId: String? = null
) : Serializable
{

    /**
     * identifier for atomic snippet
     */
    var snippetIdentifier: String? = null

    // The interaction id is not carried over to the copy
    fun copy(
        actionType: String? = this.actionType,
        actionData: Any? = this.actionData,
        actionIdentifier: Int = this.actionIdentifier,
        postBackParams: String? = this.postBackParams
    ): ActionItemData = ActionItemData(actionType, actionData, actionIdentifier, postBackParams)

    // These are the JSON keys ActionItemJsonDeserializer looks up, so renaming one changes which
    // field gets parsed.
    companion object {

        const val TYPE = "type" // To be used in deserialization.
        // Holds a raw string and is not parsed further.
        const val POSTBACK_PARAMS = "postback_params"
        const val INTERACTION_ID = "interaction_id"
        const val TYPE_REMOVE_SNIPPET = "remove_snippet"

        const val TYPE_DEEPLINK = "deeplink"

    }
}
