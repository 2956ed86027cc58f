/*
 * Lets the span-configured grid layout manager look up items by position, reading through the
 * fragment's getAdapter() on every call instead of keeping its own adapter.
 */
package app.lornevio.status

import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class FragmentItemProvider(private val fragment: ZPayDiningStatusFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.getAdapter().getItem(position)
    }
}
