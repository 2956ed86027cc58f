/*
 * Observes a list of form items and replaces the adapter's contents with it. A null value leaves
 * the list unchanged.
 */
package app.edition.form.schedule.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ScheduleListObserver<T>(
    val fragment: EditionScheduleFormFragment,
) : Observer<T> {
    override fun onChanged(t: T) {
        // The observed value is treated as a list of UniversalRvData with no runtime check.
        @Suppress("UNCHECKED_CAST")
        val list = t as List<UniversalRvData>?
        list?.run {
            fragment.adapter.setItems(
                this
            )
        }
    }
}
