package app.edition.overlay.snippets.pill


/**
 * A pill (tag) selected in a pill row.
 */
interface WithdrawPillListener {
    fun onTagSelected(position: Int?, id: String?)
}
