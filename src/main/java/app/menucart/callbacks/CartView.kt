/*
 * Declares the contract a cart screen offers to other cart code: access to its context, view
 * model, RecyclerView and adapters; setters that hand it the views it works with; holders for
 * state objects; and show or bind methods that render data objects as dialogs, popups, toasts and
 * rows. It carries no logic, so each implementer decides how a call is carried out. Most getters
 * that return objects are nullable, so callers must cope with a missing view, adapter, view model
 * or owner. getNitroOverlay, getCartSelectionState, getCartLiveData and getCartItems are non-null,
 * so an implementation must always be able to supply them.
 */
package app.menucart.callbacks

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.cart.billitem.CartHeaderViewHolder
import app.cart.billitem.CartLocationViewHolder
import app.address.viewmodel.RadiusSeekControl
import app.events.Event
import app.menu.analytics.CancelListener
import app.menu.filter.CartItemConfig
import com.airbnb.lottie.LottieAnimationView
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomCartPopupData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.OrderPlacePopupData
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.UpdateCartData
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPaymentMethodNotApplicableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import app.cart.state.CartSelectionState
import f.b.a.b.a.a.r.bind.RvRenderer

interface CartView {

    /**
     * Nullable, so callers must handle a screen that has no context to give.
     */
    fun getContext() : Context?
    fun getCartViewModel(): CartFragmentViewModel?
    fun getScrollOffset(): Int
    /**
     * Plain Int results, so an implementation must return a number even when no list is present.
     */
    fun getItemCount(): Int
    fun getRecyclerView(): RecyclerView?
    fun getMainAdapter(): UniversalAdapter?
    fun getHeaderView(): View?
    var currentPosition: Int
    /**
     * The second parameter is a Boolean named adapterId; the result is an Int position.
     */
    fun findAdapterPosition(adapter: UniversalAdapter?, adapterId: Boolean): Int
    /**
     * Header and footer views are passed as nullable, so implementations must accept null.
     */
    fun addHeaderView(headerView: View?)
    fun removeHeaderView(headerView: View?)
    fun setFooterView(footerView: View?)
    fun getToolbarView(): View?
    fun setToolbarView(view: View?)
    /**
     * The in-projection lets callers add RvRenderer<UniversalRvData, RecyclerView.ViewHolder>
     * instances, but reading from the list yields only Any?.
     */
    fun getRvItemRenderers(): ArrayList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>?
    fun getCartContainer(): View?
    fun getBottomBarView(): View?
    fun findItemPosition(universalAdapter: UniversalAdapter): Int
    /**
     * The input may be null but the result may not, so an implementation must choose a Float for a
     * null or unparsable string.
     */
    fun getPriceValue(value: String?): Float
    /**
     * The setter takes a non-null listener while the getter is nullable, so the getter may return
     * null before anything is set.
     */
    fun setStickyHeadListener(stickyHeadListener: StickyHeadContainer.DataCallback)
    fun getStickyListener(): StickyHeadContainer.DataCallback?
    fun getRailStickyListener(): StickyHeadContainer.DataCallback?
    fun getStickyHeadContainer(): StickyHeadContainer?
    fun getStickyHeaderHeight(): Int
    /**
     * Each takes a single Int; units are up to the implementer.
     */
    fun setTopSpacing(i: Int)
    fun setBottomPadding(i: Int)
    fun getCartNavigator(): CartRefreshCallback?
    fun setDisplayMode(mode: Int)
    /**
     * Takes a nullable message, unlike showMessage below, which requires a non-null one.
     */
    fun showToast(message: String?)
    fun refreshAdapter(adapter: UniversalAdapter?)
    fun setAdapter(adapter: UniversalAdapter?)
    fun setLoading(isLoading: Boolean)
    /**
     * Returns null when no view carries the tag.
     */
    fun findViewByTag(tag: String): View?
    fun clearCart()
    fun dismissCart()
    fun showDialogWithLink(resId: Int, title: String?, linkText: String?)
    /**
     * Like the get and set pairs below, these only hold an object so other cart code can reach it;
     * the setters accept null.
     */
    fun getCartItemConfig(): RadiusSeekControl?
    fun setCartItemConfig(config: CartItemConfig?)
    fun getCartDataStore(): CartLocationViewHolder?
    fun setCartDataStore(dataStore: CartLocationViewHolder?)
    fun getCartButton(): NewCartButton?
    fun setCartButton(cartButton: NewCartButton?)
    fun clearSelection()
    /**
     * Returns an observer of app.events.Event values, or null when there is none.
     */
    fun getCartEvents(): Observer<Event>?
    fun addContainerView(container: FrameLayout?)
    /**
     * These setters hand the implementation the views it works with, each passed as nullable.
     */
    fun setShadowView(bottomShadowView: View?)
    fun setIconView(iconView: ZIconFontTextView?)
    fun setActionIconView(iconView: ZIconFontTextView?)
    fun setAnimationView(animationView: LottieAnimationView?)
    fun setTitleView(titleView: ZTextView?)
    fun setRecyclerView(recyclerView: RecyclerView?)
    fun setConstraintLayout(constraintLayout: ConstraintLayout?)
    fun setBottomView(bottomView: LinearLayout?)
    fun setLayoutState(layoutState: androidx.recyclerview.widget.LinearSmoothScroller?)
    fun getLayoutState(): androidx.recyclerview.widget.LinearSmoothScroller?
    fun setEmptyView(emptyView: View?)
    fun setBannerContainer(bannerContainer: LinearLayout?)
    fun getAnimationView(): LottieAnimationView?
    fun getAdapter(): UniversalAdapter?
    fun setStickyContainer(stickyContainer: StickyHeadContainer?)
    fun addFooterView(footerView: LinearLayout?)
    /**
     * Returns the FragmentActivity or null, so callers must check before using it as an owner.
     */
    fun getCartViewModelOwner(): androidx.fragment.app.FragmentActivity?
    fun getCartHelper(): CartViewContract?
    fun setRailItems(items: List<UniversalRvData>)
    /**
     * Non-null in both directions, so an overlay must exist before it is read and null can't be
     * set.
     */
    fun getNitroOverlay(): NitroOverlay<NitroOverlayData>
    fun setNitroOverlay(value: NitroOverlay<NitroOverlayData>)
    fun getCartFooterView(): View?
    fun getPendingCartState(): CartHeaderViewHolder?
    fun setPendingCartState(pendingState: CartHeaderViewHolder?)
    fun getCartStateHolder(): CartHeaderViewHolder?
    fun setCartStateHolder(cartStateHolder: CartHeaderViewHolder?)
    fun getPendingDataStore(): CartLocationViewHolder?
    fun setPendingDataStore(pendingDataStore: CartLocationViewHolder?)
    fun getActiveDataStore(): CartLocationViewHolder?
    fun setActiveDataStore(activeDataStore: CartLocationViewHolder?)
    /**
     * Selection state is non-null on both the getter and the setter.
     */
    fun getCartSelectionState() : CartSelectionState
    fun setSelectionState(selectionState : CartSelectionState)
    fun setCartMode(mode: CartMode)
    /**
     * Returns a LifecycleOwner, the type that LiveData observers are registered against.
     */
    fun getCartLiveData() : androidx.lifecycle.LifecycleOwner
    /**
     * This popup and the cancel dialog both receive a CancelListener for the implementation to
     * call back on.
     */
    fun showOrderPlacePopup(data: OrderPlacePopupData?, screenName: String?, orderPlacePopupCancel: CancelListener)
    fun showPaymentFailure(visible: Boolean, failureData: CartPaymentFailureData?)
    fun showCartDialog(cartDialogData: CartDialogData?)
    fun showBillItemPopup(data: CartBillItemPopupData?)
    /**
     * Takes the update data and a Window, both nullable.
     */
    fun updateCart(updateCartData: UpdateCartData?, activityInstance: Window?)
    fun openDeeplink(data: DeeplinkActionData)
    fun showCustomAlert(data: CustomAlertPopupData)
    fun showNonAvailableDialog(data: CartNonAvailableDialogData)
    fun showBottomSheet(data: GenericBottomSheetData)
    fun showCancelDialog(data: CancelDialogData?, screenName: String?, cancelListener: CancelListener)
    /**
     * The placeholder type is passed as a bare Int.
     */
    fun showError(placeHolderType: Int, buttonText: String?)
    fun hideProgress()
    fun showTooltip(tooltip: TooltipActionData)
    fun getCartItems() : List<UniversalRvData>
    /**
     * The row list, special instructions and bill item data are all non-null here; only the
     * adapter may be null.
     */
    fun bindCartItems(adapter: UniversalAdapter?, rvItems: ArrayList<CartOrderItemData>,specialInstructions: CartSpecialInstructionsData, itemData: CartBillItemData)
    fun setCartItems(list: List<UniversalRvData>)
    /**
     * This method and bindCartOrderRow take the same parameter types: a non-null adapter and one
     * CartOrderItemData.
     */
    fun bindOrderItemRow(adapter: UniversalAdapter, orderItemData: CartOrderItemData)
    fun showCustomCartPopup(customCartPopupData: CustomCartPopupData)
    fun showMessage(message: String)
    fun showGoldCard(goldCardRVData: GoldCardRVData?)
    fun showResHeader(vendorHeaderData: CartResHeader?)
    fun showLocationData(cartLocationData: CartLocationData?)
    fun bindItemsWithAdapter(items: List<UniversalRvData>, orderItemAdapter: UniversalAdapter)
    fun showCartHeader(it: CartHeaderData?)
    fun bindCartOrderRow(cartItemsAdapter: UniversalAdapter, orderItemData: CartOrderItemData)
    fun showPaymentNotApplicable(data: CartPaymentMethodNotApplicableDialogData)
    fun showGoldAction(goldData: GoldActionWithTrackingData?)
    /**
     * The holder, data and header view are all nullable, so an implementation must tolerate any of
     * them being absent.
     */
    fun bindCartHeader(cartHeaderViewHolder: CartHeaderViewHolder?, cartData: CartHeaderData?, mOrderHeaderView: View?)
}
