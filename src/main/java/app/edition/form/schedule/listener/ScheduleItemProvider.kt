/*
 * Lets the grid layout manager look up the adapter item at a position so it can read that item's
 * span layout.
 */
package app.edition.form.schedule.listener

import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ScheduleItemProvider(
    private val fragment: EditionScheduleFormFragment
) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): UniversalRvData? = fragment.adapter.getItem(position)
}
