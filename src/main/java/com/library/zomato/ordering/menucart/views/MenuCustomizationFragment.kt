/*
 * Shows a customisation list for one menu item and adds that item to the cart. initViewModel reads
 * the arguments and builds the view model through a factory, and most later methods read that view
 * model and the customisation type it stored. The renderers from createItemList are wired to
 * listener objects that pass selections, quantity steps, pill taps and debounced text-field input
 * on to the view model and its repository. For the healthy-meal and CD-menu types, LiveData
 * observers keyed by small integer codes drive the progress, empty-state, error-text and
 * keyboard-footer UI. A Job cancelled in onDestroy bounds the coroutines launched for text input.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import app.core.RouterHolder
import app.healthy.repo.HealthyMenuDataSource
import app.healthy.viewmodels.HealthyCustomisationViewModel
import app.home.bookmark.SnippetRendererFactory
import app.home.snippets.renderers.HomeSnippetRenderer
import app.menu.models.BaseModelItem
import app.menucart.callbacks.HealthyDataObserver
import app.menucart.callbacks.ImageClickAction
import app.menucart.callbacks.InfoClickAction
import app.menucart.callbacks.MenuItemStepperListener
import app.menucart.callbacks.MenuCustomisationGroupListener
import app.menucart.callbacks.TextClickAction
import app.menucart.factory.MenuCustomizationViewModelFactory
import app.cart.payment.MenuCartData
import app.cart.payment.CustomisationCart
import app.menu.cart.adapters.AddOnsCollapsibleAdapter
import app.menucart.rv.renderers.ChooseManyRenderer
import app.menucart.rv.renderers.ChooseOneRenderer
import app.menu.cart.adapters.CustomisationHeaderRenderer
import app.menucart.rv.renderers.CustomisationImageRenderer
import app.menucart.rv.renderers.CustomisationInfoRenderer
import app.menucart.rv.renderers.CustomisationOptionRenderer
import app.menucart.rv.renderers.CustomisationSpacingRenderer
import app.menucart.rv.renderers.CustomisationStepperRenderer
import app.menucart.rv.renderers.CustomisationTagsRenderer
import app.menucart.rv.renderers.CustomisationTextRenderer
import app.menucart.rv.renderers.MenuItemStepperRenderer
import app.menu.filter.AddOnsCollapsibleViewHolder
import app.menucart.utils.MenuCartHelper
import app.menucart.offers.snackbar.CustomisationScreenView
import app.menucart.viewmodels.CdMenuCustomisationViewModel
import core.menu.shared.ResMenuSharedModel
import app.review.write.tags.TagSelectionInteraction
import app.review.write.tags.TagSelectionView
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import app.analytics.AnalyticsEvent
import app.commons.ui.android.providers.OrderSdkComponentProviderContract
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.rv.SpacingDecoration
import app.ui.selection.CheckableGroup
import app.ui.selection.ChooseOneListener
import app.ui.snippets.image.ImageTextRenderer
import app.ui.snippets.renderers.SeparatorRenderer
import app.ui.snippets.renderers.TextFieldRenderer
import app.ui.textfield.TextFieldStyle
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.MenuCustomisationItemDecoration
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.R
import com.zomato.ui.android.emptyStates.NoContentView
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import unnamed.MenuCustomizationRunnable
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The tag callbacks of TagSelectionInteraction are empty further down. The fragment passes itself
 * as that interaction to CustomisationTagsRenderer.
 */
open class MenuCustomizationFragment : BaseMenuCustomizationFragment(), TagSelectionInteraction {
    /**
     * Null until initViewModel runs. It stays null when the factory returns anything other than a
     * MenuCustomisationViewModel, and in that case the sheet is dismissed.
     */
    override var viewModel: MenuCustomisationViewModel? = null
    /**
     * Null when the argument is missing or has another type. The factory then falls back to Menu,
     * but the type checks in this class compare against the raw value, so none of the HealthyMeal
     * or CDMenu branches run.
     */
    private var customizationType: CustomizationType? = null
    /**
     * Copied from customizationHelperData in initViewModel. It decides whether next-page data from
     * the healthy data source opens the restaurant menu.
     */
    private var setupOnlineOrdering: Boolean = false
    /**
     * The cake-message group row and its adapter index, found by getCakeMessageData. Once found,
     * the same index and row are returned on every later call.
     */
    private var cakeMessageData: IndexedValue<ChooseManyCustomisationData>? = null
    /**
     * The latest trimmed text reported by the form field. Each debounced coroutine compares the
     * field's current text against it before acting.
     */
    private var formFieldText: String? = null

