package com.application.zomato.language.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The app's store of the server-sent static strings (identifier -> text in the chosen language),
 * kept in the Room database [StaticMessageDB]. The syncer writes each fetched batch here; at start
 * the splash loads the store back into the in-memory overrides so they apply before the first
 * fetch finishes.
 */
object StaticMessageDbWrapper {

    /** Stores the strings off the main thread; an identifier already present gets the new text. */
    @JvmStatic
    fun addStringsToDB(messages: Map<String, String>) {
        GlobalScope.launch(Dispatchers.IO) { addStringsToDbCoroutine(messages) }
    }

    /** Removes every stored string (the language changed, so they no longer apply). */
    @JvmStatic
    fun dropStaticStrings() {
        GlobalScope.launch(Dispatchers.IO) { dropStaticStringsCoroutine() }
    }

    /** All stored strings. */
    @JvmStatic
    fun getStaticStrings(): MutableMap<String, String> {
        val out = LinkedHashMap<String, String>()
        runBlocking { getStaticStringsCoroutine() }?.forEach { out[it.identifier] = it.value }
        return out
    }

    /** Loads the stored strings into the in-memory overrides. */
    suspend fun populateStaticStringsCache() {
        populateStaticStringsCacheCoroutine()
    }
}
