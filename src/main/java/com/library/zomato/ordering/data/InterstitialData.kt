/*
 * Pairs an identity, exposed to the IdentificationHolder interface through the overridden
 * identificationData, with the ids from hide_for_interacted_ids and a BlockerItemData. None of the
 * three has a default, so Kotlin callers must pass each one. Because the ids are held in a Set,
 * repeated ids collapse to one.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.interfaces.IdentificationHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentificationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import java.io.Serializable

data class InterstitialData (@Expose
                             @SerializedName("identity")
                             override val identificationData: IdentificationData?,
                             @Expose
                             @SerializedName("hide_for_interacted_ids")
                             val hideForIds: Set<String>?,
                             @Expose
                             @SerializedName("blocker_data")
                             val blockerData: BlockerItemData?
) : IdentificationHolder, Serializable
