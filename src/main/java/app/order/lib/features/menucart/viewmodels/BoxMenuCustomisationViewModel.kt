package app.order.lib.features.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.cart.payment.BoxComboCustomisationViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The box combo sheet's view model: the customisation sheet's view model over the box's own
 * choosing ([comboViewModel]). Its rows are the box's header and one dish row per dish of the
 * box's first group, each with the count of it chosen for the box.
 */
class BoxMenuCustomisationViewModel(
    val comboViewModel: BoxComboCustomisationViewModel,
    curator: CustomizationDataCurator
) : MenuCustomisationViewModel(comboViewModel, curator) {

    private val boxRows: LiveData<List<UniversalRvData>> =
        comboViewModel.selectedItemLiveData.map { box -> buildRows(box) }

    override fun getRvItemsLiveData(): LiveData<List<UniversalRvData>> = boxRows

    // The box is loaded as the model is made: the sheet's bar reads its price when its view is made.
    init {
        refresh()
    }

    /** Loads the box again, then says how many dishes it still needs. */
    override fun refresh() {
        super.refresh()
        comboViewModel.updateSelectedCountText()
    }

    /**
     * The choosing is back at step [step] (the sheet passes 1: dishes are being picked, with
     * [errorCount] errors showing); unless [showError], the last error message (a dish too many)
     * is cleared.
     */
    fun updateProgressState(step: Int, showError: Boolean, errorCount: Int) {
        if (!showError) comboViewModel.errorText = null
    }

    private fun buildRows(box: ZMenuItem): List<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        rows.add(curator.getCustomizationHeaderData(comboViewModel, CustomizationType.Menu))
        box.groups?.firstOrNull()?.items?.forEachIndexed { index, dish ->
            rows.add(
                MenuItemData.getMenuItemData(
                    dish, null, null, comboViewModel.currency, false,
                    if (dish.isSelected) dish.quantity else 0,
                    false, true, true, true, false, index, box.name ?: "", box.id,
                    null, null, null, hasDetailPage = false, hideNotOnProLabel = true
                )
            )
        }
        rows.add(FooterData())
        return rows
    }

    class Factory(
        private val comboViewModel: BoxComboCustomisationViewModel,
        private val curator: CustomizationDataCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            BoxMenuCustomisationViewModel(comboViewModel, curator) as T
    }
}
