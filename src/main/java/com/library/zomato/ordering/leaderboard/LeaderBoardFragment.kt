/*
 * Runs a paginated leaderboard page: a fragment-scoped view model loads data,
 * LeaderBoardDataObserver receives its results, and a 12-span grid RecyclerView with a load-more
 * handler renders the rows. bindHeader fills the header card and optional tooltip bubble from
 * LBBottomHeaderData, then measures the header containers and tooltip after layout into shared
 * height fields. Reloads come from pull to refresh and the event bus. The header checkbox instead
 * shows the shimmer and fires an API call action. onViewInflated wires all of this, and
 * onDestroyView undoes the listener registrations before dropping the binding and adapter.
 */
package com.library.zomato.ordering.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.ApiCallActionHandler
import app.actions.api.ValdaLorPageKey
import app.events.Event
import app.events.EventBus
import app.home.bookmark.AdapterItemFactory
import app.home.bookmark.ReferralRenderer
import app.home.bookmark.SnippetRendererFactory
import app.leaderboard.ui.LeaderBoardBgColorProvider
import app.leaderboard.ui.LeaderBoardCallback
import app.leaderboard.ui.LeaderBoardDataObserver
import app.leaderboard.ui.LeaderBoardItemProvider
import app.leaderboard.ui.LeaderBoardOffsetListener
import app.leaderboard.ui.HasMoreCheck
import app.recycler.decor.RectColorDecoration
import app.resources3.ResourceUtils
import app.ui.restaurant.cart.CartType3Registry
import app.ui.viewholder.GroupViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.databinding.FragmentLeaderboardBinding
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.leaderboard.repo.LBBottomBubbleData
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardData
import app.navigation.ActionHandlers
import app.ui.action.ActionClickEvent
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackImpression
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBorder
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import kotlin.math.sqrt
import app.ui.atomic.common.binding.view.ViewBindingAdapters

class LeaderBoardFragment : LazyStubFragment() {

    override fun getLayoutResourceId() = R.layout.fragment_leaderboard

    override fun createViewBinding(view: View) = FragmentLeaderboardBinding.bind(view)

    //region Component Fields
    var binding: FragmentLeaderboardBinding? = null
    //endregion

    //region Other Fields
    val viewModel: LeaderBoardVM by lazy {
        // Created on first access, which must happen while the fragment is attached because
        // requireActivity throws otherwise; ViewModelProvider keyed on this fragment hands back
        // the same instance across configuration changes.
        val activity = requireActivity()
        val interactionProvider =
            object : SnippetInteractionProvider(activity, "key_interaction_source_leaderboard", "") {}
        val factory = LeaderBoardVMFactory(interactionProvider)
        ViewModelProvider(this, factory)[LeaderBoardVM::class.java]
    }
    var adapter: UniversalAdapter? = null
    /**
     * Kept so bindHeader can remove the previous listener before adding a new one, and
     * onDestroyView can remove the last one; otherwise each rebind would stack another listener.
     */
    private var tooltipLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Both heights are written by HeightMeasurer after layout. While a value is below 1, each
     * bindHeader call measures it again, so a 0 height from an unlaid view is retried; a missing
     * view stores 1, which stops further tries.
     */
    var bottomContainerHeight: Float = 0.0f
    var topContainerHeight: Float = 0.0f
    /**
     * Updated by TooltipLayoutListener, where maxTooltipHeight lags one layout pass behind.
     * Example with passes measuring 40, 60 and 50: max becomes 1, then 40, then 60, while
     * tooltipHeight ends at 50; tooltipHeight starts at 1, so the first pass lifts max from 0 to
     * 1.
     */
    var maxTooltipHeight: Float = 0.0f
    var tooltipHeight: Float = 1.0f
    //endregion

