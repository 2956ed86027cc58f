/*
 * Shows a restaurant menu page inside a host activity that must implement CommunicatorInterface,
 * and drives it from a menu view model. onAttach takes the host as communicator and, when the host
 * context supplies a coroutine scope, shared menu model and cart data, builds the repository,
 * search resolver, list data provider and view model. onViewInflated then subscribes to the view
 * model's many LiveData streams and to three EventBus channels, and routes each emission either to
 * this fragment's own views (tabs, fabs, bottom bar, subcategory rail, dialogs) or to the host
 * through the communicator. Many views are looked up first in the host navigator's menu-cart tab
 * view and otherwise in this fragment's own bottom container. onAttach has to run before
 * onViewInflated, and the EventBus subscriptions made there are removed in onDestroy.
 */
package com.library.zomato.ordering.menucart.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.data.OffersBottomSheetData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.databinding.FragmentOrderMenuBinding
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.models.NotifyWhenResOpenData
import com.library.zomato.ordering.menucart.network.MenuDataFetcherImpl
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.views.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.fab.FAB_POSITION_TOP_RIGHT
import app.actions.api.PopupManager
import java.lang.ref.WeakReference
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import app.menucart.offers.snackbar.MenuListener
import app.menucart.offers.snackbar.MenuViewModel
import app.menucart.offers.snackbar.OfferUnlockView
import app.menucart.callbacks.AlertActionListener
import app.menucart.callbacks.AlertObserver
import app.order.library.core.menucart.observers.CartCountObserver
import app.menucart.callbacks.CartPairObserver
import app.order.library.core.menucart.observers.CartSelectionObserver
import app.menucart.callbacks.DialogCancelListener
import app.menucart.callbacks.GoldElementObserver2
import app.menucart.callbacks.GoldUnlockCallback
import app.menucart.callbacks.MenuCheckoutClickListener
import app.menucart.callbacks.MenuCheckoutObserver
import app.menucart.callbacks.MenuColorObserver
import app.menucart.callbacks.MenuFabObserver
import app.menucart.callbacks.MenuFragmentTextObserver
import app.menucart.callbacks.MenuItemUpdateObserver
import app.menucart.callbacks.MenuListObserver
import app.menucart.callbacks.MenuOverlayObserver
import app.menucart.callbacks.MenuSetupObserver
import app.menucart.callbacks.MenuTouchListener
import app.menucart.callbacks.OfferSnackbarObserver
import app.menucart.callbacks.OfferSnackbarObserver2
import app.menucart.callbacks.SearchBarObserver
import app.menucart.callbacks.SearchBottomSheetObserver
import app.order.library.core.menucart.gold.views.CancelableDialog
import app.order.library.core.menucart.gold.views.CartSelectionState
import app.order.library.core.menucart.gold.views.GoldFabView
import app.order.library.core.menucart.gold.views.ProgressRunnable
import app.order.library.core.menucart.gold.views.UnlockAnimationListener
import app.cart.messages.MenuRvDataProvider
import app.cart.messages.MenuRvDataProvider2
import app.cart.messages.SubcategoryRailController
import app.cart.payment.CustomisationCart
import app.cart.payment.MenuCartData
import app.cart.payment.MenuScreen
import app.menu.filter2.MenuFilterCheckerImpl
import app.menu.filter2.MenuSearchResolver
import app.menu.analytics.MenuAnalyticsTracker
import app.actions.api.AnalyticsHelper
import app.actions.api.BetaKeyProvider
import app.actions.api.GenericOrderListingPageKey
import app.actions.api.GoldEventType
import app.ui.views.actiondialog.ActionDialogListener
import app.navigation.ActionHandlers
import app.commons.ui.android.anim.ProgressAnimation
import app.commons.ui.android.providers.OrderSdkComponentProviderContract
import app.ui.dialog.AlertDialogBuilder
import app.analytics2.DataObserverAdapter
import app.analytics2.Resource2
import app.events.Event
import app.events.EventBus
import app.utils.ActivityUtils
import core.menu.shared.ResMenuSharedModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.MenuFragmentObserver
import unnamed.TextObserver

/**
 * Acts as MenuListener, answering class lookups through get, and as ActionDialogListener for
 * snippet dialog buttons; it is open so that subclasses can override menuFab.
 */