    // Main-thread handler; its pending callbacks are cleared in onDestroy
    val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The base class gets the view model as its CustomisationScreenView, so this returns null
     * before initViewModel or after a failed creation.
     */
    override fun provideViewModel(): CustomisationScreenView? = viewModel

    /**
     * Only the CD-menu type hides the soft keyboard before the base class closes the sheet.
     */
    override fun dismissSheet(itemAdded: Boolean) {
        if (customizationType == CustomizationType.CDMenu) {
            ViewUtils.hideKeyboard(activity)
        }
        super.dismissSheet(itemAdded)
    }

    override fun initViewModel() {
        // Falls back to 0 when the fragment has no arguments.
        val position = arguments?.getInt("position") ?: 0
        setupOnlineOrdering = customizationHelperData.setupOnlineOrdering

        customizationType = arguments?.getSerializable("customization_type") as? CustomizationType

        // The three host dependencies are fetched only when the hosting context implements
        // OrderSdkComponentProviderContract, otherwise the factory gets null for each. The
        // fragment is passed as a WeakReference. create chooses the view model by type, and the
        // safe cast turns an unexpected result into null.
        viewModel = (MenuCustomizationViewModelFactory(
            WeakReference(this),
            position,
            get(CustomisationCart::class.java),
            (context as? OrderSdkComponentProviderContract)?.get(CoroutineScope::class.java),
            (context as? OrderSdkComponentProviderContract)?.get(ResMenuSharedModel::class.java),
            (context as? OrderSdkComponentProviderContract)?.get(MenuCartData::class.java),
            customizationHelperData
        ).create(customizationType ?: CustomizationType.Menu) as? MenuCustomisationViewModel)

        // Dismissing does not return early. The safe call on the next line simply does nothing
        // when viewModel is null.
        if (viewModel == null) {
            dismissSheet()
        }

        // Video taps reported by the view model reach videoListener below, which opens the
        // full-screen player and logs an event.
        viewModel?.videoListener = videoListener
    }

