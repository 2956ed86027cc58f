/*
 * Date section header for the chat window list, with an optional extra top margin.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData

data class ChatSectionHeaderData(
    var date: String,
    var shouldAddTopMargin: Boolean = false,
) : ChatWindowData {
    /**
     * Rebuilt on every read, so it follows later changes to date.
     */
    val dateTextData
        get() = TextData(
            date,
            maxLines = 1,
            ellipsize = 2
        )
}
