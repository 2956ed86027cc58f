package com.library.zomato.ordering.data

import core.lib.app.base.identity.Identifiable
import core.lib.app.base.identity.IdentificationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import java.io.Serializable

/**
 * No parameter has a default, so Gson builds this without running the constructor.
 */
data class InterstitialData (@Expose
                             @SerializedName("identity")
                             override val identificationData: IdentificationData?,
                             @Expose
                             @SerializedName("hide_for_interacted_ids")
                             val hideForIds: Set<String>?,
                             @Expose
                             @SerializedName("blocker_data")
                             val blockerData: BlockerItemData?
) : Identifiable, Serializable
