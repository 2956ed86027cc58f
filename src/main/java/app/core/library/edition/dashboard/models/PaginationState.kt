package app.core.library.edition.dashboard.models

/**
 * Where the dashboard's transaction list continues: whether more is available and the cursor
 * (sequence, date, file, type and month) the next page request starts from.
 */
data class PaginationState(
    val isMoreAvailable: Boolean? = null,
    val startSequence: Int? = null,
    val startDate: String? = null,
    val startFile: String? = null,
    val transactionType: String? = null,
    val dateID: String? = null
)
