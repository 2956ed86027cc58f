/*
 * Pushes each non-null item list to the fragment's adapter; a null emission leaves the current
 * items in place.
 */
package app.lornevio.status

import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class AdapterObserver(private val fragment: ZPayDiningStatusFragment) : Observer<List<UniversalRvData>?> {

    override fun onChanged(data: List<UniversalRvData>?) {
        data?.let { fragment.getAdapter().updateItems(it) }
    }
}
