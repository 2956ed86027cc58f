/*
 * Holds the default title and two default subtitle texts for restaurant cards, each null unless
 * given, as a Serializable value.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

data class ResCardDefaultConfigData(
    val defaultTitleData: ZTextData?=null,

    val defaultSubtitleData: ZTextData?=null,

    val defaultSubtitle2Data: ZTextData?=null,
): Serializable
