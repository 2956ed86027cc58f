/*
 * Shows the list passed in the "ITEMS" argument as a span-configured grid, with an optional
 * restaurant header above it. onViewInflated reads the mode flags, binds or hides the header, and
 * builds a UniversalAdapter with a fixed set of renderers. It then adds the spacing decoration and
 * the layout manager and hands the items to the adapter. The layout manager and the spacing
 * provider both look items up through the adapter by position. Item taps, stepper changes and
 * action selections each pass their ActionItemData to q8.b0.a.handleActionItemData, and deeplinks
 * open through ActivityUtils.
 */
package com.application.zomato.newRestaurant.seeallfeature

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import app.search.separator.ResSeparatorDelegate
import app.lib.commons.navigation.ActivityUtils
import app.resources3.ResourceUtils
import app.ui.rv.SpacingDecoration
import ui.snippet.imagetext.type27.ImageTextSnippetType27View
import app.snippet.imagetext.type51.ActionListener
import app.lib.ui.snippets.rv.renderers.imagetext.ButtonRenderer
import app.lib.ui.snippets.rv.renderers.imagetext.ImageTextSnippetPresenter
import app.ui.imagetext.snippets.V2ImageTextType51Presenter
import app.main.core.restaurant.renderers.ActionRenderer
import app.main.core.restaurant.renderers.HeaderRenderer
import app.restaurant.renderers.RestaurantPostItemRenderer
import app.main.core.restaurant.renderers.ToggleRenderer
import app.main.core.restaurant.renderers.Type27Callback

