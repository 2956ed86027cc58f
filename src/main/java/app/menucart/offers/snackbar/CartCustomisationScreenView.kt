package app.menucart.offers.snackbar

import android.text.SpannableString
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What the repeat sheet (RepeatCustomisationFragment) reads from and tells its view model
 * (CustomisationViewModel): the rows of the dish's cart lines and the sheet's state. Another
 * interface of the menu's customisation sheet shares the name the view model gave it
 * (CustomisationScreenView), with other members; this one is renamed.
 */
interface CartCustomisationScreenView {
    fun getResId(): Int
    fun isBusy(): Boolean
    fun setBusy(busy: Boolean)
    fun getLoadingState(): LiveData<Int>
    fun getCartCount(): LiveData<Int>
    fun getFooterVisible(): LiveData<Boolean>
    fun getHeaderText(): LiveData<SpannableString>
    fun getMessageVisible(): LiveData<Boolean>
    fun getActionState(): LiveData<TagData>
    fun getAddButtonMessage(): LiveData<AddButtonMessageData>
    fun getCarouselData(): LiveData<Pair<List<CarouselViewEntity>, Int>>

    /** The sheet's rows: its header, the dish's cart line(s) and a footer. */
    fun getItems(): LiveData<List<UniversalRvData>>
    fun refresh()
    fun getErrorText(): LiveData<TextData>

    /** Tracks the sheet's action (4 add new, 5 repeat last). */
    fun trackAdd(action: Int)
    fun getTitleText(): LiveData<String>
    fun getHintText(): LiveData<TextData>
    fun getEnabled(): LiveData<Boolean>

    /** "Add new": the dish goes to the sheet that fits it (customisation, combo, box, dine-out). */
    fun onAddClicked(position: Int, itemId: String?, uuid: String?): Boolean
    fun getCurrentMenuItem(): ZMenuItem?
    fun getSelectedTabId(): String?
    fun onSubtabChanged(position: Int, isSelected: Boolean, type: Int)
    fun onSubtabSelected(tabId: String, source: String)
    fun onItemSelected(selectedItem: ZMenuItem, scroll: Boolean)
    fun toggleItemFavoriteState(state: ToggleState, itemId: String)
}
