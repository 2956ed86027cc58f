/*
 * Start-up input for the status page: an optional source and a string map.
 */
package com.application.zomato.lorneVioV2.statusPage.domain

import java.io.Serializable

data class ZPayDiningStatusInitModel(
    val source: String? = null,
    val map: Map<String, String>
) : Serializable
