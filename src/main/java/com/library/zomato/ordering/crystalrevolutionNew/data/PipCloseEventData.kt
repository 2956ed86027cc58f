/*
 * Carries optional close options: a force-close flag, a tab id, a refresh flag and string query
 * parameters.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import java.io.Serializable

data class PipCloseEventData(
    val forceCloseCrystal: Boolean? = null,
    val tabId: String? = null,
    val forceRefresh: Boolean? = null,
    val queryMap: HashMap<String, String>? = null
) : Serializable
