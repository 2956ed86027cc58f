package ui.text

/** Values that fill the placeholders of a server text, by position. */
data class StringParams(val values: List<Any?> = emptyList())
