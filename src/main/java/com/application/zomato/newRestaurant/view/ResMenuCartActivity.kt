package com.application.zomato.newRestaurant.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.LoginUtils
import app.home.bookmark.SnippetRendererFactory
import app.recycler.decor.RectColorDecoration
import app.restaurant.menu.listeners.AppBarOffsetListener
import app.restaurant.menu.listeners.CallbackRunnable
import app.restaurant.menu.listeners.CartAnimationListener
import app.restaurant.menu.listeners.GridItemProvider
import app.restaurant.menu.listeners.MenuBgColorProvider
import app.restaurant.menu.listeners.MenuTabSelectionListener
import app.restaurant.menu.listeners.ReviewBgColorProvider
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ResMenuCartViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.nitro.menu.customisation.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import core.menu.shared.ResMenuSharedModel
import com.zomato.commons.network.Resource
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity
import shared.platform.ui.account.session.UserSession
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

/**
 * Host of the restaurant page and its menu. Callers open it through [newIntent]; the page reads the
 * restaurant, flow and query params back as [initModel2], asks the master API for the restaurant
 * (restaurant_orp/{id}) and shows its name, photo count, tabs and top snippets (info, offers,
 * reviews, photos). The menu tab's page comes from [menuTabProvider] (the menu page by default), hosted
 * by the menu host this page extends.
 */
class ResMenuCartActivity : MenuCartActivity(), ResMenuViewModelImpl.ResMenuInteraction {

    @JvmField
    var initModel2: ResMenuInitModel? = null

    /** The page's shared state (the selected tab); null until the page sets it up. */
    var viewModel2: ResMenuCartViewModel? = null

    /** The menu tab's container; shown only while the menu tab is selected. */
    var binding: app.binding.ActivityResMenuCartBinding? = null

    /** The restaurant page's own state (master answer, header, tabs). */
    var resViewModel: ResMenuViewModelImpl? = null

    /** The top snippets' adapter. */
    var adapter: UniversalAdapter? = null

    var snippetsView: RecyclerView? = null
    var resTabs: TabLayout? = null

    /** The tabs shown, in their order. */
    var tabs: List<TabData> = emptyList()

    /** The tab layout's tabs, as the tab listener reads them back by position. */
    var tabsAdapter: ResTabsAdapter? = null

    /** The reviews tab's list, in the reviews container. */
    var reviewAdapter: UniversalAdapter? = null

    /** How the reviews were reached; reported with the next tab switch. */
    var interactionSource: ReviewInteractionSource = ReviewInteractionSource.TAB_ICON

    /** The tab the page opened on (the flow's), reported with every tab switch. */
    var selectedTabKey: String? = null

    /** The position and id of the tab just left. */
    var pendingTabIndex: Int = -1
    var pendingTabName: String? = null

    /** Whether the app bar's header is expanded or scrolled away; null before the first offset. */
    var appBarState: AppBarStateChangeListener.State? = null

    /** Shows and hides the app bar's title row (the menu page's fab with it, once the menu is added). */
    val toolbarHelper: ResMenuCartToolbarSectionHelper
        get() = ResMenuCartToolbarSectionHelper(
            fragment = menuFragment2, titleView = binding?.titleText as? ZTextView, actionView = null,
            bottomBarView = null, bottomBarExtraView = null, cartIconView = null, widthReferenceView = null
        )

    /** The menu tab's page once it is added. */
    val menuFragment2: MenuFragment?
        get() = supportFragmentManager.findFragmentByTag(MENU_FRAGMENT_TAG) as? MenuFragment

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var photosView: TextView? = null
    private var loaderView: View? = null
    private var errorView: View? = null
    private var menuAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel2 = intent?.getSerializableExtra(INIT_MODEL) as? ResMenuInitModel
        val initModel = initModel2 ?: run {
            finish()
            return
        }
        setContentView(R.layout.activity_res_menu_cart)
        titleView = findViewById(R.id.res_title)
        subtitleView = findViewById(R.id.res_subtitle)
        photosView = findViewById(R.id.res_photos)
        loaderView = findViewById(R.id.res_loader)
        errorView = findViewById(R.id.res_error)
        snippetsView = findViewById(R.id.res_snippets)
        menuList = findViewById(R.id.res_menu_list)
        resTabs = findViewById(R.id.res_tabs)
        // The menu's bottom bar (snackbar, category button, cart button): the container its show/hide transitions run over.
        binding = app.binding.ActivityResMenuCartBinding(null, findViewById(R.id.res_menu_bottom)).also {
            it.headerView = findViewById(R.id.res_menu_page)
            it.cartContainer = findViewById(R.id.res_review_container)
            it.scrollContainer = findViewById(R.id.res_scroll_container)
            it.titleText = findViewById(R.id.res_toolbar_title)
        }
        viewModel2 = ViewModelProvider(this).get(ResMenuCartViewModel::class.java)

