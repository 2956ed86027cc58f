package app.menucart.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.cart.payment.CustomisationCart
import app.cart.payment.MenuCartData
import app.cart.payment.MenuCustomisationViewModel2
import app.healthy.repo.CustomisationPageRepository
import app.healthy.repo.HealthyMenuDataSource
import app.healthy.viewmodels.HealthyCustomisationViewModel
import app.menucart.viewmodels.CdMenuCustomisationViewModel
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.curator.MenuCustomizationDataCuratorImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import core.menu.shared.ResMenuSharedModel
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * Builds the view model of a customisation sheet opened from menu section [position], over the
 * host's cart [cart]. The sheet is held weakly, so the factory does not keep it alive; the view
 * model is stored in the sheet's ViewModelStore (a recreated sheet gets the same one back).
 * [coroutineScope], [resMenuSharedModel] and [menuCartData] are the host's shared components, kept
 * for the view models that load the restaurant's menu themselves.
 */
class MenuCustomizationViewModelFactory(
    private val owner: WeakReference<ViewModelStoreOwner>,
    private val position: Int,
    private val cart: CustomisationCart?,
    val coroutineScope: CoroutineScope?,
    val resMenuSharedModel: ResMenuSharedModel?,
    val menuCartData: MenuCartData?,
    private val customizationHelperData: CustomizationHelperData
) {

    /**
     * The view model for [customizationType]: HealthyMeal and CDMenu sheets load their page first,
     * the others customise the item straight from the cart's menu. Null once the sheet is gone or
     * when the host gave no cart.
     */
    fun create(customizationType: CustomizationType): ViewModel? {
        val storeOwner = owner.get() ?: return null
        val cart = cart ?: return null
        cart.customisationOpenedFrom = customizationHelperData.openedFrom
        val repository = MenuCustomisationViewModel2(
            cart.resId, cart, customizationType, false, customizationHelperData
        )
        val curator = MenuCustomizationDataCuratorImpl(cart)
        val factory: ViewModelProvider.Factory
        val modelClass: Class<out ViewModel>
        when (customizationType) {
            CustomizationType.HealthyMeal -> {
                val pageRepository = CustomisationPageRepository(HealthyMenuDataSource(cart, customizationHelperData), repository)
                factory = HealthyCustomisationViewModel.Factory(repository, curator, pageRepository)
                modelClass = HealthyCustomisationViewModel::class.java
            }
            CustomizationType.CDMenu -> {
                val pageRepository = CustomisationPageRepository(HealthyMenuDataSource(cart, customizationHelperData), repository)
                factory = CdMenuCustomisationViewModel.Factory(repository, curator, pageRepository)
                modelClass = CdMenuCustomisationViewModel::class.java
            }
            else -> {
                factory = MenuCustomisationViewModel.Factory(repository, curator)
                modelClass = MenuCustomisationViewModel::class.java
            }
        }
        val viewModel = ViewModelProvider(storeOwner, factory).get(modelClass)
        (viewModel as? MenuCustomisationViewModel)?.position = position
        return viewModel
    }
}
