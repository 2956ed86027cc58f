/*
 * Response to an address submission: optional status and message strings plus an optional
 * follow-up action.
 */
package com.zomato.library.edition.address.models

import com.zomato.library.edition.misc.models.EditionActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The action is read from next_action or from the alternate key edition_action.
 */
data class EditionAddressPostResponse(
        @Expose @SerializedName("status") val status: String?,
        @Expose @SerializedName("message") val message: String?,
        @Expose @SerializedName("next_action", alternate = ["edition_action"]) val nextAction: EditionActionItemData?
) : Serializable
