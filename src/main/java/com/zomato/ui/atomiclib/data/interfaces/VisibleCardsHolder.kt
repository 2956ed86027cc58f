package com.zomato.ui.atomiclib.data.interfaces

/** A horizontal item that says how many cards fit the screen width. */
interface VisibleCardsHolder {
    val visibleCards: Float?
}
