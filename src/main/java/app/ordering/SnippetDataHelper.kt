package app.ordering

/**
 * The snippet list converter's preparation step, run on each snippet's data before it is turned
 * into rows. The tree defines no preparation of snippet data (the rows are read as the server sends
 * them), so the data is left as it is.
 */
object SnippetDataHelper {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun prepare(data: Any?) = Unit
}
