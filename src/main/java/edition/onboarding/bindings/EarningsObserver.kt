/*
 * Replaces the adapter's items with each non-null list that arrives. It asks the view model to
 * show the earnings value only after the RecyclerView has finished its pending animations.
 */
package edition.onboarding.bindings

import androidx.lifecycle.Observer
import com.zomato.library.edition.onboarding.views.EditionOnboardingFragment
import com.zomato.ui.atomiclib.utils.runAfterAnimations

class EarningsObserver<T>(private val fragment: EditionOnboardingFragment) : Observer<T> {
    override fun onChanged(it: T) {
        @Suppress("UNCHECKED_CAST")
        val models = it as List<Nothing>?
        models?.let {
            fragment.adapter.clearItems()
            fragment.adapter.addItems(models)
            // If recyclerView is null, showEarningsValue is never called for this update.
            fragment.recyclerView?.runAfterAnimations {
                fragment.viewModel.showEarningsValue()
            }
        }
    }
}
