/*
 * Shows a bottom-sheet dialog with an item's customisation rows, a checkout button with a quantity
 * stepper, and a sticky header, and keeps them in sync with a view model's LiveData streams. The
 * setup order matters. onAttach reads the CustomizationHelperData argument, then calls
 * initDependencies and then initViewModel. onCreateView inflates and binds every view.
 * onActivityCreated builds the adapter, wires the buttons, registers observers, applies colours
 * and only then calls initialise(0). Subclasses supply the view model, the row renderers and the
 * dependency setup. The sheet's height follows the progress stream: peekRatio of the screen while
 * it is true, fitted to content (at most 90% of the screen) once it is false.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSmallHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationViewModel
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.emptyStates.NoContentView
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.progressView.ZProgressView
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.atomiclib.utils.setContinuousIconText
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import app.menucart.offers.snackbar.CustomisationScreenView
import app.menu.filter.MenuHeaderViewHolder
import app.menu.filter.PageSelectorViewHolder
import app.menucart.callbacks.BottomSheetAnimationListener
import app.menucart.callbacks.GenericBottomSheetClickListener
import app.cart.messages.CartMessageHelper
import app.navigation.ActionHandlers
import app.analytics.AnalyticsEvent
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.kit.common.sticky.AccordionPayloads
import app.resources3.KeyboardPaddingHelper
import app.resources3.ResourceUtils
import app.ui.extensions.common.applyCloseButtonStyle
import app.auth.social.getSafely
import app.commons.text.replacePlaceholders

/**
 * Subclasses must supply viewModel, createItemList, initViewModel and initDependencies. Most view
 * fields are lateinit and bound in onCreateView, so any method that reads them must run after that
 * point.
 */
abstract class BaseMenuCustomizationFragment : BaseBottomSheetProviderFragment() {

    /**
     * Root of the inflated layout. dismissSheet and hideKeyboardClearFocus check whether it is
     * initialised, so both can be called before onCreateView without throwing.
     */
    lateinit var mView: View
    lateinit var constraintLayout: ConstraintLayout
    lateinit var recyclerView: RecyclerView
    lateinit var addButton: ZButton
    lateinit var adapter: UniversalAdapter
    lateinit var dishStepper: ZStepper
    lateinit var buttonMessage: ZTextView
    lateinit var buttonTag: ZTag
    lateinit var icon: ZIconFontTextView
    lateinit var tagView: ZTag
    lateinit var tagViewText: ZTextView
    lateinit var containerView: LinearLayout
    lateinit var snackbar: View
    lateinit var stickyHeadContainer: StickyHeadContainer
    lateinit var stickyMenuHeader: FrameLayout
    lateinit var title: ZTextView
    lateinit var progressView: ZProgressView
    lateinit var noContentView: NoContentView
    lateinit var errorMessage: ZTextView
    lateinit var closeButtonContainer: FrameLayout
    lateinit var closeZButton: ZIconFontTextView

    lateinit var mOverlay: NitroOverlay<NitroOverlayData>

    /**
     * Holds a clone of the selected item, taken only when the add button finds no next tab.
     * onDismiss passes it to trackCustomizationDismissed, so it stays null if the sheet closes any
     * other way.
     */
    var menuItem: ZMenuItem? = null

    /**
     * Last carousel page reported by pageChangeListener. Each rows update copies it into the
     * carousel row, so the carousel keeps its page when the list is refreshed.
     */
    var currentPosition: Int = 0
    /**
     * Written by dismissSheet and read in onDismiss, so it always reflects how the most recent
     * dismissal was requested.
     */
    var checkoutDone: Boolean = false

    /**
     * Makes the recycler's minimum height get fixed only once, from its first measured height.
     * Later, shorter lists then cannot shrink the sheet.
     */
    var hasSetMinHeight = false

    /**
     * Scrolls so that position 1 sits at the top, which pushes the first row out of view. It is
     * posted from setupRecyclerView and removed again in onDestroy.
     */
    private val scrollOutImageRunnable = Runnable {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(1, 0)
    }

    lateinit var customizationHelperData: CustomizationHelperData

    /**
     * These containers are nullable, and setupCheckoutButtons only toggles their visibility
     * through safe calls.
     */
    var buttonContainer: LinearLayout? = null
    var buttonContainerBottom: LinearLayout? = null
    var buttonLeft: ZButton? = null
    var buttonRight: ZButton? = null

    lateinit var miniMessageContainer: ZTextView

    var visibilityProvider: VisibilityProvider? = null

