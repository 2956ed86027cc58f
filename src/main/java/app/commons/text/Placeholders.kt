package app.commons.text

/**
 * The text with each "${key}" placeholder replaced by its value from [values]; "" when the text is
 * null. Keys without a value stay as written.
 */
fun replacePlaceholders(text: String?, values: Map<String, String>): String {
    var result = text ?: return ""
    for ((key, value) in values) {
        result = result.replace("\${$key}", value)
    }
    return result
}

/** The receiver form of [replacePlaceholders]. */
@JvmName("replacePlaceholdersIn")
fun String?.replacePlaceholders(values: Map<String, String>): String = replacePlaceholders(this, values)
