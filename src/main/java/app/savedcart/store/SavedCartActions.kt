package app.savedcart.store

/** The saved-cart actions a navigator takes on besides the store itself ([SavedCartStore]). */
interface SavedCartActions
