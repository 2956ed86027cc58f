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
)
