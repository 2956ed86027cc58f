/*
 * Renders a floating pill widget emitted by LiveData into the auto-suggestion fragment's floating
 * pill view. It converts the widget to view data first and skips when there is no view.
 */
package app.search.listeners

import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import androidx.lifecycle.Observer

class FloatingPillObserver constructor(private val fragment: AutoSuggestionV14Fragment) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        // Emissions must be non-null FloatingPillWidget instances, or this cast throws.
        val floatingPillWidget = o as FloatingPillWidget
        val floatingPillView = fragment.floatingPill
        if (floatingPillView != null) {
            floatingPillView
                .setData(ZFloatingPillWidgetData.from(floatingPillWidget))
        }
    }
}
