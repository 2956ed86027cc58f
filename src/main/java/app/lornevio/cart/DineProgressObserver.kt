package app.lornevio.cart

import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import q8.r.t

class DineProgressObserver(private val fragment: LorneVioV3CartFragment) : t<DineActionProgressData> {

    /**
     * Forwards each progress update unchanged to the fragment's dineActionAnimationHelper.
     */
    override fun Jm(t: DineActionProgressData) {
        fragment.dineActionAnimationHelper.updateProgress(t)
    }
}
