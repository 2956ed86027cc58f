package app.cart.messages

/** What the menu search page's rows report: the menu rows' callbacks, as the search shows menu rows. */
interface SearchActionListener : MenuActionListener
