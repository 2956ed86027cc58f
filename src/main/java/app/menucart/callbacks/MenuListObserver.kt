/*
 * Observes the menu item list and shows it in a RecyclerView. On the first usable emission it
 * picks the target list, builds the interaction handler, renderers, adapter, layout manager and
 * decorations, and stores the interaction handler and the adapter on the fragment. Every emission
 * then replaces the adapter's items, so any later update only refreshes data.
 */
package app.menucart.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.recycler.decor.RectColorDecoration
import app.ui.rv.SpacingDecoration
import app.resources3.ResourceUtils
import app.cart.messages.SnippetListConverter
import app.menu.rv.MenuSpacingDecoration
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import androidx.lifecycle.Observer

class MenuListObserver(val fragment: MenuFragment): Observer<ArrayList<UniversalRvData?>?> {

    /**
     * Only the first tab is checked for menus. For example, a single tab with menus, while the
     * communicator has a RecyclerView, sends the list to the communicator's list. A single tab
     * with no menus sends it to the top snippets list.
     */
    override fun onChanged(menuList: ArrayList<UniversalRvData?>?) {

        val menuTabs = fragment.viewModel?.getTabsLayoutEvent()?.value?.content?.menuTabs
        val menuTab = menuTabs?.firstOrNull()
        val communicatorRecyclerView = fragment.communicator.recyclerView
        // A first tab without menus falls back to the top snippets list
        val recyclerView: RecyclerView =
            when {
                menuTab != null && menuTab.menus.isNullOrEmpty() -> fragment.topSnippetsRecyclerView
                // Two or more tabs: each lists its own menus in the page's pager, under these rows.
                (menuTabs?.size ?: 0) >= 2 -> fragment.topSnippetsRecyclerView
                communicatorRecyclerView != null -> communicatorRecyclerView
                else -> fragment.topSnippetsRecyclerView
            }

        // Setup runs only when the chosen RecyclerView still has no adapter, so it is not repeated
        // on later emissions. If the view model or activity is missing, the setup step is skipped
        // for that emission, and any adapter the fragment already holds still gets the items.
        if (fragment.viewModel != null
            && fragment.activity != null
            && recyclerView.adapter == null
        ) {
            fragment.rvInteraction =
                MenuRvInteractionImpl(
                    fragment.activity!!,
                    "key_interaction_source_menu",
                    fragment.viewModel!!
                )
            // The same interaction object is passed as both arguments to the renderer factory.
            val menuSnippets =
                SnippetListConverter.createAllRenderers(fragment.rvInteraction!!, fragment.rvInteraction!!)

            // The builder's gap rows (crystalrevolution EmptySnippetData) are drawn beside its renderers.
            fragment.adapter =
                UniversalAdapter(
                    menuSnippets + app.ui.kit.extras.spacing.space.renderer.SpaceSnippetVR()
                )
            // The adapter is created and stored before the spacing provider below is built,
            // because that provider is given the fragment's adapter.
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = fragment.adapter

            recyclerView.layoutManager =
                SpanLayoutConfigGridLayoutManager(
                    recyclerView.context,
                    spanLayoutConfigProvider = MenuItemProvider(fragment)
                )
            // Decorations draw in the order they are added: first the background colour rects,
            // then spacing driven by the page side dimension, then the menu spacing decoration.
            recyclerView.addItemDecoration(
                RectColorDecoration(
                    MenuBackgroundColorProvider(
                        recyclerView,
                        fragment
                    )
                )
            )
            recyclerView.addItemDecoration(
                SpacingDecoration(
                    MenuSpacingConfigurationProvider(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        fragment.adapter!!
                    )
                )
            )
            recyclerView.addItemDecoration(MenuSpacingDecoration(false))
        }

        // Null entries are dropped before the items reach the adapter.
        fragment.adapter?.setItems(menuList!!.filterNotNull())
    }
}
