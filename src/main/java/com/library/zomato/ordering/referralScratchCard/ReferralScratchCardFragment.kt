/*
 * Shows a paged list of referral scratch-card snippets and opens a detail screen when a card is
 * tapped. onViewCreated builds a Retrofit-backed repo, a snippet click handler and a
 * ReferralScratchCardVM, then wires a UniversalAdapter with diffing, pagination, grid layout and
 * decorations before requesting the first page. Pagination and the list's live data all go through
 * the same viewModel. A bus event that reports a scratched card makes the view model reload from
 * the start. The subscription is added in onStart and removed in onDestroy.
 */
package com.library.zomato.ordering.referralScratchCard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.actions.api.ReferralConstants
import app.events.Event
import app.events.EventBus
import app.home.bookmark.AdapterItemFactory
import app.home.bookmark.ReferralRenderer
import app.home.bookmark.SnippetRendererFactory
import app.recycler.decor.RectColorDecoration
import app.referral.scratch.OverlayDismissListener
import app.referral.scratch.ReferralHeaderObserver
import app.referral.scratch.ReferralItemColorProvider
import app.referral.scratch.ReferralItemProvider
import app.referral.scratch.ReferralPaginationCallback
import app.referral.scratch.ReferralResourceObserver
import app.referral.scratch.ReferralScratchCardApi
import app.referral.scratch.ReferralSnippetTransformer
import app.referral.scratch.ScratchCardLauncher
import app.resources3.ResourceUtils
import app.ui.rv.DiffCallback
import app.ui.rv.SpacingDecoration
import app.ui.util2.StatusBarUtils
import app.ui.viewholder.GroupViewHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererV2Type20
import java.io.ByteArrayOutputStream

class ReferralScratchCardFragment : BaseFragment() {

    companion object Companion {}

    /**
     * Inner class, so the adapter's diffing is tied to this fragment instance.
     */
    inner class SnippetDiffCallback : DiffCallback<UniversalRvData>() {
        /**
         * Type20 and type40 snippets match by id. Any other pair matches only when both are the
         * same concrete class.
         */
        override fun areItemsTheSame(p0: UniversalRvData, p1: UniversalRvData): Boolean {
            if (p0 is V2ImageTextSnippetDataType20 && p1 is V2ImageTextSnippetDataType20) {
                return p0.id == p1.id
            }
            if (p0 is V2ImageTextSnippetDataType40 && p1 is V2ImageTextSnippetDataType40) {
                return p0.id == p1.id
            }
            return p0.javaClass == p1.javaClass
        }

        // Contents match when the overlay is present on both items or absent on both.
        override fun areContentsTheSame(p0: UniversalRvData, p1: UniversalRvData): Boolean {
            if (p0 is V2ImageTextSnippetDataType20 && p1 is V2ImageTextSnippetDataType20) {
                return (p0.overlayContainer == null && p1.overlayContainer == null) ||
                        (p0.overlayContainer != null && p1.overlayContainer != null)
            }
            if (p0 is V2ImageTextSnippetDataType40 && p1 is V2ImageTextSnippetDataType40) {
                return (p0.overlayContainer == null && p1.overlayContainer == null) ||
                        (p0.overlayContainer != null && p1.overlayContainer != null)
            }
            // Pairs that are neither both type20 nor both type40 always count as unchanged, so
            // those rows are not rebound on content grounds.
            return true
        }
    }

    /**
     * Bridges the adapter's load-more hook to the view model. It reads viewModel at call time, so
     * it works only after onViewCreated has assigned it.
     */
    inner class PaginationHandler : AdapterItemFactory() {
        override fun hasMore(): Boolean {
            // Reports no more pages while viewModel is still null, so no load-more is triggered
            // before setup.
            return viewModel?.hasMore ?: false
        }

        override fun onLoadMore(adapter: Any?) {
            viewModel?.hitPaginationData()
        }

        /**
         * Builds the row the adapter uses for load-more, passing this handler to ReferralRenderer.
         */
        override fun createBinder(context: Context): GroupViewHolder {
            return ReferralRenderer(context, this)
        }
    }

