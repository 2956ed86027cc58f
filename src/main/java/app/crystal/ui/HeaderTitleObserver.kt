/*
 * On any change, including a null event, posts a TourMessageRunnable for the fragment on the
 * header title view, 200 ms later.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import app.payments.upi.common.Event
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.atom.ZTextView

class HeaderTitleObserver<T>(private val fragment: CrystalFragmentV2) : Observer<Event<*>?> {

    override fun onChanged(res: Event<*>?) {
        // The event's content is never read; only its arrival triggers the post.
        fragment.requireView().findViewById<ZTextView>(R.id.header_title)
            .postDelayed(TourMessageRunnable(fragment), 200L)
    }
}
