/*
 * View model for the redeem sheet that reuses RedeemViewModel's mapping and submit logic over a
 * RedeemSheetRepository; its factory injects that repository.
 */
package edition.redeem.observers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RedeemSheetViewModel(repository: RedeemSheetRepository) : RedeemViewModel(repository) {
    companion object {
        class RepositoryViewModelFactory(private val repository: RedeemSheetRepository) : ViewModelProvider.NewInstanceFactory() {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RedeemSheetViewModel(repository) as? T ?: super.create(modelClass)
            }
        }
    }
}
