/*
 * Adjusts the save-address screen when the pending-request flag changes, using the fragment's
 * hasPendingRequest to hold the last value seen. On true it enlarges the root and schedules a
 * ButtonPaddingRunnable with the visible window frame after 50 ms. Otherwise it clears the
 * paddings and restores the view height.
 */
package app.address.ui.observers

import android.graphics.Rect
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.library.zomato.ordering.order.address.v2.views.SaveAddressFragment
import com.zomato.ui.android.utils.ViewUtils

class SaveAddressLayoutObserver<T>(
    val fragment: SaveAddressFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        // Repeated equal values do nothing. A null value counts as a change from true or false and
        // takes the reset branch.
        val isPendingRequestResumed = value as Boolean?
        if (fragment.hasPendingRequest != isPendingRequestResumed) {
            fragment.hasPendingRequest = isPendingRequestResumed

            if (isPendingRequestResumed == true) {
                SaveAddressFragment.getBinding(fragment).root.let {
                    // Mapless screens take the full screen height and others take 90%; for
                    // example, a 2000 px screen gives 1800 px.
                    ViewUtils.setLayoutHeight(
                        it,
                        if (fragment.isMapless) ViewUtils.getScreenHeight() else (ViewUtils.getScreenHeight() * 0.9f).toInt()
                    )
                }

                val rect = Rect()
                SaveAddressFragment.getBinding(fragment).root.getWindowVisibleDisplayFrame(rect)

                // Every pending callback on this handler is cleared first, so a quick series of
                // flag changes leaves only the newest padding runnable queued.
                fragment.mainHandler.removeCallbacksAndMessages(null)
                fragment.mainHandler.postDelayed(
                    ButtonPaddingRunnable(
                        this,
                        rect
                    ), 50
                )
            } else {
                SaveAddressFragment.getBinding(fragment).buttonLayout.setPadding(0, 0, 0, 0)
                SaveAddressFragment.getBinding(fragment).recyclerView.setPadding(0, 0, 0, 0)

                // If the fragment has no view, the height is left unchanged.
                fragment.view?.layoutParams?.height = if (fragment.isMapless) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }
}
