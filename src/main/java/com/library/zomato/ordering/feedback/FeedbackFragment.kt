/*
 * Hosts the feedback page. It reads a FeedbackInitModel from its arguments, builds a
 * fragment-scoped FeedbackViewModel from it and takes a FeedbackMediaViewModel shared with its
 * activity, then attaches observers, each given this fragment, to the LiveData of both models. The
 * list shows the models' items through a UniversalAdapter whose renderers capture the view models,
 * so the models must be set before the adapter is first read. Visible time is summed across
 * onStart and onStop so each dismissal reports the total. Review popups and action items call back
 * in through submit, the two callbacks and handleActionItem.
 */
package com.library.zomato.ordering.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.RefreshDispatcher
import app.feedback.journey.renderers.ItemRateRenderer
import app.feedback.journey.renderers.MediaSnippetRenderer
import app.feedback.journey.renderers.POSectionRenderer
import app.feedback.journey.renderers.RatingRenderer
import app.feedback.journey.renderers.ReviewInputRenderer
import app.feedback.journey.renderers.ReviewInputV2Renderer
import app.feedback.observers.ActionItemHandler
import app.feedback.observers.ActionItemObserver
import app.feedback.observers.AdapterListObserver
import app.feedback.observers.AlertObserver
import app.feedback.observers.FeedbackItemMapper2
import app.feedback.observers.FeedbackMediaViewModel
import app.feedback.observers.FeedbackViewModel
import app.feedback.observers.GalleryClickObserver
import app.feedback.observers.ItemColorProvider
import app.feedback.observers.ItemUpdateObserver
import app.feedback.observers.LimitToastObserver
import app.feedback.observers.LoaderVisibilityObserver
import app.feedback.observers.OverlayObserver
import app.feedback.observers.RangeChangedObserver
import app.feedback.observers.ScrollObserver
import app.feedback.observers.SelectedGalleryObserver
import app.feedback.observers.SelectedMediaObserver
import app.feedback.observers.SubmitEnabledObserver
import f.a.a.a.d.reviewpopup.ReviewPopupHelper
import app.feedback.submit.FeedbackApi
import app.feedback.submit.FeedbackViewModel2
import app.home.bookmark.SnippetRendererFactory
import app.menu.cart.adapters.PlaceholderSnippet
import app.ui.rv.SpacingDecoration
import app.recycler.decor.BackgroundColorDecoration
import app.ui.reviews.common.media.gallery.MediaLoader
import app.ui.reviews.common.media.gallery.repo.MediaRepository
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.data.PreviewTextPayload
import com.library.zomato.ordering.feedback.data.SelectedGalleryItemPayload
import com.library.zomato.ordering.feedback.data.SelectedMediaPayload
import com.library.zomato.ordering.feedback.helpers.FeedbackLayoutManager
import com.library.zomato.ordering.feedback.snippets.data.FeedbackMediaSnippetData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.views.GenericSpacingDecorationProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.android.synthetic.main.feedback_fragment_layout.*
import unnamed.FeedbackFragmentObserver
import app.feedback.observers.FeedbackTextObserver as IndexedObserver
import java.lang.ref.WeakReference
import app.utils.AndroidUtils

class FeedbackFragment : Fragment() {
    /**
     * Null until onViewCreated builds it. It stays null when the arguments held no
     * FeedbackInitModel, which is why every use goes through ?.
     */
    var viewModel: FeedbackViewModel? = null
    /**
     * Scoped to the activity rather than this fragment, so anything else in the activity asking
     * for FeedbackMediaViewModel gets the same instance. Set only when initModel exists.
     */
    var activityViewModel: FeedbackMediaViewModel? = null
    /**
     * Built on first read, capturing viewModel and activityViewModel as they are at that moment.
     * initView reads it only after onViewCreated has set them; reading it earlier would hand the
     * renderers nulls.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
                SnippetRendererFactory.buildSnippets(
                        SnippetInteractionProvider(requireActivity(), "key_interaction_source_feedbacks_page"),
                        listOf(
                                RatingRenderer(viewModel), POSectionRenderer(viewModel),
                                ItemRateRenderer(viewModel), ReviewInputRenderer(viewModel), MediaSnippetRenderer(activityViewModel),
                                PlaceholderSnippet(null), ReviewInputV2Renderer()
                        )
                )
        )

    }
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Taken from the "init_model" argument in onCreate. Its rating goes with every tracked action,
     * and it is passed to each dismissal.
     */
    var initModel: FeedbackInitModel? = null
    /**
     * Wall-clock millis recorded at the latest onStart.
     */
    var startTime: Long = 0L
    /**
     * Running total in millis. For example, a page visible from 0 to 4000, stopped, restarted at
     * 10000 and dismissed at 13000 gives 4000 + 3000 = 7000.
     */
    var timeSpent: Long = 0L

