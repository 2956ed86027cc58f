/*
 * Shows each emitted GenericBottomSheetData as a GenericBottomSheet in the fragment's child
 * fragment manager, under a fixed tag.
 */
package app.pro.planpage.callbacks

import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import androidx.lifecycle.Observer

class RalteVioBottomSheetObserver<T>(private val fragment: RalteVioFragment) : Observer<T> {

    @Override
    override fun onChanged(
        bottomSheetData: T
    ) {
        val data = bottomSheetData as GenericBottomSheetData
        // If a sheet is already attached under this tag, the new data is dropped rather than
        // opening a second sheet on top of it.
        if (fragment.childFragmentManager.findFragmentByTag("RalteVioFragment") == null) {
                GenericBottomSheet.newInstance(data).show(
                    fragment.childFragmentManager,
                    "RalteVioFragment"
                )
        }
    }
}
