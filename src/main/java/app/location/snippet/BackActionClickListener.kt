/*
 * Debounced click listener that forwards each click to the owning LocationFragment's
 * onLocationClicked.
 */
package app.location.snippet

import android.view.View
import android.widget.FrameLayout
import app.ui.click.ClickListenerBase
import com.library.zomato.ordering.location.fragment.LocationFragment

class BackActionClickListener constructor(
    layout: FrameLayout?,
    private val fragment: LocationFragment,
    view: View?
) : ClickListenerBase() {
    /**
     * ClickListenerBase calls this after its debounce; the result is the same whichever view was
     * clicked.
     */
    override fun onDebouncedClick(view: View?) {
        fragment.onLocationClicked()
    }
}
