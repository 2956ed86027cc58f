/*
 * The status reply read by EditionPayBillPoller. Its retry_count decides whether polling
 * continues, which happens only when it is above zero, and is sent back on the next poll. Its
 * poll_interval gives the wait in seconds.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionActionItemData
import java.io.Serializable

data class EditionPayBillPollerResponse(
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("poll_interval") val pollInterval: Int?,
    @Expose @SerializedName("retry_count") val retryCount: Int?,
    @Expose @SerializedName("next_action") val nextAction: EditionActionItemData?
) : Serializable
