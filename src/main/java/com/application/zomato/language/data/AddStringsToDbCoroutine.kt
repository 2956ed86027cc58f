/*
 * Turns each map entry into a StaticMessageEntity and inserts the whole list through the DAO in
 * one call.
 */
package com.application.zomato.language.data

import app.language.cache.StaticMessageHolder

suspend fun addStringsToDbCoroutine(newStaticStrings: Map<String, String>) {
    val entityList = mutableListOf<StaticMessageEntity>()
    newStaticStrings.entries.forEach {
        entityList.add(StaticMessageEntity(it.key, it.value))
    }
    // Nothing is written when the holder has no database.
    StaticMessageHolder.database?.staticMessageDao()?.insert(entityList)
}