open class MenuFragment :
    BaseMenuCartFragment(),
    MenuListener,
    ActionDialogListener {

    var isRefreshPending = false
    /**
     * Set only in onAttach, and only when every component it needs is available. Otherwise it
     * stays null, and since each use here goes through a safe call, the page then registers no
     * view model observers and loads no menu.
     */
    var viewModel: MenuViewModel? = null
    /**
     * Created in onViewInflated only when a gold snackbar container is found, so it stays null on
     * layouts without one.
     */
    var goldFabHelper: GoldFabView? = null
    /**
     * Receives gold unlock status changes from sourceEventObserver, and is null under the same
     * condition as goldFabHelper.
     */
    var bottomFabHelper: CartSelectionState? = null
    /**
     * Assigned in onAttach from the host context. Any read before onAttach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var communicator: CommunicatorInterface
    /**
     * Assigned in onViewInflated. isOverlayHidden checks isInitialized so that it can be called
     * earlier without throwing.
     */
    lateinit var binding: FragmentOrderMenuBinding
    /**
     * This class only dismisses it, on dismissSnippetDialogEvent and on the dialog's own buttons.
     * It is never assigned here.
     */
    var genericSnippetDialog: GenericSnippetDialogFragment? = null
    val genericDialogTag = "MenuFragment"
    /**
     * Used by the item update observer to refresh single rows. While it is null, count updates for
     * rows are dropped.
     */
    var adapter: UniversalAdapter? = null
    var rvInteraction: MenuRvInteractionImpl? = null
    /**
     * Its order has to match the tab order of menuCatTabs, because selectTabByMenuId uses an
     * entry's index as the tab position.
     */
    var fabListData: List<MenuFab.FabListData>? = null
    var suppressTabCallback = false

    /**
     * Listens on the gold unlock status channel. Events with null data are ignored, and the rest
     * reach the bottom fab only when bottomFabHelper exists.
     */
    val sourceEventObserver =
        Observer<Event> { event ->
            event.data?.let {
                bottomFabHelper?.updateBottomFAB(it)
            }
        }

    /**
     * Listens on the GenericOrderListingPageKey channel and hands each non-null payload to the
     * view model's cart handling.
     */
    val cartEventObserver =
        Observer<Event> { event ->
            event.data?.let { viewModel?.onCartEvent(it) }
        }

    /**
     * Acts only on NotifyWhenResOpenData payloads. Any other payload fails the safe cast and is
     * dropped, and a match asks the list interaction to update the snippet given by oldSnippetId.
     */
    val reopenEventObserver =
        Observer<Event> { event ->
            val data = event.data as? NotifyWhenResOpenData
            if (data != null) {
                rvInteraction?.triggerSnippetUpdateAction(data.action, data.oldSnippetId)
            }
        }

    /**
     * Built once, on first access. The rail view comes from the host if it gives one; otherwise
     * the stub is inflated with the rail layout. If the stub was already inflated, the view passed
     * on is null. The view model is the value held at that first access.
     */
    val subcategoryRailHelper by lazy {
        var railView: View? = communicator.subcategoryRailView
        if (railView == null) {
            val menuSubcategoryRailViewStub = binding.menuSubcategoryRailViewStub
            railView = if (!menuSubcategoryRailViewStub.isInflated) {
                menuSubcategoryRailViewStub.viewStub?.layoutResource = R.layout.layout_menu_subcategory_rail
                menuSubcategoryRailViewStub.viewStub?.inflate()
            } else {
                null
            }
        }
        SubcategoryRailController(
            railView,
            communicator.subcategoryRailContainer,
            viewModel,
        )
    }

    /**
     * The cartFragmentTag of a MenuCartActivity host, or an empty string under any other host.
     * requireActivity throws when the fragment is detached.
     */
    private val activityTitle: String
        get() {
            val menuActivity = requireActivity() as? MenuCartActivity
            return menuActivity?.cartFragmentTag ?: ""
        }

    /**
     * Prefers the host's menu-cart tab view over the binding's container. Either one must be a
     * LinearLayout, or the cast throws ClassCastException.
     */
    val bottomContainer: ViewGroup
        get() {
            val customBottomContainerView: View = ActionHandlers.activityNavigator?.getMenuCartTabView(activity) ?: binding.bottomContainer
            return customBottomContainerView as LinearLayout
        }

    /**
     * If the host tab view exists but has no bt_menu, the safe chain yields null, so the lookup
     * falls back to the binding's bottom container.
     */
    val menuButton: MenuButton
        get() {
            return ActionHandlers.activityNavigator?.getMenuCartTabView(activity)
                ?.findViewById<MenuButton>(R.id.bt_menu)
                ?: binding.bottomContainer.findViewById<View>(R.id.bt_menu) as MenuButton
        }

    /**
     * The host's tabs take priority. Without them the top snippets stub is inflated first, so that
     * menuTabLayout exists inside the app bar before the lookup.
     */
    val tabLayout: ZTabsLayout
        get() {
            val tabsLayout = communicator.tabsLayout
            if (tabsLayout != null) return tabsLayout

            // Inflate lazily just to obtain the tabs view
            inflateTopSnippetsAndTabsLayout()
            return binding.appbar.findViewById<View>(R.id.menuTabLayout) as ZTabsLayout
        }

    /**
     * Calls inflate each time, which is harmless because inflateTopSnippetsAndTabsLayout skips a
     * stub that is already inflated.
     */
    val topSnippetsRecyclerView: RecyclerView
        get() {
            inflateTopSnippetsAndTabsLayout()
            return binding.appbar.findViewById<View>(R.id.menuTopSnippetsRecyclerView) as RecyclerView
        }

    /**
     * Null when the context is missing or isn't an OrderSdkComponentProviderContract. onAttach
     * then stops before building a view model, and no cart-change coroutine is launched.
     */
    val coroutineScope: CoroutineScope?
        get() {
            val provider = context as? OrderSdkComponentProviderContract
            return provider?.get(CoroutineScope::class.java)
        }

    /**
     * Follows the same two-step lookup as the other bottom views: the host tab view first, then
     * the binding's bottom container, where the cast throws if the view is missing.
     */
    val snackbarLayout: FrameLayout get() = ActionHandlers.activityNavigator?.getMenuCartTabView(activity)?.findViewById<FrameLayout>(R.id.fl_snackbar) ?: binding.bottomContainer.findViewById<View>(R.id.fl_snackbar) as FrameLayout

    val fabContainer: ConstraintLayout get() = ActionHandlers.activityNavigator?.getMenuCartTabView(activity)?.findViewById<ConstraintLayout>(R.id.fab_container)
        ?: binding.bottomContainer.findViewById<View>(R.id.fab_container) as ConstraintLayout

    /**
     * Unlike its siblings it may be null, and onViewInflated creates the gold helpers only when it
     * isn't.
     */
    val goldSnackBarContainer: View? get() = ActionHandlers.activityNavigator?.getMenuCartTabView(activity)
        ?.findViewById<View>(R.id.goldSnackBarContainer) ?: binding.bottomContainer.findViewById<View?>(R.id.goldSnackBarContainer)

    /**
     * Open, so a subclass can take the category fab from somewhere else. The fallback lookup casts
     * and throws if menu_fab is absent.
     */
    open val menuFab: MenuFab get() = ActionHandlers.activityNavigator?.getMenuCartTabView(activity)?.findViewById<MenuFab>(R.id.menu_fab) ?: binding.bottomContainer.findViewById<View>(R.id.menu_fab) as MenuFab

    /**
     * Returns the host's fab only when it sits top right, so setMenuFabColorConfig then colours
     * both fabs. In every other case it is null.
     */
    val activeMenuFab: MenuFab?
        get() {
            val fabOnRight = isFabOnRight()
            return communicator.menuFab?.takeIf { fabOnRight }
        }

    val serverFab: ServerFab get() = ActionHandlers.activityNavigator?.getMenuCartTabView(activity)?.findViewById<ServerFab>(R.id.server_fab)
        ?: binding.bottomContainer.findViewById<View>(R.id.server_fab) as ServerFab

    /**
     * isAssignableFrom is true when clazz equals or is a supertype of the listed class, and the
     * branches are tried in order. So a request for Any matches the first branch and returns the
     * repository. CustomisationCart and MenuScreen both give the repository, and OfferUnlockView
     * and MenuViewModel both give the view model. A failed cast, or any other class, gives null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(clazz: Class<T>): T? {
        return when {
            clazz.isAssignableFrom(CustomisationCart::class.java) -> viewModel?.getMenuRepo() as? T
            clazz.isAssignableFrom(OfferUnlockView::class.java) -> viewModel as? T
            clazz.isAssignableFrom(MenuViewModel::class.java) -> viewModel as? T
            clazz.isAssignableFrom(MenuRvDataProvider::class.java) -> viewModel?.getRvDataProvider() as? T
            clazz.isAssignableFrom(MenuScreen::class.java) -> viewModel?.getMenuRepo() as? T
            else -> null
        }
    }

    /**
     * The base fragment inflates this layout, and the result is the binding that onViewInflated
     * reads.
     */
    override fun getLayoutResourceId(): Int = R.layout.fragment_order_menu

    /**
     * Picks the first fab entry whose menuId equals the argument, and a null menuId matches
     * entries whose menuId is null. For entries a, b, c and the id "b", tab 1 is selected. With no
     * list or no match, nothing changes.
     */
    fun selectTabByMenuId(menuId: String?) {
        val dataList = fabListData ?: return
        val tabIndex = dataList.indexOfFirst {
            it.menuId == menuId
        }
        if (tabIndex >= 0) {
            // Tab selection callbacks are ignored while the tab is selected programmatically
            suppressTabCallback = false
            binding.menuCatTabs.getTabAt(tabIndex)?.select()
            suppressTabCallback = true
        }
    }

    /**
     * Does nothing when detached. The dialog view, its cancel handling and its progress animation
     * are all wired up before the dialog is shown.
     */
    private fun showGoldUnlockingDialog(data: GoldUnlockPopupData) {
        context?.let {
            val dialogView: View = LayoutInflater.from(it).inflate(R.layout.layout_gold_unlocking, null, false)
            val builder = AlertDialog.Builder(it)
            builder.setView(dialogView)
            val alertDialog = builder.create()
            // A colour of 0 is fully transparent, so only the inflated layout's own drawing shows
            // around the content.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
            // CancelableDialog wraps the dialog view and the unlock callback. The cancel listener
            // sends a user cancel to it, and setData gives it the popup data before its duration
            // is read below.
            val cancelableDialog = CancelableDialog(dialogView, GoldUnlockCallback(alertDialog, this, data))
            alertDialog.setOnCancelListener(DialogCancelListener(cancelableDialog))
            cancelableDialog.setData(data)
            cancelableDialog.dialogView.findViewById<ZTextView>(R.id.title)?.text = data.orderSdkGoldUnlockingTitle
            val progressView: ProgressBar? = cancelableDialog.dialogView.findViewById(R.id.unlock_progress_view)
            // The progress bar is optional. When present it is reset to 0 and animated from 0 to 1
            // over the dialog's duration, and the animation starts 100 ms later through
            // ProgressRunnable.
            if (progressView != null) {
                val anim = ProgressAnimation(progressView, 0f, 1f)
                anim.also {
                    it.duration = cancelableDialog.getDuration()
                    it.interpolator = AccelerateDecelerateInterpolator()
                    it.setAnimationListener(UnlockAnimationListener(cancelableDialog))
                }
                progressView.progress = 0
                progressView.postDelayed(
                    ProgressRunnable(
                        progressView,
                        anim,
                    ),
                    100L,
                )
            }
            // The countdown is started before show, so it begins at the same time as the delayed
            // progress animation.
            cancelableDialog.startCountdown()
            alertDialog.show()
        }
    }

    /**
     * Dispatches on the runtime type of the action data. Deeplinks need both a context and a url,
     * bottom sheets need a live activity, and alerts need a valid activity. Offers open in the
     * generic sheet, and every other type goes to the list interaction's click handling.
     */
    fun handleActionItem(action: ActionItemData) {
        when (val actionData = action.actionData) {
            is DeeplinkActionData -> {
                val context = context
                if (context != null) {
                    val url = actionData.url
                    if (url != null) {
                        ActivityUtils.openDeeplink(context, url, null)
                    }
                }
            }

            is GenericBottomSheetData -> {
                val activity = activity
                if (activity != null && !activity.isFinishing) {
                    communicator.showGenericBottomSheet(actionData)
                }
            }

            is AlertActionData -> {
                if (!ActivityUtils.isActivityInvalid(activity)) {
                    // Button labels come from the action's positive and negative items and may be
                    // null. AlertActionListener gets both this fragment and the alert data to
                    // handle the taps.
                    val alertDialogBuilder = AlertDialogBuilder.Builder(context)
                    alertDialogBuilder.title = actionData.title
                    alertDialogBuilder.message = actionData.message
                    alertDialogBuilder.positiveButtonText = actionData.postivedialogActionItem?.text
                    alertDialogBuilder.negativeButtonText = actionData.negativedialogActionItem?.text
                    alertDialogBuilder.actionListener = AlertActionListener(this, actionData)
                    alertDialogBuilder.show()
                }
            }

            is OffersBottomSheetData -> {
                rvInteraction?.showOffersInGenericBottomsheet(action.actionData as? OffersBottomSheetData)
            }

            else -> {
                rvInteraction?.handleClickActionEvent(action, null, null)
            }
        }
    }

    /**
     * Acts only while the view model reports the rail as shown. Reading subcategoryRailHelper here
     * may create the controller, and inflate its stub, the first time.
     */
    fun hideSubcategoryRail() {
        if (viewModel?.isSubcategoryRailShown() == true) {
            subcategoryRailHelper.setData(null)
            viewModel?.onSubcategoryRailHidden()
        }
    }

    /**
     * Inflates at most once, because an inflated stub is skipped. Both tabLayout and
     * topSnippetsRecyclerView rely on this.
     */
    fun inflateTopSnippetsAndTabsLayout() {
        binding.menuTopSnippetsAndTabsLayoutViewStub.also { menuTopSnippetsAndTabsLayoutViewStub ->
            if (!menuTopSnippetsAndTabsLayoutViewStub.isInflated) {
                menuTopSnippetsAndTabsLayoutViewStub.viewStub?.layoutResource =
                    R.layout.layout_menu_top_snippets_and_tabs_layout_ll
                menuTopSnippetsAndTabsLayoutViewStub.viewStub?.inflate()
            }
        }
    }

    /**
     * Returns false before the binding is set, instead of throwing.
     */
    fun isOverlayHidden(): Boolean {
        return this::binding.isInitialized && binding.overlay.visibility == View.GONE
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A voice result needs the request code checked here, an Intent and RESULT_OK. The first
        // recognised phrase is used, or an empty string when the list is missing or empty.
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the voice search
        if (requestCode == 7 && data != null && resultCode == Activity.RESULT_OK) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // This is the current value of the colour config and may be null if none has been
            // emitted yet.
            val colorConfig = viewModel?.getSearchBottomSheetColorConfig()?.value
            communicator.applySearchResult(
                colorConfig,
                results?.getOrNull(0) ?: "",
            )
            // The analytics event records the device's default locale language alongside the
            // phrase.
            val language = Locale.getDefault().language
            AnalyticsHelper.trackVoiceSearch("menu", language, results?.getOrNull(0) ?: "")
        }
    }

    /**
     * Throws when the host doesn't implement CommunicatorInterface. Without a coroutine scope it
     * returns right after setting communicator, so viewModel keeps whatever value it had before.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is CommunicatorInterface) {
            throw Exception("CoreFeaturesInteractionListener not attached")
        }
        communicator = context

        val scope = coroutineScope ?: return
        val resMenuSharedModel =
            (this.context as? OrderSdkComponentProviderContract)?.get(ResMenuSharedModel::class.java)
        val menuCartData =
            (this.context as? OrderSdkComponentProviderContract)?.get(MenuCartData::class.java)

        // A single resolver, built from the SDK's global search aliases, is shared by the list
        // data provider and the repository.
        val menuSearchResolver = MenuSearchResolver(scope, OrderSDK.getInstance().globalMenuSearchAliasesData)
        val rvDataProvider = MenuRvDataProvider2(MenuFilterCheckerImpl, menuSearchResolver)

        var menuViewModel: MenuViewModel? = null
        // A view model is built only when the shared menu model, the cart data and the activity
        // are all present.
        if (resMenuSharedModel != null &&
            menuCartData != null &&
            scope != null &&
            activity != null
        ) {
            val menuRepository =
                MenuRepoImpl(
                    menuCartData,
                    resMenuSharedModel,
                    MenuDataFetcherImpl(scope),
                    menuSearchResolver,
                )
            val menuVmFactory =
                MenuFragmentViewModelImpl.ViewModelFactory(
                    menuRepository,
                    rvDataProvider,
                    MenuAnalyticsTracker,
                    this,
                )
            // ViewModelProvider scoped to this fragment calls the factory only when its store
            // holds no MenuFragmentViewModelImpl yet. Later attaches within the same store get the
            // existing instance back.
            menuViewModel = ViewModelProvider(this, menuVmFactory).get(MenuFragmentViewModelImpl::class.java)
        }
        // A failed build leaves viewModel as it was rather than clearing it.
        if (menuViewModel != null) {
            viewModel = menuViewModel
        }
    }

    /**
     * Removes the three observers that onViewInflated subscribes. The observers are fields, so the
     * instances removed are the same ones that were added.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unsubscribe(GoldEventType.goldUnlockStatusChangeEvent, sourceEventObserver)
        EventBus.unsubscribe(GenericOrderListingPageKey, cartEventObserver)
        EventBus.unsubscribe(BetaKeyProvider, reopenEventObserver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When this remote config flag is on, super is skipped and no fragment state is saved.
        // onViewInflated also turns off view pager state saving under the same flag.
        if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
            return
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Runs nothing if the base binding is null. Every LiveData observer here is tied to
     * viewLifecycleOwner, so observers stop with the view and are added again for each new view.
     */
    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        (viewBinding as FragmentOrderMenuBinding?)?.let {
            binding = it
            viewModel?.apply {
                getSearchBarData().observe(viewLifecycleOwner, SearchBarObserver(this@MenuFragment))
                // New list data goes to MenuListObserver, which works with this fragment to fill
                // the list.
                rvDataList.observe(viewLifecycleOwner, MenuListObserver(this@MenuFragment))
                // A dish's count in the cart changed: its row in the menu's own list shows it, as the tab pages' rows do.
                getUpdateItemEvent().observe(viewLifecycleOwner) { payload ->
                    adapter?.items?.forEachIndexed { index, data -> if (payload != null && getMenuCartRvBuilder().shouldUpdateItem(data, payload)) adapter?.notifyItemChanged(index, payload) }
                }
                retryCartEvent.observe(viewLifecycleOwner, MenuFragmentObserver(5, this@MenuFragment))
                getCheckoutButtonLiveData().observe(viewLifecycleOwner, MenuCheckoutObserver(this@MenuFragment))
                getHeaderTitle().observe(viewLifecycleOwner, MenuFragmentTextObserver(this@MenuFragment))
                getOfferSnackbarData().observe(viewLifecycleOwner, OfferSnackbarObserver2(this@MenuFragment))
                getFabData().observe(viewLifecycleOwner, MenuFabObserver(this@MenuFragment))
                // Three streams lead to the same host popup: buttonData, buttonPopupEvent and the
                // footer button data.
                buttonData.observe(viewLifecycleOwner, Observer { communicator.showButtonPopup(it) })
                getGoldElementData().observe(viewLifecycleOwner, GoldElementObserver2(this@MenuFragment))
                // The restaurant's name may be null, in which case the title gets TextData with a
                // null text.
                restaurantData.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { data ->
                        communicator.showTitle(TextData(data?.name))
                    },
                )
                showEmptyEvent.observe(viewLifecycleOwner, MenuFragmentObserver(0, this@MenuFragment))
                getSearchBottomSheetColorConfig().observe(viewLifecycleOwner, SearchBottomSheetObserver(this@MenuFragment))
                // The gold unlock event has two observers, and both run for each value. The unlocking
                // dialog always shows, and the gold plan page opens as well when
                // isGoldPlanBottomSheet is set.
                getGoldUnlockPopupEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { data ->
                        showGoldUnlockingDialog(data)
                    },
                )
                // The plan page opens only when the activity is alive and not finishing,
                // isGoldPlanBottomSheet is set and bottomSheetType is non-null. Its source is
                // passed through from the popup data.
                getGoldUnlockPopupEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { goldUnlockPopupData ->
                        val activity = activity
                        val planPage = goldUnlockPopupData.bottomSheetType
                        if (activity != null && !activity.isFinishing && goldUnlockPopupData.isGoldPlanBottomSheet && planPage != null) {
                            communicator.openGoldPlanPage(GoldPlanBottomSheetFragment.InitModel(planPage, false, goldUnlockPopupData.source))
                        }
                    },
                )
                // A null alert is ignored. The activity is held through a WeakReference, which
                // does not keep it from being collected.
                alertPopupData.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { alertData ->
                        alertData?.let { PopupManager.showCustomAlert(WeakReference(activity), it, null) }
                    },
                )
                hideCartEvent.observe(viewLifecycleOwner, MenuFragmentObserver(1, this@MenuFragment))
                getCustomisationEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { customizationHelperData ->
                        communicator.showCustomizationAlert(customizationHelperData)
                    },
                )
                // Showing a DialogFragment after the manager has saved its state throws
                // IllegalStateException, so that case is skipped and the event is lost.
                getAddCustomisationEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { customizationHelperData ->
                        if (!parentFragmentManager.isStateSaved) RepeatCustomisationFragment.newInstance(customizationHelperData).show(parentFragmentManager, RepeatCustomisationFragment.TAG)
                    },
                )
                getCustomisationSheetEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { customizationHelperData ->
                        communicator.showCustomizationPage(customizationHelperData)
                    },
                )
                // Null payloads are ignored in this observer and the next two. Each of the three
                // events leads to a different customisation method on the host.
                customizationPopupEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { customizationHelperData ->
                        customizationHelperData?.let { communicator.showCustomizationSheet(it) }
                    },
                )
                customizationDialogData.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { customizationHelperData ->
                        customizationHelperData?.let { communicator.showCustomizationDialog(it) }
                    },
                )
                customizationEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { customizationHelperData ->
                        customizationHelperData?.let { communicator.showCustomizationBottomSheet(it) }
                    },
                )
                getCustomisationUpdateEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { customizationHelperData ->
                        communicator.onCustomizationEdited(customizationHelperData)
                    },
                )
                getRemoveCustomisationEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { customizationHelperData ->
                        communicator.onCustomizationRemoved(customizationHelperData)
                    },
                )
                getBackPressEvent().observe(viewLifecycleOwner, MenuFragmentObserver(2, this@MenuFragment))
                getGenericBottomSheetEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { data ->
                        communicator.showGenericBottomSheet(data as? GenericBottomSheetData)
                    },
                )
                getPromoDetailsEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { promoData ->
                        communicator.openPromoDetails(promoData)
                    },
                )
                // Error text is shown as a short toast, and a null text is ignored.
                errorEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { stringData ->
                        stringData?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                    },
                )
                getOpenIndividualPhotoEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { data ->
                        rvInteraction?.openIndividualPhoto(data)
                    },
                )
                // The event carries a function, and it runs on the thread that delivers LiveData
                // values.
                actionEvent.observe(viewLifecycleOwner, DataObserverAdapter { it.invoke() })
                loadingEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { isLoading -> communicator.setLoading(isLoading) },
                )
                dismissSnippetDialogEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { genericSnippetDialog?.dismiss() },
                )
                // Goes through hideSubcategoryRail, so the rail is cleared only while the view
                // model reports it as shown.
                hideSubcategoryRailEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { hideSubcategoryRail() },
                )
                getActionItemEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { data -> handleActionItem(data) },
                )
                // Always animated: the bottom container runs an AutoTransition as the menu button
                // appears or hides.
                bottomBarVisibilityEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { setBottomBarVisible(it, true) },
                )
                // Scrolling to a menu is done by selecting that menu's tab in menuCatTabs, found
                // through fabListData.
                scrollToMenuIdEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { selectTabByMenuId(it) },
                )
                // Unlike scrollToMenuIdEvent, this sends a tab position to the host's own tab
                // selection.
                selectTabEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { communicator.selectTab(it) },
                )
                buttonPopupEvent.observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { communicator.showButtonPopup(it) },
                )
                getScrollToTopEvent().observe(viewLifecycleOwner, MenuFragmentObserver(3, this@MenuFragment))
                getOpenCartEvent().observe(viewLifecycleOwner, MenuFragmentObserver(4, this@MenuFragment))
                getAlertEvent().observe(viewLifecycleOwner, AlertObserver(this@MenuFragment))
                getVideoPlaybackEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter {
                        // first is the video's data and second is the playback state it resumes
                        // from.
                        communicator.playVideo(it.first, it.second)
                    },
                )
                getOverlayLD().observe(viewLifecycleOwner, MenuOverlayObserver(this@MenuFragment))
                headerText.observe(viewLifecycleOwner, TextObserver(0, this@MenuFragment))
                getCallServerState().observe(viewLifecycleOwner, MenuSetupObserver(this@MenuFragment))
                getPageStatus().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { communicator.updateStatus(it) },
                )
                getCloseEvent().observe(viewLifecycleOwner, MenuFragmentObserver(6, this@MenuFragment))
                getMenuColorConfigLiveData().observe(viewLifecycleOwner, MenuColorObserver(this@MenuFragment))
                getOfferSnackbarAction().observe(viewLifecycleOwner, OfferSnackbarObserver(this@MenuFragment))
                // A different MenuFragmentObserver class from the imported one, named in full with
                // a single-argument constructor.
                getDismissEvent().observe(viewLifecycleOwner, app.menucart.callbacks.MenuFragmentObserver(this@MenuFragment))
                // A tap on the search bar opens the host's dish search (the observer's search kind).
                getShowSearchEvent().observe(viewLifecycleOwner, MenuFragmentObserver(7, this@MenuFragment))
                // One setup per view, so each emission replaces the last page change listener.
                val setupTabs = MenuFragmentSetupObserversLambda41(this@MenuFragment)
                // Two or more menu tabs: each tab's list in the page's tab pager (one menu stays in the host's list).
                getTabsLayoutEvent().observe(
                    viewLifecycleOwner,
                    DataObserverAdapter { tabs ->
                        if (tabs.menuTabs.size >= 2) {
                            // With fewer than two tabs nothing happens here. For example, three
                            // tabs show the pager and then set it up, while one tab leaves the
                            // host's list as it is.
                            showTabPager()
                            setupTabs.invoke(tabs)
                        }
                    },
                )
                getRefreshEvent().observe(viewLifecycleOwner, MenuFragmentObserver(8, this@MenuFragment))
                searchQueryEvent.observe(viewLifecycleOwner, TextObserver(1, this@MenuFragment))
                getLoadCachedCart().observe(viewLifecycleOwner, CartSelectionObserver(this@MenuFragment))
                getHeaderData().observe(viewLifecycleOwner, MenuItemUpdateObserver(this@MenuFragment))
                // The only observer here built on the view model (this@apply) rather than on the
                // fragment.
                cartItemPair.observe(viewLifecycleOwner, CartPairObserver(this@apply))
                getCartItemCount().observe(viewLifecycleOwner, CartCountObserver(this@MenuFragment))
                getFooterButtonData().observe(viewLifecycleOwner, Observer { communicator.showButtonPopup(it) })

                // Launched only when the host provides a scope, and it runs as long as that scope
                // does.
                coroutineScope?.launch {
                    this@apply.observeCartChanges(this@MenuFragment)
                }
            }
            // Host events are passed on to the view model together with activityTitle, which is
            // empty under a non-MenuCartActivity host.
            communicator.eventLiveData?.observe(
                viewLifecycleOwner,
                DataObserverAdapter { data ->
                    viewModel?.handleCartEvent(activityTitle, data)
                },
            )
            // A payload that isn't PromoDetailsFragment.InitModel reaches the host as null.
            communicator.promoLiveData?.observe(
                viewLifecycleOwner,
                DataObserverAdapter { data -> communicator.openPromoDetails(data as? PromoDetailsFragment.InitModel) },
            )

            // Each of these three subscriptions is matched by an unsubscribe in onDestroy.
            EventBus.subscribe(GoldEventType.goldUnlockStatusChangeEvent, sourceEventObserver)
            EventBus.subscribe(GenericOrderListingPageKey, cartEventObserver)
            EventBus.subscribe(BetaKeyProvider, reopenEventObserver)

            // Touches on the tab layout go to MenuTouchListener. Reading tabLayout may inflate the
            // top snippets stub.
            val menuTouchListener = MenuTouchListener(this)
            tabLayout.setOnTouchListener(menuTouchListener)
            // The gold fab container is looked up the same way as the other bottom views, and both
            // gold helpers share the view model.
            if (goldSnackBarContainer != null) {
                val goldFabContainer =
                    ActionHandlers.activityNavigator?.getMenuCartTabView(activity)?.findViewById<View>(R.id.goldFabContainer)
                        ?: binding.bottomContainer.findViewById<View>(R.id.goldFabContainer)
                goldFabHelper = GoldFabView(goldFabContainer, viewModel)
                bottomFabHelper = CartSelectionState(goldSnackBarContainer!!, viewModel)
            }
            // The local copy holds a single lookup of the property, and it is used for both
            // listeners.
            val menuButton = menuButton
            val menuButtonClickListener = MenuCheckoutClickListener(this)
            menuButton.findViewById<ConstraintLayout>(R.id.container_data)?.setOnClickListener(menuButtonClickListener)
            menuButton.setCheckoutClickListener(menuButtonClickListener)

            // Loading starts only after every observer is registered, so the first emissions find
            // their observers in place.
            viewModel?.loadMenu(null)
            val initModel = viewModel?.getMenuRepo()?.initModel
            // When the init model's isOrpEnabled is set, the binding's bottom container is hidden.
            // A missing init model leaves it visible.
            if (initModel != null && initModel.isOrpEnabled) {
                binding.bottomContainer.visibility = View.GONE
            } else {
                binding.bottomContainer.visibility = View.VISIBLE
            }
            // The menu button starts hidden, and setBottomBarVisible, driven by
            // bottomBarVisibilityEvent, shows it later.
            this.menuButton.visibility = View.GONE
            // Matches the skip in onSaveInstanceState, so the pager doesn't save its own state
            // either.
            if (FirebaseRemoteConfig.getInstance().getBoolean("disable_saved_instance")) {
                binding.viewPager?.isSaveEnabled = false
            }
        }
    }

    /** Colours the category button (and the one the host gives, where shown) as [config] says. */
    fun setMenuFabColorConfig(config: com.library.zomato.ordering.data.MenuColorConfig.FabSheetColorConfig) {
        // Returns when detached. Both colours are resolved once and applied to menuFab and, when
        // it sits top right, to the host's fab.
        val context = context ?: return
        val bgColor = getColorFromData(context, config.bgColor)
        val iconColor = getColorFromData(context, config.iconColor)
        menuFab.setColors(bgColor, iconColor)
        activeMenuFab?.setColors(bgColor, iconColor)
    }

    /**
     * Gives the page's tab pager the page's height under its tabs, in place of the host's one list.
     */
    fun showTabPager() {
        // Hides the host's list, then gives the parent height 0 and weight 1, so it takes the
        // remaining space in a vertical LinearLayout (the weight applies only with LinearLayout
        // params). The pager then fills its CoordinatorLayout below the app bar, and the cast
        // throws if its params are another type.
        communicator.recyclerView?.visibility = View.GONE
        (view?.parent as? View)?.layoutParams = (view?.parent as? View)?.layoutParams?.apply {
            height = 0
            (this as? android.widget.LinearLayout.LayoutParams)?.weight = 1f
        }
        view?.layoutParams = view?.layoutParams?.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        binding.viewPager.layoutParams = (binding.viewPager.layoutParams as androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            behavior = com.google.android.material.appbar.AppBarLayout.ScrollingViewBehavior()
        }
        binding.appbar.layoutParams = binding.appbar.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
    }

    /**
     * Whether the host's fab sits top right (in the toolbar); false when the host gives no fab.
     */
    fun isFabOnRight(): Boolean =
        communicator.menuFab?.fabPosition == FAB_POSITION_TOP_RIGHT

    /**
     * True only when a fragment tagged MenuSearchFragment exists in the activity's manager and has
     * that type. requireActivity throws when detached.
     */
    fun isMenuSearchOpen(): Boolean {
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag("MenuSearchFragment")
        return (fragment as? MenuSearchFragment) != null
    }

    /**
     * Only the menu button's visibility changes. With animate set, a delayed AutoTransition on
     * bottomContainer moves the container's children together.
     */
    fun setBottomBarVisible(
        visible: Boolean,
        animate: Boolean,
    ) {
        if (animate) {
            val transition: TransitionSet = AutoTransition()
            transition.setOrdering(TransitionSet.ORDERING_TOGETHER)
            TransitionManager.beginDelayedTransition(bottomContainer, transition)
        }
        menuButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * True when the data asks to hide the tab layout, or when there is exactly one tab and its id
     * is this fixed id. Null data gives false, as does a single tab with any other id.
     */
    fun shouldHideTabs(tabsLayoutUiData: MenuTabsLayoutUiData?): Boolean {
        val menuTabs = tabsLayoutUiData?.menuTabs
        if (tabsLayoutUiData != null && tabsLayoutUiData.hideTabLayout) {
            return true
        }
        return menuTabs != null && menuTabs.size == 1 && menuTabs[0].id == "menu_tab_o2_id"
    }

    /**
     * A "dismiss" action closes the snippet dialog. "remove_pro" closes it and then asks the view
     * model to remove the gold membership. Null or other types do nothing.
     */
    override fun onDialogActionClicked(actionItemData: ActionItemData?) {
        when (actionItemData?.actionType) {
            "dismiss" -> {
                genericSnippetDialog?.dismiss()
            }

            "remove_pro" -> {
                genericSnippetDialog?.dismiss()
                viewModel?.removeGoldMembership()
            }
        }
    }

    /**
     * Null while the fragment is detached.
     */
    override fun getHostContext(): Context? = context

    /**
     * The contract the host activity has to implement, checked in onAttach. Most view model events
     * end in one of these calls.
     */
    interface CommunicatorInterface {

        fun showGenericBottomSheet(bottomSheetData: GenericBottomSheetData?)

        fun dismissBottomSheet()

        fun showCustomizationPage(customizationHelperData: CustomizationHelperData)

        fun showCustomizationSheet(customizationHelperData: CustomizationHelperData)

        fun showCustomizationDialog(customizationHelperData: CustomizationHelperData)

        fun showCustomizationAlert(customizationHelperData: CustomizationHelperData)

        fun showCustomizationBottomSheet(customizationHelperData: CustomizationHelperData)

        fun refreshMenu()

        /** The host's cart action. */
        fun handleCartAction()

        /** Shares the restaurant. */
        fun handleShareAction()

        /** Opens the restaurant's info. */
        fun handleInfoAction()

        /** Opens the menu's search (the page collapses its app bar first). */
        fun handleSearchAction()

        /** Goes back from the menu. */
        fun handleBackAction()

        fun showTitle(titleData: TextData)

        fun onDismissRequested()

        fun selectTab(position: Int)

        fun applySearchResult(
            data: SearchBottomSheetColorConfig?,
            result: String?,
        )

        fun isSearchVisible(): Boolean

        fun onCustomizationEdited(customizationHelperData: CustomizationHelperData)

        fun onCustomizationRemoved(customizationHelperData: CustomizationHelperData)

        /**
         * Receives every page status the view model emits.
         */
        fun updateStatus(status: Resource.Status)

        /**
         * Observed in onViewInflated only when non-null. Each value is forwarded to
         * handleCartEvent.
         */
        val eventLiveData: LiveData<Resource2<Any>>?

        val promoLiveData: LiveData<Resource2<Any>>?

        fun setLoading(isLoading: Boolean)

        fun playVideo(
            playerInit: BaseVideoData,
            playbackInfo: PlaybackInfo,
        )

        val recyclerView: RecyclerView

        /**
         * Together with subcategoryRailView, it is used the first time subcategoryRailHelper is
         * read. A null subcategoryRailView makes the fragment inflate its own rail.
         */
        val subcategoryRailContainer: View?

        val subcategoryRailView: View?

        fun hideCart()

        fun showCart()

        /** Opens the cart page over the menu (the checkout button's tap). */
        fun openCart(foreground: Boolean)

        fun showButtonPopup(buttonData: ButtonData?)

        fun restoreState(bundle: Bundle?)

        fun openPromoDetails(initModel: PromoDetailsFragment.InitModel?)

        fun hideBottomSheet()

        fun openGoldPlanPage(data: GoldPlanBottomSheetFragment.InitModel?)

        /**
         * When non-null, tabLayout returns it and doesn't inflate the fragment's own tabs.
         */
        val tabsLayout: ZTabsLayout?

        val menuFab: MenuFab?
    }

    companion object
}
