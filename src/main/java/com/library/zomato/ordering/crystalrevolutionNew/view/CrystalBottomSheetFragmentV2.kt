/*
 * Hosts a bottom sheet's RecyclerView and binds it to a CrystalPageView view model. onViewCreated
 * builds a UniversalAdapter from snippet delegates, sets up the grid layout and decorations, then
 * subscribes to many LiveData streams and one adapter-event flow; their handlers insert or remove
 * items, show dialogs and child sheets, or start activities. Results from those activities come
 * back through onActivityResult, which passes them to child fragments and turns known request
 * codes into view-model calls or blocker-queue progress. The host is resolved in onAttach and
 * cleared in onDetach. Coroutine work runs on the main dispatcher under the fragment's own Job,
 * which onDestroy cancels along with pending handler messages.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.crystalrevolutionNew.data.AdapterEventData
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalBottomSheetSpacingConfigurationProvider
import com.library.zomato.ordering.crystalrevolutionNew.util.CrystalSnippetInteractionProviderV2Impl
import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrystalFragmentV2VMImpl
import com.library.zomato.ordering.home.data.CopyToClipboardData
import com.library.zomato.ordering.instructions.view.DeliveryInstructionActivity
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.viewmodels.AudioPlayerViewModel
import com.library.zomato.ordering.dranovik.data.DranoVikActionData
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

import app.order.lib.feature.common.interfaces.CrystalInstructionsProvider
import crystal.blocker.queue.BlockerItemQueue
import app.crystal.page.view.CrystalPageView
import app.crystal.snippets.support.CrystalSnippetInteractionProvider
import app.crystal.snippets.support.PipUtils
import app.crystal.snippets.support.SnippetListFactory
import app.crystal.ui.AdapterListObserver
import app.crystal.ui.AlertDialogListener
import app.order.lib.feature.crystal.ui.BaseCartItemViewHolder
import app.crystal.ui.BlockerListObserver
import app.crystal.ui.BottomSheetActionObserver
import app.crystal.ui.BottomSheetGradientObserver
import app.order.lib.feature.crystal.ui.CrystalBlockerListener
import com.library.zomato.ordering.crystalrevolutionNew.viewmodel.CrashLoggingExceptionHandler as CrystalCoroutineExceptionHandler
import app.crystal.ui.CrystalSheetCancelListener
import app.order.lib.feature.crystal.ui.CrystalSpanSizeLookup
import app.order.lib.feature.crystal.ui.DecorationColorProvider
import app.order.lib.feature.crystal.ui.ItemPositionRunnable
import app.crystal.ui.ItemVisibilityObserver
import app.crystal.ui.LocationChangeObserver
import app.crystal.ui.NoOpAlertObserver
import app.crystal.ui.DranoVikObserver
import app.crystal.ui.SheetStateTransitionObserver
import app.crystal.ui.TipsCartListener
import app.crystal.ui.TopGradientOffsetObserver
import app.ui.rating.ScratchCardIntroView
import app.actions.api.ActivityResultListener
import app.analytics2.DataObserverAdapter
import app.resources3.KeyboardListener
import app.resources3.ResourceUtils
import app.ui.base.BaseActivity
import app.ui.dialog.AlertDialogBuilder
import app.ui.kit.atoms.utils.DialogUtils
import app.ui.rv.SpacingDecoration
import app.recycler.decor.RectColorDecoration
import app.snippets.timer.TimerSnippetDelegate
import app.ui.utils.AppUiHelpers

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlin.coroutines.CoroutineContext

import kotlinx.android.synthetic.main.fragment_crystal_bottom_sheet_v2.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Besides showing the sheet, the fragment serves as the CrystalInstructionsProvider that get()
 * returns. It is also its own coroutine scope and receives activity results forwarded through
 * ActivityResultListener.
 */
