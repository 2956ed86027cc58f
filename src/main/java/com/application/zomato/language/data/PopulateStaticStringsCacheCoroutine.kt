/*
 * Turns the stored strings into an identifier-to-value map and hands it to VernacularStrings as
 * overrides.
 */
package com.application.zomato.language.data

import app.core.ui.common.vernacular.VernacularStrings

suspend fun populateStaticStringsCacheCoroutine() {
    // Waits on the stored strings before filling the cache
    val staticStringsList: List<StaticMessageEntity>? = getStaticStringsCoroutine()
    // A null list from the read gives a null map here.
    val staticStringsMap: Map<String, String>? =
        staticStringsList?.associateBy({ it.identifier }, { it.value })
    VernacularStrings.addOverrides(staticStringsMap as? MutableMap<String, String>)
}
