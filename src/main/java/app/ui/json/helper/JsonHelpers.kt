package app.ui.json.helper

import app.resources2.ResourceHelper
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.math.BigDecimal

interface JsonHelpers {
    /** Adds the entries of a JSON object text to this map; null or invalid text adds nothing. */
    fun HashMap<String, Any>.addJsonEntries(str: String?) = JsonHelperImpl.addJsonEntries(this, str)

    /** As addJsonEntries, with numbers kept as BigDecimal. */
    fun HashMap<String, Any>.addJsonWithBigDecimal(str: String?) = JsonHelperImpl.addJsonWithBigDecimal(this, str)

    /** Adds the entries of a map whose keys are strings; a null map adds nothing. */
    fun HashMap<String, Any>.putAllSafe(from: Map<*, *>?) = JsonHelperImpl.putAllSafe(this, from)

    companion object JsonHelperImpl {
        /**
         * The map type is built once and reused by every parse.
         */
        private val mapType: Type = object : TypeToken<HashMap<String?, Any?>>() {}.type

        /**
         * Works like addJsonEntries, but top-level Double values are turned into BigDecimal first.
         * Nested maps and lists are left as parsed.
         */
        fun addJsonWithBigDecimal(map: HashMap<String, Any>, str: String?) {
            if (str == null) {
                return
            }

            val parsed = parseJsonMap(str)

            if (parsed != null) {
                for (entry in parsed.entries) {
                    if (entry.value is Double) {
                        // Only the value of an existing key is replaced. That is not a structural
                        // change, so the loop over entries keeps working.
                        // Whole numbers keep no fraction digits: 12.0 gives 12, and 0.1 gives 0.1.
                        val number = (entry.value as Number).toDouble()
                        parsed[entry.key] = if (number % 1.0 == 0.0) BigDecimal(number) else BigDecimal.valueOf(number)
                    }
                }
            }
            if (parsed != null) {
                // Parsed keys overwrite any entries already in the map with the same key.
                map.putAll(parsed)
            }
        }

        /**
         * A null string, or one that fails to parse, leaves the map unchanged. Parsed keys replace
         * existing ones.
         */
        fun addJsonEntries(map: HashMap<String, Any>, str: String?) {
            if (str == null) {
                return
            }

            val parsed = parseJsonMap(str)
            if (parsed != null) {
                map.putAll(parsed)
            }
        }

        /**
         * Returns null when the bridge or its Gson is missing, or when parsing throws. Any
         * Throwable is caught, not just syntax errors.
         */
        fun parseJsonMap(str: String?): HashMap<String, Any>? {
            try {
                val gson = ResourceHelper.bridge?.getGson()
                return gson?.fromJson<HashMap<String, Any>?>(str, mapType)
            } catch (th: Throwable) {
                return null
            }
        }

        /**
         * Copies only entries whose key is a non-empty String and whose value is non-null. If
         * copying throws partway through, the entries already copied stay in the map.
         */
        fun putAllSafe(map: HashMap<String, Any>, from: Map<*, *>?) {
            if (from == null) return
            try {
                for ((key, value) in from) {
                    val str = key as? String
                    if (str != null && str.isNotEmpty() && value != null) {
                        map[str] = value
                    }
                }
            } catch (th: Throwable) {
                // Failures while copying are ignored
            }
        }
    }
}
