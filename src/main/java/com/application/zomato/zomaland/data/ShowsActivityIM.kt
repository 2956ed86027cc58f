/*
 * Serializable input holding an event id and type; the page title getter passes the raw title
 * through StringUtils.nullToEmpty.
 */
package com.application.zomato.zomaland.data

import app.utils.StringUtils
import java.io.Serializable

class ShowsActivityIM(
    val eventId: Int,
    private val rawPageTitle: String?,
    val type: String
) : Serializable {
    val pageTitle: String
        get() = StringUtils.nullToEmpty(rawPageTitle)
}
