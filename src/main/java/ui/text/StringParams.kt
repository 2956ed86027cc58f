package ui.text

/** Values that fill the placeholders of a server text when the app resolves it. */
class StringParams(val values: Map<String, String> = emptyMap())
