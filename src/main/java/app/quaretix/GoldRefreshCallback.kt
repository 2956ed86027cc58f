package app.quaretix

/**
 * Implementations get no arguments, so anything they reload must come from their own state.
 */
interface GoldRefreshCallback {
    fun onRefresh()
}
