package utils.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Reads JSON pieces inside the chat's Gson deserializers. Shared Gson (the deserializers call
 * these while Gson is already parsing, so the elements are read with a plain instance).
 */
@PublishedApi
internal val jsonValuesGson = Gson()

/** The value under [key] as T, or null when the key is absent, JSON null or of another type. */
inline fun <reified T> JsonObject?.getValueFromKey(key: String): T? = try {
    this?.get(key)?.takeUnless { it.isJsonNull }?.let { jsonValuesGson.fromJson<T>(it, T::class.java) }
} catch (e: Exception) {
    null
}

/** The element parsed with [type] (a type token's type), or null when it cannot be parsed. */
fun <T> JsonElement?.getNonParsedValue(type: Type): T? = try {
    this?.takeUnless { it.isJsonNull }?.let { jsonValuesGson.fromJson<T>(it, type) }
} catch (e: Exception) {
    null
}