class CrystalBottomSheetFragmentV2 : BaseFragment(), CrystalInstructionsProvider, CoroutineScope,
    ActivityResultListener {

    /**
     * Entry point for results delivered through ActivityResultListener; it runs the same path as a
     * framework-delivered result, including the forwarding to child fragments.
     */
    override fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns the non-null items from the most recent instructions emission. Before any emission
     * arrives it returns a fresh empty list instead of null.
     */
    override fun getInstructionsList(): List<UniversalRvData> {
        return dataList ?: ArrayList()
    }

    /**
     * Hands the user's choice straight back to the view model. If the view is not yet created,
     * viewModel is null and the selection is dropped.
     */
    override fun onInstructionsSelected(bottomSheetType: String, instructionsData: List<InstructionData>) {
        viewModel?.updateInstructions(bottomSheetType, instructionsData)
    }

    /**
     * Set in onViewCreated; item updates, additions and removals from the view model are applied
     * to this instance.
     */
    internal var adapter: UniversalAdapter? = null
    /**
     * Resolved through get() in onViewCreated; every observer below reads it with a null-safe
     * call.
     */
    internal var viewModel: CrystalPageView? = null
    private var audioPlayerViewModel: AudioPlayerViewModel? = null
    internal var interactionProvider: CrystalSnippetInteractionProvider? = null
    /**
     * Set in onAttach and cleared in onDetach, so it is only non-null while the fragment is
     * attached.
     */
    private var host: CrystalBottomSheetHost? = null
    /**
     * Written by the instructions observer just before InstructionsBottomSheet is shown, so the
     * sheet's getInstructionsList call sees that emission's list.
     */
    private var dataList : List<UniversalRvData>? = null
    /**
     * Kept so that a repeat of onViewCreated cancels the previous collector before starting a new
     * one.
     */
    private var adapterEventsJob: Job? = null

    /**
     * Exposed through getKeyboardStateLiveData. It is false on view creation and when the keyboard
     * is shown, and true when the keyboard is hidden.
     */
    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Bound to the main looper, so queued blocker work runs on the UI thread. onDestroy removes
     * everything still queued.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Created on first access and captures host as it is at that moment. If first touched before
     * onAttach, or after onDetach, the listener gets a null host.
     */
    internal val blockerItemsHelper by lazy {
        BlockerItemQueue(CrystalBlockerListener(this, host, WeakReference(activity)), handler)
    }

    /**
     * Registered with the fragment lifecycle in onCreate and passed to TimerSnippetDelegate, so
     * timer snippets can follow the fragment's lifecycle.
     */
    private var lifecycleObserver = ZLifecycleObserver()

    /**
     * Main dispatcher so collectors can touch views directly. The Job is shared by every launch
     * here and is cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    /**
     * Request codes that onActivityResult matches against; each one selects a different result
     * branch.
     */
    companion object {
        private const val ADDRESS_FRAGMENT_REQUEST_CODE = 111
        private const val BLOCKER_DELIVERY_INSTRUCTIONS_REQ_CODE = 401
        private const val BLOCKER_TIP_AMOUNT_REQUEST_CODE = 2727278
    }

    private fun copyToClipboard(context: Context?, copyToClipClipboard: CopyToClipboardData) {
        // A null context, for example when detached, makes this a no-op.
        context?.let { AppUiHelpers.copyToClipboard(it, copyToClipClipboard.text) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Child sheets such as TipsCartBottomSheet are shown on childFragmentManager, so results
        // are passed on to every child that is still added before this fragment reacts.
        childFragmentManager.fragments.forEach {
            if(it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
        when (requestCode) {
            ADDRESS_FRAGMENT_REQUEST_CODE -> {
                // Only acts when the address extra is present; a cancelled picker returning no
                // data changes nothing.
                if (data != null && data.hasExtra("extra_user_address")) {
                    val addressResultModel =
                        data.getSerializableExtra("extra_user_address") as? AddressResultModel
                    val addressUpdateSuccessActionData = addressResultModel?.addressUpdateSuccessActionData
                    (addressUpdateSuccessActionData?.actionData as? DranoVikActionData)?.apply {
                        addressId = addressResultModel?.zomatoLocation?.addressId
                    }
                    addressUpdateSuccessActionData?.let { viewModel?.handleActionClick(it, null, null) }
                }
            }
            BLOCKER_DELIVERY_INSTRUCTIONS_REQ_CODE -> {
                // The view model is only notified when an alert is returned. refresh_crystal
                // defaults to false, also when data is null.
                val errorAlertData = data?.getSerializableExtra("alert_data") as? AlertData
                val refreshCrystal = data?.getBooleanExtra("refresh_crystal", false) ?: false
                if (errorAlertData != null) {
                    viewModel?.onDeliveryInstructionsResult(errorAlertData, refreshCrystal)
                }
            }
            BLOCKER_TIP_AMOUNT_REQUEST_CODE -> {
                 // Any result for this code, whatever the resultCode, marks the current blocker
                 // finished so the queue can move on.
                 blockerItemsHelper.onBlockerCompleted()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority; the context is only consulted when there is no
        // parent. For example, a parent fragment that does not implement the host leaves host null
        // even if the activity does.
        host = (parentFragment ?: context) as? CrystalBottomSheetHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the observer, and the timer delegates holding it, follow this fragment's lifecycle;
        // onDestroy detaches it.
        lifecycleObserver.observeLifecycle(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_crystal_bottom_sheet_v2, container, false)
        // Starts the keyboard state at false before any keyboard callback has fired.
        loadingState.value = false

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown order: the keyboard listener is cleared so the activity no longer calls into
        // this fragment, then coroutines, scroll listeners and queued handler messages are
        // stopped.
        lifecycle.removeObserver(lifecycleObserver)
        (activity as? BaseActivity)?.setKeyboardListener(null)
        coroutineContext.cancel()
        recyclerView?.clearOnScrollListeners()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onStart() {
        super.onStart()
        (activity as? BaseActivity)?.setKeyboardListener(object : KeyboardListener {
            override fun onKeyboardShown() {
                loadingState.value = false
            }

            override fun onKeyboardHidden() {
                loadingState.value = true
            }
        })
    }

    /**
     * Answers lookups for CrystalInstructionsProvider, or any supertype of it, with this fragment;
     * every other class is resolved by BaseFragment.
     */
    override operator fun <T : Any?> get(clazz: Class<T>): T {
        return if (clazz.isAssignableFrom(CrystalInstructionsProvider::class.java)) {
            this as T
        } else {
            super.get(clazz) as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetched through the overridden get(). The cast on the next statement throws
        // ClassCastException unless the result is a CrystalFragmentV2VMImpl.
        viewModel = get(CrystalPageView::class.java)
        audioPlayerViewModel = ViewModelProvider(this).get(AudioPlayerViewModel::class.java)

        interactionProvider =
            CrystalSnippetInteractionProviderV2Impl(activity, viewModel as CrystalFragmentV2VMImpl, "key_interaction_source_crystal")

        val snippetFactory = SnippetListFactory
        // Builds the view-type delegates for this list. The timer delegate is added on top so
        // timer snippets can render as well.
        val zBottomsheetItemVHDataList = snippetFactory.createFullSnippets(
            interactionProvider!!,
            viewLifecycleOwner,
            audioPlayerViewModel,
            RVType.CRYSTAL_BOTTOMSHEET_RV
        )
        zBottomsheetItemVHDataList.add(
            TimerSnippetDelegate(
                interactionProvider!!,
                lifecycleObserver
            )
        )

        val adapter = UniversalAdapter(zBottomsheetItemVHDataList)
        this.adapter = adapter

        // Base spacing comes from the standard dimension, and the provider reads the adapter to
        // decide per-item gaps.
        val spacingConfigurationProvider =
            CrystalBottomSheetSpacingConfigurationProvider(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base), adapter)

        recyclerView?.addItemDecoration(
            SpacingDecoration(
                spacingConfigurationProvider
            )
        )

        // Span sizes per item come from CrystalSpanSizeLookup, which is given this fragment.
        recyclerView?.setLayoutManager(
            SpanLayoutConfigGridLayoutManager(
                context,
                spanLayoutConfigProvider = CrystalSpanSizeLookup(this)
            )
        )


        // RecyclerView adds up the offsets from every decoration, so this cart spacing stacks on
        // top of the base spacing above.
        recyclerView?.addItemDecoration(
            SpacingDecoration(BaseCartItemViewHolder(this))
        )
        recyclerView?.addItemDecoration(
            RectColorDecoration(DecorationColorProvider(this))
        )

        recyclerView?.adapter = adapter
        recyclerView?.itemAnimator = DefaultItemAnimator()
        // Insertions and removals appear instantly while reordering still animates over 150 ms.
        recyclerView?.itemAnimator?.let {
            it.addDuration = 0L
            it.removeDuration = 0L
            it.moveDuration = 150L
        }


        viewModel?.observeRvItems()?.observe(viewLifecycleOwner, AdapterListObserver(this))
        viewModel?.observeBlockerItems()?.observe(viewLifecycleOwner, BlockerListObserver(this))

        // Each deep-link emission opens a new tips sheet, with the emitted bundle as its
        // arguments, on childFragmentManager so its results reach it through the forwarding in
        // onActivityResult.
        viewModel?.observeDeepLink()?.observe(viewLifecycleOwner, DataObserverAdapter { data ->
            val tipsCartBottomSheet = TipsCartBottomSheet().apply {
                    listener = TipsCartListener(this@CrystalBottomSheetFragmentV2)
                }
            tipsCartBottomSheet.arguments = data
            tipsCartBottomSheet.show(childFragmentManager, TipsCartBottomSheet::class.java.simpleName)
        }
        )

        // dataList must be stored before the sheet is shown, because the sheet obtains its items
        // through getInstructionsList.
        viewModel?.observeInstructions()
            ?.observe(viewLifecycleOwner, DataObserverAdapter { data ->
                    dataList = data.dataList?.filterNotNull()

                    val modal = InstructionsBottomSheet.newInstance(
                        InstructionsBottomSheet.InitModel(
                            data.title ?: "",
                            data.bottomSheetType.value,
                            data.bottomText,
                            false,
                            false
                        )
                    )

                    modal.show(childFragmentManager, "instruction_bottom_sheet")
                }
            )

        viewModel?.observeDeliveryAction()
            ?.observe(viewLifecycleOwner, DataObserverAdapter{ deliveryInstructionAction ->

                val commonBlockerBundle = Bundle()
                // Missing address, tab and postback values are sent as empty strings. A missing
                // source is stored as a null string extra.
                commonBlockerBundle.putString("address_id", deliveryInstructionAction.addressId ?: "")
                commonBlockerBundle.putString("tab_id", deliveryInstructionAction.tabId ?: "")

                commonBlockerBundle.putString("source", deliveryInstructionAction.source?.value)
                commonBlockerBundle.putString("delivery_postback_params", deliveryInstructionAction.deliveryInstructionPostBackParams ?: "")

                val intent = Intent(activity, DeliveryInstructionActivity::class.java)
                intent.putExtras(commonBlockerBundle)
                // The result comes back under BLOCKER_DELIVERY_INSTRUCTIONS_REQ_CODE and is
                // handled in onActivityResult.
                startActivityForResult(intent, BLOCKER_DELIVERY_INSTRUCTIONS_REQ_CODE)
            }
            )

        viewModel?.observeBottomAction()?.observe(viewLifecycleOwner, BottomSheetActionObserver(this))
        viewModel?.observeAlert()?.observe(viewLifecycleOwner, NoOpAlertObserver.INSTANCE)
        viewModel?.observeAlertDialog()?.observe(viewLifecycleOwner, DataObserverAdapter { alertData ->
            showAlertDialog(alertData)
        })

        // Any emission, whatever its payload, shows the same generic error toast.
        viewModel?.getShowErrorToastLiveData()?.observe(
            viewLifecycleOwner,
            DataObserverAdapter { _ ->
                Toast.makeText(activity, context?.getString(R.string.something_went_wrong_generic), Toast.LENGTH_SHORT)
                    .show()
            })

        // The position is found by equality within the adapter's current items. Only a null
        // adapter or item list skips the post; the work is deferred to the RecyclerView's message
        // queue rather than done inside the observer.
        viewModel?.observeItemUpdate()?.observe(
            viewLifecycleOwner,
            DataObserverAdapter { uniRvData ->
                val indexData = this.adapter?.items?.indexOf(uniRvData)
                if (indexData != null) {
                    recyclerView?.post(ItemPositionRunnable(this, indexData, uniRvData))
                }
            })

        viewModel?.observeNavigation()?.observe(
            viewLifecycleOwner,
            DataObserverAdapter { _ -> q8.b0.a.navigateToHome(activity) }
        )

        // Picture-in-picture is turned off as soon as the dialog is shown; the action and cancel
        // listeners receive this fragment to handle taps and dismissal.
        viewModel?.observeAlertAction()?.observe(viewLifecycleOwner, DataObserverAdapter { alertActionData ->
            val builder = AlertDialogBuilder.Builder(context)
            builder.title = alertActionData.title
            builder.message = alertActionData.message
            builder.positiveButtonText = alertActionData.postivedialogActionItem?.text
            builder.neutralButtonText = alertActionData.neutralAction?.text
            builder.actionListener = AlertDialogListener(this, alertActionData)
            builder.cancelListener = CrystalSheetCancelListener(this)
            builder.show()
            PipUtils.enabled = false
        })
        viewModel?.observeRefreshTrigger()?.observe(viewLifecycleOwner, ItemVisibilityObserver(this))
        viewModel?.observeVisibility()?.observe(viewLifecycleOwner, SheetStateTransitionObserver(this))

        // Cancelling first ensures only one collector feeds the adapter. The launch uses the
        // fragment scope, so the collector also ends in onDestroy.
        adapterEventsJob?.cancel()
        adapterEventsJob = launch(CrystalCoroutineExceptionHandler(CoroutineExceptionHandler)) {
            viewModel?.observeAdapterEvents()?.collect {
                when (it) {
                    is AdapterEventData.AddItemToAdapterEventData -> {
                        // A missing rvType counts as the bottom-sheet list. Events aimed at any
                        // other list type are ignored here.
                        val data = Pair(it.data, it.rvType ?: RVType.CRYSTAL_BOTTOMSHEET_RV)

                        if (data.second == RVType.CRYSTAL_BOTTOMSHEET_RV) {
                            this@CrystalBottomSheetFragmentV2.adapter?.addItems(data.first.position, data.first.dataList)
                        }
                    }
                    is AdapterEventData.RemoveItemFromAdapterEventData -> {
                        // A removal event without an item changes nothing.
                        it.data.data?.let { item -> this@CrystalBottomSheetFragmentV2.adapter?.removeItem(item) }
                    }
                    null -> Unit
                }
            }
        }

        // Each emission copies its text to the clipboard through copyToClipboard.
        viewModel?.observeClipboard()?.observe(viewLifecycleOwner,DataObserverAdapter { copyToClipboardData ->
            copyToClipboard(context, copyToClipboardData)
        })
        viewModel?.observeClipboard()?.observe(viewLifecycleOwner,DataObserverAdapter { copyToClipboardData ->
            copyToClipboard(context, copyToClipboardData)
        })

        viewModel?.observeGradient()?.observe(viewLifecycleOwner, BottomSheetGradientObserver(this))
        viewModel?.observeScrollFraction()?.observe(viewLifecycleOwner, TopGradientOffsetObserver(this))
        viewModel?.observeLocationChange()?.observe(viewLifecycleOwner, LocationChangeObserver(this))
        viewModel?.observePostOrderAction()?.observe(viewLifecycleOwner, DranoVikObserver(this))

    }

    /**
     * Supplies parts of the screen that live outside this fragment's view, such as peek height,
     * the scratch-card intro and the overlay animation.
     */
    interface CrystalBottomSheetHost {
        fun getPeekHeight(): Int?
        fun getScratchCardIntroView(): ScratchCardIntroView
        fun getOverlayAnimationView(): ZLottieAnimationView
        fun getSnippetItems(data: CrystalSnippetItemsData?): List<UniversalRvData>
    }

    override fun getKeyboardStateLiveData(): LiveData<Boolean> = loadingState

    /**
     * Disables picture-in-picture and shows the dialog only when a context and alert exist and the
     * activity is not finishing. A button tap or dismissal enables it again, and a tap also
     * forwards the button's click action to the interaction provider. It then plays the alert's
     * overlay animation, if any.
     */
    fun showAlertDialog(alertData: AlertData?) {
        PipUtils.enabled = false
        val context = context
        if (context != null && alertData != null && activity?.isFinishing == false) {
            DialogUtils.showAlertDialog(
                alertData,
                context,
                { buttonData: ButtonData? ->
                    PipUtils.enabled = true
                    interactionProvider?.handleClickAction(
                        buttonData?.clickAction
                    )
                },
                { _: DialogInterface? -> PipUtils.enabled = true }
            )
        }

        // Uses the parent fragment as host, not the host field, so an activity-level host gets no
        // overlay.
        val overlayAnimationView = (parentFragment as? CrystalBottomSheetHost)?.getOverlayAnimationView()

        // A null alert, null overlay or empty URL hides any overlay still showing and ends here.
        if(alertData?.overlayAnimation?.url.isNullOrEmpty() == true) {
            overlayAnimationView?.visibility = View.GONE
            return
        }

        overlayAnimationView?.visibility = View.VISIBLE
        overlayAnimationView?.setAnimationFromUrl(alertData?.overlayAnimation?.url)
        overlayAnimationView?.playAnimation()

        // The overlay view is hidden again once the animation ends or is cancelled.
        overlayAnimationView?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                overlayAnimationView.visibility = View.GONE
            }
            override fun onAnimationCancel(animation: Animator?) {
                overlayAnimationView.visibility = View.GONE
            }
            override fun onAnimationStart(animation: Animator?) {}
        })
    }
}
