/*
 * Runnable that presses back once right away. After 500 ms it checks again and presses back a
 * second time only if the save-address container is still visible.
 */
package app.locationsearch.ui

import android.view.View
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.zomato.ui.android.utils.ViewUtils

class DelayedBackPressRunnable(
    val observer: ClearEventObserver<*>
) : Runnable {

    override fun run() {
        observer.activity.onBackPressed()

        observer.activity.binding.root.postDelayed({
            val container = observer.activity.binding.saveAddressContainer
            if (container.visibility == View.VISIBLE) {
                observer.activity.onBackPressed()
            }
        }, 500)
    }
}
