/*
 * Lets the span-configured grid layout manager look up the item at a position from the fragment's
 * adapter. It yields null when the fragment has no adapter.
 */
package app.instructions.listeners

import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class UniversalRvItemProvider (private val fragment: InstructionsFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider{
    override fun getItemAtPosition(position: Int): UniversalRvData? {
        return fragment.adapter?.getItem(position) as UniversalRvData?
    }
}
