/*
 * Animates the fragment's header to the header data captured at construction whenever this
 * deferred task is run.
 */
package app.crystal.ui

import com.library.zomato.ordering.crystalrevolution.data.HeaderData
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

class RefreshHeaderRunnable constructor(
    val fragment: CrystalFragmentV2,
    val headerData: HeaderData
) : Runnable {

    override fun run() {
        fragment.animateHeaderChange(headerData)
    }
}
