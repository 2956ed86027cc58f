package app.healthy.repo

import androidx.lifecycle.MutableLiveData
import app.food.library.ordering.menucart.repo.MenuCustomisationRepository
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Loads the page of a customisation sheet that starts from page data (a healthy meal, a dish
 * opened from outside the menu) and hands its first item to [customisation] to customise. Its
 * LiveData drive the sheet's loading, empty and error states.
 */
class CustomisationPageRepository(
    val dataSource: HealthyMenuDataSource,
    private val customisation: MenuCustomisationRepository
) {
    val pageDataLD = MutableLiveData<NextPageDataHealthy>()
    val progressVisibilityLD = MutableLiveData<Boolean>()
    val noContentVisibilityLD = MutableLiveData<Boolean>()
    val errorTextLD = MutableLiveData<TextData?>()

    /** Loads the page again (also the retry of the empty state). */
    fun fetchData() {
        progressVisibilityLD.value = true
        noContentVisibilityLD.value = false
        errorTextLD.value = null
        val data = dataSource.load()
        val item = data?.menuItems?.firstOrNull()
        progressVisibilityLD.value = false
        if (data == null || item == null) {
            noContentVisibilityLD.value = true
            errorTextLD.value = TextData(ResourceUtils.getString(R.string.emptycases_no_content))
            return
        }
        pageDataLD.value = data
        customisation.autoSelectDefaults(item)
        customisation.selectedItemLiveData.value = item
    }
}
