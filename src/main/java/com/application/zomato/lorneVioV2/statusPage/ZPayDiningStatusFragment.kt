/*
 * Renders the dining payment status page as a snippet list driven by a view model. onViewCreated
 * creates the view model through StatusViewModelFactory, builds a UniversalAdapter from snippet
 * renderers bound to a custom interaction provider, and wires the activity's rv with a five-span
 * grid and three decorations. Six view-model LiveData streams are observed on the view lifecycle
 * by observer classes that receive this fragment, then retry() loads the page. Two event bus
 * subscriptions also call retry(), so a scratched card or a StartAgainAction reloads the page;
 * onDestroy removes them.
 */
package com.application.zomato.lorneVioV2.statusPage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.lorneVioV2.statusPage.domain.ZPayDiningStatusInitModel
import com.application.zomato.lorneVioV2.statusPage.domain.ZPayDiningStatusVMImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.home.HomeSpacingConfigV2 as HomeSpacingConfigurationProvider
import com.library.zomato.ordering.referralScratchCard.RefreshPageData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import app.payments.ShimmerDiffCallback
import app.lornevio.status.ActionDataObserver
import app.lornevio.status.AdapterObserver
import app.lornevio.status.AppBarOffsetListener
import app.lornevio.status.BackgroundColorProvider
import app.lornevio.status.BottomContainerObserver
import app.lornevio.status.FragmentItemProvider
import app.lornevio.status.HeaderObserver
import app.lornevio.status.OverlayObserver
import app.lornevio.status.ReviewFeedbackObserver
import app.lornevio.status.SpacingConfigurationProvider
import app.lornevio.status.StatusViewModelFactory
import f.c.a.e1.diningstatus.StatusPageViewContract
import app.referral.scratch.ScratchCardLauncher
import shared.ordering.lib.core.events.RefreshHomeAction
import shared.ordering.lib.core.events.StartAgainAction
import app.home.bookmark.SnippetRendererFactory
import app.tracking.analytics.AnalyticsTracker
import app.ui.json.holder.JsonHolder
import app.recycler.decor.RectColorDecoration
import timer.snippet.TimerSnippetRenderer
import app.ui.rv.SpacingDecoration
import app.events.Event
import app.events.EventBus

class ZPayDiningStatusFragment : BaseFragment() {

    var initModel: ZPayDiningStatusInitModel? = null
    var viewModel: StatusPageViewContract? = null
    private lateinit var adapter: UniversalAdapter

    var navigator: HomeNavigator? = null

    var lastIndex = -1

    /**
     * Exposes the lateinit adapter; reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    fun getAdapter(): UniversalAdapter {
        return this.adapter
    }

    /**
     * Reloads only when the event carries RefreshPageData whose page is
     * refresh_event_card_scratched; other RefreshHomeAction payloads are ignored.
     */
    private val refreshObserver = Observer<Event> {
        (it.data as? RefreshPageData)?.let { refreshSnippet ->
            if (refreshSnippet.page == "refresh_event_card_scratched") {
                viewModel?.retry()
            }
        }
    }

    /**
     * Any StartAgainAction event reloads the page, whatever its data.
     */
    private val cartObserver = Observer<Event> { viewModel?.retry() }

