package app.order.lib.core.crystal.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2

/**
 * The tracker at the top of the timeline changes the header's height, so the header is measured
 * again (after the change is drawn).
 */
class TopSectionObserver(private val fragment: CrystalFragmentV2) : Observer<CrystalSnippetDataType6?> {
    override fun onChanged(value: CrystalSnippetDataType6?) {
        if (fragment.view != null) fragment.updateHeader(true)
    }
}
