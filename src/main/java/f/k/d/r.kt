package f.k.d

/** Obfuscated name of Gson's JsonObject (final in Gson, so an alias rather than a subtype). */
typealias r = com.google.gson.JsonObject
