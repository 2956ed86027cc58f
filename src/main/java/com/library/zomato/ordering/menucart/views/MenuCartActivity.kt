package com.library.zomato.ordering.menucart.views

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Resource2
import app.cart.payment.MenuCartData
import app.commons.ui.android.providers.OrderSdkComponentProviderContract
import app.menucart.offers.snackbar.CheckoutView
import app.order.lib.core.common.interfaces.InstanceProvider
import app.ui.base.BaseActivity
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.network.ResMenuDataFetcherImpl
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModelImpl
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import core.menu.shared.ResMenuSharedModel
import kotlinx.coroutines.CoroutineScope
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType

/**
 * Host of the menu and cart screens; it holds their shared view model, which refresh actions
 * reach through it, and hands the cart page the shared cart. It hosts the menu page ([showMenuPage])
 * for the restaurant of its "init_model" extra, handing it the restaurant's shared model, the cart
 * and its coroutine scope, and shows the sheets the page asks for. Members with no page in the tree
 * (share, info, videos, promo details, button popups) do nothing. The membership plan sheet opens
 * over it, and the plan chosen there goes in the shared cart.
 */
open class MenuCartActivity : BaseActivity(), CartViewContract, InstanceProvider,
    MenuFragment.CommunicatorInterface, OrderSdkComponentProviderContract,
    DessertSuperAddOnFragment.DessertSuperAddOnListener, app.quaretix.GoldPlanCallback {

    var viewModel: CheckoutView? = null

    /** Tag of the cart page this host adds; the menu page reads it as its page title for tracking. */
    var cartFragmentTag: String? = null

    /** The restaurant this host is opened with. */
    val resInitModel: ResMenuInitModel?
        get() = intent?.getSerializableExtra(INIT_MODEL) as? ResMenuInitModel

    /** The menu's cart for the restaurant, built on first use. */
    val menuCartData: MenuCartData? by lazy {
        resInitModel?.let { MenuCartSharedModelImpl(MenuCartInitModel(it.resId, OrderType.DELIVERY, false)) }
    }

    /** The restaurant's shared model the menu page reads; a subclass may hand its own. */
    open val resMenuSharedModel: ResMenuSharedModel? by lazy {
        MenuResSharedModelImpl(resInitModel, ResMenuDataFetcherImpl(), lifecycleScope)
    }

    /** The menu's list; a subclass sets the one of its layout. */
    var menuList: RecyclerView? = null

    /** The menu and cart pages read the shared cart, the restaurant's model and the scope from here; the rest from the menu page. */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? =
        when (clazz) {
            MenuCartData::class.java -> (viewModel?.getCartData() ?: menuCartData) as T?
            ResMenuSharedModel::class.java -> resMenuSharedModel as T?
            CoroutineScope::class.java -> lifecycleScope as T
            // The menu's repository and view model, for the sheets the page opens over this host.
            else -> menuFragment?.get(clazz)
        }

    /** Shows the menu page in [containerId], once. */
    fun showMenuPage(containerId: Int, fragment: MenuFragment = MenuFragment()) {
        if (supportFragmentManager.findFragmentByTag(MENU_FRAGMENT_TAG) != null) return
        supportFragmentManager.beginTransaction().replace(containerId, fragment, MENU_FRAGMENT_TAG).commitAllowingStateLoss()
    }

    private val menuFragment: MenuFragment?
        get() = supportFragmentManager.findFragmentByTag(MENU_FRAGMENT_TAG) as? MenuFragment

    private fun showSheet(fragment: DialogFragment, tag: String) {
        if (!supportFragmentManager.isStateSaved) fragment.show(supportFragmentManager, tag)
    }

    override fun showGenericBottomSheet(bottomSheetData: GenericBottomSheetData?) {
        bottomSheetData?.let { showSheet(GenericBottomSheet.newInstance(it), GENERIC_SHEET_TAG) }
    }

    override fun dismissBottomSheet() {
        (supportFragmentManager.findFragmentByTag(GENERIC_SHEET_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun hideBottomSheet() {
        dismissBottomSheet()
    }

    override fun showCustomizationPage(customizationHelperData: CustomizationHelperData) {
        showCustomizationBottomSheet(customizationHelperData)
    }

    override fun showCustomizationSheet(customizationHelperData: CustomizationHelperData) {
        showCustomizationBottomSheet(customizationHelperData)
    }

    override fun showCustomizationDialog(customizationHelperData: CustomizationHelperData) {
        showCustomizationBottomSheet(customizationHelperData)
    }

    override fun showCustomizationAlert(customizationHelperData: CustomizationHelperData) {
        showCustomizationBottomSheet(customizationHelperData)
    }

    override fun showCustomizationBottomSheet(customizationHelperData: CustomizationHelperData) {
        // A box combo (handed on with its box details) is chosen dish by dish in the box sheet.
        val sheet = if (customizationHelperData.boxDetails == null) MenuCustomizationFragment.newInstance(customizationHelperData)
            else BoxMenuCustomizationFragment().apply { arguments = BaseMenuCustomizationFragment.createArguments(customizationHelperData) }
        showSheet(sheet, CUSTOMIZATION_TAG)
    }

    override fun onCustomizationEdited(customizationHelperData: CustomizationHelperData) {}

    override fun onCustomizationRemoved(customizationHelperData: CustomizationHelperData) {}

    override fun refreshMenu() {
        menuFragment?.viewModel?.refreshMenu()
    }

    override fun handleCartAction() {
        openCart(true)
    }

    override fun handleShareAction() {}

    override fun handleInfoAction() {}

    override fun handleSearchAction() {
        applySearchResult(null, null)
    }

    override fun handleBackAction() {
        onBackPressed()
    }

    override fun showTitle(titleData: TextData) {
        title = titleData.text.orEmpty()
    }

    /** The add-on sheet closed with the cart changed: the cart page, when shown, prices it again. */
    override fun onDismissRequested() {
        (supportFragmentManager.findFragmentByTag(CART_FRAGMENT_TAG) as? CartFragment)?.getCartViewModel()?.refresh()
    }

    /** A dish of the add-on sheet that needs its choices: its customisation sheet opens. */
    override fun onCustomizationAdded(data: CustomizationHelperData) {
        showCustomizationBottomSheet(data)
    }

    /** A cart row asked for the add-on sheet (the shared cart holds what it suggests). */
    override fun onDessertSuperAddOnChanged() {
        if (supportFragmentManager.findFragmentByTag(DESSERT_SHEET_TAG) == null) showSheet(DessertSuperAddOnFragment(), DESSERT_SHEET_TAG)
    }

    override fun selectTab(position: Int) {}

    /** Opens the menu's search sheet in [data]'s colours, with [result] as its query when given. */
    override fun applySearchResult(data: SearchBottomSheetColorConfig?, result: String?) {
        if (isSearchVisible()) return
        val fragment = MenuSearchFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("EXTRA_COLOR_CONFIG", data)
            result?.let { putString("TEXT", it) }
        }
        showSheet(fragment, SEARCH_TAG)
    }

    override fun isSearchVisible(): Boolean = supportFragmentManager.findFragmentByTag(SEARCH_TAG) != null

    override fun updateStatus(status: Resource.Status) {}

    override val eventLiveData: LiveData<Resource2<Any>>? = null

    override val promoLiveData: LiveData<Resource2<Any>>? = null

    override fun setLoading(isLoading: Boolean) {}

    override fun playVideo(playerInit: BaseVideoData, playbackInfo: PlaybackInfo) {}

    override val recyclerView: RecyclerView
        get() = menuList ?: RecyclerView(this).also { menuList = it }

    override val subcategoryRailContainer: View? = null

    override val subcategoryRailView: View? = null

    override fun hideCart() {}

    override fun showCart() {}

    /** The cart page comes to the front, as the cart bar's animation opens it; [foreground]: opened expanded. */
    override fun openCart(foreground: Boolean) {
        openCartFragment(this, CartMode.FOREGROUND, foreground)
    }

    override fun showButtonPopup(buttonData: ButtonData?) {}

    override fun restoreState(bundle: Bundle?) {}

    override fun openPromoDetails(initModel: PromoDetailsFragment.InitModel?) {}

    override fun openGoldPlanPage(data: GoldPlanBottomSheetFragment.InitModel?) {
        data ?: return
        GoldPlanBottomSheetFragment().apply { arguments = Bundle().apply { putSerializable("initmodel", data) } }
            .show(supportFragmentManager, GOLD_PLAN_TAG)
    }

    /** The plan chosen on the plan sheet goes in the shared cart (null takes it out). */
    override fun onGoldPlanUpdated(resId: Int, updatedGoldPlan: com.library.zomato.ordering.menucart.gold.data.GoldPlanResult?) {
        get(MenuCartData::class.java)?.updateGoldPlan(updatedGoldPlan)
    }

    override val tabsLayout: ZTabsLayout? = null

    override val menuFab: MenuFab? = null

    override fun openUri(uri: Uri) {
        app.utils.ActivityUtils.openDeeplink(this, uri.toString(), null)
    }

    /** The payments client is built once per cart page; nothing asks for it again. */
    override fun getNetworkRefreshEvent(): LiveData<*>? = null

    /**
     * A step the cart asks its host for. Closing closes the cart page; an address step opens the
     * cart's address search, a phone or new-user step the personal details page (its result goes
     * to the cart page), sign-in the login page.
     */
    override fun handleNextAction(nextAction: CartNextActionData) {
        val cart = supportFragmentManager.findFragmentByTag(CART_FRAGMENT_TAG) as? CartFragment
        when (nextAction.nextActionType) {
            NextActionType.CLOSE_CART -> closeCart(this)
            NextActionType.ADD_ADDRESS, NextActionType.SELECT_ADDRESS, NextActionType.CHANGE_ADDRESS -> cart?.getCartViewModel()?.openLocationSearch()
            NextActionType.ADD_PHONE, NextActionType.OPEN_NEW_USER_FLOW -> cart?.let { page ->
                val model = page.getCartViewModel() ?: return
                page.startActivityForResult(android.content.Intent(this, com.library.zomato.ordering.personaldetails.PersonalDetailsActivity::class.java)
                    .putExtras(nextAction.bundle ?: model.createPhoneVerificationBundle(model.cartRepo)), CartView.PERSONAL_DETAILS_REQUEST)
            }
            NextActionType.OPEN_LOGIN -> app.analytics2.CoreKit.getInstance().bridge.startLogin(this)
            else -> Unit
        }
    }

    override fun onSheetHidden() {
        closeCart(this)
    }

    /** Back (and the cart's close button, which presses it) closes the cart page first. */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentByTag(CART_FRAGMENT_TAG) != null) {
            closeCart(this)
        } else {
            super.onBackPressed()
        }
    }

    /** Closes the cart page when one is shown. */
    fun tryDismissCart() = closeCart(this)

    /** The activity whose cart the opening animation's end shows. */
    class CartAnimationHandler(val activity: MenuCartActivity)

    /** The activity whose cart a tap on the cart tab closes. */
    class DismissHandler(val activity: MenuCartActivity)

    companion object {
        const val CART_FRAGMENT_TAG = "CartFragment"
        const val INIT_MODEL = "init_model"
        const val MENU_FRAGMENT_TAG = "MENU_FRAGMENT_TAG"
        const val SEARCH_TAG = "MenuSearchFragment"
        const val GENERIC_SHEET_TAG = "GenericBottomSheet"
        const val CUSTOMIZATION_TAG = "MenuCustomizationFragment"
        const val DESSERT_SHEET_TAG = "DessertSuperAddOnFragment"
        const val GOLD_PLAN_TAG = "GoldPlanBottomSheetFragment"

        /** Shows the cart page over [activity] (a menu-cart host) in [cartMode], [expanded] or not. */
        @JvmStatic
        fun openCartFragment(activity: FragmentActivity, cartMode: CartMode, expanded: Boolean) {
            val manager = activity.supportFragmentManager
            if (manager.isStateSaved || manager.findFragmentByTag(CART_FRAGMENT_TAG) != null) return
            val fragment = CartFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("cart_mode", cartMode)
                putBoolean("expanded", expanded)
            }
            (activity as? MenuCartActivity)?.cartFragmentTag = CART_FRAGMENT_TAG
            fragment.show(manager, CART_FRAGMENT_TAG)
        }

        /** Closes the cart page over [activity], when one is shown. */
        @JvmStatic
        fun closeCart(activity: FragmentActivity) {
            (activity.supportFragmentManager.findFragmentByTag(CART_FRAGMENT_TAG) as? CartFragment)?.dismissAllowingStateLoss()
            (activity as? MenuCartActivity)?.cartFragmentTag = null
        }
    }
}
