package app.crystal.ui

import app.payments.upi.common.Event
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class CrystalTextObserver<T>(private val fragment: CrystalFragmentV2) : q8.r.t<Event<String>> {

    override fun Jm(res: Event<String>) {
        // A null content or a missing activityInteraction leaves the text unhandled.
        res.getContentIfNotHandled()?.let {
            fragment.activityInteraction?.handleText(it)
        }
    }
}
