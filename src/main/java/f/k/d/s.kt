package f.k.d

import com.google.gson.JsonElement
import com.google.gson.JsonParser

/** Obfuscated name of Gson's JsonParser: b(json) parses, throwing JsonParseException on bad JSON. */
class s {
    fun b(json: String?): JsonElement = JsonParser.parseString(json)
}
