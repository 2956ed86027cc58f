/*
 * Holds the language list and publishes it as sheet rows on demand. Observers see nothing until
 * loadBottomSheetContent copies the current languages into the LiveData. The nested factory builds
 * the view model from the list it was given.
 */
package language.selection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.LanguageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class LanguageSheetViewModel(
    var languages: List<LanguageData>?
) : ViewModel(),
    LanguageSheetContract {

    /**
     * A getter rather than an initializer, so it can refer to content declared below it.
     */
    override val contentLiveData: MutableLiveData<List<UniversalRvData>?>
        get() = content
    private val content = MutableLiveData<List<UniversalRvData>?>()

    override fun loadBottomSheetContent() {
        content.value = languages
    }

    class LanguageSheetViewModelFactory(private val languageList: List<LanguageData>?):
        ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds a LanguageSheetViewModel whatever class is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T{
            return LanguageSheetViewModel(
                languageList
            )?.let { it as T } ?: super.create(modelClass)
        }
    }
}
