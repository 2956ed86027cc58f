/*
 * Shows the delivery instructions page. onViewCreated turns the fragment's arguments into the page
 * request and gets an InstructionVMImpl built with it. It then wires the list, app bar, footer
 * button, retry overlay and voice recorder, and observes the view model's live data to update each
 * part. Every observer is tied to the view's lifecycle, so the view model outlives a view
 * re-creation and gives the new view its latest values. fromColor and toColor are set before any
 * observer runs, because the billboard observer picks between them, and the helper methods at the
 * end do nothing once the view is gone.
 */
package com.library.zomato.ordering.instructions.view

import android.animation.ArgbEvaluator
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.instructions.listeners.AppBarOffsetListener
import app.instructions.listeners.InstructionFieldListener
import app.instructions.listeners.InstructionRowListener
import app.instructions.listeners.InstructionsClickListener
import app.instructions.listeners.MicPermissionHandler
import app.instructions.listeners.UniversalRvItemProvider
import app.instructions.viewmodel.InstructionVMImpl
import app.instructions.viewmodel.InstructionsViewModel
import app.ordering.client.library.crystal.views.renderers.CrystalSnippetType1VR
import app.cart.renderers.SpacerRenderer
import app.resources3.ResourceUtils
import app.ui.imagetext.snippets.TitleSnippetPresenter
import app.ui.rv.renderers.EmptyRenderer
import app.ui.snippets.renderers.TextFieldRenderer
import app.ui.views.SeparatorSnippetRenderer
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.zomato.ui.android.buttons.ZUKButton
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import location.address.view.LocationAudioViewHolder

/**
 * The delivery instructions page. Its arguments (address_id, tab_id, source,
 * delivery_postback_params) become the page request's fields; the view model loads the page and
 * this fragment shows its header, rows, footer button, loaders, errors and alerts.
 */
class InstructionsFragment : Fragment() {

    /**
     * Set in onViewCreated and null before the view is first created.
     */
    var viewModel: InstructionsViewModel? = null
    var adapter: UniversalAdapter? = null

    /** Blends the toolbar text from [fromColor] (over the billboard) to [toColor] (collapsed). */
    val rgbEvaluator = ArgbEvaluator()
    /**
     * Both colours stay 0 until onViewCreated reads them from resources: white for the toolbar
     * text over the billboard, black once the billboard is hidden.
     */
    var fromColor = 0
    var toColor = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_instructions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromColor = ResourceUtils.getColor(R.color.sushi_white)
        toColor = ResourceUtils.getColor(R.color.sushi_black)

