package app.lornevio.status

import app.ui.adapter.updateItems
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import q8.r.t

class AdapterObserver<T>(private val fragment: ZPayDiningStatusFragment) : t<List<Any?>?> {

    /**
     * Null lists are ignored, leaving the current items in place.
     */
    override fun Jm(data: List<Any?>?) {
        data?.let { fragment.adapter.updateItems(it) }
    }
}
