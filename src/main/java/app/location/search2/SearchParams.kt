package app.location.search2

/**
 * Snapshot of the search input. The title and subtitle may be absent.
 */
class SearchParams(
    val isEnabled: Boolean,
    val query: String,
    val limit: Int,
    val title: String?,
    val subtitle: String?
) {
    init {
        latest = this
    }

    companion object {
        @Volatile
        private var latest: SearchParams? = null

        /** The search input last taken (the newest snapshot built); null before any. */
        @JvmStatic
        fun current(): SearchParams? = latest
    }
}
