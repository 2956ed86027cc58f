/*
 * Shows or hides the menu fragment's overlay from a nullable NitroOverlayData stream. Non-null
 * data is bound to the overlay, which is then shown on a white background; null hides it with
 * GONE.
 */
package app.menucart.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData

class MenuOverlayObserver<T>(private val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val it = it as NitroOverlayData?
        if (it != null) {
            fragment.binding.overlay.apply {
                (this as? NitroOverlay<NitroOverlayData>)?.setItem(it)
                setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                visibility = View.VISIBLE
            }
        } else {
            fragment.binding.overlay.visibility = View.GONE
        }
    }
}
