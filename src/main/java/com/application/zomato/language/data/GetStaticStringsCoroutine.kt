/*
 * Reads every stored static string on the IO dispatcher, and returns null rather than an empty
 * list when no database is held.
 */
package com.application.zomato.language.data

import app.language.cache.StaticMessageHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getStaticStringsCoroutine(): List<StaticMessageEntity>? {
    return withContext(Dispatchers.IO) { StaticMessageHolder.database?.staticMessageDao()?.getStaticStrings() }
}
