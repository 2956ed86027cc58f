package app.ui.common.core.emptystates

/**
 * What an empty state shows: its title (a string resource, 0 for none) and the kind of empty
 * state the page reports (its type code).
 */
class NoContentItemData {
    var titleRes: Int = 0
        private set

    var type: Int = 0

    fun setTitle(titleRes: Int) {
        this.titleRes = titleRes
    }
}
