/*
 * Receives either loaded menu info with an optional order note, or a failure.
 */
package app.menucart.callbacks2

import app.menucart.state.OrderNote
import com.library.zomato.ordering.data.ZMenuInfo

interface MenuCartInitCallback {
    fun onMenuInfoLoaded(menuInfo: ZMenuInfo, orderNote: OrderNote?)
    fun onFailure(t: Throwable?)
}
