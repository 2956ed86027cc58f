/*
 * Pairs highlight data from the network with a mutable flag for whether the highlight is shown.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import com.library.zomato.ordering.data.TabHighlightNetworkData
import java.io.Serializable

data class TabHighlightData(
    var showHighlight: Boolean,
    val highlightNetworkData: TabHighlightNetworkData,
) : Serializable
