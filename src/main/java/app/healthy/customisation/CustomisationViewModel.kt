/*
 * Drives the customisation screen for one menu item. Construction selects the item at once when it
 * needs no customisation. fetchCatalogue loads the item's details and publishes loading, retry,
 * status, error and selection state through LiveData. Only a CustomisationRepo cart fetches: its
 * next-page data supplies the request's postback and deeplink strings, and CatalogueCallback puts
 * the fetched item into that data before the success handler here runs.
 */
package app.healthy.customisation

import app.cart.messages.CartUtils
import app.cart.payment.CustomisationCart
import app.cart.payment.MenuCustomisationViewModel
import app.http.Callback
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.healthy.data.CatalogueModel
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.menucart.models.CustomizationType
import androidx.lifecycle.MutableLiveData

class CustomisationViewModel(
    i: Int,
    val menuRepo: CustomisationCart,
    customizationType: CustomizationType,
    customizationHelperData: CustomizationHelperData
) :
    MenuCustomisationViewModel(
        i,
        menuRepo,
        customizationType,
        false,
        customizationHelperData
    ) {
    /**
     * Set to the fetched item on success, whether or not it was selected.
     */
    val selectedItem = MutableLiveData<ZMenuItem>()
    /**
     * True only after a failed fetch; cleared when a fetch starts or succeeds.
     */
    val retryEnabled = MutableLiveData<Boolean>()
    val loadingVisible = MutableLiveData<Boolean?>()
    /**
     * Each call marks data pending, disables add, hides retry and shows loading before requesting;
     * both handlers below clear pending and loading and set status back to 0.
     */
    fun fetchCatalogue() {
        this.isDataPending = true
        isAddEnabledLD.postValue(false)
        this.retryEnabled.postValue(false)
        this.loadingVisible.postValue(true)
        statusLD.postValue(3)
        val callback: Callback<CatalogueModel> = object : Callback<CatalogueModel> {
            override fun onSuccess(response: CatalogueModel) {
                this@CustomisationViewModel.isDataPending = false
                retryEnabled.postValue(false)
                loadingVisible.postValue(false)
                errorTextLD.postValue(response.errorObject)
                // Error text in the reply marks the initial state as set, which keeps add disabled
                // and skips selecting the fetched item; without error text the item is selected.
                this@CustomisationViewModel.isInitialStateSet =
                    response.errorObject?.text != null
                if (this@CustomisationViewModel.isInitialStateSet) {
                    isAddEnabledLD.postValue(false)
                }
                val item = response.menuItem
                if (item != null) {
                    CartUtils.helper.formatItem(item)
                    item.setIsSelected(true)
                    if (!isInitialStateSet) {
                        selectItem(item)
                    }
                    selectedItem.value = item
                }
                statusLD.postValue(0)
            }

            override fun onFailure(t: Throwable?) {
                this@CustomisationViewModel.isDataPending = false
                retryEnabled.postValue(true)
                loadingVisible.postValue(false)
                statusLD.postValue(0)
            }
        }
        // The request needs the repo's api and resId; other carts skip it and only hide loading.
        if (menuRepo is CustomisationRepo) {
            val id = q8.b0.a.findMenuItemWithFlags(
                this,
                customizationHelperData.itemId,
                null,
                null,
                null,
                14,
                null
            ).getId()
            menuRepo.api.fetchItemDetails(
                menuRepo.resId,
                id,
                nextPageData?.postbackParams,
                nextPageData?.deeplinkParams
            )
                .H(CatalogueCallback(menuRepo, callback))
        } else {
            loadingVisible.postValue(false)
        }
    }

    /**
     * Recomputed on every read. A CustomisationRepo hands back its own data. Other carts look the
     * item up by itemId and categoryId, and fall back to the plain itemId lookup when categoryId
     * is null or empty or createData returns null.
     */
    val nextPageData: NextPageDataHealthy?
        get() {
            val nextPageData: NextPageDataHealthy?
            if (menuRepo is CustomisationRepo) {
                nextPageData = menuRepo.nextPageData
            } else {
                val categoryId: String? = customizationHelperData.categoryId
                // Prefer the item looked up by its category when one is given
                if (!categoryId.isNullOrEmpty()) {
                    val categoryData = NextPageDataHealthy.createData(
                        menuRepo.findMenuItemByIds(
                            customizationHelperData.itemId,
                            categoryId
                        )
                    )
                    if (categoryData != null) {
                        return categoryData
                    }
                }
                nextPageData = NextPageDataHealthy.createData(
                    q8.b0.a.findMenuItemWithFlags(
                        menuRepo,
                        customizationHelperData.itemId,
                        null,
                        null,
                        null,
                        14,
                        null
                    )
                )
            }
            return nextPageData
        }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Wraps the item found by itemId and categoryId and selects it right away unless it needs
     * customisation; otherwise nothing is selected here.
     */
    init {
        val zMenuItem = ZMenuItem(
            findMenuItemByIds(
                customizationHelperData.itemId,
                customizationHelperData.categoryId
            ), 1, false
        )
        if (!needsCustomisation(zMenuItem)) {
            selectItem(zMenuItem)
        }
    }
}
