package app.utils

/**
 * Copies into [target] every entry of [source] whose value is not null; a null source adds nothing.
 * Later entries overwrite earlier ones under the same key.
 */
fun putNonNullEntries(target: MutableMap<String, Any?>, source: Map<String, Any?>?) {
    source?.forEach { (key, value) ->
        if (value != null) {
            target[key] = value
        }
    }
}
