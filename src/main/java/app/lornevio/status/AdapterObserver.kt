package app.lornevio.status

import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import q8.r.t

class AdapterObserver(private val fragment: ZPayDiningStatusFragment) : t<List<UniversalRvData>?> {

    /**
     * Null lists are ignored, leaving the current items in place.
     */
    override fun Jm(data: List<UniversalRvData>?) {
        data?.let { fragment.getAdapter().updateItems(it) }
    }
}