    //region Lifecycle Methods
    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        // viewBinding is the object returned by createViewBinding above, so this cast holds only
        // while that override returns this binding type.
        binding = viewBinding as FragmentLeaderboardBinding
        showShimmerOverlay()
        // Observing with viewLifecycleOwner stops deliveries once the view is destroyed, so
        // results never reach a binding that onDestroyView has nulled.
        viewModel.data.observe(viewLifecycleOwner, LeaderBoardDataObserver(this))
        // Snippets are built disabled when CartType3Registry reports scrolling as off.
        val items = SnippetRendererFactory.buildSnippets(viewModel, isDisabled = !CartType3Registry.isScrollingEnabled)
        adapter = UniversalAdapter(
            items
        ).apply {
            // Pagination goes through LoadMoreListener below; HasMoreCheck gets the fragment for
            // its own checks.
            setLoadMoreHandler(LoadMoreListener())
            setPaginationCheck(HasMoreCheck(this@LeaderBoardFragment))
        }
        binding?.let {
            it.rvLeaderBoard?.let { recyclerView ->
                recyclerView.layoutManager =
                    SpanLayoutConfigGridLayoutManager(
                        recyclerView.context,
                        12,
                        spanLayoutConfigProvider = LeaderBoardItemProvider(this)
                    ).apply {
                        // Returns child views to the recycled pool when the RecyclerView is
                        // detached from its window.
                        this.recycleChildrenOnDetach = true
                    }
                // Tells the RecyclerView that adapter content changes do not change its own size,
                // so it can skip a full relayout for them.
                recyclerView.setHasFixedSize(true)
                adapter?.setViewPool(RecyclerView.RecycledViewPool())
                recyclerView.adapter = adapter
                // Backgrounds are drawn by an item decoration that takes its colors from
                // LeaderBoardBgColorProvider.
                recyclerView.addItemDecoration(RectColorDecoration(LeaderBoardBgColorProvider(recyclerView, this)))
            }
            it.toolbarLayout?.addOnOffsetChangedListener(LeaderBoardOffsetListener(this))
        }
        // Starts the first load; refreshData repeats this call after resetting the request type.
        viewModel.loadLeaderBoardData("")
        binding?.swipeRefreshLayout?.setOnRefreshListener { refreshData() }
        // Must stay paired with removeListener in onDestroyView; otherwise a bus event after the
        // view is gone would still run refreshData on this fragment.
        EventBus.addListener(ValdaLorPageKey, refreshObserver)
    }

    override fun onDestroyView() {
        // Runs while binding is still set, because the observer is reached through it and binding
        // is nulled a few lines below.
        tooltipLayoutListener?.let { binding?.llToolTip?.parentTooltip?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        tooltipLayoutListener = null
        super.onDestroyView()
        EventBus.removeListener(ValdaLorPageKey, refreshObserver)
        binding = null
        adapter = null
    }
    //endregion

    //region Other Methods
    inner class LoadMoreListener : AdapterItemFactory() {
        fun getPrefetchCount(): Int {
            return viewModel.loadMorePrefetchCount
        }

        override fun hasMore(): Boolean {
            return viewModel.hasMore
        }

        override fun createBinder(mContext: Context): GroupViewHolder = ReferralRenderer(mContext, this)

        /**
         * Marks the adapter's load-more state STARTED before asking the view model for the next
         * page.
         */
        override fun onLoadMore(lastVisibleItem: Any?) {
            adapter?.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            viewModel.loadMoreLeaderBoardData()
        }
    }

    /**
     * Held in a field so the same instance passed to EventBus.addListener can later be passed to
     * removeListener; a fresh lambda would not match it.
     */
    val refreshObserver =
        Observer<Event> {
            refreshData()
        }


    companion object {
        /**
         * The cast throws ClassCastException unless actionData holds ApiCallActionData; bindHeader
         * calls this only with the checkbox's clickActionData.
         */
        fun handleApiCallAction(fragment: LeaderBoardFragment, actionData: ActionItemData) {
            ApiCallActionHandler.callApi(
                (actionData.actionData as ApiCallActionData),
                LeaderBoardCallback(fragment),
                true
            )
        }
    }

    fun refreshData() {
        // Resets requestType to INITIAL so a reload that follows load-more calls is requested as
        // an initial load.
        viewModel.requestType = RequestType.INITIAL
        viewModel.loadLeaderBoardData("")
    }

    fun showShimmerOverlay() {
        // The overlay gets the leaderboard shimmer layout on a white background. When the overlay
        // is not a NitroOverlay, the as? cast skips setItem, but the background and visibility
        // lines still run.
        val item = UniversalOverlayData()
        item.backgroundColor = ResourceUtils.getColor(R.color.sushi_white)
        item.sizeType = 5
        item.overlayType = 3
        item.shimmerLayoutID = R.layout.shimmer_leaderboard
        (binding?.overlay as? NitroOverlay)?.setItem(item)
        binding?.overlay?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
        binding?.overlay?.let { ViewBindingAdapters.setVisible(it, true) }
    }

    /**
     * Can run many times. Each part is shown only when its data is present, so a null header hides
     * the top and bottom containers, the images, the tag and the tooltip, and clears the texts.
     */
    fun bindHeader(header: LBBottomHeaderData?) {
        binding?.llUserInfo?.llTopContainer?.tvInfoTitle?.setZTextData(
            ZTextData.Companion.create(
                46, header?.container1?.title
            )
        )

        binding?.llUserInfo?.llTopContainer?.tvInfoSubtitle?.setZTextData(
            ZTextData.Companion.create(
                44, header?.container1?.subtitle
            )
        )

        // The top container is shown only when container1 has a title; a subtitle alone stays
        // hidden.
        binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.let {
            ViewBindingAdapters.setVisible(it, header?.container1?.title != null)
        }

        binding?.llUserInfo?.llTopContainer?.ivRight?.loadZImageData(
            ZImageData.Companion.create(header?.container1?.rightImage)
        )

        binding?.llUserInfo?.llTopContainer?.ivRight?.let { ViewBindingAdapters.setVisible(it, header?.container1?.rightImage != null) }

        // Posted so the height is read after layout; mode 0 stores it in topContainerHeight.
        binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.post(HeightMeasurer(0, this))

        binding?.llUserInfo?.llTopContainer?.separator1?.setSeparatorConfig(header?.container1?.bottomSeparator)

        binding?.llUserInfo?.ivUser?.loadZImageData(
            ZImageData.Companion.create(header?.container2?.leftImage),
            true
        )

        binding?.llUserInfo?.ivUser?.let { ViewBindingAdapters.setVisible(it, header?.container2?.leftImage != null) }

        binding?.llUserInfo?.ivUserTag?.setZTextData(
            ZTextData.Companion.create(
                28, header?.container2?.topLeftTag?.tagText
            )
        )

        binding?.llUserInfo?.ivUserTag?.let { ViewBindingAdapters.setVisible(it, header?.container2?.topLeftTag != null) }

        // Posted because the corner radius is half the tag's laid-out height, which gives pill
        // ends: a 24 px tall tag gets a 12 px radius. The color falls back to red 500 when
        // tagColorData is missing or the fragment has no context.
        binding?.llUserInfo?.ivUserTag?.post(Runnable {
            val tagView = binding?.llUserInfo?.ivUserTag

            val tagColor =
                context?.getColorFromData(header?.container2?.topLeftTag?.tagColorData)
                    ?: ResourceUtils.getColor(R.color.sushi_red_500)

            tagView?.let { ViewUtils.setRoundedBackground(it, tagColor, ((binding?.llUserInfo?.ivUserTag?.height ?: 0) / 2).toFloat()) }

        })
        binding?.llUserInfo?.tvUserTitle?.setZTextData(
            ZTextData.Companion.create(
                36, header?.container2?.title
            )
        )

        // Unlike the other texts, the subtitle may be markdown, in grey 900 and capped at two
        // lines.
        binding?.llUserInfo?.tvUserSubtitle?.setMarkdownOrTextData(
            ZTextData.Companion.create(
                14, header?.container2?.subtitle,
                textColorRes = R.color.sushi_grey_900,
                maxLines = 2
            )
        )

        binding?.llUserInfo?.rightTag?.setZTextData(
            ZTextData.Companion.create(
                46, header?.container2?.subtitle1
            )
        )

        binding?.llUserInfo?.llBottomContainer?.separator3?.setSeparatorConfig(header?.container2?.bottomSeparator)

        binding?.llUserInfo?.llBottomContainer?.cbShowMe?.setCheckBoxData(
            ZCheckboxData.Companion.create(header?.container3?.checkBoxdata)
        )

        // The label takes only the raw text, not the styled ZTextData used elsewhere.
        binding?.llUserInfo?.llBottomContainer?.tvShowMe?.text = header?.container3?.title?.text

        binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.let {
            ViewBindingAdapters.setVisible(it, header?.container3?.checkBoxdata != null)
        }

        // Mode 1 stores the laid-out height in bottomContainerHeight.
        binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.post(HeightMeasurer(1, this))

        // Tapping the label and checking the box both run the same action: the shimmer first, then
        // the API call. Both do nothing when the checkbox has no click action.
        binding?.llUserInfo?.llBottomContainer?.tvShowMe?.setOnClickListener {
            header?.container3?.checkBoxdata?.clickActionData?.let {
                showShimmerOverlay()
                handleApiCallAction(this, it)
            }
        }

        // The isPressed check limits the call to user touches, so the change made by
        // setCheckBoxData on a rebind does not fire the API again.
        binding?.llUserInfo?.llBottomContainer?.cbShowMe?.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                header?.container3?.checkBoxdata?.clickActionData?.let {
                    showShimmerOverlay()
                    handleApiCallAction(this, it)
                }
            }
        }

        ((header?.bgColor ?: header?.container2?.bgColor)?.let {
            // Runs only when header.bgColor or, failing that, container2.bgColor is set. The fill
            // falls back to transparent when the color can't be resolved, with a grey 200
            // pico-width stroke.
            setRoundedStrokeBorder(
                binding?.llUserInfo?.llUserHeader,
                view?.context?.getColorFromData(it) ?: ResourceUtils.getColor(R.color.color_transparent),
                ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                ResourceUtils.getColor(R.color.sushi_grey_200),
                ResourceUtils.getDimension(R.dimen.sushi_spacing_pico).toInt()
            )
        })

        val bubbleData = header?.bubbleData
        // The bubble is styled only when bubbleData is present, while its visibility is set at the
        // end either way.
        if (bubbleData != null) {
            binding?.llToolTip?.parentTooltip?.let { parent ->
                parent.findViewById<ZImageView?>(R.id.triangle_view_above)?.let {
                    ViewBindingAdapters.setVisible(it, true)
                }
                parent.findViewById<ZImageView?>(R.id.triangle_view_below)?.let {
                    ViewBindingAdapters.setVisible(it, true)
                }
                parent.findViewById<ZTextView?>(R.id.bottom_container_text)
                    ?.setMarkdownOrTextData(ZTextData.Companion.create(12, bubbleData.title, maxLines = 2))
                parent.findViewById<FrameLayout>(R.id.bottom_container).apply {
                    val bgColor =
                        parent.context?.getColorFromData(bubbleData.bgColor)
                            ?: ResourceUtils.getColor(R.color.sushi_yellow_200)
                    // Stroke color is the first border color, else yellow 700. Width is the border
                    // width converted from dp to px, else the half-point dimension.
                    setRoundedStrokeBorder(
                        this,
                        bgColor,
                        ResourceUtils.getDimension(R.dimen.sushi_spacing_micro),
                        this@LeaderBoardFragment.context?.getColorFromData(bubbleData.border?.colors?.firstOrNull())
                            ?: ResourceUtils.getColor(R.color.sushi_yellow_700),
                        bubbleData.border?.width?.dpToPx()
                            ?: ResourceUtils.getDimensionPixelSize(R.dimen.dimen_point_five)
                    )
                }
                parent.findViewById<ZImageView>(R.id.triangle_view_below).apply {
                    // The lower triangle is pushed down by micro spacing, the same value used as
                    // the bubble's corner radius.
                    this.translationY = ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)
                }
                // The upper triangle sits lower by the border width along its diagonal
                parent.findViewById<ZImageView>(R.id.triangle_view_above).apply {
                    // Worked example: for a 1 dp border at density 2, dpToPx gives 2 px, so the
                    // upper triangle sits about 2.83 px below the lower one.
                    this.translationY = parent.findViewById<ZImageView>(R.id.triangle_view_below).translationY + sqrt(
                        2.0
                    )
                        .toFloat() * (bubbleData.border?.width?.dpToPx()?.toFloat()
                        ?: ResourceUtils.getDimension(R.dimen.dimen_point_five))
                }
                bubbleData.border?.colors?.firstOrNull()?.let {
                    // The lower triangle takes the border color and the upper triangle the fill
                    // color. Each keeps its earlier background when that value is absent.
                    parent.findViewById<ZImageView>(R.id.triangle_view_below)
                        .setBackgroundColor(
                            context?.getColorFromData(it)
                                ?: ResourceUtils.getColor(R.color.sushi_yellow_700)
                        )
                }

                bubbleData.bgColor?.let {
                    parent.findViewById<ZImageView>(R.id.triangle_view_above)
                        .setBackgroundColor(
                            context?.getColorFromData(it) ?: ResourceUtils.getColor(R.color.sushi_yellow_200)
                        )
                }

                // Removing the previous listener first keeps a single TooltipLayoutListener
                // registered however often bindHeader runs.
                tooltipLayoutListener?.let { parent.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
                val layoutListener = TooltipLayoutListener(bubbleData, this)
                tooltipLayoutListener = layoutListener
                parent.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
            }

        }
        // Hides the tooltip when the header has no bubble data, including when header itself is
        // null.
        binding?.llToolTip?.parentTooltip?.let { ViewBindingAdapters.setVisible(it, header?.bubbleData != null) }
    }
    //endregion

    class HeightMeasurer(private val mode: Int, private val owner: Any) : Runnable {
        /**
         * mode selects the container: 0 for top, 1 for bottom. Any other value throws
         * NullPointerException, and bindHeader passes only 0 and 1. owner must be a
         * LeaderBoardFragment or the cast throws.
         */
        override fun run() {
            when (mode) {
                0 -> {
                    val owner = owner as LeaderBoardFragment
                    // Measuring only while the value is below 1 keeps the first real height, even
                    // when later binds change the content.
                    if (owner.topContainerHeight < 1) {
                        owner.topContainerHeight =
                            owner.binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.height?.toFloat() ?: 1f
                    }
                }
                1 -> {
                    val owner = owner as LeaderBoardFragment
                    if (owner.bottomContainerHeight < 1) {
                        owner.bottomContainerHeight =
                            owner.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.height?.toFloat() ?: 1f
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    class TooltipLayoutListener(private val bubbleData: LBBottomBubbleData, private val fragment: LeaderBoardFragment) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Copies the previous pass's height into the maximum before replacing it with the
            // current one. A missing tooltip view records 1.
            if (fragment.maxTooltipHeight < fragment.tooltipHeight) {
                fragment.maxTooltipHeight = fragment.tooltipHeight
            }
            fragment.tooltipHeight = fragment.binding?.llToolTip?.root?.height?.toFloat() ?: 1f
        }
    }

    /** Whether the page's first successful load was tracked. */
    private var pageLoadTracked = false

    /**
     * Sends the page's impression event for the first successful load only; later pages, pull to
     * refresh and null data send nothing.
     */
    fun trackLeaderboardPageLoadSuccessEventOnce(data: LeaderBoardData?) {
        // The flag lives on this fragment instance, so a recreated fragment tracks its first load
        // again. It is set before tracking, so a tracker that throws is not retried.
        if (pageLoadTracked || data == null) return
        pageLoadTracked = true
        JsonHolder.helper?.getTracker()?.trackImpression(data)
    }

    /** Runs the action the page asks for on load (e.g. a deeplink or a popup). */
    fun handlePageActionData(action: ActionItemData) {
        // Returns without acting when the fragment is not attached to a context.
        val context = context ?: return
        // Unlike HandlePageActionDataLambda, which passes null, this passes a new ActionClickEvent
        // along with the action.
        ActionHandlers.activityNavigator?.handleAction(context, action, ActionClickEvent())
    }
}