    fun updateStatusBarColor(data: ColorData?) {
        // Only touch the window while attached and the activity is still alive
        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { compatActivity ->
            compatActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Falls back to sushi_white when there is no context or getColorFromData returns null.
            compatActivity.window.statusBarColor = context?.getColorFromData(data) ?: ContextCompat
                    .getColor(compatActivity, R.color.sushi_white)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // ZPayDiningStatusActivity answers a HomeNavigator lookup through its get with itself.
        navigator = get(HomeNavigator::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the model that getInstance stored under the same key the activity uses for its
        // intent extra.
        initModel = arguments?.getSerializable(ZPayDiningStatusActivity.EXTRA_INIT_MODEL) as? ZPayDiningStatusInitModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_zpay_dining_status, container, false)
    }

    override fun onDestroy() {
        EventBus.unsubscribe(RefreshHomeAction, refreshObserver)
        EventBus.unsubscribe(StartAgainAction, cartObserver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this, StatusViewModelFactory(this))[ZPayDiningStatusVMImpl::class.java]

        // The adapter and recycler view are set up only while attached to a live activity; if this
        // check fails, adapter stays unassigned.
        takeIf { isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { compatActivity ->

            val interactionProvider = object : SnippetInteractionProvider(compatActivity,
                    "key_interaction_source_zpay_status_page") {

                // Keeps the base click handling and also tracks a tap event when button data is
                // present.
                override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
                    super.onMultilineType2BottomContainerButtonClick(buttonData)
                    buttonData?.let { data ->
                        AnalyticsTracker.instance.trackButtonEvent(data, "tap")
                    }

                }

                // Sends the rating action with the tapped position to the view model, then tracks
                // that position as var4.
                override fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, snippetData: CrystalSnippetDataType1?, position: Int) {
                    viewModel?.onActionItemClicked(actionData, position)

                    val action = Pair("var4", position)

                    JsonHolder.helper?.getTracker()?.trackSnippetEvent(snippetData,
                            mapOf(action)
                    )
                }

                // Passes the rating value where the crystal handler passes a position, and records
                // it as var4.
                override fun onTextSnippetType9RatingChanged(zTextSnippetType9Data: ZTextSnippetType9Data?, rating: Int) {
                    viewModel?.onActionItemClicked(zTextSnippetType9Data?.clickAction, rating)

                    JsonHolder.helper?.getTracker()?.trackSnippetEvent(zTextSnippetType9Data,
                            mapOf("var4" to rating)
                    )
                }

                // Opens the detailed scratch card with the snippet's click action, tagged with the
                // init model's source; a null snippet passes a null action.
                override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
                    val actionItemData = data?.clickAction
                    ScratchCardLauncher.openDetailedScratchCard(compatActivity,
                            actionItemData, initModel?.source)
                }
            }

            // TimerSnippetRenderer is added to the renderers built for this interaction provider.
            val list = SnippetRendererFactory.buildSnippets(interactionProvider, listOf(TimerSnippetRenderer()))
            adapter = UniversalAdapter(list).apply {
                diffCallback = ShimmerDiffCallback()
            }

            // Looks up rv through the activity rather than the fragment's view; if it is not
            // found, nothing is attached.
            compatActivity.findViewById<ZTouchInterceptRecyclerView>(R.id.rv)?.run {
                val rvAdapter = this@ZPayDiningStatusFragment.adapter

                setAdapter(rvAdapter)

                val layoutManager = SpanLayoutConfigGridLayoutManager(context, 5,
                        spanLayoutConfigProvider = FragmentItemProvider(this@ZPayDiningStatusFragment))

                // Child views are recycled when the RecyclerView is detached from its window.
                layoutManager.recycleChildrenOnDetach = true

                this.layoutManager = layoutManager

                // Decorations run in the order added: spacing from
                // ZPayDiningCartSpacingConfiguration, then fragment-driven spacing, then
                // background colour rectangles.
                addItemDecoration(SpacingDecoration(ZPayDiningCartSpacingConfiguration(
                        HomeSpacingConfigurationProvider(adapter = rvAdapter), rvAdapter)))

                addItemDecoration(SpacingDecoration(SpacingConfigurationProvider(this@ZPayDiningStatusFragment)))

                addItemDecoration(RectColorDecoration(BackgroundColorProvider(this,
                        this@ZPayDiningStatusFragment)))
            }
        }

        // Paired with the unsubscribe calls in onDestroy.
        EventBus.subscribe(RefreshHomeAction, refreshObserver)
        EventBus.subscribe(StartAgainAction, cartObserver)


        // Observers are bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel?.run {
            getOverlayData().observe(viewLifecycleOwner,
                    OverlayObserver(this@ZPayDiningStatusFragment))
            getRvItems().observe(viewLifecycleOwner,
                    AdapterObserver(this@ZPayDiningStatusFragment))
            getHeaderData().observe(viewLifecycleOwner,
                    HeaderObserver(this@ZPayDiningStatusFragment))
            getBottomContainer().observe(viewLifecycleOwner,
                    BottomContainerObserver(this@ZPayDiningStatusFragment))
            getActionItemClick().observe(viewLifecycleOwner,
                    ActionDataObserver(this@ZPayDiningStatusFragment))
            getPostReviewAction().observe(viewLifecycleOwner,
                    ReviewFeedbackObserver(this@ZPayDiningStatusFragment))
        }

        // Triggers the first load; the two bus observers call the same method for later reloads.
        viewModel?.retry()

        view.findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarOffsetListener(this))
    }

    /**
     * Implemented by the host activity, which opens HomeActivity on navigateToHome.
     */
    interface HomeNavigator {
        fun navigateToHome()
    }

    companion object {
        /**
         * The activity finds this fragment by this tag both to avoid adding it twice and to route
         * back presses.
         */
        const val STATUS_PAGE_TAG = "ZPayDineoutStatusFragment"

        /**
         * Passes the model through arguments, which the fragment manager keeps across recreation;
         * onCreate reads it back.
         */
        fun getInstance(initModel: ZPayDiningStatusInitModel): ZPayDiningStatusFragment {
            val fragment = ZPayDiningStatusFragment()
            val bundle = Bundle()
            bundle.putSerializable(ZPayDiningStatusActivity.EXTRA_INIT_MODEL, initModel)
            fragment.arguments = bundle
            return fragment
        }
    }

}
