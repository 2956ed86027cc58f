package app.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.food.library.ordering.menucart.repo.MenuCustomisationRepository
import app.healthy.repo.CustomisationPageRepository
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The customisation sheet of a dish opened outside its restaurant's menu (CDMenu): the dish's
 * page is loaded by [cdRepository] before it can be customised.
 */
class CdMenuCustomisationViewModel(
    repository: MenuCustomisationRepository,
    curator: CustomizationDataCurator,
    val cdRepository: CustomisationPageRepository
) : MenuCustomisationViewModel(repository, curator) {

    /** The error shown under the sheet when the dish can't be loaded; null clears it. */
    val errorTextLD: LiveData<TextData?> = cdRepository.errorTextLD

    /** Loading the dish's page is the sheet's refresh. */
    override fun refresh() {
        cdRepository.fetchData()
    }

    class Factory(
        private val repo: MenuCustomisationRepository,
        private val curator: CustomizationDataCurator,
        private val pageRepository: CustomisationPageRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CdMenuCustomisationViewModel(repo, curator, pageRepository) as T
        }
    }
}
