package app.menucart.callbacks

import app.healthy.viewmodels.CustomisationViewModel
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

class HealthyDataObserver<T>(
    val fragment: MenuCustomizationFragment,
    val viewModel: CustomisationViewModel?
) : q8.r.t<T> {
    override fun Jm(t: T) {
        // Each emission adds an observer on healthyLiveData, tied to the fragment's lifecycle and
        // carrying this data.
        val healthy = t as NextPageDataHealthy?
        viewModel?.healthyLiveData?.observe(fragment, HealthyTagsObserver<Any>(this, healthy))
    }
}
