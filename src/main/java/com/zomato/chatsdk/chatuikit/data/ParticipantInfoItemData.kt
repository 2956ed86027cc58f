/*
 * List item pairing a participant with subtitle text; its online state and topic are nullable and
 * can change after creation.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ParticipantInfoItemData(
    val userData: OwnerData,
    val subtitle: TextData,
    var isOnline: Boolean?,
    var userTopic: String?
) : UniversalRvData