class SeeAllHelperFragment : LazyStubFragment(),
    ResEventItemVH.Listener,
    Type27Callback,
    ActionListener,
    ImageTextSnippetType27View.Interaction {

    /**
     * Created in onViewInflated. The layout manager's item provider reads it later, and before it
     * is set that lookup yields null.
     */
    private var adapter: UniversalAdapter? = null
    /**
     * Stays null when the host context does not implement Listener.
     */
    private var listener: Listener? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_see_all_helper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {

        // Missing arguments count as false for both flags.
        val isBottomSheetMode = arguments?.getBoolean("IS_BOTTOM_SHEET_MODE", false) ?: false
        val isOrpFlow = arguments?.getBoolean("flow_orp", false) ?: false

        // Bottom-sheet mode takes priority, so when both flags are set the header is still bound.
        // Only ORP on its own hides the header, since the activity draws one in that mode.
        if(isBottomSheetMode) {
            bindHeader()
        } else if(isOrpFlow) {
            //make header gone in orp flow
            val restaurantName: ZTextView = requireView().findViewById(R.id.restaurantName)
            val restaurantAddress: ZTextView = requireView().findViewById(R.id.restaurantAddress)
            val itemTitle: ZTextView = requireView().findViewById(R.id.restaurantItemTitle)
            restaurantName.visibility = View.GONE
            restaurantAddress.visibility = View.GONE
            itemTitle.visibility = View.GONE
        } else {
            bindHeader()
        }

        // A missing key, or a value that is not a List, gives null here.
        val items = arguments?.getSerializable("ITEMS") as? List<UniversalRvData>

        // A null or empty list calls b0() on the activity's fragment manager and returns before
        // any adapter, layout manager or decoration is installed.
        if (items.isNullOrEmpty()) {
            activity?.supportFragmentManager?.b0()
            return
        }

        val recyclerView: RecyclerView = requireView().findViewById(R.id.seeAllRecyclerView)
        val layoutConfigManager = SpanLayoutConfigGridLayoutManager(
            context,
            spanLayoutConfigProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                // Items are fetched from the adapter at lookup time, so span decisions follow the
                // current items rather than the initial list.
                override fun getItemAtPosition(position: Int): Any? {

                    return (adapter?.getItem(position) as UniversalRvData?)
                }
            }
        )

        // Child views are recycled into the pool when the RecyclerView is detached from its
        // window.
        layoutConfigManager.recycleChildrenOnDetach = true
        recyclerView.layoutManager = layoutConfigManager
        // The fragment passes itself as the callback to the toggle, action, type-51 and image-text
        // presenters. That is why it implements their listener interfaces.
        adapter = UniversalAdapter(
            listOf(
                RestaurantPostItemRenderer(),
                ToggleRenderer(this),
                HeaderRenderer(),
                ButtonRenderer(null),
                ActionRenderer(this),
                ResSeparatorDelegate(),
                V2ImageTextType51Presenter(this),
                ImageTextSnippetPresenter(this)
            )
        )

        // Built after the adapter exists so the provider captures a non-null adapter. Spacing
        // applies only to type-51 and type-27 items, and the last item is flagged by index.
        val spacingDecoration = SpacingDecoration(
            SeeAllSpacingConfigurationProvider(
                ResourceUtils.getDimensionPixelOffset(2131166938),
                adapter
            )
        )
        requireView().findViewById<RecyclerView>(R.id.seeAllRecyclerView).addItemDecoration(
            spacingDecoration
        )

        requireView().findViewById<RecyclerView>(R.id.seeAllRecyclerView).adapter = adapter

        // Items were already checked above, so only the activity check can skip this, when the
        // fragment is detached.
        if (activity != null && items != null) {
            adapter?.setItems(items)
        }
    }

    private fun bindHeader() {

        // Defaults apply only when a key is absent; an explicit empty string hides the matching
        // view in the checks below.
        val page_type = arguments?.getString("PAGE_TYPE")?:"RES_BUFFET"
        val title: String = arguments?.getString("PAGE_TITLE") ?: "Details"
        val subtitle: String = arguments?.getString("RESTAURANT_NAME") ?: ""
        val address: String = arguments?.getString("RESTAURANT_ADDRESS") ?: ""

        val restaurantName: ZTextView = requireView().findViewById(R.id.restaurantName)
        if (subtitle.isNotEmpty()) {
            restaurantName.text = subtitle
        } else {
            restaurantName.visibility = View.GONE
        }
        val restaurantAddress: ZTextView = requireView().findViewById(R.id.restaurantAddress)
        if (address.isNotEmpty()) {

            restaurantAddress.text = address
        } else {
            restaurantAddress.visibility = View.GONE
        }
        val itemTitle: ZTextView = requireView().findViewById(R.id.restaurantItemTitle)
        if (title.isNotEmpty()) {
            itemTitle.text = title
        } else {
            itemTitle.visibility = View.GONE
        }
    }

    /**
     * Toggle interactions are ignored.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String) {}

    /**
     * Deeplinks are dropped when the fragment has no context.
     */
    override fun openDeeplink(deeplink: String) {
        context?.let {
            ActivityUtils.handleDeeplink(it, deeplink, null)
        }
    }

    interface Listener {}

    companion object {
        /**
         * A null bundle leaves arguments null, so both flags read false and no items are found,
         * which ends onViewInflated early.
         */
        fun newInstance(bundle: Bundle?): SeeAllHelperFragment {
            val fragment = SeeAllHelperFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?
    ) {
        actionItemData?.let {
            // requireContext throws IllegalStateException if the fragment is detached when the
            // click arrives.
            q8.b0.a.handleActionItemData(requireContext(), it, null, 4)
        }
    }

    /**
     * Decrease and increase both dispatch the same stepper clickAction without any direction, so
     * the action data alone decides the effect.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?) {
        zV2ImageTextSnippetDataType27?.let {
            val action: ActionItemData? = it.stepper?.clickAction
            action?.let {
                q8.b0.a.handleActionItemData(requireContext(), it, null, 4)
            }
        }
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?) {
        zV2ImageTextSnippetDataType27?.let {
            val action: ActionItemData? = it.stepper?.clickAction
            action?.let {
                q8.b0.a.handleActionItemData(requireContext(), it, null, 4)
            }
        }
    }

    /**
     * Null action data is ignored.
     */
    override fun onActionItemClick(actionItemData: ActionItemData?) {
        actionItemData?.let {
            q8.b0.a.handleActionItemData(requireContext(), it, null, 4)
        }
    }

    override fun onActionItemSelected(actionItemData: ActionItemData?) {
        // Does nothing when the fragment is detached or there is no action data.
        if (context != null && actionItemData != null) {
            q8.b0.a.handleActionItemData(requireContext(), actionItemData, null, 4)
        }
    }
}