        val params = HashMap<String, String>()
        // Only keys that are present with a non-null value go in; if only address_id and source
        // are given, the request has just those two fields.
        for (key in REQUEST_KEYS) {
            arguments?.getString(key)?.let { params[key] = it }
        }
        val application = requireActivity().application
        // The factory runs only when no InstructionVMImpl exists yet for this fragment, so a later
        // view re-creation keeps the first view model and the params it was built with.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                InstructionVMImpl(application, params) as T
        }).get(InstructionVMImpl::class.java)
        viewModel = vm

        // The list shows the row types these renderers handle; row taps and text field input go to
        // listeners that hold this fragment.
        val adapter = UniversalAdapter(listOf(TitleSnippetPresenter(), SectionHeaderVR(), SeparatorSnippetRenderer(), EmptyRenderer(), CrystalSnippetType1VR(InstructionRowListener(this)), SpacerRenderer(), TextFieldRenderer(InstructionFieldListener(this))))
        this.adapter = adapter
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = SpanLayoutConfigGridLayoutManager(context, spanLayoutConfigProvider = UniversalRvItemProvider(this@InstructionsFragment))
            this.adapter = adapter
        }
        // Offset changes of the collapsing app bar go to a listener that holds this fragment.
        view.findViewById<AppBarLayout>(R.id.app_bar).addOnOffsetChangedListener(AppBarOffsetListener(this))
        val proceedButton = view.findViewById<ZUKButton>(R.id.proceed_button)
        proceedButton.setOnClickListener(InstructionsClickListener(this))
        val nitroOverlay = view.findViewById<NitroOverlay<NitroOverlayData>>(R.id.nitro_overlay)
        // Tapping the error overlay asks the view model to load the page again.
        nitroOverlay.setOverlayClickInterface { vm.reloadInstructions() }

        // Observing with the view's lifecycle removes the observers when the view is destroyed, so
        // they don't pile up across view re-creations.
        val owner = viewLifecycleOwner
        // The voice instruction: the mic is used only once its permission is held.
        val micHandler = MicPermissionHandler(this)
        val audio = LocationAudioViewHolder(view.findViewById(R.id.location_audio))
        audio.headerView?.text = getString(R.string.instructions_record_title)
        audio.recordButton?.setOnClickListener {
            // Without the permission, the tap goes no further here.
            if (micHandler.checkMicPermission()) {
                // The tap toggles: while the state is STATE_RECORDING it stops the recording, and
                // in any other state it starts one.
                micHandler.onActionClicked(
                    if (vm.recordingStateLD.value == InstructionVMImpl.STATE_RECORDING) InstructionVMImpl.ACTION_STOP_RECORDING
                    else InstructionVMImpl.ACTION_START_RECORDING
                )
            }
        }
        vm.recordingStateLD.observe(owner) { state ->
            audio.subtitleView?.text = when (state) {
                // A missing recording time shows as an empty string in the text.
                InstructionVMImpl.STATE_RECORDING -> getString(R.string.instructions_recording, vm.recordingTime.value.orEmpty())
                InstructionVMImpl.STATE_RECORDED -> getString(R.string.instructions_recorded, vm.recordingTime.value.orEmpty())
                else -> getString(R.string.instructions_record_idle)
            }
            // LiveData replays its last value to a new observer, so this call runs again when the
            // view is re-created after a recording has ended.
            if (state == InstructionVMImpl.STATE_RECORDED) vm.onRecordingFinished()
        }
        vm.getTitle().observe(owner) { view.findViewById<ZTextView>(R.id.toolbar_title).text = it }
        vm.getHeaderImage().observe(owner) { view.findViewById<ImageView>(R.id.header_image).setImageData(it) }
        // A visible billboard gives white toolbar text and a DARK status bar; a hidden one gives
        // black text and LIGHT.
        vm.getBillboardVisibility().observe(owner) { visible ->
            view.findViewById<View>(R.id.billboard_container).visibility = if (visible) View.VISIBLE else View.GONE
            setToolbarSnippetColors(if (visible) fromColor else toColor)
            updateStatusBar(if (visible) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT)
        }
        vm.getSnippetItems().observe(owner) { adapter.setItems(it) }
        // While content is true, the list is INVISIBLE but keeps its layout space.
        vm.getLoadingState().observe(owner) { state ->
            view.findViewById<View>(R.id.recycler_view).visibility = if (state.content) View.INVISIBLE else View.VISIBLE
        }
        vm.getProgressState().observe(owner) { state ->
            view.findViewById<ProgressBar>(R.id.progress_bar).visibility = if (state.content) View.VISIBLE else View.GONE
        }
        vm.getNitroOverlayData().observe(owner) { nitroOverlay.setItem(it) }
        // content is read directly, so every delivery, including a replay, sets the button again.
        vm.getButtonData().observe(owner) { event ->
            val button = event.content
            proceedButton.setButtonPrimaryText(button.text ?: "")
            // A null or blank text hides the button; for example, a text of one space is set, but
            // the button stays GONE.
            proceedButton.visibility = if (button.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        // Unlike the button, errors go through getContentIfNotHandled; a null or blank message
        // shows no toast.
        vm.getErrorMessage().observe(owner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.isNotBlank() }?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
        // Only the alert is used and the pair's second part is ignored; an event with no content
        // returned shows nothing.
        vm.getAlertFlow().observe(owner) { event ->
            val (alert, _) = event.getContentIfNotHandled() ?: return@observe
            // The positive button falls back to the platform's OK text, and both buttons pass
            // their click action to handleActionClick with a null second argument.
            AlertDialog.Builder(requireContext())
                .setTitle(alert.title?.text)
                .setMessage(alert.message?.text)
                .setPositiveButton(alert.positiveAction?.text ?: getString(android.R.string.ok)) { _, _ ->
                    vm.handleActionClick(alert.positiveAction?.clickAction, null)
                }
                .setNegativeButton(alert.negativeAction?.text) { _, _ ->
                    vm.handleActionClick(alert.negativeAction?.clickAction, null)
                }
                .show()
        }
        // Redraws only the row equal to the group; when the group isn't in the list, indexOf gives
        // -1 and nothing changes.
        vm.getChooseOneSnippetData().observe(owner) { group ->
            val position = adapter.items.indexOf(group)
            if (position >= 0) adapter.notifyItemChanged(position)
        }
    }

    /**
     * False when the view doesn't exist.
     */
    fun isBillBoardContainerVisible(): Boolean =
        view?.findViewById<View>(R.id.billboard_container)?.visibility == View.VISIBLE

    fun setToolbarSnippetColors(color: Int) {
        // Does nothing when the view is gone.
        view?.findViewById<ZTextView>(R.id.toolbar_title)?.setTextColor(color)
    }

    /** LIGHT: a light toolbar under the status bar, so its icons turn dark; DARK: the billboard shows. */
    fun updateStatusBar(statusBar: CurrentStatusBar) {
        // Nothing changes when the fragment has no activity.
        val window = activity?.window ?: return
        // A light status bar appearance gives dark icons, which stay readable over the light
        // collapsed toolbar.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            statusBar == CurrentStatusBar.LIGHT
    }

    companion object {
        /**
         * These names are both the argument keys read in onViewCreated and the request's field
         * names.
         */
        private val REQUEST_KEYS = arrayOf("address_id", "tab_id", "source", "delivery_postback_params")
    }
}