    var contentAdapter: UniversalAdapter? = null
    var viewModel: ReferralScratchCardVM? = null
    var pageType: ReferralScratchCardActivity.PageType? = null
    /**
     * Guards type20 taps. It is cleared on a tap and set again 300 ms later on the main thread.
     */
    var isClickEnabled: Boolean = true
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Any event whose data is not RefreshPageData, or whose page is null, is ignored. The
     * null-safe equals returns false for a null receiver.
     */
    val eventObserver: Observer<Event> = Observer { event ->
        val refreshPageData: RefreshPageData? = event.data as? RefreshPageData
        if (refreshPageData?.page.equals("refresh_event_card_scratched")) {
            // Reloads from the first page, so cards already shown get their scratched state from
            // the server.
            viewModel?.hitInitialData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_referral_scratchcard, container, false)
    }

    override fun onDestroy() {
        // Removes the observer added in onStart, so the bus no longer holds this fragment.
        EventBus.unsubscribe(ReferralConstants.REF_EVENT, eventObserver)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        EventBus.subscribe(ReferralConstants.REF_EVENT, eventObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the argument is missing or of another type. The factory then falls back to
        // GENERIC_REWARDS.
        pageType = arguments?.getSerializable("page_type") as? ReferralScratchCardActivity.PageType
        // With no activity the view model is never created, and the viewModel!! below throws.
        activity?.let { fragmentActivity ->
            val apiService: ReferralScratchCardApi = RetrofitHelper.createService(ReferralScratchCardApi::class.java)
            val repo = ReferralScratchCardRepoImpl(apiService)
            // Click handler handed to the view model. Both overrides call super first, then add
            // navigation.
            val interactionProvider = object : SnippetInteractionProvider(fragmentActivity, "key_interaction_source_referral_flow") {
                override fun onZV2ImageTextSnippetType20Clicked(view: View, itemData: V2ImageTextSnippetDataType20?) {
                    super.onZV2ImageTextSnippetType20Clicked(view, itemData)
                    // Navigation runs only for a snippet with a click action and only once per 300
                    // ms window. A second tap within 100 ms is dropped.
                    if (itemData?.clickAction != null && isClickEnabled) {
                        // Ignore repeated taps for a short while.
                        isClickEnabled = false
                        handler.postDelayed({ isClickEnabled = true }, 300L)
                        val sharedViews = ArrayList<Pair<View, String>>()
                        val cardView = view.findViewById<CardView>(R.id.scratchviewcontainer)
                        val navBarBackground = fragmentActivity.findViewById<View>(android.R.id.navigationBarBackground)
                        // A hidden card is left out of the
                        // shared-element transition.
                        if (cardView != null && cardView.visibility == View.VISIBLE) {
                            val transitionName: String = cardView.transitionName
                            sharedViews.add(Pair.create<View, String>(cardView, transitionName))
                        }

                        // Adds the system navigation bar background under its framework transition
                        // name, so it takes part in the transition.
                        if (navBarBackground != null) {
                            sharedViews.add(Pair.create<View, String>(navBarBackground, "android:navigation:background"))
                        }

                        val detailIntent = Intent(fragmentActivity, ReferralScratchCardDetailActivity::class.java)
                        // Passes the tapped snippet's data to the detail screen under "key_data".
                        detailIntent.putExtra("key_data", itemData)
                        val container: View = cardView.findViewById(R.id.overlay_container)
                        var overlayBitmap: ByteArray? = null
                        // A view that is not laid out has zero size and cannot back a bitmap. In
                        // that case the extra is sent as null.
                        if (container.width > 0 && container.height > 0) {
                            val bitmap = Bitmap.createBitmap(container.width, container.height, Bitmap.Config.ARGB_8888)
                            // Draws the overlay container into an ARGB_8888 bitmap of its own
                            // size. For example, a 300×200 view gives a 300×200 image.
                            container.draw(Canvas(bitmap))
                            val outputStream = ByteArrayOutputStream()
                            // The snapshot is compressed as JPEG at quality 100 and sent as bytes
                            // in the intent.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                            overlayBitmap = outputStream.toByteArray()
                        }

                        detailIntent.putExtra("key_overlay_bitmap", overlayBitmap)
                        // The spread turns the list into varargs. An empty list gives a plain
                        // scene transition with no shared elements.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragmentActivity, *sharedViews.toTypedArray())
                        this@ReferralScratchCardFragment.startActivity(detailIntent, options.toBundle())
                    }
                }

                override fun onZV2ImageTextSnippetType40Clicked(view: View, itemData: V2ImageTextSnippetDataType40?) {
                    super.onZV2ImageTextSnippetType40Clicked(view, itemData)
                    val fragment: Fragment? = this@ReferralScratchCardFragment
                    // Launches only while the fragment is attached and its activity is neither
                    // finishing nor destroyed, so no activity is started from a dead context.
                    val addedFragment = if (fragment != null && fragment.isAdded) fragment else null
                    val activity = addedFragment?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ScratchCardLauncher.openDetailedScratchCard(activity, itemData?.clickAction, "loyalty_reward_page")
                    }
                }
            }

            // The factory receives the repo, the click handler, the page type and a snippet
            // transformer.
            val factory = ReferralScratchCardVM.ReferralScratchCardVMFactory(
                repo,
                interactionProvider,
                pageType ?: ReferralScratchCardActivity.PageType.GENERIC_REWARDS,
                ReferralSnippetTransformer()
            )
            // Scoped to this fragment through ViewModelProvider, so the same instance is returned
            // while the fragment's store lives.
            viewModel = ViewModelProvider(this, factory).get(ReferralScratchCardVM::class.java)
        }

        // Renderers are built from the view model, which must already exist here. The type20
        // renderer is passed in alongside them.
        val renderers = SnippetRendererFactory.buildSnippets(
            viewModel!!,
            arrayListOf(ImageTextViewRendererV2Type20(viewModel))
        )
        val adapter = UniversalAdapter(renderers)
        // Lets list updates be diffed with the id and overlay rules above.
        adapter.diffCallback = SnippetDiffCallback()
        adapter.setLoadMoreHandler(PaginationHandler())
        // Pagination check, layout span config and row color all receive this fragment, so they
        // can read its state.
        adapter.setPaginationCheck(ReferralPaginationCallback(this))
        contentAdapter = adapter
        val contentRecyclerView: Int = R.id.contentRecyclerView
        // Grid manager whose span per item comes from ReferralItemProvider.
        view.findViewById<ZTouchInterceptRecyclerView>(contentRecyclerView)?.layoutManager =
            SpanLayoutConfigGridLayoutManager(context, spanLayoutConfigProvider = ReferralItemProvider(this))

        view.findViewById<ZTouchInterceptRecyclerView>(contentRecyclerView)?.adapter = contentAdapter

        contentAdapter?.let { universalAdapter ->
            view.findViewById<ZTouchInterceptRecyclerView>(contentRecyclerView)?.let { recyclerView ->
                val sidePadding: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                // Spacing uses the page-side dimension and consults the adapter per position.
                val scProvider = ReferralSpacingConfigurationProvider(sidePadding, universalAdapter)
                recyclerView.addItemDecoration(SpacingDecoration(scProvider))
            }

            // Row background colors are drawn by a decoration, not by the rows.
            view.findViewById<ZTouchInterceptRecyclerView>(contentRecyclerView)
                ?.addItemDecoration(RectColorDecoration(ReferralItemColorProvider(this)))
        }

        // Configures the overlay that shows the shimmer_home_order shimmer while content loads.
        // The cast leaves this step out if the view is of another type.
        val nitroOverlay = view.findViewById<View>(R.id.referralFragmentNitroOverlay) as? NitroOverlay<NitroOverlayData>
        if (nitroOverlay != null) {
            val nitroOverlayData = NitroOverlayData()
            nitroOverlayData.setOverlayType(3)
            nitroOverlayData.setSizeType(1)
            nitroOverlayData.setShimmerLayoutID(R.layout.shimmer_home_order)
            nitroOverlay.setItem(nitroOverlayData)
        }

        view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.referralFragmentNitroOverlay)
            .setOverlayClickInterface(OverlayDismissListener<NitroOverlayData>(this))
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // even though the view model outlives it.
        viewModel?.responseLiveData?.observe(viewLifecycleOwner, ReferralResourceObserver<Any>(this))
        viewModel?.responseData?.observe(viewLifecycleOwner, ReferralHeaderObserver<Any>(this))
        // The first load is requested only after the observers are attached.
        viewModel?.hitInitialData()
    }

    /**
     * Makes the toolbar, back arrow and title visible again and resets their colors and the status
     * bar. It does nothing once the fragment has no context.
     */
    fun restoreToolbar() {
        if (context != null) {
            view?.findViewById<Toolbar>(R.id.toolbar_restaurant)?.setVisibility(View.VISIBLE)
            view?.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)?.setTextColor(-16777216)
            view?.findViewById<ZTextView>(R.id.restaurantName)?.setVisibility(View.VISIBLE)
            view?.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)?.setVisibility(View.VISIBLE)
            view?.findViewById<Toolbar>(R.id.toolbar_restaurant)?.setBackgroundColor(-1)
            activity?.let {
                StatusBarUtils.setLightStatusBar(it)
            }
        }
    }
}
