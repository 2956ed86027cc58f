/*
 * Forwards each observed DineActionProgressData to the sheet's cartActionAnimationHelper, so the
 * cart action animation's progress follows the LiveData; any other value type fails the cast.
 */
package app.tips.cart

import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.commons.anim.DineActionProgressData
import androidx.lifecycle.Observer

class AnimationObserver<T>(
    private val sheet: TipsCartBottomSheet,
) : Observer<T> {
    override fun onChanged(data: T) {
        val cartActionProgressData = data as DineActionProgressData
        sheet.cartActionAnimationHelper.updateProgress(cartActionProgressData)
    }
}