        val interactionProvider = object : SnippetInteractionProvider(this@ResMenuCartActivity, "key_interaction_source_res_page") {}
        val model = ViewModelProvider(
            this,
            ResMenuViewModelImpl.ViewModelFactory(initModel, interactionProvider, this)
        ).get(ResMenuViewModelImpl::class.java)
        resViewModel = model

        adapter = UniversalAdapter(SnippetRendererFactory.buildSnippets(model))
        snippetsView?.layoutManager = LinearLayoutManager(this)
        snippetsView?.adapter = adapter
        snippetsView?.addItemDecoration(RectColorDecoration(MenuBgColorProvider(this)))
        selectedTabKey = model.selectedTabId

        reviewAdapter = UniversalAdapter(SnippetRendererFactory.buildSnippets(model))
        findViewById<RecyclerView>(R.id.res_reviews)?.let {
            it.layoutManager = SpanLayoutConfigGridLayoutManager(this, spanLayoutConfigProvider = GridItemProvider(this))
            it.adapter = reviewAdapter
            it.addItemDecoration(RectColorDecoration(ReviewBgColorProvider(this)))
        }

        findViewById<View>(R.id.res_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.res_retry).setOnClickListener { model.refresh(initModel.queryParams) }
        photosView?.setOnClickListener { model.onSeeAllPhotos() }
        findViewById<AppBarLayout>(R.id.res_app_bar).addOnOffsetChangedListener(AppBarOffsetListener(this))
        resTabs?.addOnTabSelectedListener(TabSelection())
        resTabs?.addOnTabSelectedListener(MenuTabSelectionListener(this))

