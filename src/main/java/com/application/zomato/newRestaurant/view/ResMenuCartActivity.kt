package com.application.zomato.newRestaurant.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.bookmark.SnippetRendererFactory
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewmodel.ResMenuCartViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.data.TabData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import core.menu.shared.ResMenuSharedModel
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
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
        val menuContainer: View = findViewById(R.id.res_menu_container)
        binding = app.binding.ActivityResMenuCartBinding(null, menuContainer)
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

        findViewById<View>(R.id.res_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.res_retry).setOnClickListener { model.refresh(initModel.queryParams) }
        photosView?.setOnClickListener { model.onSeeAllPhotos() }
        resTabs?.addOnTabSelectedListener(TabSelection())

        model.showFullLoader.observe(this) { loaderView?.visibility = if (it == true) View.VISIBLE else View.GONE }
        model.repo.masterDataLiveData.observe(this) {
            errorView?.visibility = if (it?.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        }
        model.resMetaData.observe(this) {
            titleView?.text = it?.name.orEmpty()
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

        model.refresh(initModel.queryParams)
    }

    /** The menu page reads the restaurant's shared model of this page's own state. */
    override val resMenuSharedModel: ResMenuSharedModel?
        get() = resViewModel?.repo

    /** Shows [metadata]'s tabs and selects the page's tab (the flow's, else the one the answer marks). */
    private fun showTabs(metadata: TabsMetadata?) {
        val layout = resTabs ?: return
        tabs = metadata?.tabs?.filterNotNull().orEmpty()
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

    private inner class TabSelection : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            showTab(tabs.getOrNull(tab.position)?.id)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    override fun onRatingViewClicked(data: ActionItemData) {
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