    /**
     * Posting defers the measurement until after layout, so mView.height is real. The cap is 90%
     * of the screen. With a 2000 px screen the cap is 1800: a 2100 px view goes through
     * adjustSheetHeight(1800), while a 1200 px view is pinned at 1200 and its peek is also set to
     * 1200, so the sheet opens fully.
     */
    open fun adjustHeightToContent() {
        mView.post {
            val viewHeight = mView.height
            val contentHeight = (ViewUtils.getScreenHeight() * .9).toInt()

            if (viewHeight > contentHeight) {
                adjustSheetHeight(contentHeight)
            } else {
                ViewUtils.setViewHeight(mView, viewHeight)
                setSheetPeekHeight(viewHeight)
            }
        }
    }

    /**
     * Every call on this property uses a safe call, so a null view model leaves the sheet showing
     * its static layout with no rows and no reactions.
     */
    abstract val viewModel: CustomisationScreenView?

    abstract fun createItemList(): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>

    /**
     * Called from onAttach after initDependencies. It must leave viewModel ready before
     * onActivityCreated registers observers and calls initialise.
     */
    abstract fun initViewModel()

    /**
     * Called from onAttach after customizationHelperData has been assigned, so an implementation
     * can read it.
     */
    abstract fun initDependencies(context: Context)

    /** The view model the sheet's rows and host read from; by default the sheet's [viewModel]. */
    open fun provideViewModel(): CustomisationScreenView? = viewModel

    /**
     * The adapter must exist before the observers write rows into it. The observers are registered
     * before initialise(0), so the view model is initialised only once the sheet is listening.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        setupCheckoutButtons()
        observeViewModel()

        // The colour config is optional. Each colour is applied only when getColorFromData
        // resolves it to a non-null value, so any colour left out keeps the layout's default.
        customizationHelperData.customisationBottomSheetColorConfig?.let { colorConfig ->
            context?.getColorFromData(colorConfig.bgColor)?.let { bgColor ->
                constraintLayout.setBackgroundColor(bgColor)
            }
            // This looks up button_container again by id. It is the same view that the
            // buttonContainer field holds.
            context?.getColorFromData(colorConfig.checkoutViewColorConfig?.bgColor)
                ?.let { checkoutViewBgColor ->
                    requireView().findViewById<LinearLayout>(R.id.button_container)
                        .setBackgroundColor(checkoutViewBgColor)
                }
            // Applies the config's stepper colours through CartMessageHelper after
            // setupCheckoutButtons has set the default stepper colours, so the config's colours
            // are the ones that stay.
            context?.let {
                CartMessageHelper.setStepperColorConfig(
                    it,
                    dishStepper,
                    colorConfig.checkoutViewColorConfig?.stepperColorConfig
                )
            }
        }

        viewModel?.initialise(0)
    }

    /**
     * Records the flag for onDismiss before dismissing. The guard skips dismissal when the view
     * was never created or the fragment is no longer added. dismissAllowingStateLoss lets the
     * sheet close even after the host's state has been saved.
     */
    open fun dismissSheet(isCheckoutClick: Boolean = false) {
        checkoutDone = isCheckoutClick
        hideKeyboardClearFocus()
        if (this::mView.isInitialized && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The argument key must match the one used in createArguments. If the argument is missing or
     * of another type, a default CustomizationHelperData is used instead, so the lateinit field is
     * always set before initDependencies runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val localCustomisationHelperData =
            arguments?.getSerializable("customizationHelperData") as? CustomizationHelperData
        customizationHelperData = localCustomisationHelperData ?: CustomizationHelperData()
        initDependencies(context)
        initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetEditTextDialogTheme)
    }

    /**
     * Fraction of the screen used as peek height while loading. For example, 0.6 of a 2000 px
     * screen gives a 1200 px peek and a 1200 px overlay.
     */
    open val peekRatio: Float
        get() = 0.6f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the activity's inflater rather than the one passed in. attachToRoot is
        // false because the dialog attaches the returned view itself.
        mView = LayoutInflater.from(activity).inflate(
            R.layout.fragment_menu_customisation,
            container,
            false
        )
        constraintLayout = mView.findViewById(R.id.fragment_menu_customisation_constraint_layout)
        recyclerView = mView.findViewById(R.id.recycler_view)
        addButton = mView.findViewById(R.id.button)

