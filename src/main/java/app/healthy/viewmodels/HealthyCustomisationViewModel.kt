package app.healthy.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.food.library.ordering.menucart.repo.MenuCustomisationRepository
import app.healthy.repo.CustomisationPageRepository
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The customisation sheet of a healthy meal: the meal's page is loaded by [healthyRepository]
 * (its first item is customised), and the header shows nutrition and health tags.
 */
class HealthyCustomisationViewModel(
    repository: MenuCustomisationRepository,
    curator: CustomizationDataCurator,
    val healthyRepository: CustomisationPageRepository
) : CustomisationViewModel(repository, curator) {

    /** The meal's loaded page. */
    val pageDataLD: LiveData<NextPageDataHealthy> = healthyRepository.pageDataLD

    /** The error shown under the sheet when the page can't be loaded; null clears it. */
    val errorTextLD: LiveData<TextData?> = healthyRepository.errorTextLD

    /** Loading the page is the sheet's refresh. */
    override fun refresh() {
        healthyRepository.fetchData()
    }

    class Factory(
        private val repo: MenuCustomisationRepository,
        private val curator: CustomizationDataCurator,
        private val pageRepository: CustomisationPageRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HealthyCustomisationViewModel(repo, curator, pageRepository) as T
        }
    }
}
