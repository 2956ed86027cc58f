package app.menu.filter

/**
 * The menu's promo ticket. Only the listener type its callers name is written so far.
 */
open class PromoTicketView {

    /** What a promo ticket reports (no caller in the tree calls a member yet). */
    interface PromoTicketInteraction
}
