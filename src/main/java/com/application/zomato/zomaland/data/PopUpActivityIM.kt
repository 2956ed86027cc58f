/*
 * Serializable input holding event and collection ids; the page title getter passes the raw title
 * through StringUtils.notNull.
 */
package com.application.zomato.zomaland.data

import app.utils.StringUtils
import java.io.Serializable

class PopUpActivityIM(
    val eventId: Int,
    val collectionId: Int,
    private val rawPageTitle: String?
) : Serializable {
    val pageTitle: String
        get() = StringUtils.notNull(rawPageTitle)
}
