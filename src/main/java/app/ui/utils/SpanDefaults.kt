package app.ui.utils

/**
 * Defaults of generated bindings' span values.
 */
object SpanDefaults {
    /** The value of a span that has none set. */
    @JvmField
    val defaultValue: Int = 0
}
