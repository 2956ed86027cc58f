/*
 * Describes one attachment option as UniversalRvData: its kind, plus an optional icon and title.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AttachmentIconData(
    val iconType: AttachmentIcon,
    val icon: IconData?,
    val title: TextData?
) : UniversalRvData
