/*
 * Lets the grid layout manager look up the adapter item at a position when working out span
 * layout.
 */
package app.preferences.ui

import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class PreferenceItemProvider(private val fragment: UserPreferenceBottomSheetFragment) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(pos: Int): Any? {
        // Throws if the fragment has no adapter yet, so the layout manager must only query once it
        // is set.
        return fragment.adapter!!.getItem(pos)
    }
}