    //add the time spent on the page since the last start.
    fun updateTimeSpent() {
        timeSpent += (System.currentTimeMillis() - startTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any value that is not a FeedbackInitModel, null included, leaves initModel null and
        // finishes the host activity. finish() returns normally, so later callbacks can still run,
        // and onViewCreated checks initModel again.
        val model = arguments?.getSerializable("init_model")
        if (model is FeedbackInitModel) {
            initModel = model
        } else {
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.feedback_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (initModel != null) {
            // The factory gets the mapper, a FeedbackViewModel2 wrapping the init model and a
            // Retrofit FeedbackApi service, a MediaLoader holding the context weakly, and this
            // fragment. The model is scoped to this fragment, so it survives a view recreation but
            // not the fragment.
            viewModel = ViewModelProvider(
                    this,
                    FeedbackViewModel.FeedbackViewModelFactory(
                        FeedbackItemMapper2(),
                        FeedbackViewModel2(
                            initModel!!,
                            RetrofitHelper.createService(FeedbackApi::class.java)
                        ),
                        MediaLoader(WeakReference(context), MediaRepository.getInstance(context, null)),
                        this
                    )
            )[FeedbackViewModel::class.java]
            // Requested after viewModel and before initView, so both are set when the lazy adapter
            // captures them.
            activity?.let {
                activityViewModel = ViewModelProvider(it).get(FeedbackMediaViewModel::class.java)
            }
        } else {
            // initView and the click listener still run here, but every model access below goes
            // through ?., so nothing is observed or fetched.
            activity?.finish()
        }

        initView(view)

        // submit_button comes from the synthetic bindings of feedback_fragment_layout. A tap
        // submits only when the view model exists.
        submit_button?.setOnClickListener {
            viewModel?.submitFeedback()
        }
        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added afresh on the next onViewCreated instead of piling up.
        viewModel?.run {
            items?.observe(viewLifecycleOwner, AdapterListObserver(this@FeedbackFragment))
            itemUpdates?.observe(viewLifecycleOwner, ItemUpdateObserver(this@FeedbackFragment))
            // pageTitle and errorMessage share one observer class, told apart by the index passed
            // in.
            pageTitle?.observe(viewLifecycleOwner, IndexedObserver(0, this@FeedbackFragment))
            canSubmit?.observe(viewLifecycleOwner, SubmitEnabledObserver(this@FeedbackFragment))
            rangeChanged?.observe(viewLifecycleOwner, RangeChangedObserver(this@FeedbackFragment))
            scrollPosition?.observe(viewLifecycleOwner, ScrollObserver(this@FeedbackFragment))
            errorMessage?.observe(viewLifecycleOwner, IndexedObserver(1, this@FeedbackFragment))
            actionItem?.observe(viewLifecycleOwner, ActionItemObserver(this@FeedbackFragment))
            submitAction?.observe(viewLifecycleOwner, ActionItemHandler(this@FeedbackFragment))
            alert?.observe(viewLifecycleOwner, AlertObserver(this@FeedbackFragment))
            // dismiss and, further down, clearEvents likewise share one observer class, separated
            // by their index.
            dismiss?.observe(viewLifecycleOwner, FeedbackFragmentObserver<Any>(0, this@FeedbackFragment))
        }

        // Events posted to the activity-scoped media model from anywhere in the activity reach
        // this page.
        activityViewModel?.run {
            selectionEvents?.observe(viewLifecycleOwner, SelectedMediaObserver(this@FeedbackFragment))
            clearEvents?.observe(viewLifecycleOwner, FeedbackFragmentObserver<Any>(1, this@FeedbackFragment))
            galleryItemClickEvents?.observe(viewLifecycleOwner, GalleryClickObserver(this@FeedbackFragment))
        }

        viewModel?.run {
            galleryClick?.observe(viewLifecycleOwner, SelectedGalleryObserver(this@FeedbackFragment))
            limitToastEvents?.observe(viewLifecycleOwner, LimitToastObserver(this@FeedbackFragment))
            overlay?.observe(viewLifecycleOwner, OverlayObserver(this@FeedbackFragment))
            isLoading?.observe(viewLifecycleOwner, LoaderVisibilityObserver(this@FeedbackFragment))
        }
        // repo is the view model's data source. The fetch is started last, once all observers are
        // attached.
        viewModel?.run {
            repo.fetchData()
        }
    }

    /**
     * Finds the overlay and the list in the inflated view. The layout manager is set only when
     * context is non-null.
     */
    private fun initView(view: View)  {
        overlay = view.findViewById(R.id.overlay)
        val rv = view.findViewById<RecyclerView>(R.id.rv)
        ReviewPopupHelper.run {
            rv.layoutManager = context?.let {
                FeedbackLayoutManager(it, it)
            }
        }

        with(rv) {
            // This read creates the lazy adapter, so the view models must already be set.
            adapter = this@FeedbackFragment.adapter
            // Spacing comes from a provider reading the same adapter the list shows, and
            // backgrounds come from one reading this fragment.
            addItemDecoration(SpacingDecoration(GenericSpacingDecorationProvider(this@FeedbackFragment.adapter)))
            addItemDecoration(BackgroundColorDecoration(ItemColorProvider(this@FeedbackFragment)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
        // Starts a new visible interval each time the page is shown. The total stays in timeSpent.
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Banks the visible interval so time spent while stopped is not counted.
        updateTimeSpent()
    }

    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {
        // True only when data is a FeedbackMediaSnippetData whose extraData equals the payload's,
        // for any of the three media payload types; any other payload gives false. == uses equals,
        // so two null extraData values count as a match.
        return when(payload) {
            is SelectedMediaPayload -> data is FeedbackMediaSnippetData && (data.extraData == payload.extraData)
            is PreviewTextPayload -> data is FeedbackMediaSnippetData && (data.extraData == payload.extraData)
            is SelectedGalleryItemPayload -> data is FeedbackMediaSnippetData && data.extraData == payload.extraData
            else -> false
        }
    }

    /** Tracks a submit tapped in one of the page's review popups. */
    val generateAnalyticsCallback: () -> Unit = {
        viewModel?.trackAction(initModel?.rating, "popup_submit_tapped", "post_order_review")
    }

    /** Logs a submit from a review popup that could not be sent. */
    val generateExceptionCallback: (Throwable) -> Unit = { com.zomato.commons.logging.ZCrashLogger.logException(it) }

    /**
     * Submits the feedback from a review popup: [onSubmitted] is told once the submit is sent,
     * [onError] when it could not be.
     */
    fun submit(onSubmitted: () -> Unit, onError: (Throwable) -> Unit) {
        // onSubmitted runs as soon as submitFeedback returns, and a null viewModel skips the
        // submit but still reaches it. An exception thrown synchronously by submitFeedback or by
        // onSubmitted goes to onError.
        try {
            viewModel?.submitFeedback()
            onSubmitted()
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** An action tapped in a review popup, handled like the page's other actions. */
    fun actionCallback(data: ActionItemData) = handleActionItem(this, data)

    companion object {
        // Static for Java callers. Does nothing unless the fragment is attached and its activity
        // is neither finishing nor destroyed. "refresh_pages" only dispatches a refresh.
        // "dismiss_page" first handles the nested action, then dispatches, banks the time and
        // dismisses. Any other type, null data included, goes to
        // AndroidUtils.handleActionItemData.
        @JvmStatic
        fun handleActionItem(fragment: FeedbackFragment, data: ActionItemData?) {
            if(!fragment.isAdded)
                return
            val activity = fragment.activity ?: return
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            when (data?.actionType){
                "refresh_pages" ->  RefreshDispatcher.dispatchRefresh(data, null)
                "dismiss_page" -> {
                    // Recurses on the nested action before this page's own refresh and dismiss. An
                    // actionData that is not an ActionItemData arrives as null and falls to the
                    // else branch.
                    handleActionItem(fragment, data?.actionData as? ActionItemData)
                    RefreshDispatcher.dispatchRefresh(data, null)
                    // Same time banking and dismissal as ActionItemHandlerAction, with the same
                    // "tapped_submit_button" reason.
                    fragment.let {
                        //add the time spent on the page before dismissing
                        fragment.updateTimeSpent()
                        //dismiss feedback
                        fragment.viewModel?.dismissFeedback(it.initModel, "tapped_submit_button", it.timeSpent)
                    }
                }
                else -> AndroidUtils.handleActionItemData(data, activity)
            }
        }
    }
}
