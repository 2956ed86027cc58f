package app.menu.filter

/** The cart side of the menu page's contract. */
interface CartContract {
    /** Empty, as no caller in the tree calls a member yet. */
    interface CartActions
}