    override fun initDependencies(context: Context) {
        // When the context is not a VisibilityProvider, visibilityProvider keeps its earlier
        // value, and the keyboard-footer observer (type 4) is never registered.
        if (context is BaseMenuCustomizationFragment.VisibilityProvider) {
            visibilityProvider = context
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()

        // Returning false leaves the touch unconsumed, so scrolling and row clicks still work
        // while any open keyboard is dismissed.
        recyclerView.setOnTouchListener { _, _ ->
            hideKeyboardClearFocus()
            false
        }

        // The spacing decoration reads the adapter, so the gaps depend on the rows currently
        // shown.
        recyclerView.addItemDecoration(SpacingDecoration(MenuCustomisationItemDecoration(adapter)))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sendMediaImpression(0)
        // These two types load their content from a repository, so progress is shown at the start.
        // FragmentStateObserver codes 1 and 3 later set it from the repository's progress
        // LiveData.
        if (listOf(CustomizationType.HealthyMeal, CustomizationType.CDMenu)
                .contains(customizationType)
        ) {
            progressView.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // Cancelling the Job stops any debounced form-field coroutine that has not yet run.
        // Clearing the handler drops every pending message and callback.
        coroutineJob.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment pauses.
        ViewUtils.hideKeyboard(activity)
    }

    override fun setupCheckoutButtons() {
        super.setupCheckoutButtons()

        // The retry on the empty state is wired only when both the view model class and the
        // customisation type match. A HealthyCustomisationViewModel with another type gets no
        // retry.
        val healthyRepo = viewModel as? HealthyCustomisationViewModel
        if (healthyRepo != null) {
            if (customizationType == CustomizationType.HealthyMeal) {
                noContentView.setOnRefreshClickListener {
                    healthyRepo.healthyRepository.fetchData()
                }
            }
        }

        val cdMenuRepo = viewModel as? CdMenuCustomisationViewModel
        if (cdMenuRepo != null) {
            if (customizationType == CustomizationType.CDMenu) {

                noContentView.setOnRefreshClickListener {
                    cdMenuRepo.cdRepository.fetchData()
                }

                // For the CD-menu type, the add button first copies a clone of the selected item
                // into menuItem (see ItemClickListener) and then calls onAddToCart. Its corner
                // radius is set from the micro spacing dimension.
                val addOnsButton = addButton
                addOnsButton.setOnClickListener(ItemClickListener(this))
                addOnsButton.cornerRadius =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
        }
    }

    /**
     * Repository observers use the fragment as lifecycle owner, while the keyboard-visibility
     * observer uses viewLifecycleOwner. Observer codes: 0 and 2 set the empty state, 1 and 3 set
     * progress, 4 handles keyboard visibility.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        val healthyRepo = viewModel as? HealthyCustomisationViewModel
        if (healthyRepo != null) {
            if (customizationType == CustomizationType.HealthyMeal) {
                healthyRepo.pageDataLD?.observe(
                    this,
                    HealthyDataObserver(this, healthyRepo)
                )

                healthyRepo.healthyRepository.noContentVisibilityLD?.observe(this, FragmentStateObserver(0, this))
                healthyRepo.healthyRepository.progressVisibilityLD?.observe(this, FragmentStateObserver(1, this))

                healthyRepo.errorTextLD?.observe(this, ErrorTextObserver(0, this))

                (healthyRepo.healthyRepository.dataSource as? HealthyMenuDataSource)?.nextPageDataLD?.observe(this,
                        object : Observer<NextPageDataHealthy> {
                            // Acts only while an activity is attached and setupOnlineOrdering is
                            // true. The extras carry the model and a bottom-sheet flag. The
                            // router's menu intent gets the query-params map in EXTRA_BUNDLE,
                            // which becomes null if the map is not Serializable. That intent is
                            // nested under the standard intent extra key before OrderSDK.openMenu
                            // opens the menu.
                            override fun onChanged(data: NextPageDataHealthy) {
                                activity?.let {
                                    if (setupOnlineOrdering) {
                                        val model = data.menuCartModel
                                        val extras = Bundle()
                                        extras.putParcelable("init_model", model)
                                        extras.putBoolean("IS_BOTTOM_SHEET_MODE", true)
                                        val intent = RouterHolder.router?.getMenuIntent(it, model.resId)
                                        val bundle = Bundle()
                                        bundle.putSerializable(
                                            "query_params_map",
                                            model.queryParamsMap as? Serializable
                                        )
                                        intent?.putExtra("EXTRA_BUNDLE", bundle)
                                        extras.putParcelable(
                                            "android.intent.extra.INTENT",
                                            intent
                                        )
                                        OrderSDK.openMenu(model.resId, it, extras, null, "")
                                    }
                                }
                            }
                        })
            }
        }

        val cdMenuRepo = viewModel as? CdMenuCustomisationViewModel
        if (cdMenuRepo != null) {
            if (customizationType == CustomizationType.CDMenu) {
                cdMenuRepo.cdRepository.noContentVisibilityLD?.observe(this, FragmentStateObserver(2, this))
                cdMenuRepo.cdRepository.progressVisibilityLD?.observe(this, FragmentStateObserver(3, this))
                cdMenuRepo.errorTextLD?.observe(this, ErrorTextObserver(1, this))
            }
        }

        // Registered only when a VisibilityProvider was found in initDependencies. Footers are
        // added while the keyboard is shown and removed when it is hidden.
        visibilityProvider?.let {
            it.visibilityLiveData?.observe(
                    viewLifecycleOwner,
                FragmentStateObserver(
                    4,
                    this
                )
            )
        }
    }

    /**
     * The text is trimmed and then cut to the repository's maximum length. For example, "  Happy
     * Birthday  " becomes "Happy Birthday" (14 chars), and with maxMessageLength 10 it becomes
     * "Happy Birt". A blank result becomes null. A null message clears the message group's
     * selection. A non-empty message re-selects the group when shouldSelectGroup allows it. The
     * sheet closes only when addToCart returns true.
     */
    override fun onAddToCart() {
        val model = viewModel
        val message: String?
        if (model != null) {
            val trimmedMessage = model.repository.customisationMessage?.trim()
            // Message cut to the text field's maximum length, null when nothing was entered
            message = trimmedMessage?.subSequence(
                0,
                min(model.repository.maxMessageLength, trimmedMessage.length)
            )?.toString()?.takeIf { it.isNotEmpty() }
            // The group that holds the message options for the currently selected item.
            val group = MenuCartHelper.getMessageGroup(model.getSelectedItem())
            if (message == null || message.isBlank()) {
                model.repository.clearGroupSelection(group)
            } else if (model.repository.shouldSelectGroup(group)) {
                model.repository.resetGroupSelection(group)
            }
        } else {
            message = null
        }
        // Tracking fires only for a non-blank message, after the group selection above is settled.
        if (message?.takeIf { it.isNotBlank() } != null) {
            viewModel?.trackInstructionAdded("customization")
        }
        viewModel?.let {
            // The dish stepper count may be null when there is no stepper. addToCart receives it
            // as it is.
            if (it.addToCart(dishStepper?.count, customisationMessage = message)) {
                dismissSheet()
            }
        }
    }

    /**
     * Used by ChooseOneRenderer. Both checking and unchecking are passed to the view model with
     * the row's menu item.
     */
    private val menuItemListener = object : ChooseOneListener<BaseModelItem> {
        override fun onSelected(baseModel: BaseModelItem) {
            viewModel?.selectItem(baseModel.getzMenuItem())
        }

        override fun onDeselected(baseModel: BaseModelItem) {
            viewModel?.deselectItem(baseModel.getzMenuItem())
        }
    }

    private val quantityListener = object : MenuItemStepperListener {
        override fun onItemSelected(baseModel: BaseModelItem) {
            baseModel.getzMenuItem().id
            baseModel.getzMenuItem().quantity
        }

        // The minus tap lowers the quantity and the plus tap raises it, both through the view
        // model.
        override fun onItemRemoved(baseModel: BaseModelItem) {
            viewModel?.decreaseQuantity(baseModel.getzMenuItem())
        }

        override fun onItemUpdated(baseModel: BaseModelItem) {
            viewModel?.increaseQuantity(baseModel.getzMenuItem())
        }

    }

    /** The steppers of a group's options: plus adds one (the first also selects), minus removes one. */
    private val stepperListener = object : MenuItemStepperListener {
        override fun onItemSelected(baseModel: BaseModelItem) {
            viewModel?.selectItem(baseModel.getzMenuItem())
        }

        override fun onItemRemoved(baseModel: BaseModelItem) {
            viewModel?.decreaseQuantity(baseModel.getzMenuItem())
        }

        override fun onItemUpdated(baseModel: BaseModelItem) {
            viewModel?.increaseQuantity(baseModel.getzMenuItem())
        }
    }

    /** The option cards of a group shown as a horizontal row: one choice per group. */
    private val optionListener by lazy { MenuCustomisationGroupListener(this) }

    /**
     * Used by ChooseManyRenderer. The checkable group asks canCheck before it calls onChecked.
     */
    private val selectionListener = object : CheckableGroup.Listener<BaseModelItem> {
        override fun onUnchecked(baseModel: BaseModelItem) {
            viewModel?.deselectItem(baseModel.getzMenuItem())
        }

        override fun onChecked(baseModel: BaseModelItem) {
            viewModel?.selectItem(baseModel.getzMenuItem())
        }

        // Whether the group still allows more of its items to be selected
        override fun canCheck(baseModel: BaseModelItem): Boolean {
            // With no view model the answer is false, so no option can be checked.
            return viewModel?.canSelectMore(baseModel.getzMenuGroup()) ?: false
        }
    }

    /**
     * Toggles the tapped collapsible row. It then scans upward for the nearest
     * ChooseManyCustomisationData and toggles that group's expanded flag too. For example, with
     * the collapsible at 7 and the group at 4, rows 6 and 5 are skipped and row 4 is updated. When
     * no group sits above, only the collapsible flips and no event is sent.
     */
    private val addOnsListener = object : AddOnsCollapsibleViewHolder.AddOnsCollapsibleListener {
        override fun onAddOnsCollapsibleClicked(i: Int, item: AddOnsCollapsibleData) {
            // The adapter's current row at i is used, not the item argument. A row that is not
            // AddOnsCollapsibleData makes the whole tap a no-op.
            val collapsibleData = adapter.getItem(i) as? AddOnsCollapsibleData
            if (collapsibleData != null) {
                collapsibleData.isExpanded = !collapsibleData.isExpanded
                adapter.notifyItemChanged(i)
                // the group that this collapsible belongs to is above it
                for (it in i - 1 downTo 0) {
                    val addOnsData = adapter.getItem(it)
                    if (addOnsData is ChooseManyCustomisationData) {
                        addOnsData.zMenuGroup.isExpanded = !addOnsData.zMenuGroup.isExpanded
                        // The data is passed as the change payload, so the bound holder gets a
                        // partial update.
                        adapter.notifyItemChanged(it, addOnsData)
                        val sectionPosition = viewModel?.position ?: 0
                        val itemId = viewModel?.getSelectedItem()?.id
                        val groupName = addOnsData.zMenuGroup?.name
                        val isExpanded = (adapter.getItem(i) as? AddOnsCollapsibleData)?.isExpanded ?: false
                        val type = customizationType
                        val orderType = viewModel?.getOrderType()
                        val builder = AnalyticsEvent.builder()
                        // The CD-menu type wins first. Otherwise the event name depends on whether
                        // the order type is delivery. var4 records the collapsible's new state, 1
                        // for expanded and 0 for collapsed.
                        builder.eventName = if (type == CustomizationType.CDMenu) {
                            "CDNGMenuCustomizationViewMoreTapped"
                        } else if (orderType == OrderType.DELIVERY) {
                            "O2MenuCustomizationViewMoreTapped"
                        } else {
                            "PUMenuCustomizationViewMoreTapped"
                        }
                        builder.var1 = sectionPosition.toString()
                        builder.var2 = itemId ?: ""
                        builder.var3 = groupName ?: ""
                        builder.var4 = if (isExpanded) "1" else "0"
                        builder.send()
                        // Stops at the first group found, so only one group is toggled and one
                        // event is sent per tap.
                        break
                    }
                }
            }
        }
    }

    /**
     * The renderers are built by SnippetRendererFactory from the interaction provider plus two
     * renderer lists joined with +. The listener fields declared in this class are the ones handed
     * to the renderers.
     */
    override fun createItemList(): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> {
        val interactionProvider = SnippetInteractionProvider(
            requireActivity(),
            "key_interaction_source_menu_customisation_page",
        )

        // A missing color config passes null item colors to both choose renderers.
        val groupColorConfig = customizationHelperData.customisationBottomSheetColorConfig?.groupColorConfig
        val list = SnippetRendererFactory.buildSnippets(
            interactionProvider,
            arrayListOf(
                ImageTextRenderer(),
                MenuItemStepperRenderer(quantityListener),
                ChooseManyRenderer(
                    selectionListener,
                    groupColorConfig?.itemColorConfig
                ),
                ChooseOneRenderer(
                    menuItemListener,
                    groupColorConfig?.itemColorConfig
                ),
                CustomisationHeaderRenderer(
                    headerCallback
                ),
                AddOnsCollapsibleAdapter(addOnsListener),
                CustomisationStepperRenderer(stepperListener),
                CustomisationOptionRenderer(optionListener, viewModel?.getSnippetConfig()),
                PillRenderer(pillListener),
                SeparatorRenderer(),
                HomeSnippetRenderer(),
                CustomisationTagsRenderer(true, this),
                CustomisationSpacingRenderer()
            ) +
            arrayListOf(
                CustomisationInfoRenderer(InfoClickAction(this)),
                CustomisationImageRenderer(ImageClickAction(this)),
                CustomisationTextRenderer(TextClickAction(this))
            )
        )

        // Replace the default text field renderer with one bound to this fragment's form field interaction
        val textFieldRenderer = list.firstOrNull { it is TextFieldRenderer }
        // The replacement is appended at the end of the list, not put back in the old slot. When
        // the factory produced no TextFieldRenderer, none is added.
        if (textFieldRenderer != null) {
            list.remove(textFieldRenderer)
            list.add(
                TextFieldRenderer(
                    formFieldInteraction,
                    TextFieldStyle()
                )
            )
        }
        return list
    }

    /**
     * Shared by every form-field coroutine and cancelled in onDestroy.
     */
    private val coroutineJob = Job()
    /**
     * Coroutines run on the main dispatcher, so they can touch the view model and the RecyclerView
     * directly.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + coroutineJob)

    /**
     * Each field change stores its trimmed text and launches a coroutine. After 500 ms that
     * coroutine goes on only if the field's current trimmed text still equals the latest stored
     * text. Otherwise it returns without touching the repository.
     */
    val formFieldInteraction = object : FormFieldInteraction {
        override fun handleFormField(formField: FormFieldData?) {

            formFieldText = (formField as? TextFieldData)?.text?.text?.trim()
            scope.launch {
                // only act on the text once it has stayed unchanged for the delay
                delay(500)
                if ((formField as? TextFieldData)?.text?.text?.trim() != formFieldText) {
                    return@launch
                }
                try {
                    val textFieldData = (formField as? TextFieldData)
                    // Int.MAX_VALUE when the field sets no limit, so min in onAddToCart keeps the
                    // whole message. The repository keeps the untrimmed text, and onAddToCart
                    // trims it.
                    viewModel?.repository?.maxMessageLength =
                        textFieldData?.maxTextLength ?: Int.MAX_VALUE
                    viewModel?.repository?.customisationMessage = textFieldData?.text?.text

                    // message entered: select the cake message group if none of it is selected
                    if (!textFieldData?.text?.text
                            .isNullOrBlank() && viewModel?.repository?.isGroupUnselected(
                            getCakeMessageData()?.value?.zMenuGroup
                        ) == true
                    ) {
                        viewModel?.repository?.resetGroupSelection(getCakeMessageData()?.value?.zMenuGroup)
                        recyclerView.post(MenuCustomizationRunnable(0, this@MenuCustomizationFragment))
                        return@launch
                    }

                    // message cleared
                    if (textFieldData?.text?.text?.isBlank() == true) {
                        viewModel?.repository?.hideGroupItems(getCakeMessageData()?.value?.zMenuGroup)
                        recyclerView.post(MenuCustomizationRunnable(1, this@MenuCustomizationFragment))
                    }
                } catch (e: Exception) {
                    ZCrashLogger.logException(e)
                }
            }
        }

        // Focus changes have no effect here.
        override fun onFocusChange(hasFocus: Boolean) {
        }
    }

    /**
     * Finds the first ChooseManyCustomisationData whose group template type is
     * "group_template_type_cake_message_pills". For rows [header, stepper, cakeGroup] it returns
     * IndexedValue(2, cakeGroup). With no match the cache stays null, so the adapter is searched
     * again on the next call.
     */
    fun getCakeMessageData(): IndexedValue<ChooseManyCustomisationData>? {
        if (cakeMessageData == null) {
            val found = adapter.items.withIndex()
                .firstOrNull { it.value is ChooseManyCustomisationData && (it.value as? ChooseManyCustomisationData)?.zMenuGroup?.groupTemplateType == "group_template_type_cake_message_pills" }
            if (found != null) {
                // The filter above guarantees the value type, so this unchecked cast holds.
                cakeMessageData = found as IndexedValue<ChooseManyCustomisationData>
            }
        }
        return cakeMessageData
    }

    /**
     * Passed to the view model in initViewModel.
     */
    private val videoListener = object : VideoListener {

        override fun onVideoClicked(data: BaseVideoData?, playBackInfo: PlaybackInfo?) {
            // The player opens only while the activity is neither finishing nor destroyed. The
            // analytics event below is sent either way.
            activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                FullScreenVideoPlayer0Activity.start(
                    it,
                    data,
                    playBackInfo,
                    3,
                    viewModel?.position ?: 0
                )
            }
            val sectionPosition = viewModel?.position ?: 0
            val item = viewModel?.getSelectedItem()
            val type = customizationType
            val orderType = viewModel?.getOrderType()
            val builder = AnalyticsEvent.builder()
            // Same naming rule as the view-more event: CD menu first, then delivery versus pickup
            // from the order type.
            builder.eventName = if (type == CustomizationType.CDMenu) {
                "CDNGMenuCustomizationVideoTapped"
            } else if (orderType == OrderType.DELIVERY) {
                "O2MenuCustomizationVideoTapped"
            } else {
                "PUMenuCustomizationVideoTapped"
            }
            builder.var1 = sectionPosition.toString()
            builder.var2 = item?.id ?: ""
            builder.send()
        }

    }

    /**
     * Implemented by videoListener, which the view model calls when a video is tapped.
     */
    interface VideoListener {
        fun onVideoClicked(data: BaseVideoData?, playBackInfo: PlaybackInfo?)
    }

    /**
     * These tag callbacks leave the tags renderer's input unhandled.
     */
    override fun onTagInputFocused(view: TagSelectionView) {
    }

    override fun onTagRequested(
        question: String,
        type: String,
        position: Int,
        tagText: String
    ) {
    }

    override fun onTagSearchRequested(
        question: String,
        tagName: String,
        isSelected: Boolean,
        searchText: String,
        position: Int,
        type: String
    ) {
    }

    override fun onTextChanged(text: String) {
    }

    override fun onInteractionEnd() {
    }

    /**
     * Passed to PillRenderer. Only the suggested-pill callback does anything.
     */
    private val pillListener = object : PillView.PillListener {

        override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) {

        }

        override fun onAppliedPillClicked(data: FilterObject.FilterItem) {

        }

        // Writes the pill's text (empty if it has none) into the first TextFieldData row. It
        // reuses the existing TextData or creates one, then rebinds that row with a payload. When
        // the keyboard is not already shown, it opens the keyboard on the row's view and focuses
        // it. If that row is off screen, findViewByPosition returns null and nothing is focused.
        override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
            val item = adapter.items.withIndex()
                .firstOrNull { it.value is TextFieldData }
            if (item != null) {
                val text = data?.textData?.text ?: ""
                val textData = (item.value as? TextFieldData)?.text
                if (textData != null) {
                    textData.text = text
                } else {
                    (item.value as? TextFieldData)?.text = TextData(text)
                }
                adapter.notifyItemChanged(item.index, item.value)
                if ((activity as? BaseMenuCustomizationFragment.VisibilityProvider)?.visibilityLiveData?.value != true) {
                    val view = recyclerView.layoutManager?.findViewByPosition(item.index)
                    if (view != null) {
                        ViewUtils.showKeyboard(activity, view)
                    }
                    view?.requestFocus()
                }
            }
        }

        override fun onFilterPillClicked(categoryClicked: String?) {

        }

        override fun onPillClickListener(
            data: ActionItemData?,
            trackingDataProvider: FilterObject.FilterItem
        ) {

        }

        override fun setUpOSTour(view: WeakReference<View>, data: GuidedTourData?) {

        }

    }

