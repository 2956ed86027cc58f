package com.zomato.ui.atomiclib.data.interfaces

/** An item that remembers its position in a list. */
interface PositionHolder {
    var position: Int
}
