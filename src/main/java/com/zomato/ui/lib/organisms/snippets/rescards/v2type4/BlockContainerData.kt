/*
 * Pairs an upper and a lower BlockElementData with an optional click action. Every field defaults
 * to null, so missing JSON keys leave those parts unset. It extends BaseTrackingData.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class BlockContainerData(
    @SerializedName("top_container") @Expose val topContainer: BlockElementData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BlockElementData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable
