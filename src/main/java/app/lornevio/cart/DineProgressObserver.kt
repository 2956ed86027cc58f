/*
 * Passes each observed progress value straight to the fragment's dine action animation helper so
 * it can update its progress.
 */
package app.lornevio.cart

import com.application.zomato.lorneVioV3.LorneVioV3CartFragment
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import androidx.lifecycle.Observer

class DineProgressObserver(private val fragment: LorneVioV3CartFragment) : Observer<DineActionProgressData> {

    override fun onChanged(t: DineActionProgressData) {
        fragment.dineActionAnimationHelper.updateProgress(t)
    }
}
