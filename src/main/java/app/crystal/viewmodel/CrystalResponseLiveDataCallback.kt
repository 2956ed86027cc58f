package app.crystal.viewmodel

import com.library.zomato.ordering.crystalrevolution.data.CrystalResponse
import com.zomato.commons.network.Resource

/**
 * Held by the view model while a loaded response waits for the bottom sheet to close: when it runs,
 * the page's rows are curated again from the response. A resource without data changes nothing.
 */
class CrystalResponseLiveDataCallback(
    private val viewModel: CrystalViewModel,
    private val resource: Resource<CrystalResponse>
) : () -> Unit {
    override fun invoke() {
        if (resource.data != null) viewModel.updateItems()
    }
}
