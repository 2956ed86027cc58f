package com.library.zomato.ordering.searchv14.filterv14

import java.io.Serializable

/**
 * What search tracking events say about where a search began: the tab (or tab and sub tab) id,
 * the screen's name (its page type) and the entry source, an EnterSourceForTracking name.
 */
data class SearchTrackingHelperData(
    val tabSubTabID: String?,
    val screenName: String?,
    val enterSource: String?
) : Serializable
