/*
 * A marker interface: it adds nothing to BaseListener, only a distinct menu type.
 */
package app.menucart.offers.snackbar

import app.search.sticky.BaseListener

interface MenuListener : BaseListener
