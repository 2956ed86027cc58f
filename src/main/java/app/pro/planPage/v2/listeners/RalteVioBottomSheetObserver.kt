/*
 * Shows a GenericBottomSheet for each emitted GenericBottomSheetData in the fragment's child
 * fragment manager.
 */
package app.pro.planPage.v2.listeners

import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import androidx.lifecycle.Observer

class RalteVioBottomSheetObserver(val fragment: RalteVioV2Fragment): Observer<Any?> {
    override fun onChanged(bsData: Any?) {
        (bsData as GenericBottomSheetData).apply {
            val tag = "ProPlanPageV2Fragment"
            // Skipping when the tag is found keeps repeated emissions from stacking a second
            // sheet.
            if(fragment.childFragmentManager.findFragmentByTag(tag) == null)
                GenericBottomSheet.newInstance(this).show(fragment.childFragmentManager, tag)
        }
    }
}
