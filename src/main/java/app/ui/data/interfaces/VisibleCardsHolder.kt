package app.ui.data.interfaces

/** How many cards of a horizontal list show at once, and whether the item shimmers while loading. */
interface VisibleCardsHolder {
    var visibleCards: Float?
    var startShimmer: Boolean?
}
