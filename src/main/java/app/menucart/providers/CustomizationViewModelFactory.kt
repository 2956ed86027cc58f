/*
 * Builds the view model for a customisation screen for each CustomizationType, picking a cart repo
 * and a data curator per type, and gets it from a ViewModelProvider tied to the weakly held
 * ViewModelStoreOwner, so an instance already stored for that owner and class is returned instead
 * of a new one. Each branch first tags its repo with customisationHelperData.openedFrom. It
 * returns null when the owner is gone, the repo is null, or the data the screen needs can't be
 * found. Menu and Box combo share MenuCustomisationViewModel, and Repeat and Change share
 * CustomisationViewModel.
 */
package app.menucart.providers

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.healthy.customisation.HealthyCustomisationCart
import app.healthy.viewmodel.HealthyCustomisationViewModel
import app.menucart.customisation.CDNGCustomisationViewModel
import app.menucart.offers.snackbar.CustomisationScreenView
import app.menucart.offers.snackbar.CustomisationViewModel
import app.menu.filter2.MenuSearchResolver
import app.cart.payment.BoxComboCartViewModel
import app.cart.payment.CustomisationCart
import app.cart.payment.MenuCartData
import app.cart.payment.MenuCustomisationViewModel2
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.network.MenuDataFetcherImpl
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.rv.data.curator.CDNGCustomizationDataCuratorImpl
import com.library.zomato.ordering.menucart.rv.data.curator.MenuCustomizationDataCuratorImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import core.menu.shared.ResMenuSharedModel
import qa.a.d0
import java.lang.ref.WeakReference

/**
 * The owner is held weakly, so this factory does not keep it alive. menuItemId is needed only by
 * Repeat and Change. cartDataSource, menuDataSource and coroutineScope are used together by the
 * CDNG branch.
 */
