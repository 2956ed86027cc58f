/*
 * Process-wide mutable slot for the SSID location database; it stays null until assigned.
 */
package app.cart.storage

import com.library.zomato.ordering.db.SSIDLocationDatabase

object SsidLocationDbHolder {
    var ssidLocationDatabase: SSIDLocationDatabase? = null
}
