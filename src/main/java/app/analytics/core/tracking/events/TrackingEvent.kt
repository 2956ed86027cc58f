package app.analytics.core.tracking.events

/**
 * An event in category/action/label form (with a value and a dimension), as the upload service
 * reports its reviews; the tracker sends it as a named event whose values are these fields.
 */
class TrackingEvent private constructor(
    val category: String,
    val action: String,
    val label: String,
    val value: String,
    val dimension: String
) {
    class Builder {
        @JvmField var category: String? = null
        @JvmField var action: String? = null
        @JvmField var label: String? = null
        @JvmField var value: String? = null
        @JvmField var dimension: String? = null

        fun build() = TrackingEvent(category.orEmpty(), action.orEmpty(), label.orEmpty(), value.orEmpty(), dimension.orEmpty())
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
