package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills nextAction from either next_action or edition_action; multiNextAction holds a list of
 * follow-up actions instead.
 */
open class EditionGenericFormPostResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName(value = "next_action", alternate = ["edition_action"])
    @Expose
    val nextAction: EditionActionItemData? = null,

    @SerializedName("multi_next_action")
    @Expose
    val multiNextAction: List<EditionActionItemData>? = null
) : Serializable {
    /** Where the back key leads after this answer; none unless a response type reads it. */
    open val backAction: EditionActionItemData?
        get() = null
}
