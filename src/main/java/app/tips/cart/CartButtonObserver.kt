/*
 * Shows, sizes and animates the sheet's cart button from observed CartButtonData, or hides it when
 * the value is null. The sheet's shouldAlwaysApplyTip flag is the shared state here: it is set on
 * the first non-null value and cleared on null. Because of this, the slide-up animation plays once
 * each time the button appears.
 */
package app.tips.cart

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.snippets.GenericCartButton
import androidx.lifecycle.Observer

class CartButtonObserver<T>(
    private val sheet: TipsCartBottomSheet,
) : Observer<T> {
    override fun onChanged(data: T) {
        val cartButtonData = data as GenericCartButton.CartButtonData?
        if (cartButtonData != null) {
            sheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.VISIBLE

            sheet.requireView().findViewById<GenericCartButton>(R.id.genericCartButton).bindCartButtonData(cartButtonData)

            // Only the change from hidden to shown animates; later updates while the button is
            // visible just rebind the data.
            if (!sheet.shouldAlwaysApplyTip) {
                sheet.shouldAlwaysApplyTip = true

                val slideUp = AnimationUtils.loadAnimation(
                    sheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).context,
                    R.anim.item_animation_slide_from_bottom,
                )
                sheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).startAnimation(slideUp)
            }

            // Larger size when the cart message has text
            ViewUtils.setLayoutHeight(
                sheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer),
                if (cartButtonData.cartMessageData?.text.isNullOrEmpty()) {
                    // Example: no message text gives a size_80 container, while any non-empty text
                    // gives size_100.
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_80)
                } else {
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_100)
                },
            )
        } else {
            sheet.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer).visibility = View.GONE
            sheet.shouldAlwaysApplyTip = false
        }
    }
}
