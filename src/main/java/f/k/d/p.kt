package f.k.d

/** Obfuscated name of Gson's JsonElement (a raw JSON response body); an alias like [r]. */
typealias p = com.google.gson.JsonElement
