/*
 * Lets the grid layout manager look up the adapter item at a position, so the span layout can be
 * chosen per item.
 */
package edition.onboarding.bindings

import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class SpanItemProvider(private val fragment: EditionOnboardingFragment) :
    SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? {
        return fragment.adapter.getItem(position)
    }
}