        dishStepper = mView.findViewById(R.id.dish_stepper_customisations)
        buttonMessage = mView.findViewById(R.id.proOfferView)
        // buttonTag and tagView are both bound to R.id.tagView, so they refer to the same view,
        // and a visibility change through either one affects both.
        buttonTag = mView.findViewById(R.id.tagView)
        icon = mView.findViewById(R.id.tagViewIcon)
        tagView = mView.findViewById(R.id.tagView)
        tagViewText = mView.findViewById(R.id.tagViewText)
        containerView = mView.findViewById<LinearLayout>(R.id.tagContainer)
        val containerTagView: FrameLayout = mView.findViewById(R.id.containerTagView)
        mOverlay = mView.findViewById(R.id.overlay_view)
        snackbar = mView.findViewById(R.id.messageContainer)
        stickyHeadContainer = mView.findViewById(R.id.sticky_container)
        stickyMenuHeader = mView.findViewById(R.id.menu_header)
        title = mView.findViewById(R.id.title)
        progressView = mView.findViewById(R.id.progress_view)
        noContentView = mView.findViewById(R.id.no_content_view)
        errorMessage = mView.findViewById(R.id.error_msg)
        closeButtonContainer = mView.findViewById(R.id.closeButtonContainer)
        closeZButton = mView.findViewById(R.id.closeButton)

        buttonContainer = mView.findViewById(R.id.button_container)
        buttonContainerBottom = mView.findViewById(R.id.button_container_bottom)

        buttonLeft = mView.findViewById(R.id.button_left)
        buttonRight = mView.findViewById(R.id.button_right)

        miniMessageContainer = mView.findViewById<ZTextView>(R.id.miniMessageContainer)

