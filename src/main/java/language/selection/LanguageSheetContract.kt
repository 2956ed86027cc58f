/*
 * Defines what the language sheet observes: a live list of rows, and the call that fills it.
 */
package language.selection

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface LanguageSheetContract {
    val contentLiveData: MutableLiveData<List<UniversalRvData>?>
    fun loadBottomSheetContent()
}
