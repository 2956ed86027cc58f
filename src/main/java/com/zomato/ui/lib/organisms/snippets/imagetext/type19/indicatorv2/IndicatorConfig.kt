/*
 * Holds the renderer choice and optional auto-scroll time for the pager indicator, and can be
 * serialized.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicatorv2

import java.io.Serializable

data class IndicatorConfig(
    val type: Int = 0,
    val autoScrollTime: Long? = null,
) : Serializable
