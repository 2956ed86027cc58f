/*
 * Keeps an in-memory cache of tab icons keyed by icon id, where each entry is a checksum plus
 * encoded data. The cache is seeded lazily from a JSON string in preferences on first access.
 * cacheIcon and cacheIcons only change the in-memory map, and mapType exposes the type needed to
 * serialize it. Readers get either a checksum snapshot or one icon's encoded data.
 */
package com.application.zomato.tabbed.home

import android.text.TextUtils
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.Image
import com.library.zomato.ordering.data.Images
import com.zomato.commons.logging.ZCrashLogger
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

class TabIconProvider {
    companion object {
        /**
         * A TypeToken keeps the generic map type, which would otherwise be erased. It is used both
         * for parsing and through mapType.
         */
        private val type by lazy { object : TypeToken<ConcurrentHashMap<String, Array<String>>>() {}.type }

        // Icon id -> [checksum, encoded data], restored from the cached JSON
        private val map by lazy {

            // A missing preference, malformed JSON (which is logged) or a null parse result all
            // yield an empty map.
            val jsonString = PrefsHelper.getString("icons_cache", null)
            var concurrentHashMap: ConcurrentHashMap<String, Array<String>>?

            if (jsonString != null) {
                concurrentHashMap = try {
                    gson.fromJson<ConcurrentHashMap<String, Array<String>>>(
                        jsonString,
                        type
                    )
                } catch (e: JsonSyntaxException) {
                    ZCrashLogger.logException(e)
                    null
                }
                if (concurrentHashMap != null) { concurrentHashMap } else (ConcurrentHashMap<String, Array<String>>())
            } else (ConcurrentHashMap<String, Array<String>>())
        }

        /**
         * Read by the lazy map initializer on first access.
         */
        val gson by lazy { GsonHelper.getGson() }

        /**
         * Returns the live map itself, so callers see and can change the cache.
         */
        fun getIconMap() = map

        /**
         * Returns an empty string when the id is not cached.
         */
        fun getEncodedData(id: String) = map[id]?.get(1) ?: ""

        /**
         * Returns a copy, so later changes to the cache do not appear in it.
         */
        fun getChecksums(): Map<String, String> {
            val checksums = HashMap<String, String>()
            map.entries.forEach {
                checksums[it.key] = it.value[0]
            }
            return checksums
        }

        /**
         * All three fields must be non-empty or the image is ignored. A repeated id overwrites the
         * earlier entry.
         */
        fun cacheIcon(image: Image) {
            if (!TextUtils.isEmpty(image.id) && !TextUtils.isEmpty(image.checksum)
                && !TextUtils.isEmpty(image.encodedData)
            ) {
                map[image.id!!] = arrayOf(image.checksum!!, image.encodedData!!)
            }
        }

        /** The cache's map type, for writing the cache back as JSON. */
        val mapType: java.lang.reflect.Type
            get() = type

        /** Caches the active and the inactive icon of each tab's images. */
        fun cacheIcons(images: List<Images?>) {
            // Null list entries and missing active or inactive images are skipped.
            images.forEach { tabImages ->
                tabImages?.active?.let { cacheIcon(it) }
                tabImages?.inactive?.let { cacheIcon(it) }
            }
        }
    }
}
