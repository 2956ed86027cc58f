/*
 * Expects each observed value to be a Pair of sheet data and an action listener, and builds and
 * shows a new ClearCartBottomSheet from that pair on every change.
 */
package app.menucart.callbacks

import android.os.Bundle
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.library.zomato.ordering.views.ClearCartBottomSheetData
import androidx.lifecycle.Observer

/**
 * Shows the clear-cart confirmation sheet while the hosting activity is alive.
 */
class ClearCartSheetObserver<T>(private val fragment: MenuTabFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // A value that is not a Pair throws here, before any lifecycle check runs.
        val pair = value as Pair<*, *>
        fragment.takeIf { it.isAdded }?.let { f ->
            val activity = f.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                f.activity?.supportFragmentManager?.let { fragmentManager ->
                    val sheet = ClearCartBottomSheet()
                    val bundle = Bundle()
                    // The sheet data goes into the arguments bundle under init_model, while the
                    // listener is set as a plain field on the sheet.
                    bundle.putSerializable("init_model", pair.first as ClearCartBottomSheetData?)
                    sheet.arguments = bundle
                    sheet.listener = pair.second as ClearCartBottomSheet.ClearCartActionListener?
                    sheet.show(fragmentManager, "ClearCartBottomSheet")
                }
            }
        }
    }
}