    /**
     * The target is held as Any and cast back to the fragment on each click. Cloning the selected
     * item into menuItem happens before the add, and a failure there is only logged, so
     * onAddToCart still runs.
     */
    private class ItemClickListener(var target: Any) : View.OnClickListener {
        override fun onClick(view: View) {
            try {
                (target as MenuCustomizationFragment).run {
                    if (viewModel?.getSelectedItem() != null) {
                        menuItem = viewModel?.getSelectedItem()?.clone() as ZMenuItem
                    }
                }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
            }
            (target as MenuCustomizationFragment).onAddToCart()
        }
    }

    /**
     * The type code picks the effect: 0 and 2 toggle the empty-state view, 1 and 3 toggle
     * progress, 4 pads the list for the keyboard. Codes 0 to 3 treat a null value as false.
     */
    private class FragmentStateObserver<T>(var type: Int, var target: Any?) : Observer<T> {

        override fun onChanged(o1: T) {
            when (type) {
                0 -> {
                    val isVisible = o1 as Boolean? ?: false
                    (target as MenuCustomizationFragment).run {
                        noContentView.visibility = if (isVisible) View.VISIBLE else View.GONE
                        NoContentView.updateVisibility(noContentView, isVisible)
                    }
                }
                1 -> {
                    val progress = o1 as Boolean? ?: false
                    (target as MenuCustomizationFragment).progressView.visibility =
                        if (progress) View.VISIBLE else View.GONE
                }
                2 -> {
                    val isVisible = o1 as Boolean? ?: false
                    (target as MenuCustomizationFragment).run {
                        noContentView.visibility = if (isVisible) View.VISIBLE else View.GONE
                        NoContentView.updateVisibility(noContentView, isVisible)
                    }
                }
                3 -> {
                    val progress = o1 as Boolean? ?: false
                    (target as MenuCustomizationFragment).progressView.visibility =
                        if (progress) View.VISIBLE else View.GONE
                }
                // This code casts the value straight to Boolean, with no null fallback.
                4 -> {
                    val isVisible = o1 as Boolean
                    (target as MenuCustomizationFragment).run {
                        // keyboard shown: pad the list with footers and scroll the focused item into view
                        if (isVisible) {
                            val model = viewModel
                            if (model != null && !model.footersAdded) {
                                viewModel?.footersAdded = true
                                for (x in 0 until 4) {
                                    adapter.addItem(FooterData())
                                }
                                context?.let { ctx ->
                                    viewModel?.textFieldPosition?.let { focusPosition ->
                                        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                            focusPosition.toInt(),
                                            dpToPx(ctx, ResourceUtils.getDimension(com.library.zomato.ordering.R.dimen.sushi_spacing_loose)).toInt()
                                        )
                                    }
                                }
                                return
                            }
                        }
                        val model = viewModel
                        if (model != null && model.footersAdded) {
                            // Checks the last four rows from the end down and removes each footer.
                            // With 10 items, x runs 9, 8, 7, 6, and since it moves downward a
                            // removal never shifts a row still to be checked.
                            for (x in adapter.itemCount - 1 downTo adapter.itemCount - 4) {
                                if (adapter.getItem(x) is FooterData) {
                                    adapter.removeItem(x)
                                }
                            }
                            viewModel?.footersAdded = false
                        }
                    }

                }
            }
        }
    }

    /**
     * Both type codes render the error into errorMessage with the same text style and the red
     * color resource.
     */
    private class ErrorTextObserver(var type: Int, var target: Any) : Observer<TextData?> {
        override fun onChanged(textData: TextData?) {
            val errorMessage = (target as MenuCustomizationFragment).errorMessage
            if (type == 0) {
                setTextData(
                    errorMessage,
                    ZTextData.Companion.create(
                        23,
                        textData,
                        color = com.library.zomato.ordering.R.color.sushi_red_500
                    )
                )
            } else {
                setTextData(
                    errorMessage,
                    ZTextData.Companion.create(
                        23,
                        textData,
                        color = com.library.zomato.ordering.R.color.sushi_red_500
                    )
                )
            }
        }
    }

    companion object {

        /**
         * The base class builds the arguments from the helper data. Position and type are read
         * back in initViewModel, and the defaults give the plain menu type at position 0.
         */
        fun newInstance(
            customizationHelperData: CustomizationHelperData,
            customizationType: CustomizationType = CustomizationType.Menu,
            position: Int = 0
        ): MenuCustomizationFragment {
            val fragment = MenuCustomizationFragment()
            val args = BaseMenuCustomizationFragment.createArguments(customizationHelperData)
            args.putInt("position", position)
            args.putSerializable("customization_type", customizationType)
            fragment.arguments = args
            return fragment
        }


        /** Finds the horizontal container holding the given item and returns its position and items. */
        internal fun findHorizontalContainer(
            fragment: MenuCustomizationFragment,
            data: Any?
        ): Pair<Int, List<UniversalRvData>?>? {
            // Returns the first HorizontalRvData whose list passes the MutableList type check and
            // contains data, paired with its adapter index. Returns null when no container
            // matches.
            fragment.adapter.items?.forEachIndexed { i, it ->
                if (it is HorizontalRvData) {
                    val containerItems = it.horizontalListItems.takeIf { list -> list is MutableList<*> }
                    if (containerItems != null && containerItems.contains(data)) return Pair(i, it.horizontalListItems)
                }
            }
            return null
        }
    }
}
