/*
 * On each healthy next-page emission, a new HealthyTagsObserver holding that data is bound to
 * healthyLiveData, so header updates use the most recent healthy data.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import app.healthy.viewmodels.CustomisationViewModel
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

class HealthyDataObserver<T>(
    val fragment: MenuCustomizationFragment,
    val viewModel: CustomisationViewModel?
) : Observer<T> {
    /**
     * Holds the registered tags observer so it can be removed before its replacement is added. It
     * stays null until the first emission.
     */
    private var tagsObserver: HealthyTagsObserver<Any>? = null

    override fun onChanged(t: T) {
        // Each emission replaces the observer on healthyLiveData, tied to the fragment's lifecycle and
        // carrying this data.
        val healthy = t as NextPageDataHealthy?
        tagsObserver?.let { viewModel?.healthyLiveData?.removeObserver(it) }
        val observer = HealthyTagsObserver<Any>(this, healthy)
        tagsObserver = observer
        viewModel?.healthyLiveData?.observe(fragment, observer)
    }
}
