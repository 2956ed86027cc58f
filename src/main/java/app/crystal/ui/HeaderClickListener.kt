/*
 * Forwards every tap to the fragment's trackSwitcherClick with the header captured at
 * construction; the clicked view itself is ignored.
 */
package app.crystal.ui

import android.view.View
import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class HeaderClickListener constructor(
    val fragment: CrystalFragmentV2,
    val headerData: HeaderData
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.trackSwitcherClick(headerData)
    }
}
