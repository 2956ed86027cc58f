/*
 * Routes LiveData values to a ConfirmLocationFragment according to kind: enabling back on the
 * host, clearing search, expanding the sheet, address editing, progress visibility and refreshing
 * the bottom-sheet peek. Only kinds 0 to 5 are handled; any other kind throws
 * KotlinNullPointerException.
 */
package unnamed

import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import androidx.lifecycle.Observer

public class ConfirmLocationObserver<T>(@JvmField val kind: Int, @JvmField val fragment: Any?) : Observer<T> {
    override fun onChanged(b: T) {
        if (kind == 0) {
            // A null value counts as false, and nothing happens when hostRef or its target is
            // null.
            val enabled = b as Boolean?
            val host = (fragment as ConfirmLocationFragment).hostRef?.get()
            host?.setBackEnabled(enabled ?: false)
        } else if (kind == 1) {
            // Only an explicit true clears the search; false and null are ignored.
            if ((b as Boolean?) == true) {
                ConfirmLocationFragment.requireViewModel(fragment as ConfirmLocationFragment)
                    .clearSearch()
            }
        } else if (kind == 2) {
            // This cast is to a non-null Boolean, so a null value throws here.
            val enabled = b as Boolean
            ConfirmLocationFragment.requireViewModel(fragment as ConfirmLocationFragment)
                .setSheetExpanded(enabled)
        } else if (kind == 3) {
            val enabled = b as Boolean?
            ConfirmLocationFragment.requireViewModel(fragment as ConfirmLocationFragment)
                .setAddressEditable(enabled ?: false)
        } else if (kind != 4) {
            // Every kind other than 0 to 4 reaches this branch, so only kind 5 continues.
            if (kind != 5) {
                throw KotlinNullPointerException()
            }
            // Any non-null value, whatever its type or content, triggers the refresh.
            if (b != null) {
                (fragment as ConfirmLocationFragment).refreshBottomSheetPeek()
            }
        } else {
            val shouldShow = b as Boolean?
            val locationFragment = fragment as ConfirmLocationFragment
            val viewModel = locationFragment.viewModel
            // Kind 4 acts only while a location fetch is in progress and the launch is not the
            // initial one.
            if (viewModel.isLocationFetching()) {
                val initModel =
                    locationFragment.arguments?.getSerializable("init_model") as ConfirmLocationFragment.InitModel
                if (!initModel.isInitialLaunch) {
                    // The !! throws on null; false first closes the address screen, then the same
                    // value sets progress visibility.
                    if (!shouldShow!!) {
                        ConfirmLocationFragment.requireViewModel(fragment as ConfirmLocationFragment)
                            .closeAddressScreen()
                    }
                    val host = locationFragment.hostRef?.get()
                    host?.setProgressVisible2(shouldShow)
                }
            }
        }
    }
}