        // Configures the loading overlay with the cart shimmer layout. The count stream later
        // changes its overlay type.
        mOverlay.setItem(
            NitroOverlayData().apply {
                overlayType = 0
                sizeType = 1
                shimmerLayoutID = R.layout.cart_shimmer_layout
            }
        )
        // Tapping the overlay asks the view model to refresh.
        mOverlay.setOverlayClickInterface(object : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
            override fun onOverlayClick(data: NitroOverlayData) {
                viewModel?.refresh()
            }
        })

        // Rounds the corners manually; the extra height keeps the bottom corners out of view
        constraintLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val roundedCorner: Float = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height + roundedCorner.toInt(),
                    roundedCorner
                )
            }
        }
        // Without clipToOutline the rounded outline would only affect shadows; with it, the
        // sheet's content is clipped to the rounded shape.
        constraintLayout.clipToOutline = true

        // Dismissing from the container passes the default false, so onDismiss reports that
        // checkout was not done.
        closeButtonContainer.setOnClickListener {
            dismissSheet()
        }

        closeZButton.setStrokedBackground(
            ResourceUtils.getColor2(R.color.sushi_black), null, null
        )

        // Dismissing from this button sets checkoutDone to true, and that value is what onDismiss
        // reports to the view model.
        closeZButton.setOnClickListener { dismissSheet(isCheckoutClick = true) }
        closeZButton.applyCloseButtonStyle()

        // Open hook, so a subclass can keep the close button hidden.
        showCloseButton()

        return mView
    }

    /**
     * The handler lives in the companion object and is shared by all instances. Only this
     * instance's delayed scroll from setupRecyclerView is removed from it.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacks(scrollOutImageRunnable)
        super.onDestroy()
    }

    /**
     * Passes the cloned item and the checkout flag back to the view model when the sheet is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        viewModel?.trackCustomizationDismissed(menuItem, checkoutDone)
        super.onDismiss(dialog)
    }

    /**
     * The window animation is cleared before pausing and restored 100 ms after resume. Returning
     * to this screen therefore does not replay the slide animation, while a later dismissal still
     * animates.
     */
    override fun onPause() {
        dialog?.window?.setWindowAnimations(-1)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        view?.let {
            it.postDelayed({
                dialog?.window?.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog)
            }, 100)
        }
    }

    /**
     * Works in one of two modes. When the config hides checkout, both button containers are hidden
     * and the mini message is shown only if the config has a snackbar, using the snackbar's
     * bgColor or grey 700 as a fallback. Otherwise the mini message is hidden, the top container
     * is shown and the button and stepper get wired.
     */
    open fun setupCheckoutButtons() {
        if (customizationHelperData.customisationConfig?.hideCheckoutButton == true) {
            buttonContainer?.visibility = View.GONE
            buttonContainerBottom?.visibility = View.GONE
            customizationHelperData.customisationConfig?.snackbar?.let {
                miniMessageContainer?.visibility = View.VISIBLE
                miniMessageContainer?.setBackgroundColor(
                    miniMessageContainer.context.getColorFromData(
                        customizationHelperData.customisationConfig?.snackbar?.bgColor
                    )
                        ?: ResourceUtils.getColor2(R.color.sushi_grey_700)
                )
            }
        } else {
            miniMessageContainer?.visibility = View.GONE
            buttonContainer?.visibility = View.VISIBLE
            buttonContainerBottom?.visibility = View.GONE

            // While the view model still reports a next tab, the button moves to that tab (source
            // "button") instead of adding. Only when no tab is left is the selected item cloned
            // into menuItem and an add attempted. A failed clone is logged and the add still goes
            // ahead.
            addButton.setOnClickListener {
                val clickAction = viewModel?.getNextTabId()

                if (clickAction != null) {
                    viewModel?.onTabSelected(clickAction, "button")
                } else {
                    try {
                        if (viewModel?.getSelectedItem() != null) {
                            menuItem = viewModel?.getSelectedItem()?.clone() as ZMenuItem
                        }
                    } catch (e: Throwable) {
                        ZCrashLogger.logException(e)
                    }
                    dismissOnStepperZero()
                }
            }

            // The corner radius is set here in code, with the sushi micro spacing as its value.
            addButton.cornerRadius =
                addButton.context.getPixelOffset(com.zomato.ui.android.R.dimen.sushi_spacing_micro)

            // Transitions are turned off before the default colours are set. The colour config in
            // onActivityCreated may later override these colours.
            dishStepper.setTransitionEnabled(false)
            dishStepper?.setStepperColors(
                bgColor = ResourceUtils.getColor2(R.color.sushi_black),
                bgStroke = ResourceUtils.getColor2(R.color.sushi_red_500),
                labelColor = ResourceUtils.getColor2(R.color.sushi_red_500),
                iconColor = ResourceUtils.getColor2(R.color.sushi_red_050)
            )
            // A decrement at a count of one or less closes the sheet instead of going to zero. For
            // example, count 3 leads to onQuantityChanged(2, true, 2). An increment is sent only
            // while the add button is enabled, and the visibility stream controls that state.
            dishStepper?.setStepperInterface(object : ZStepper.StepperInterface {
                override fun onDecrement() {
                    if (dishStepper.count <= 1) {
                        dismissSheet()
                    } else {
                        viewModel?.onQuantityChanged(dishStepper.count - 1, true, 2)
                    }
                }

                override fun onIncrement() {
                    if (addButton.isEnabled) {
                        viewModel?.onQuantityChanged(dishStepper.count + 1, true, 1)
                    }
                }

                override fun onIncrementFail() {}
            }
            )
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the sheet's view is
     * destroyed.
     */
    open fun observeViewModel() {
        viewModel?.getRvItemsLiveData()?.observe(viewLifecycleOwner, Observer { menuCustomizationItems ->
            val carouselData = menuCustomizationItems.find {
                it is MenuCustomisationsCarouselData
            }
            carouselData?.let {
                (it as? MenuCustomisationsCarouselData)?.currentPosition = currentPosition
            }

            var pastCarouselInList = false
            // Finds the tab strip row in the current adapter list: the first HorizontalRvData
            // whose first child is a MenuCustomisationTabRvData. The result is -1 when there is
            // none.
            val startPosition = adapter.items.indexOfFirst { element ->
                if (element is HorizontalRvData) {
                    val first = element.horizontalListItems?.getSafely(0)
                    return@indexOfFirst (first is MenuCustomisationTabRvData)
                }
                return@indexOfFirst false
            }
            pastCarouselInList = (startPosition >= 0)

            // Updates only part of the list when a tab was not just selected and a tab strip
            // exists. Rows up to and including the strip are not notified, so the strip keeps its
            // state. This relies on the strip being at the same index in the new list. Example:
            // strip at 2 and 10 new rows notifies positions 3 to 9, which is a count of 7.
            val shouldUpdate = (viewModel?.isTabSelected()?.not() ?: false) && pastCarouselInList
            if (shouldUpdate) {

                val shouldUpdateCount = (menuCustomizationItems.size - startPosition - 1)

                adapter.items.clear()
                adapter.items.addAll(menuCustomizationItems)
                adapter.notifyItemRangeChanged(startPosition + 1, shouldUpdateCount)
            } else {
                // Any other case replaces the rows with a copy of the emitted list.
                adapter.setItems(ArrayList(menuCustomizationItems))
            }

            // Resetting the flag means only the emission that follows a tab selection takes the
            // full-replace path.
            viewModel?.setTabSelected(false)

            // Lists with two or fewer rows get the smaller femto bottom padding; longer lists get
            // the loose padding.
            recyclerView.setPadding(
                recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd,
                if (menuCustomizationItems.size <= 2)
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                else
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            )

            // Waits for the item animations to finish before measuring. If loading is still
            // flagged, the peek animates over 600 ms from its current value to the content height,
            // capped at 90% of the screen. Example: with a 2000 px screen, a 2100 px view is set
            // to 1800 and the peek animates to 1800.
            recyclerView.runAfterAnimations {
                if (viewModel?.getProgressLiveData()?.value == true) {
                    val contentHeight: Int = (ViewUtils.getScreenHeight() * .9).toInt()
                    val mViewHeight = mView.height

                    val sheetHeight =
                        if (mViewHeight > contentHeight) contentHeight.apply { ViewUtils.setViewHeight(mView, this) } else mViewHeight

                    val behavior = BottomSheetBehavior.from(mView.parent as View)
                    val animator = ValueAnimator.ofInt(behavior?.peekHeight ?: 0, sheetHeight)
                    animator.duration = 600
                    animator.addUpdateListener(BottomSheetAnimationListener(behavior))
                    animator.start()
                }
                if (!hasSetMinHeight) {
                    recyclerView.minimumHeight = recyclerView.measuredHeight
                    hasSetMinHeight = true
                }
            }
        })

        // A true value sizes both the peek and the overlay to peekRatio of the screen, so the
        // shimmer fills the visible sheet. A false value hands sizing to adjustHeightToContent.
        viewModel?.getProgressLiveData()?.observe(viewLifecycleOwner, Observer { adjustDialogHeightWhenDataComes ->
            if (adjustDialogHeightWhenDataComes) {
                val behavior = BottomSheetBehavior.from(mView.parent as View)
                // Based on height of the screen calculating height of loading view
                // according to peek ratio
                val screenHeight = ViewUtils.getScreenHeight()
                val finalHeight = (peekRatio * screenHeight).toInt()
                behavior?.peekHeight = finalHeight

                ViewUtils.setViewHeight(mOverlay, finalHeight)
            } else {
                adjustHeightToContent()
            }
        })

        // Receives a pair of a CarouselViewEntity list and a selected index, and opens the gallery
        // only while the activity is alive. Entities of type "media" or "media_type_2" are
        // skipped. Each one skipped before the selected index lowers that index, so it points at
        // the same photo in the filtered list. Example: [media, photo, photo] with index 2 becomes
        // index 1.
        viewModel?.getPhotosLiveData()?.observe(viewLifecycleOwner, Observer {
            if (isAdded) {
                val activity = activity?.takeIf { activity ->
                    !activity.isFinishing and !activity.isDestroyed
                } ?: return@Observer

                val mediaList = arrayListOf<ZPhotoDetails>()
                val carouselViewEntityList: List<CarouselViewEntity> =
                    it.first as List<CarouselViewEntity>
                var selectedPosition: Int = it.second as Int
                carouselViewEntityList.forEachIndexed { index, entity ->
                    when (entity.type) {
                        "media",
                        "media_type_2" -> {
                            if (index < selectedPosition) {
                                selectedPosition--
                            }
                        }

                        else -> {
                            // Every photo that is kept gets exists set to true, the "open_gallery"
                            // id, and its URL stripped of any query string before it is added to
                            // the list.
                            entity.photo?.apply {
                                exists = true
                                id = "open_gallery"
                                url = Uri.parse(url)
                                    .buildUpon()
                                    .clearQuery()
                                    .build()
                                    .toString()
                                mediaList.add(this)
                            }
                        }
                    }
                }
                // A negative index is clamped to 0, so the gallery always opens on a valid start
                // position.
                if (selectedPosition < 0) {
                    selectedPosition = 0
                }
                // Mirror mode is turned on only when more than one photo is passed to the gallery.
                val mirrorMode: Boolean = mediaList.size > 1
                activity.startActivity(
                    ActionHandlers.handler?.generateGalleryIntent(
                        activity,
                        mediaList,
                        selectedPosition,
                        false,
                        mirrorMode
                    )
                )
            }
        })

        // The same flag enables the add button and the stepper together. Because onIncrement
        // checks addButton.isEnabled, a false value also blocks increments.
        viewModel?.getVisibilityLiveData()?.observe(viewLifecycleOwner, Observer {
            addButton.isEnabled = it
            if (it) {
                dishStepper?.enableStepper()
            } else {
                dishStepper?.disableStepper()
            }
        })

        // A true value hides the stepper; a false value shows it.
        viewModel?.getButtonEnabledLiveData()?.observe(viewLifecycleOwner, Observer {
            dishStepper?.visibility = if (it) View.GONE else View.VISIBLE
        })

        // When button data is present, the message is drawn in white with the prefix and suffix
        // icons at the 500 text size. Otherwise only the plain message is set.
        viewModel?.getAddButtonMessageLiveData()?.observe(viewLifecycleOwner, Observer {
            val buttonData = it.buttonData
            if (buttonData != null) {
                addButton.setContinuousIconText(
                    it.message.toString(),
                    ContextCompat.getColor(requireContext(), com.zomato.ui.lib.R.color.sushi_white),
                    buttonData.suffixIcon?.code,
                    buttonData.prefixIcon?.code,
                    ResourceUtils.getDimensionPixelOffset2(com.zomato.ui.lib.R.dimen.sushi_textsize_500).toFloat()
                )
            } else {
                addButton.text = it.message
            }
        })

        // Fills the "customisation_price" key of the snackbar title with the emitted value. If the
        // value or the snackbar config is missing, the text is cleared.
        viewModel?.getSpannableTextLiveData()?.observe(viewLifecycleOwner, Observer {
            miniMessageContainer.text = if (it != null && customizationHelperData.customisationConfig?.snackbar != null) {
                val valueMap = mutableMapOf(
                    "customisation_price" to it.toString()
                )
                customizationHelperData.customisationConfig?.snackbar?.title?.text?.replacePlaceholders(valueMap)
            } else null
        })

        // The emitted value is passed straight to the overlay as its type.
        viewModel?.getCountLiveData()?.observe(viewLifecycleOwner, Observer { type ->
            mOverlay.setOverlayType(type)
        })

        // Writes the text into the error_message view. If loading is still flagged, the sheet
        // shrinks to 40% of the screen, for example 800 px on a 2000 px screen.
        viewModel?.getTextDataLiveData()?.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ZTextView?>(R.id.error_message).setTextData(it)
            if (viewModel?.getProgressLiveData()?.value == true) {
                adjustSheetHeight((ViewUtils.getScreenHeight() * 0.4f).toInt())
            }
        })

        // The stepper count comes only from this stream; the stepper callbacks report changes but
        // do not set the count themselves.
        viewModel?.getTagLiveData()?.observe(viewLifecycleOwner, Observer { count ->
            dishStepper?.setCount(count)
        })

        // A null value hides both the button message and the snackbar container; any value shows
        // both, with the text in blue 500.
        viewModel?.getQuantityLiveData()?.observe(viewLifecycleOwner, Observer {
            buttonMessage.setZTextData(ZTextData.create(21, it, colorResId = R.color.sushi_blue_500))
            buttonMessage.visibility = if (it != null) View.VISIBLE else View.GONE
            snackbar.visibility = if (it != null) View.VISIBLE else View.GONE
        })

        // A tag whose prefix icon code equals "e89a" is drawn in the custom container with a
        // separate icon and text, and the ZTag is hidden. Any other tag uses the ZTag. In both
        // paths, fewer than two gradient colours gives a solid background (the first colour, or
        // blue 500), and two or more gives a top-to-bottom gradient.
        viewModel?.getSubtitleLiveData()?.observe(viewLifecycleOwner, Observer<TagData> {
            if (it?.tagText?.prefixIcon?._code == "e89a") {
                containerView.visibility = View.VISIBLE
                tagView.visibility = View.GONE
                tagViewText.text = it?.tagText?.text
                icon.text = it?.tagText?.prefixIcon?.code
                it?.gradientColorData?.cornerRadius =
                    ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                // Example: a single gradient colour takes this solid branch, and an empty or
                // missing list falls back to blue 500.
                if ((it?.gradientColorData?.colors?.size ?: 0) < 2) {
                    var tagBackGroundColor =
                        ResourceUtils.getColor2(R.color.sushi_blue_500)
                    if (it?.gradientColorData?.colors?.getSafely(0) != null) {
                        tagBackGroundColor = containerView.context.getColorFromData(
                            it.gradientColorData?.colors?.getSafely(0)
                        ) ?: ResourceUtils.getColor2(R.color.sushi_blue_500)
                    }
                    containerView.background =
                        containerView.setRoundedBackground(
                            tagBackGroundColor,
                            radius = 0f
                        )
                } else {
                    val gradientDrawable: GradientDrawable? = it?.gradientColorData?.run {
                        this.getLinearGradientColorDrawable(
                            containerView.context,
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM
                        )
                    }
                    containerView.background = gradientDrawable
                }

                // Screens at 400 dpi or below get the smaller dimen_11 icon size.
                if (containerView.context.resources.displayMetrics.densityDpi <= 400) {
                    icon.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        containerView.context.resources.getDimension(com.zomato.ui.lib.R.dimen.dimen_11)
                    )
                }
            } else {
                containerView.visibility = View.GONE
                tagView.visibility = View.VISIBLE
                // Here the first gradient colour becomes the tag colour before the ZTag data is
                // built. For two or more colours, the tag is set first and its background is then
                // replaced by the gradient.
                if ((it?.gradientColorData?.colors?.size ?: 0) < 2) {
                    it?.tagColorData = it?.gradientColorData?.colors?.getSafely(0)
                    tagView.setZTagDataWithVisibility(
                        ZTagData.fromTagData(
                            it,
                            solidBgColor = R.color.sushi_blue_500,
                            borderColor = 0
                        )
                    )
                } else {
                    tagView.setZTagDataWithVisibility(
                        ZTagData.fromTagData(it, solidBgColor = R.color.sushi_blue_500, borderColor = 0)
                    )
                    it?.gradientColorData?.cornerRadius =
                        ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                    val gradientDrawable: GradientDrawable? =
                        it?.gradientColorData?.run {
                            this.getLinearGradientColorDrawable(
                                containerView.context,
                                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                            )
                        }
                    tagView.background = gradientDrawable
                }
            }
            // With no tag, the message is centred and the shared tag view is hidden. With a tag,
            // the message is start-aligned, and a click listener is attached only if the tag has a
            // click action.
            if (it == null) {
                buttonMessage.gravity = Gravity.CENTER
                buttonTag.visibility = View.GONE
            } else {
                buttonMessage.gravity = Gravity.START
                it.clickAction?.let { clickAction ->
                    buttonTag.setOnClickListener(
                        GenericBottomSheetClickListener(
                            clickAction,
                            this
                        )
                    )
                }
            }
        })

        // Each emitted title is shown as a short toast, but only while the fragment is added and
        // its activity is neither finishing nor destroyed.
        viewModel?.getTitleLiveData()?.observe(viewLifecycleOwner, Observer {
            if (isAdded) {
                val activity = activity?.takeIf { activity ->
                    !activity.isFinishing and !activity.isDestroyed
                } ?: return@Observer
                Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * filterIsInstance keeps only the renderers from createItemList. The image scroll-out runs
     * only when the sheet was opened from the stepper and the config asks for it, 200 ms later
     * through the shared handler. The sticky decoration pins section and small header rows.
     */
    open fun setupRecyclerView() {
        adapter = UniversalAdapter(createItemList().filterIsInstance<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        if (customizationHelperData.entryByStepper && customizationHelperData.customisationConfig?.shouldScrollOutImage == true) {
            mainHandler.postDelayed(scrollOutImageRunnable, 200)
        }
        recyclerView.addItemDecoration(
            AccordionPayloads(
                stickyHeadContainer,
                listOf(
                    MenuCustomisationSectionData::class.java,
                    MenuCustomisationSmallHeaderData::class.java
                ),
                false
            )
        )

        stickyHeadContainer.setDataCallback(stickyHeadCallback)
    }

    /**
     * A tap clears truncate on the tapped header's data. A tag tap toggles the favourite state
     * using the selected item's id, or an empty id if no item is selected. An info tap asks the
     * action handler to show info.
     */
    val headerCallback = object : MenuHeaderViewHolder.HeaderInteraction {
        override fun onItemTapped(position: Int) {
            (adapter.getItem(position) as? MenuCustomisationHeaderData)?.truncate = false
        }

        override fun onTagTapped(position: Int) {
            adapter.getItem(position)?.let {
                if (it is MenuCustomisationHeaderData) {
                    viewModel?.toggleItemFavoriteState(
                        it.state,
                        viewModel?.getSelectedItem()?.id ?: ""
                    )
                }
            }
        }

        override fun onInfoTapped() {
            activity?.let {
                ActionHandlers.handler?.showInfo(it, false, "")
            }
        }
    }

    /**
     * Stores the page so the next rows update can restore it, then sends that page's media
     * impression.
     */
    val pageChangeListener = object : PageSelectorViewHolder.PageSelectorListener {
        override fun onPageSelected(position: Int) {
            currentPosition = position
            sendMediaImpression(position)
        }
    }

    /**
     * Scans from the top for the first header or small header row and shows its title, whatever
     * the scroll direction. If no such row exists, the sticky views are left as they are.
     */
    val stickyHeadCallback = object : StickyHeadContainer.DataCallback {
        override fun onDataChange(scrollingDownwards: Int) {
            // Finds the first header item to show its title in the sticky header
            for (i in 0 until adapter.itemCount) {
                val universalRvData = adapter.getItem(i)
                if (universalRvData is MenuCustomisationHeaderData || universalRvData is MenuCustomisationSmallHeaderData) {
                    stickyHeadContainer.visibility = View.VISIBLE
                    stickyMenuHeader.visibility = View.VISIBLE
                    title.text = (universalRvData as? MenuCustomisationHeaderData)?.title
                        ?: (universalRvData as? MenuCustomisationSmallHeaderData)?.title
                    break
                }
            }
        }

        override fun onHeaderVisibilityChange(hasChildWithFocus: Boolean) {
        }
    }

    /**
     *  Tracks an impression of the media shown at the given position.
     *  @param position the position of the media being shown currently
     */
    fun sendMediaImpression(position: Int) {
        // An empty or missing media list gives null media. Otherwise position must be a valid
        // index, because get is called on the list directly.
        val media = viewModel?.getSelectedItem()?.media?.takeIf { it.isNotEmpty() }?.get(position)
        val resId: Int = viewModel?.getResId() ?: 0
        val item = viewModel?.getSelectedItem()
        val mediaType = media?.type
        val url = when (media?.type) {
            "video" -> {
                (media?.mediaData as? NetworkVideoData)?.url
            }
            "image" -> {
                (media?.mediaData as? ImageData)?.url.toString()
            }
            else -> {
                null
            }
        }

        val customizationType = CustomizationType.Menu
        val orderType = (viewModel as? MenuCustomisationViewModel)?.getOrderType()
        // A delivery order type selects the O2 event name. Any other order type, or a view model
        // that is not a MenuCustomisationViewModel, selects the PU name.
        val eventName =
            if (customizationType == CustomizationType.CDMenu)
                "CDNGMenuCustomizationMediaImpression"
            else if (orderType == OrderType.DELIVERY)
                "O2MenuCustomizationMediaImpression"
            else
                "PUMenuCustomizationMediaImpression"

        // var1 is the res id (0 when unknown), var2 is the item id, and var3 and url fall back to
        // empty strings.
        val impressionEvent = AnalyticsEvent.builder()
        impressionEvent.eventName = eventName
        impressionEvent.var1 = resId.toString()
        impressionEvent.var2 = item?.id
        impressionEvent.var3 = mediaType ?: ""
        impressionEvent.url = url ?: ""
        impressionEvent.send()
    }

    /**
     * The sheet closes only when addToCart accepts the stepper's count; otherwise it stays open.
     */
    open fun dismissOnStepperZero() {
        viewModel?.let {
            if (it.addToCart(dishStepper?.count)) {
                dismissSheet()
            }
        }
    }

    /**
     * Finds the first TextFieldData row. If there is none (index -1) or its row is not laid out,
     * no view holder is found and no focus is cleared; the keyboard is still hidden.
     */
    fun hideKeyboardClearFocus() {
        if (this::mView.isInitialized) {
            KeyboardPaddingHelper.hideSoftInput(context, mView)
            val position = adapter.items.indexOfFirst {
                it is TextFieldData
            }
            val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ZTextInputField>(R.id.edit_text)
            viewHolder?.clearFocus()
        }
    }

    open fun showCloseButton() {
        closeButtonContainer.visibility = View.VISIBLE
    }

    /**
     * Sets the peek height of the bottom sheet.
     * @param height Height in pixels
     */
    fun setSheetPeekHeight(height: Int) {
        BottomSheetBehavior.from(mView.parent as View)?.let { behavior ->
            behavior.peekHeight = height
        }
    }

    /**
     * Example: a height of 1800 with a 150 px button gives the recycler 1650, while the peek and
     * the root both become 1800.
     */
    private fun adjustSheetHeight(height: Int) {
        setSheetPeekHeight(height)
        ViewUtils.setViewHeight(
            recyclerView,
            height - addButton.height
        ) // Setting recycler view height to take complete space above bottom buttons
        ViewUtils.setViewHeight(mView, height)
    }

    companion object {
        /**
         * A single main-looper handler shared by every instance. This is why onDestroy removes
         * only its own runnable.
         */
        private val mainHandler: Handler = Handler(Looper.getMainLooper())

        /**
         * The key here must match the one onAttach reads.
         */
        fun createArguments(customizationHelperData: CustomizationHelperData) = Bundle().apply {
            putSerializable("customizationHelperData", customizationHelperData)
        }
    }

    interface VisibilityProvider {
        val visibilityLiveData: LiveData<Boolean>
    }

    /** Adds the sheet's item to the cart, closing the sheet once it is added. */
    open fun onAddToCart() {
        // Same add path as the button's no-next-tab case, but without cloning the selected item
        // into menuItem.
        dismissOnStepperZero()
    }
}
