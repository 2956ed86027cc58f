package app.menucart.offers.snackbar

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What a customisation sheet (BaseMenuCustomizationFragment) reads from and tells its view model.
 * The LiveData getters carry the sheet's state; each implementation documents which of its
 * repository's LiveData backs which getter.
 */
interface CustomisationScreenView {
    fun getResId(): Int

    /** Loads the item's customisation details again (the retry of the error state). */
    fun refresh()

    /** The rows of the sheet, rebuilt whenever the selected item changes. */
    fun getRvItemsLiveData(): LiveData<List<UniversalRvData>>

    /** The item being customised; null before it is loaded. */
    fun getSelectedItem(): ZMenuItem?

    /** The carousel's photos and the tapped index, to open in the photo gallery. */
    fun getPhotosLiveData(): LiveData<Pair<List<CarouselViewEntity>, Int>>

    /** True while the sheet is loading (the sheet then keeps its loading height). */
    fun getProgressLiveData(): LiveData<Boolean>

    /** Whether the add button is enabled. */
    fun getVisibilityLiveData(): LiveData<Boolean>

    /** Whether the quantity stepper is hidden. */
    fun getButtonEnabledLiveData(): LiveData<Boolean>

    /** One-off messages shown as a toast. */
    fun getTitleLiveData(): LiveData<String>

    fun getAddButtonMessageLiveData(): LiveData<AddButtonMessageData>

    /** The customisation's price, filled into the snackbar title. */
    fun getSpannableTextLiveData(): LiveData<String>

    /** The loading overlay's state (NitroOverlay type). */
    fun getCountLiveData(): LiveData<Int>

    /** The error message of the error state. */
    fun getTextDataLiveData(): LiveData<TextData>

    /** The message above the add button (an offer on the item, for example). */
    fun getQuantityLiveData(): LiveData<TextData>

    /** The tag beside the add button. */
    fun getSubtitleLiveData(): LiveData<TagData>

    /** The quantity shown on the stepper. */
    fun getTagLiveData(): LiveData<Int>

    /** Whether the rows must be rebuilt in full on the next update (set after a tab change). */
    fun isTabSelected(): Boolean

    fun setTabSelected(tabSelected: Boolean)

    /** The tab the add button moves to before adding, or null when it adds. */
    fun getNextTabId(): String?

    /** Selects customisation tab [id]; [requestType] says what selected it ("tab", "button"). */
    fun onTabSelected(id: String, requestType: String)

    fun onPageSelected(position: Int)

    /**
     * The stepper changed the quantity to [menuCartView]; [quantity] is the action, 1 for add and
     * 2 for remove (0 sends no analytics).
     */
    fun onQuantityChanged(menuCartView: Int, button: Boolean, quantity: Int)

    /** Adds the customised item to the cart; false when a group or the weight limit refuses it. */
    fun onAddClicked(quantity: Int, cartId: String, message: String): Boolean

    /** The sheet was closed without adding ([fromCross]: by the close button). */
    fun trackCustomizationDismissed(item: ZMenuItem?, fromCross: Boolean)

    fun toggleItemFavoriteState(newState: ToggleState, itemId: String)

    /**
     * First load once the sheet's observers are attached: selects media page [position] and
     * fetches the item's customisation details.
     */
    fun initialise(position: Int) {
        onPageSelected(position)
        refresh()
    }

    /**
     * Adds the customised item [quantity] times (1 when the stepper gave none) with
     * [customisationMessage] as its note, to the current cart; true once added.
     */
    fun addToCart(quantity: Int?, customisationMessage: String? = null): Boolean =
        onAddClicked(quantity ?: 1, "", customisationMessage ?: "")
}
