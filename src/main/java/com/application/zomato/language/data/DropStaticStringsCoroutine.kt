/*
 * Clears the static message store on the IO dispatcher, and does nothing when no database is held.
 */
package com.application.zomato.language.data

import app.language.cache.StaticMessageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun dropStaticStringsCoroutine() {
    withContext(Dispatchers.IO) {
        StaticMessageHolder.database?.staticMessageDao()?.clearBackingStore()
    }
}
