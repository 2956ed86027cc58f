/*
 * Forwards the string carried by each event to the fragment's activity interaction.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import app.payments.upi.common.Event
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class CrystalTextObserver<T>(private val fragment: CrystalFragmentV2) : Observer<Event<String>> {

    override fun onChanged(res: Event<String>) {
        // Nothing is forwarded when getContentIfNotHandled yields null or the fragment has no
        // activityInteraction.
        res.getContentIfNotHandled()?.let {
            fragment.activityInteraction?.handleText(it)
        }
    }
}
