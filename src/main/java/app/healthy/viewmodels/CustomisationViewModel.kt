package app.healthy.viewmodels

import androidx.lifecycle.LiveData
import app.food.library.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel

/**
 * A customisation sheet whose header also shows the item's nutrition and health tags: the
 * sheet's observers refill the header from [healthyLiveData] each time the item changes.
 */
open class CustomisationViewModel(
    repository: MenuCustomisationRepository,
    curator: CustomizationDataCurator
) : MenuCustomisationViewModel(repository, curator) {

    /** The item being customised, with its nutrition and secondary pill tags. */
    val healthyLiveData: LiveData<ZMenuItem> = repository.selectedItemLiveData
}
