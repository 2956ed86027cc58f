package base.kit.atomic.core.data.interfaces

import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder

/** The UI kit's name for an item that says how many cards fit the screen width. */
typealias VisibleCardsProvider = VisibleCardsHolder
