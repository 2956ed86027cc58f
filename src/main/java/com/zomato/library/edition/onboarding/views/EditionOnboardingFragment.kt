/*
 * Shows an onboarding screen as a RecyclerView of mixed snippet types, fed by
 * OnboardingCardViewModel. onViewInflated binds the views and installs a span-config grid layout
 * manager, a per-item spacing decoration, a scroll listener and the shared UniversalAdapter. It
 * then copies the card type and source from the arguments into the view model, subscribes the
 * observer classes to its live data and triggers the card fetch. Renderer callbacks send clicks to
 * a bottom sheet, to the deep link navigator or to viewModel.rejectCard. Slider and earnings
 * callbacks recompute a weighted total from the adapter items and push it into the cashback slider
 * snippet as a partial-change payload.
 */
package com.zomato.library.edition.onboarding.views

import com.zomato.library.edition.misc.helpers.EditionSliderData
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.zomato.library.edition.EditionCardType
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionImageTextCarouselSnippetType2ItemData
import com.zomato.library.edition.misc.views.EditionOnboardingSheet
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.library.edition.onboarding.models.EditionCashbackSliderModel
import com.zomato.library.edition.onboarding.models.EditionSliderModel
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.doOnPost
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.ComposableRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

import app.resources3.ResourceUtils
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.overlay.EditionOverlayUtils
import shared.app.library.edition.misc.renderers.EditionButtonRenderer
import shared.app.library.edition.misc.renderers.EditionGridItemRenderer
import shared.app.library.edition.misc.renderers.EditionHeaderRenderer
import shared.app.library.edition.misc.renderers.EditionHorizontalItemRenderer
import shared.app.library.edition.misc.renderers.EditionImageRenderer
import shared.app.library.edition.misc.renderers.EditionImageTextCarouselRenderer
import shared.app.library.edition.misc.renderers.EditionListRenderer
import shared.app.library.edition.misc.renderers.EditionPillRenderer
import shared.app.library.edition.misc.renderers.EditionSeparatorRenderer
import shared.app.library.edition.misc.renderers.EditionTitleRenderer
import shared.app.library.edition.misc.views.button.EditionButtonListener
import shared.app.library.edition.misc.views.carousel.EditionImageTextCarouselListener
import app.edition.onboarding.vm.OnboardingCardViewModel
import edition.onboarding.bindings.AcceptObserver
import edition.onboarding.bindings.EarningsObserver
import edition.onboarding.bindings.ErrorObserver
import edition.onboarding.bindings.FloatingButtonObserver
import edition.onboarding.bindings.OverlayObserver
import edition.onboarding.bindings.RibbonObserver
import edition.onboarding.bindings.ScrollListener
import edition.onboarding.bindings.SpanItemProvider
import shared.app.library.edition.onboarding.views.renderers.EditionCardRenderer
import shared.app.library.edition.onboarding.views.renderers.EditionCashbackSliderRenderer
import shared.app.library.edition.onboarding.views.renderers.EditionEarningsRenderer
import shared.app.library.edition.onboarding.views.renderers.EditionInfoRenderer
import shared.app.library.edition.onboarding.views.renderers.EditionOnboardingItemRenderer
import shared.app.library.edition.onboarding.views.renderers.EditionSectionRenderer
import shared.app.library.edition.onboarding.views.renderers.EditionSliderRenderer
import shared.app.library.edition.onboarding.views.viewholders.card.CardClickListener
import shared.app.library.edition.onboarding.views.viewholders.earnings.ScrollCallback
import shared.app.library.edition.onboarding.views.viewholders.slider.SliderCallback
import app.ui.rv.ScrollHelper
import app.ui.rv.SpacingDecoration as SpacingConfigItemDecoration
import app.ui.rv.AnimationUtils2
import shared.app.ui.atomic.utils.common.rv.renderers.ComposedRvRenderer
import f.b.a.b.a.a.r.bind.ListItemGroup as HorizontalRvRenderer
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.android.listeners.OrderItemListener as GoToTopLevelHandler
import uilib.snippets.imagetext.type12.ImageTextSnippetListener
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import app.snippet.imagetext43.ImageTextInteraction
import app.ui.imagetext.snippets.ImageTextType12Delegate as ImageTextType12Renderer
import shared.app.ui.lib.universal.rv.renderers.ImageTextType31Listener
import shared.app.ui.lib.universal.rv.renderers.ImageTextType31Renderer
import app.ui.imagetext.snippets.ImageTextType3Delegate as ImageTextType3Renderer
import app.ui.imagetext.snippets.ImageTextType43Delegate as ImageTextType43Renderer
import shared.app.ui.lib.universal.rv.renderers.ZTextViewRenderer
import shared.app.ui.lib.universal.rv.renderers.ztextview.ZTextViewItemViewHolder

