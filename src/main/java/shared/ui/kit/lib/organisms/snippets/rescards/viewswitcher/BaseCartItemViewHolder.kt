package shared.ui.kit.lib.organisms.snippets.rescards.viewswitcher

/** Told which item a card's view switcher shows now (e.g. to keep it on the card's data). */
interface BaseCartItemViewHolder {
    fun onPositionChanged(position: Int)
}