        model.showFullLoader.observe(this) { loaderView?.visibility = if (it == true) View.VISIBLE else View.GONE }
        model.repo.masterDataLiveData.observe(this) {
            errorView?.visibility = if (it?.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        }
        model.resMetaData.observe(this) {
            titleView?.text = it?.name.orEmpty()
            (binding?.titleText as? TextView)?.text = it?.name.orEmpty()
            subtitleView?.text = it?.headerSubtitle.orEmpty()
            subtitleView?.visibility = if (it?.headerSubtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        model.headerData.observe(this) {
            val count = it?.count ?: 0
            photosView?.visibility = if (count > 0) View.VISIBLE else View.GONE
            photosView?.text = getString(R.string.res_page_photos, count)
        }
        model.topSnippetsLD.observe(this) { adapter?.setItems(it) }
        model.tabsLD.observe(this) { showTabs(it) }
        model.navigationActions.observe(this, NavigationHandler())

        model.refresh(initModel.queryParams)
    }

    /** The menu page reads the restaurant's shared model of this page's own state. */
    override val resMenuSharedModel: ResMenuSharedModel?
        get() = resViewModel?.repo

    /** Shows [metadata]'s tabs and selects the page's tab (the flow's, else the one the answer marks). */
    private fun showTabs(metadata: TabsMetadata?) {
        val layout = resTabs ?: return
        tabs = metadata?.tabs?.filterNotNull().orEmpty()
        tabsAdapter = ResTabsAdapter(tabs)
        layout.removeAllTabs()
        layout.visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE
        val wanted = resViewModel?.selectedTabId
        val selected = tabs.indexOfFirst { it.id.equals(wanted, true) }.takeIf { it >= 0 }
            ?: tabs.indexOfFirst { it.isSelected == true }.takeIf { it >= 0 } ?: 0
        tabs.forEachIndexed { index, tab ->
            layout.addTab(layout.newTab().setText(tab.title?.text ?: tab.id), index == selected)
        }
    }

    /** Shows the page of the tab [tabId]: the menu's own page for "menu", the snippets otherwise. */
    fun showTab(tabId: String?) {
        val isMenu = tabId.equals(TabData.TAB_TYPE_MENU, true)
        tabId?.let { resViewModel?.selectedTabId = it }
        viewModel2?.selectTab(tabId)
        binding?.rootView?.visibility = if (isMenu) View.VISIBLE else View.GONE
        findViewById<View>(R.id.res_menu_container)?.visibility = if (isMenu) View.VISIBLE else View.GONE
        snippetsView?.visibility = if (isMenu) View.GONE else View.VISIBLE
        val initModel = initModel2
        if (isMenu && !menuAdded && initModel != null) {
            when (val page = menuTabProvider?.create(initModel)) {
                is MenuFragment -> showMenuPage(R.id.res_menu_page, page)
                null -> {}
                else -> supportFragmentManager.beginTransaction().replace(R.id.res_menu_page, page, MENU_FRAGMENT_TAG).commitAllowingStateLoss()
            }
            menuAdded = true
        }
    }

    /**
     * Once the restaurant is shown (its answer arrived), runs the action its link asked for ([DEEPLINK_RESTAURANT_ACTION_KEY]),
     * once: "writereview" opens the review editor for this restaurant, "addphoto" the photo picker;
     * both ask a signed-out user to sign in first. Other actions are ignored.
     */
    fun handlePendingAction() {
        val action = intent?.getStringExtra(DEEPLINK_RESTAURANT_ACTION_KEY) ?: return
        if (resViewModel?.repo?.masterDataLiveData?.value?.status != Resource.Status.SUCCESS) return
        val resId = initModel2?.resId ?: return
        if (action != ACTION_WRITE_REVIEW && action != ACTION_ADD_PHOTO) return
        intent?.removeExtra(DEEPLINK_RESTAURANT_ACTION_KEY)
        if (!UserSession.isLoggedIn()) {
            LoginUtils.launchLogin(false, this, "ResMenuCartActivity")
            return
        }
        if (action == ACTION_WRITE_REVIEW) {
            WriteReviewActivity.start(this, resId, "ResMenuCartActivity", "dining")
        } else {
            startActivity(
                Intent(this, SelectMediaActivity::class.java)
                    .putExtra("res_id", resId)
                    .putExtra("res_name", resViewModel?.resMetaData?.value?.name.orEmpty())
                    .putExtra("source", SelectMediaSource.PHOTO_UPLOAD)
            )
        }
    }

    /** Hands each master answer (its navigation actions) on to [handlePendingAction], after the page is laid out. */
    inner class NavigationHandler : Observer<NavigationActions?> {
        val outer: ResMenuCartActivity get() = this@ResMenuCartActivity

        override fun onChanged(value: NavigationActions?) {
            resTabs?.post(CallbackRunnable(this, value))
        }
    }

    private inner class TabSelection : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            showTab(tabs.getOrNull(tab.position)?.id)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    override fun onRatingViewClicked(data: ActionItemData) {
        interactionSource = ReviewInteractionSource.RATING_ICON
        resViewModel?.fireAction(data, null)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        resViewModel?.fireAction(type?.clickAction, null)
    }

    override fun onTrailingBlockClicked(data: ActionItemData) {
        resViewModel?.fireAction(data, null)
    }

    override fun onRightBlockClicked(data: ActionItemData) {
        resViewModel?.fireAction(data, null)
    }

    override fun onBottomButtonClicked(data: ActionItemData) {
        resViewModel?.fireAction(data, null)
    }

    override fun onBottomContainerClicked(data: ActionItemData) {
        resViewModel?.fireAction(data, null)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playBackInfo: PlaybackInfo) {
        resViewModel?.onFullScreenClicked(data, playBackInfo)
    }

    /** Builds the menu tab's page for a restaurant; the menu's own screens hand it in at start. */
    fun interface MenuTabProvider {
        fun create(initModel: ResMenuInitModel): Fragment?
    }

    companion object {
        const val INIT_MODEL = "init_model"
        const val MENU_FRAGMENT_TAG = "MENU_FRAGMENT_TAG"
        const val DEEPLINK_RESTAURANT_ACTION_KEY = "DEEPLINK_RESTAURANT_ACTION_KEY"
        const val ACTION_WRITE_REVIEW = "writereview"
        const val ACTION_ADD_PHOTO = "addphoto"

        /**
         * Slides the reviews container in over the page ([show]) or out of it; once out, it is
         * hidden (CartAnimationListener).
         */
        @JvmStatic
        fun animateContainer(activity: ResMenuCartActivity, show: Boolean) {
            val container = activity.binding?.cartContainer ?: return
            val from = if (show) 1f else 0f
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, 1f - from
            )
            animation.duration = 250
            if (!show) animation.setAnimationListener(CartAnimationListener(activity))
            container.startAnimation(animation)
        }

        /** The menu tab's page: the menu page unless another is handed in. */
        @JvmStatic
        var menuTabProvider: MenuTabProvider? = MenuTabProvider { MenuFragment() }

        /** The bundle's extras go along unchanged; a null query string is sent as empty. */
        fun newIntent(context: Context, bundle: Bundle?, resId: Int, flow: ResMenuInitModel.Flow, queryParams: String?): Intent =
            Intent(context, ResMenuCartActivity::class.java).apply {
                bundle?.let { putExtras(it) }
                putExtra(INIT_MODEL, ResMenuInitModel(resId, flow, queryParams ?: ""))
            }
    }
}
