package app.location.tracking

/**
 * Remembers where the location being loaded came from (gps, search, saved address...), so the
 * home load's tracking can say it; reset once that load is tracked.
 */
object LocationSourceTracker {
    private var sourceId: String = ""

    @JvmStatic
    fun setSourceId(source: String?) {
        sourceId = source.orEmpty()
    }

    @JvmStatic
    fun getSourceId(): String = sourceId

    @JvmStatic
    fun reset() {
        sourceId = ""
    }
}
