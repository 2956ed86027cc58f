/*
 * Serializable card data holding an optional margin name, key–value rows and text content, with
 * companion constants for the two margin names.
 */
package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZiaCardItem(
        val margin: String?,
        val items: List<ZiaCardItemContent>?,
        val content: TextData?): Serializable {
    companion object{
        const val MARGIN_MEDIUM = "medium"
        const val MARGIN_SMALL = "small"
    }
}
