package app.search.sticky

import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * What a filter rail and its filter dialog ask of the page that owns the filters: the filter data
 * to show, how the dialog sheet is sized and tracked, and the callbacks for pill taps and for
 * keys applied or cleared in the dialog.
 */
interface FilterPillListener {

    /** The dialog data shown when the filter dialog opens. */
    var filterDialogObject: SearchData.FilterDialogObject?

    val filterInfo: SearchData.FilterInfo?

    /** Maximum dialog height, in percent of the screen height, when the sheet height is fixed. */
    val dialogFixedMaxHeight: Int

    val filterTrackingData: SearchTrackingHelperData?

    fun onFilterPillClicked(key: String?)

    fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject)

    fun onSuggestedPillClicked(data: FilterObject.FilterItem)

    fun onAppliedPillClicked(data: FilterObject.FilterItem)

    fun onFiltersAppliedFromDialog(
        appliedKeys: Set<String>,
        removedKeys: Set<String>,
        modalMap: Map<String, TextData>
    )

    fun onFilterDialogClearAllClicked(list: List<FilterObject.FilterItem>?)

    fun shouldTrackFilterModel(): Boolean

    fun shouldFixSheetHeight(): Boolean
}
