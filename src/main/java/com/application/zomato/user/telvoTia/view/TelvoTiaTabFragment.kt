/*
 * Renders one page of the tab pager: the items of a TabResponse in a RecyclerView, a bottom button
 * and an optional empty-state view. Snippets are built with an interaction provider whose switch
 * handler runs the toggle's click action and, on success, refreshes only that row with a toggle
 * payload and shows a toast. Clicks on the button and on the empty state go to listeners built
 * from this fragment. interaction resolves to the constructor argument, or to the parent fragment
 * when the tab was rebuilt without one.
 */
package com.application.zomato.user.telvoTia.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.handleClickAction
import app.telvotia.tab.ColorProvider
import app.telvotia.tab.SpacingProvider
import app.telvotia.tab.TabActionListener
import app.telvotia.tab.TabButtonClickListener
import app.telvotia.tab.TabsPagerAdapter
import app.home.bookmark.SnippetRendererFactory
import app.recycler.decor.RectColorDecoration
import app.ui.action.ActionClickEvent
import app.ui.rv.SpacingDecoration
import com.application.zomato.R
import com.application.zomato.user.telvoTia.data.TabResponse
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.views.GenericFormErrorView
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data

/**
 * The constructor arguments are not saved, so a tab that the fragment manager rebuilds through the
 * no-argument constructor has null tabData and shows no items.
 */
class TelvoTiaTabFragment(val tabData: TabResponse? = null, private val tabInteraction: TabsPagerAdapter.TabInteraction? = null): BaseFragment() {
    /** A tab rebuilt by the fragment manager has no interaction of its own and takes its parent's. */
    val interaction: TabsPagerAdapter.TabInteraction
        get() = tabInteraction ?: parentFragment as TabsPagerAdapter.TabInteraction
    /**
     * Set in onViewCreated; the switch callback reads it later to refresh a single row.
     */
    var adapter: UniversalAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_contact_permission_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemsList = SnippetRendererFactory.buildSnippets(object: SnippetInteractionProvider(requireActivity(), "key_interaction_source_cart") {
            override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
                val actionItem = data?.toggleData?.clickAction
                handleClickAction(actionItem, callback = object: ActionClickEvent() {
                    override fun onSuccess(response: ApiCallActionResponse?) {
                        // Returns early if the fragment's view is gone by the time the click
                        // action finishes.
                        val layoutManager = (this@TelvoTiaTabFragment.view ?: return).findViewById<ZTouchInterceptRecyclerView>(R.id.itemsRecyclerView).layoutManager
                        // Finds the adapter position of the row holding the clicked view; without
                        // a layout manager the position is NO_POSITION (-1).
                        val position = layoutManager?.getPosition(view) ?: RecyclerView.NO_POSITION
                        // TogglePayload reaches the bind as a partial-update payload, so the row
                        // can update only its toggle and avoid a full rebind.
                        adapter?.notifyItemChanged(position, ActionSnippetType4Data.TogglePayload)
                        val context = this@TelvoTiaTabFragment.context
                        Toast.makeText(context, context?.getString(R.string.permissions_updated), Toast.LENGTH_SHORT).show()
                    }

                    // Failure and start are ignored: the row stays as it was and no toast is
                    // shown.
                    override fun onFailure(response: ApiCallActionResponse?) {}
                    override fun onStart() {}

                })
            }
        })
        adapter = UniversalAdapter(itemsList)
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.itemsRecyclerView).apply {
            layoutManager = object : LinearLayoutManager(this@TelvoTiaTabFragment.context) {
                // Lets the list measure its children, so it can size itself to its content.
                override fun isAutoMeasureEnabled(): Boolean = true
            }
            // The list's size changes with its content, so a fixed size is not assumed.
            setHasFixedSize(false)
            addItemDecoration(SpacingDecoration(SpacingProvider(this@TelvoTiaTabFragment)))
            addItemDecoration(RectColorDecoration(ColorProvider(this@TelvoTiaTabFragment)))
            adapter = this@TelvoTiaTabFragment.adapter
        }

        // The items are curated before display; null items are passed through to the curator as
        // null.
        adapter?.updateItems(SearchResultCurator.curateResults(tabData?.items, null))

        val bottomButton = requireView().findViewById<ZButton>(R.id.bottomButton)
        bottomButton.setButtonData(tabData?.bottomButton)
        bottomButton.setOnClickListener(TabButtonClickListener(this))

        val emptyStateData = tabData?.emptyStateData
        // The overlay is hidden when there is no empty state or when items is non-empty. Example:
        // emptyStateData set with items [] or null shows it, and items [a] hides it.
        if (emptyStateData == null || tabData?.items?.isEmpty() == false) {
            requireView().findViewById<GenericFormErrorView>(R.id.customErrorOverlay).visibility = View.GONE
        } else {
            requireView().findViewById<GenericFormErrorView>(R.id.customErrorOverlay).apply {
                visibility = View.VISIBLE
                // Binds the empty state with a listener that routes its actions through this
                // fragment.
                bind(emptyStateData, TabActionListener(this@TelvoTiaTabFragment))
            }
        }
    }
}
