/*
 * Gives the span-configured grid layout manager the raw adapter item at each position.
 */
package app.edition.poller.ui

import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(
    private val activity: EditionPollerActivity
) : SpanLayoutConfigGridLayoutManager.ItemProvider {

    override fun getItemAtPosition(position: Int): Any? {
        return activity.adapter.getItem(position)
    }

}
