package app.cart.billitem

/**
 * Contract of a screen that shows bill rows (the tip cart): [Listener] marks the object the
 * bill-row renderer reports to; no row action is wired to it yet, so it asks for no members.
 */
interface BillItemContract {
    interface Listener
}
