package app.cart.messages

import androidx.recyclerview.widget.RecyclerView

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

import app.menu.filter2.MenuFilterChecker
import app.menucart.state.MenuCartViewState
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Interface for building RecyclerView data for the Menu Cart screen.
 * Handles mapping state to UI data objects and snippet creation.
 */
interface MenuCartRvBuilder : MenuRvDataSource, MenuRvDataProvider {
    /**
     * Creates error overlay data for UI feedback.
     *
     * @param errorMessage The error message to display.
     * @return NitroOverlayData configured for error state.
     */
    fun getErrorOverlay(errorMessage: String?): NitroOverlayData

    /**
     * Returns Any, so callers must cast the result to the type they expect.
     */
    fun resolveGoldState(
        menuItem: ZMenuInfo?,
        goldState: GoldState?
    ): Any?

    /**
     * Both the item id and its RV data are passed, so an implementation can use either one to
     * decide visibility.
     */
    fun isItemVisible(itemId: String, item: UniversalRvData): Boolean
    /**
     * Creates the overlay data with the specified background color.
     *
     * @param isLight Whether to use a light background color.
     * @return NitroOverlayData for the overlay.
     */
    fun getOverlayData(isLight: Boolean): NitroOverlayData

    /**
     * Built from the whole view state. The element type has wildcards suppressed, so Java sees
     * ArrayList<UniversalRvData>.
     */
    fun getRvItems2(
        menuCartViewState: MenuCartViewState
    ): ArrayList<@JvmSuppressWildcards UniversalRvData>


    /**
     * Builds the header component for a menu/category section.
     *
     * @param viewState The current view state.
     * @param categoryId The ID of the menu category.
     * @param isPopular Whether the section is a popular one.
     * @param itemId The ID of the item.
     * @return Pair of MenuHeaderData and corresponding data source items.
     */
    fun buildCategoryHeader(
        viewState: MenuCartViewState,
        categoryId: String,
        isPopular: Boolean,
        itemId: String?
    ): Pair<MenuHeaderData?, List<@JvmSuppressWildcards UniversalRvData>>?

    /**
     * Appends a section of menu items to the UI data list.
     *
     * @param viewState The current view state.
     * @param menuItems Map of items in the section, keyed by item ID.
     * @param sectionIndex Index of the section.
     */
    fun addSpecialRecommendationItems(
        viewState: MenuCartViewState?,
        menuItems: Map<String, ZMenuItem>,
        sectionIndex: Int,
        rvDataList: ArrayList<@JvmSuppressWildcards UniversalRvData>?,
        snsSlotPositions: List<String>?,
        isPopular: Boolean,
        snsLeftImageIcon: TextData?,
        rightSnsBgColor: ColorData?,
        cart: HashMap<String, ArrayList<OrderItem>>,
        cartItemId: String?
    ): Boolean

    /**
     * Returns the position of the placeholder within rvItems as an Int.
     */
    fun findCollapsibleIndex(
        rvItems: List<UniversalRvData>,
        placeholder: MenuCollapsibleItemData
    ): Int

    /**
     * The count is computed against the given view state, so it can differ between states for the
     * same category.
     */
    fun getCategoryItemCount(viewState: MenuCartViewState, category: ZMenuCategory?): Int

    /**
     * Built from the whole view state rather than from a single section.
     */
    fun getFilterSearchData(
        menuCartViewState: MenuCartViewState
    ): MenuFilterSearchData?

    /**
     * Returns the types of RV data handled by this builder.
     */
    fun getSupportedTypes(): List<Type>

    /**
     * Prepares the footer items and footer FABs.
     *
     * @param viewState Current view state.
     * @param storedLocation Selected location model.
     * @param resId Restaurant id.
     * @param showLocationHeader Whether to show the location header.
     * @return Pair containing footer widgets and FAB list.
     */
    fun buildFooterWithFabs(
        viewState: MenuCartViewState,
        storedLocation: AddressResultModel?,
        resId: String?,
        showLocationHeader: Boolean?
    ): Pair<List<@JvmSuppressWildcards UniversalRvData>, List<@JvmSuppressWildcards MenuFab.FabListData>>

    /**
     * Builds a header for an item section with optional style modifiers.
     */
    fun buildItemSectionHeader(
        state: MenuCartViewState,
        snsTitle: String,
        sectionIndex: String,
        hasRemoveButton: Boolean,
        cartItemId: String?,
        snsBgColor: Boolean
    ): Pair<UniversalRvData?, List<UniversalRvData>>?

    /**
     * Creates renderers for snippets, wired to the given listener and interaction provider.
     */
    fun createSnippetList(
        listener: MenuCartInteractionListener,
        interactionProvider: BaseSnippetInteractionProvider
    ): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /** Rows of the menu search's results for the view state. */
    fun getSearchRvItems(menuCartViewState: MenuCartViewState): List<UniversalRvData>

    /** Whether a search result row takes the payload as an update. */
    fun shouldUpdateSearchItem(oldItem: UniversalRvData, payloads: Any): Boolean

    /** The loading overlay (the grocery menu has its own shimmer). */
    fun getShimmerOverlay(isGroceryMenu: Boolean): NitroOverlayData

    /** The filter checker the rows are built with. */
    fun provideFilterChecker(): MenuFilterChecker
}
