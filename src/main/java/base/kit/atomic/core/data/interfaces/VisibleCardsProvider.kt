package base.kit.atomic.core.data.interfaces

/** A horizontal item that says how many cards fit the screen width. */
interface VisibleCardsProvider {
    val visibleCards: Float?
}
