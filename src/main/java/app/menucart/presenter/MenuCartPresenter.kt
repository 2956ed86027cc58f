package app.menucart.presenter

/**
 * The menu/cart screen's presenter, as the offer-unlock popup queue refers to it (held weakly,
 * no member is called on it).
 */
interface MenuCartPresenter