class CustomizationViewModelFactory(
    @JvmField val viewModelStoreOwner: WeakReference<ViewModelStoreOwner>,
    @JvmField val resId: Int,
    @JvmField val menuCartRepo: CustomisationCart?,
    @JvmField val coroutineScope: d0?,
    @JvmField val cartDataSource: ResMenuSharedModel?,
    @JvmField val menuDataSource: MenuCartData?,
    @JvmField val customisationHelperData: CustomizationHelperData,
    @JvmField val menuItemId: Int? = null
) {

    /**
     * Returns null rather than throwing when nothing can be built, so callers must handle a
     * missing screen model.
     */
    fun createViewModel(customizationType: CustomizationType): CustomisationScreenView? {
        // If the owner has already been collected, there is nothing to store a view model in, so
        // the method stops before touching any repo.
        val currentViewModelStoreOwner = viewModelStoreOwner.get() ?: return null
        val baseRepo: CustomisationCart?

        // Branches follow the declaration order of CustomizationType
        return when (customizationType.ordinal) {
            // Menu
            0 -> {
                val openedFrom = customisationHelperData.openedFrom

                // apply returns menuCartRepo itself, so baseRepo is the same object, now tagged
                // with openedFrom, and it is null when menuCartRepo is null.
                baseRepo = menuCartRepo?.apply {
                    setCustomisationOpenedFrom(openedFrom)
                }

                baseRepo?.let { menuCartRepo ->
                    val menuCustomisationViewModel2 = MenuCustomisationViewModel2(
                        resId, menuCartRepo, CustomizationType.Menu, false, customisationHelperData
                    )
                    // The curator reads the same repo that the inner view model wraps.
                    val menuCustomizationDataCurator = MenuCustomizationDataCuratorImpl(
                        menuCartRepo
                    )
                    val menuCustomisationViewModelFactory =
                        MenuCustomisationViewModel.Factory(
                            menuCustomisationViewModel2,
                            menuCustomizationDataCurator
                        )
                    // This is looked up by class with the default key, so if a Box combo view
                    // model was created first on this owner, that one is returned and this factory
                    // is not used.
                    ViewModelProvider(
                        currentViewModelStoreOwner,
                        menuCustomisationViewModelFactory
                    ).get(MenuCustomisationViewModel::class.java)
                }
            }
            // Healthy customisation
            1 -> {

                val openedFrom = customisationHelperData.openedFrom
                var nextPageDataHealthy = customisationHelperData.nextPageDataHealthy



                // Carries on only if online ordering is not being set up or next-page data was
                // passed in; with setupOnlineOrdering true and no nextPageDataHealthy the result
                // is null.
                if (!customisationHelperData.setupOnlineOrdering || nextPageDataHealthy != null) {

                    var movedRepo: CustomisationCart? = null

                    // Next-page data that was passed in brings its own menuCartModel, so it gets a
                    // fresh HealthyCustomisationCart instead of menuCartRepo.
                    if (nextPageDataHealthy != null) {
                        val menuCartModel = nextPageDataHealthy.menuCartModel
                        val menuCartSharedModel = MenuCartSharedModelImpl(menuCartModel)
                        movedRepo = HealthyCustomisationCart(menuCartSharedModel, nextPageDataHealthy)
                    }

                    // Without passed data it falls back to menuCartRepo, which may be null or may
                    // itself be a HealthyCustomisationCart.
                    if (movedRepo == null) movedRepo = menuCartRepo

                    movedRepo?.setCustomisationOpenedFrom(openedFrom)

                    baseRepo = movedRepo

                    // Without passed data it takes the data from a HealthyCustomisationCart, or
                    // looks up itemId together with categoryId in the repo; an empty itemId leaves
                    // it null.
                    if (nextPageDataHealthy == null) {
                        nextPageDataHealthy = when (baseRepo) {
                            is HealthyCustomisationCart -> baseRepo.nextPageData
                            else -> if (baseRepo != null && !TextUtils.isEmpty(customisationHelperData.itemId)) NextPageDataHealthy.createData(baseRepo.findMenuItemByIds(customisationHelperData.itemId, customisationHelperData.categoryId)) else null
                        }
                    }
                    
                    // The resolved next-page data only gates creation and is not passed to the
                    // factory, which reads customisationHelperData instead.
                    if (nextPageDataHealthy != null && baseRepo!=null) {
                        // The curator is built over menuCartRepo even when baseRepo is the
                        // HealthyCustomisationCart made above.
                        val menuCustomizationDataCurator = MenuCustomizationDataCuratorImpl(
                            menuCartRepo
                        )
                        val healthyCustomisationViewModelFactory =
                            HealthyCustomisationViewModel.Factory(
                                baseRepo,
                                customisationHelperData,
                                menuCustomizationDataCurator
                            )
                        ViewModelProvider(
                            currentViewModelStoreOwner,
                            healthyCustomisationViewModelFactory
                        ).get(HealthyCustomisationViewModel::class.java)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            // CDNG customisation
            2 -> {
                val openedFrom = customisationHelperData.openedFrom
                var nextPageDataHealthy = customisationHelperData.nextPageDataHealthy

                // A fresh MenuRepoImpl is built only when cartDataSource, menuDataSource and
                // coroutineScope are all set; otherwise menuCartRepo is used.
                baseRepo = if (cartDataSource != null && menuDataSource != null && coroutineScope != null) {
                    val menuDataFetcher = MenuDataFetcherImpl(coroutineScope)
                    // The global search aliases come from the OrderSDK instance and feed the
                    // resolver that the new repo searches with.
                    val globalMenuSearchAliasesData =
                        OrderSDK.getInstance().globalMenuSearchAliasesData
                    val menuSearchResolver = MenuSearchResolver(
                        coroutineScope,
                        globalMenuSearchAliasesData
                    )
                    val menuRepoImpl = MenuRepoImpl(
                        menuDataSource,
                        cartDataSource,
                        menuDataFetcher,
                        menuSearchResolver
                    )
                    menuRepoImpl
                } else {
                    menuCartRepo
                }.apply {
                    // apply runs on the result of the if expression, so whichever repo was chosen
                    // gets openedFrom; the safe call covers a null menuCartRepo.
                    this?.setCustomisationOpenedFrom(openedFrom)
                }

                // Same derivation as the healthy branch, but the item is looked up by itemId
                // alone, without categoryId.
                if (nextPageDataHealthy == null) {
                    nextPageDataHealthy = when (baseRepo) {
                        is HealthyCustomisationCart -> baseRepo.nextPageData
                        else -> if (baseRepo != null && !TextUtils.isEmpty(customisationHelperData.itemId)) NextPageDataHealthy.createData(
                            baseRepo.findMenuItem(customisationHelperData.itemId)
                        ) else null
                    }
                }

                // coroutineScope is checked again, so the menuCartRepo fallback can give a view
                // model only when the scope is set and one of the two data sources is null.
                if (nextPageDataHealthy != null && coroutineScope != null && baseRepo!=null) {
                    // As with the healthy branch, the curator wraps menuCartRepo, not the
                    // MenuRepoImpl that may have been built above.
                    val menuCustomizationDataCurator = CDNGCustomizationDataCuratorImpl(
                        menuCartRepo
                    )
                    val cdngCustomisationViewModelFactory =
                        CDNGCustomisationViewModel.Factory(
                            baseRepo,
                            customisationHelperData,
                            menuCustomizationDataCurator
                        )
                    ViewModelProvider(
                        currentViewModelStoreOwner,
                        cdngCustomisationViewModelFactory
                    ).get(CDNGCustomisationViewModel::class.java)
                } else {
                    null
                }
            }

            // Box combo
            3 -> {
                val openedFrom = customisationHelperData.openedFrom
                // apply runs on the nullable menuCartRepo, so the safe call inside it covers the
                // null case, and baseRepo is that same object.
                baseRepo = menuCartRepo.apply { this?.setCustomisationOpenedFrom(openedFrom) }
                baseRepo?.let { menuCartRepo ->
                    val boxComboCartViewModel =
                        BoxComboCartViewModel(resId, menuCartRepo, customisationHelperData, menuDataSource)
                    val menuCustomizationDataCurator = MenuCustomizationDataCuratorImpl(
                        menuCartRepo
                    )
                    val menuCustomisationViewModelFactory =
                        MenuCustomisationViewModel.Factory(
                            boxComboCartViewModel,
                            menuCustomizationDataCurator
                        )
                    // This uses the same class key as the Menu branch, so on one owner both types
                    // get whichever instance was stored first.
                    ViewModelProvider(
                        currentViewModelStoreOwner,
                        menuCustomisationViewModelFactory
                    ).get(MenuCustomisationViewModel::class.java)
                }
            }

            // Repeat
            4 -> {
                val openedFrom = customisationHelperData.openedFrom
                baseRepo = menuCartRepo

                // Null when menuItemId is missing; here openedFrom is set only after that check,
                // unlike the other branches.
                baseRepo?.let { menuCartRepo ->
                    if (menuItemId != null) {
                        menuCartRepo.setCustomisationOpenedFrom(openedFrom)
                        val customisationViewModelFactory =
                            CustomisationViewModel.CustomisationViewModelFactory(
                                menuCartRepo,
                                customisationHelperData,
                                menuItemId,
                                CustomizationType.Repeat
                            )
                        // Looked up by class, so a Change instance already stored on this owner is
                        // returned even though this factory passes Repeat.
                        ViewModelProvider(
                            currentViewModelStoreOwner,
                            customisationViewModelFactory
                        ).get(CustomisationViewModel::class.java)
                    } else null
                }
            }

            // Change
            5 -> {
                val openedFrom = customisationHelperData.openedFrom
                baseRepo = menuCartRepo

                // Same path as Repeat; only the CustomizationType given to the factory differs.
                baseRepo?.let { menuCartRepo ->
                    if (menuItemId != null) {
                        menuCartRepo.setCustomisationOpenedFrom(openedFrom)
                        val customisationViewModelFactory =
                            CustomisationViewModel.CustomisationViewModelFactory(
                                menuCartRepo,
                                customisationHelperData,
                                menuItemId,
                                CustomizationType.Change
                            )
                        ViewModelProvider(
                            currentViewModelStoreOwner,
                            customisationViewModelFactory
                        ).get(CustomisationViewModel::class.java)
                    } else null
                }

            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
