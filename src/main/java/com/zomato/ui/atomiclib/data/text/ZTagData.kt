package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/**
 * A TagData resolved for one ZTag: the tag and the color resources and text type to fall back on
 * when the server gives none.
 */
class ZTagData(
    val tagData: TagData?,
    val textColorRes: Int = 0,
    val bgColorRes: Int = 0,
    val textType: Int = 0,
    /** Lines the tag's text may take; 0 for the view's own. */
    val maxLines: Int = 0
) : Serializable {

    companion object {
        /**
         * The tag comes from [tagData] (or [data]); the fallbacks from whichever of the default,
         * fill and fallback names the caller uses.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            tagData: TagData? = null,
            defaultTextColor: Int = 0,
            defaultBgColor: Int = 0,
            defaultTextType: Int = 0,
            fillColor: Int = 0,
            textColor: Int = 0,
            data: TagData? = null,
            bgColorFallback: Int = 0,
            textColorFallback: Int = 0,
            tagType: Int = 0,
            maxLines: Int = 0
        ): ZTagData = ZTagData(
            tagData = tagData ?: data,
            textColorRes = listOf(defaultTextColor, textColor, textColorFallback).firstOrNull { it != 0 } ?: 0,
            bgColorRes = listOf(defaultBgColor, fillColor, bgColorFallback).firstOrNull { it != 0 } ?: 0,
            textType = if (defaultTextType != 0) defaultTextType else tagType,
            maxLines = maxLines
        )

        /**
         * The tag as it stands, with [defaultTextColor] and [solidBgColor] as the fallback colors
         * and [clearType] as its text type. [borderColor] is accepted for callers that pass it.
         */
        @JvmStatic
        @JvmOverloads
        fun fromTagData(
            tagData: TagData?,
            defaultTextColor: Int = 0,
            borderColor: Int = 0,
            clearType: Int = 0,
            solidBgColor: Int = 0
        ): ZTagData = create(
            tagData = tagData,
            defaultTextColor = defaultTextColor,
            defaultBgColor = solidBgColor,
            defaultTextType = clearType
        )
    }
}