import unnamed.ClickListener

/**
 * Answers goToTopLevel by handing its RecyclerView and adapter to ScrollHelper.
 */
class EditionOnboardingFragment :
    LazyStubFragment(),
    GoToTopLevelHandler {
    /**
     * These view references stay null until onViewInflated assigns them, so every use in this
     * class goes through a safe call.
     */
    var recyclerView: RecyclerView? = null
    var acceptButtonContainer: LinearLayout? = null
    var acceptButtonText: ZTextView? = null
    var submitButton: ZButton? = null
    var floatingButtonContainer: LinearLayout? = null
    var floatingButtonIcon: ZIconFontTextView? = null
    var floatingButtonText: ZTextView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var scrollPosition: Int? = null

    /**
     * Resolved through a ViewModelProvider scoped to this fragment on the first read of viewModel.
     * The renderer callbacks read viewModel only when they are invoked, so building the adapter at
     * construction does not create the view model.
     */
    private val viewModelLazy: Lazy<OnboardingCardViewModel> =
        kotlin.lazy { ViewModelProvider(this).get(OnboardingCardViewModel::class.java) }

    val viewModel: OnboardingCardViewModel by viewModelLazy

    // One full renderer set, plus wrapper renderers that each nest their own renderer sets
    val adapter = UniversalAdapter(
        createPresenters() + listOf(
            ComposedRvRenderer(createPresenters()),
            EditionCashbackSliderRenderer(createPresenters(), createPresenters()),
            EditionSectionRenderer(createPresenters()),
        ),
    )

    /**
     * Created in onViewInflated and cleared in onDetach.
     */
    var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * indexOfFirst gives -1 when the adapter holds no EditionCardDisplayModel. The result is null
     * when the recycler or its layout manager is missing, or when the card's view is not currently
     * laid out.
     */
    fun findCardButton(): ZButton? {
        val position = adapter.items.indexOfFirst { it is EditionCardDisplayModel }
        val view = recyclerView?.layoutManager?.findViewByPosition(position)
        return view?.findViewById(R.id.btn_edition_card)
    }

    /**
     * Returns new renderer instances on every call. The adapter initializer calls it five times:
     * once for the top level, once for ComposedRvRenderer, twice for EditionCashbackSliderRenderer
     * and once for EditionSectionRenderer. Each nested list therefore gets its own renderer
     * objects. The snippets built with empty listener bodies render normally, but clicks on them
     * do nothing.
     */
    fun createPresenters(): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
        return listOf(
            ZTextViewRenderer(object : ZTextViewItemViewHolder.Interaction {
                override fun onZTextViewItemClicked(view: View, data: ZTextViewItemRendererData?) {}
            }),
            ImageTextType12Renderer(object : ImageTextSnippetListener {
                override fun onSnippetClicked(item: ImageTextSnippetDataType12) {}
            }),
            EditionGridItemRenderer(),
            ImageTextType31Renderer(object : ImageTextType31Listener {
                override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {}
            }),
            EditionHeaderRenderer(),
            EditionTitleRenderer(),
            EditionButtonRenderer(object : EditionButtonListener {
                override fun onEditionButtonClicked(data: EditionButtonData, position: Int) {
                    val itemType = data.itemType
                    // Only these two popup item types open an EditionOnboardingSheet. Any other
                    // type, including null, falls through to the button's click action.
                    if (itemType == "edition_cash_popup_snippet" ||
                        itemType == "zomato_pro_popup_snippet"
                    ) {
                        val fm = childFragmentManager
                        val bundle = Bundle()
                        // A missing card type or item type is stored as an empty string, so the
                        // sheet always receives both keys.
                        bundle.putString("card_type", viewModel.cardType?.type ?: "")
                        bundle.putString("popup_request_type", data.itemType ?: "")
                        val bottomSheetFragment = EditionOnboardingSheet()
                        bottomSheetFragment.arguments = bundle
                        bottomSheetFragment.show(fm, "EditionOnboardingSheet")
                    } else {
                        // Navigation is skipped when there is no click action, no navigator is
                        // set, or the fragment has no activity. return@let leaves only the inner
                        // lambda.
                        data.clickAction?.let { clickAction ->
                            EditionDeeplinkRouter.navigator?.let { navigator ->
                                val activity = activity ?: return@let
                                navigator.handleAction(activity, clickAction, false)
                            }
                        }
                    }
                }
            }),
            EditionImageRenderer(),
            EditionListRenderer(),
            EditionImageTextCarouselRenderer(object : EditionImageTextCarouselListener {
                override fun onCarouselItemClicked(data: EditionImageTextCarouselSnippetType2ItemData?) {
                    EditionDeeplinkRouter.navigator?.let { navigator ->
                        val activity = activity ?: return
                        data?.footerButton?.clickAction?.let { clickAction ->
                            navigator.handleAction(activity, clickAction)
                        }
                    }
                }
            }),
            EditionPillRenderer(),
            EditionSeparatorRenderer(),
            EditionEarningsRenderer(listener = object : ScrollCallback {
                // Hands the recompute to doOnPost on the RecyclerView instead of running it inside
                // this callback. Nothing happens if the recycler has not been bound yet.
                override fun onEarningsChanged() {
                    recyclerView?.let {
                        it.doOnPost { it1 -> updateEarningsValue(it1) }
                    }
                }
            }),
            EditionSliderRenderer(object : SliderCallback {
                // None of the arguments are read. updateEarningsValue rereads every slider's value
                // from the adapter items, so this runs the same recompute as onEarningsChanged.
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    value: Int,
                    fromUser: Boolean,
                    sliderData: EditionSliderModel,
                ) {
                    recyclerView?.let {
                        it.doOnPost { it1 -> updateEarningsValue(it1) }
                    }
                }
            }),
            HorizontalRvRenderer(
                listOf(
                    ImageTextType3Renderer(object : ImageTextType3Listener {
                        override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {}
                    }, 2),
                    EditionHorizontalItemRenderer(2),
                    EditionGridItemRenderer(2),
                    EditionOnboardingItemRenderer(2),
                ),
            ),
            EditionInfoRenderer(),
            EditionCardRenderer(object : CardClickListener {
                // The clicked card's data is not used; any card tap just tells the view model to
                // reject the card.
                override fun onCardClicked(data: EditionCardDisplayModel) {
                    viewModel.rejectCard()
                }
            }),
            ImageTextType43Renderer(object : ImageTextInteraction {
                // Same outcome as a card tap: the action data is ignored and rejectCard is called.
                override fun onImageTextType43Click(data: ActionItemData?) {
                    viewModel.rejectCard()
                }
            }),
        )
    }

    companion object {
        @JvmStatic
        fun updateAcceptButtonVisibility(
            fragment: EditionOnboardingFragment,
            shouldShow: Boolean,
        ) {
            // Acts only on a change of state. It fades the container in over 300 ms when it is
            // GONE and hides it at once when it is VISIBLE. An INVISIBLE container is left as it
            // is, and nothing happens before the views are bound.
            fragment.acceptButtonContainer?.let {
                if (shouldShow && it.visibility == View.GONE) {
                    AnimationUtils2.fadeIn(it, 300L).start()
                } else if (!shouldShow && it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
        }

        /**
         * Writes the card type as a Serializable and the source as a string under "card_type" and
         * "source", the keys onViewInflated reads back.
         */
        fun newInstance(
            cardType: EditionCardType,
            source: String?,
            extras: Bundle? = null,
        ): EditionOnboardingFragment {
            val fragment = EditionOnboardingFragment()
            val args = Bundle()
            args.putSerializable("card_type", cardType)
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_edition_onboarding

    /**
     * Delegates entirely to ScrollHelper with the current recycler, which may still be null, and
     * the adapter.
     */
    override fun goToTopLevel(): Boolean =
        ScrollHelper.handleGoToTopLevel(recyclerView, adapter)

    /**
     * Drops only the fragment's reference to the listener. The live data subscriptions end with
     * viewLifecycleOwner instead.
     */
    override fun onDetach() {
        super.onDetach()
        scrollListener = null
    }

    override fun onViewInflated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        recyclerView = view.findViewById(R.id.rv_edition_onboarding)
        acceptButtonContainer = view.findViewById(R.id.ll_button_accept)
        acceptButtonText = view.findViewById(R.id.tv_btn_accept)
        submitButton = view.findViewById(R.id.btn_submit_top)
        floatingButtonContainer = view.findViewById(R.id.ll_floating_button)
        floatingButtonIcon = view.findViewById(R.id.iftv_floating_button)
        floatingButtonText = view.findViewById(R.id.tv_floating_button)
        overlay = view.findViewById(R.id.no_edition_onboarding)

        // Span sizes come from a SpanItemProvider built around this fragment.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(activity, spanLayoutConfigProvider = SpanItemProvider(this))

        recyclerView?.addItemDecoration(
            SpacingConfigItemDecoration(
                object : SpacingConfigItemDecoration.SpacingProvider {
                    override fun getSpacingConfiguration(
                        position: Int,
                        itemView: View,
                        parent: RecyclerView,
                    ): SpacingConfiguration? {
                        // Chooses spacing per adapter position. ImageTextSnippetDataType31 items
                        // get the extra spacing dimension on the left, right and top. Other
                        // ComposableRvData items supply their own configuration. Any remaining
                        // item contributes one only if it is a SpacingConfigurationHolder;
                        // otherwise, and for a null item, the result is null.
                        var configuration: SpacingConfiguration? = null
                        val presenterData = adapter.getItem(position)
                        if (presenterData != null) {
                            if (presenterData is ImageTextSnippetDataType31) {
                                configuration = object : SpacingConfiguration {
                                    override fun getLeftSpacing(): Int =
                                        ResourceUtils
                                            .getDimen(R.dimen.sushi_spacing_extra)

                                    override fun getRightSpacing(): Int =
                                        ResourceUtils
                                            .getDimen(R.dimen.sushi_spacing_extra)

                                    override fun getTopSpacing(): Int = ResourceUtils.getDimen(R.dimen.sushi_spacing_extra)

                                    // Integer.MIN_VALUE is handed to the decoration as the bottom
                                    // value and is not interpreted here.
                                    override fun getBottomSpacing(): Int = Integer.MIN_VALUE
                                }
                            } else if (presenterData is ComposableRvData) {
                                configuration = presenterData.spacingConfiguration
                            } else {
                                configuration = (adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
                            }
                        }
                        return configuration
                    }
                },
            ),
        )

        // A fresh IntRef is given to ScrollListener as its mutable integer state. The cast matches
        // the nullable field's declared type.
        scrollListener = ScrollListener(this, kotlin.jvm.internal.Ref.IntRef())
        recyclerView?.addOnScrollListener(scrollListener as ScrollListener)

        // The adapter is attached after the layout manager, the decoration and the scroll listener
        // are in place.
        recyclerView?.adapter = adapter

        // Both clickable areas use the same ClickListener class and differ only in the first
        // constructor argument.
        submitButton?.setOnClickListener(ClickListener(0, this))
        floatingButtonContainer?.setOnClickListener(ClickListener(1, this))

        viewModel.apply {
            // Falls back to EditionCardType.INVALID when the argument is absent or not an
            // EditionCardType. Both fields are set before any observer is attached and before
            // fetchOnboardingDetails runs.
            cardType = arguments?.getSerializable("card_type") as? EditionCardType ?: EditionCardType.INVALID
            code = arguments?.getString("source")

            // Every observer is bound to viewLifecycleOwner, so a recreated view starts fresh
            // subscriptions without stacking them on old ones.
            getOverlayData()
                .observe(viewLifecycleOwner, OverlayObserver(this@EditionOnboardingFragment))
            getButtonAcceptData()
                .observe(viewLifecycleOwner, RibbonObserver(this@EditionOnboardingFragment))
            getSnippetSections()
                .observe(viewLifecycleOwner, EarningsObserver(this@EditionOnboardingFragment))
            errorCodes.observe(viewLifecycleOwner, ErrorObserver(this@EditionOnboardingFragment))
            acceptLiveData.observe(viewLifecycleOwner, AcceptObserver(this@EditionOnboardingFragment))

            getFloatingButtonData()
                .observe(viewLifecycleOwner, FloatingButtonObserver(this@EditionOnboardingFragment))
        }
        // Runs on every view inflation, so a recreated view requests the cards again.
        fetchOnboardingDetails()
    }

    /**
     * Loading the onboarding details goes through viewModel.getOnboardingCards().
     */
    fun fetchOnboardingDetails() {
        viewModel.getOnboardingCards()
    }

    private fun updateEarningsValue(it: RecyclerView) {
        // Totals, over every EditionCashbackSliderModel in the adapter, each bottom-section
        // slider's value times its sliderWeight. Each product is truncated to Int before it is
        // added, and a missing value or weight counts as 0. Example: sliders at 10 with weight 1.5
        // and at 4 with weight 2.0 give 15 + 8 = 23.
        var totalEarnings = 0
        adapter.items.forEach { item ->
            if (item is EditionCashbackSliderModel) {
                item.bottomSection?.sectionItems?.forEach {
                    val data = it.data
                    if (data is EditionSliderData) {
                        totalEarnings += ((data.editionSliderModel?.sliderProperties?.value ?: 0) * (data.editionSliderModel?.sliderWeight ?: 0f)).toInt()
                    }
                }
            }
        }

        // Only the first cashback slider model receives the result. If the item at that position
        // is not one, the cast gives null and nothing is updated.
        val position = adapter.items.indexOfFirst { it is EditionCashbackSliderModel }
        val earningsSnippet: EditionCashbackSliderModel? = adapter.getItem(position) as? EditionCashbackSliderModel
        earningsSnippet?.let {
            it.topSection?.sectionItems?.forEachIndexed { index, editionSectionItemModel ->
                val data = editionSectionItemModel.data
                if (data is EditionGenericListDeserializer.EditionEarningsValueModel) {
                    // Scales the total by percentageWeight, which defaults to 1 (the full total)
                    // when absent. With a total of 23 and weight 0.5 this gives 11.5, truncated to
                    // 11, which is written as the title text "11".
                    val earningsValue = (totalEarnings * (data.sliderValue?.percentageWeight ?: 1f)).toInt()
                    data.sliderValue?.titleData?.text = "$earningsValue"
                    data.sliderValue?.let {
                        // Rebinds the item with a payload that carries the slider value and its
                        // index in the top section, so only that row updates. The return stops
                        // after the first earnings item that has a sliderValue, so later ones keep
                        // their old text.
                        adapter.notifyItemChanged(position, EditionCashbackSliderRenderer.Payload.EarningsValueUpdate(it, index))
                        return
                    }
                }
            }
        }
    }

    fun updateOverlay(isLoading: Boolean) {
        // The loading flag alone decides the overlay data, which is then shown at the default size
        // on the bound overlay view.
        val data = EditionOverlayUtils.buildLoadingOverlayData(isLoading)
        EditionOverlayUtils.showOverlayWithDefaultSize(overlay, data)
    }
}
