/*
 * Shows a bottom sheet that inflates a shared layout holding a list, an overlay and a submit area,
 * and keeps all of its state in a view model that the subclass supplies. Subclasses provide that
 * view model, the list renderers, optional spacing, an edition type, an optional initial response
 * and a request payload. onCreateView finds the views, forwards clicks to the view model and sets
 * up the grid list. onViewCreated then observes the view model's live data with observer classes
 * that receive this fragment and feeds in the initial response. It then either closes with a
 * toast, or sends the payload and shows the content or the overlay.
 */
package com.zomato.library.edition.misc.views

import unnamed.ButtonDataObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView

import edition.ui.contract.EditionBottomSectionContract
import edition.ui.contract.EditionRvListener
import app.edition.interaction.EditionFormHandler
import app.edition.ui.BottomSheetActionObserver
import app.edition.ui.BottomSheetApiDataObserver
import app.edition.ui.BottomSheetListObserver
import app.edition.ui.BottomSheetOverlayObserver
import app.edition.ui.BottomSheetSectionObserver
import app.edition.ui.BottomSheetTitleObserver
import app.edition.ui.BottomSheetToastObserver
import app.edition.ui.EditionSpacingProvider
import app.core.edition.lib.misc.views.EditionSpanConfigProvider
import app.ui.rv.SpacingDecoration
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.error.EditionErrorCodes
import com.zomato.library.edition.misc.models.EditionGenericListResponse
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

abstract class EditionGenericBottomSheet :
  EditionRvListener, BaseBottomSheetProviderFragment() {

  /**
   * These view references stay null until onCreateView finds them in the inflated layout, so all
   * access goes through safe calls.
   */
  var sheetContainer: FrameLayout? = null

  var recyclerView: RecyclerView? = null

  var overlay: NitroOverlay<NitroOverlayData>? = null

  @JvmField var submitButton: ZButton? = null

  var submitFooter: ZTextView? = null

  @JvmField var submitLayout: LinearLayout? = null

  /**
   * Both list-change callbacks at the end of the class are handed to this handler unchanged.
   */
  private val listDelegate = EditionFormHandler()

  /**
   * Built lazily so the subclass's createViewModel runs on first use, which here happens in
   * onViewCreated or in a click handler, and not while the base class is being constructed.
   */
  private val viewModelLazy: Lazy<EditionBottomSectionContract> = lazy {
    createViewModel()
  }

  /**
   * When this returns null or an empty string and the view model has no response after the initial
   * one is applied, onViewCreated shows a toast and dismisses the sheet.
   */
  abstract fun getEditionType(): String?

  abstract fun createViewModel(): EditionBottomSectionContract

  /**
   * The declared type is cast to a list of renderers when the adapter is built below.
   */
  abstract fun createItemProviders(): MutableList<in RvRenderer<UniversalRvData, RecyclerView.ViewHolder>>

  /**
   * Returning null makes onCreateView fall back to EditionSpacingProvider built on this fragment.
   */
  abstract fun createItemDecoration(): SpacingDecoration.SpacingProvider?

  val viewModel get() = viewModelLazy.value

  /**
   * The unchecked cast turns the subclass's contravariant list into the type UniversalAdapter
   * takes, and the adapter is first built when onCreateView assigns it to the list.
   */
  private val adapterLazy: Lazy<UniversalAdapter> = lazy {
    @Suppress("UNCHECKED_CAST")
    UniversalAdapter(createItemProviders() as List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>)
  }

  val adapter
    get() = adapterLazy.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // setStyle must run here, before the dialog is created, so the custom bottom-sheet theme
    // applies.
    setStyle(DEFAULT_STYLE, R.style.CustomBottomSheetDialogTheme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The layout is inflated through a ContextThemeWrapper so its views take AppTheme, whatever
    // theme the dialog uses.
    val themedInflater = View.inflate(
      /* context = */ ContextThemeWrapper(activity, R.style.AppTheme),
      /* resource = */ R.layout.sheet_edition_generic,
      /* root = */ container
    )

    sheetContainer = themedInflater?.findViewById(R.id.fl_edition_generic_sheet)
    recyclerView = themedInflater?.findViewById(R.id.rv_edition_generic_sheet)
    overlay = themedInflater?.findViewById(R.id.overlay_edition_generic_sheet)
    submitButton = themedInflater?.findViewById(R.id.btn_submit)
    submitFooter = themedInflater?.findViewById(R.id.tv_submit_footer)
    submitLayout = themedInflater?.findViewById(R.id.ll_submit)

    // A tap on the sheet container and a tap on the submit button each call a different view model
    // method, and nothing else happens in the fragment.
    with(sheetContainer) {
      this?.setOnClickListener {
        viewModel.onSheetClicked()
      }
    }

    with(submitButton) {
      this?.setOnClickListener {
        viewModel.onSubmitClicked()
      }
    }

    recyclerView?.apply {
      this.adapter = this@EditionGenericBottomSheet.adapter
      // The grid asks EditionSpanConfigProvider, built on this fragment, how many spans each item
      // takes.
      layoutManager = SpanLayoutConfigGridLayoutManager(
        activity,
        spanLayoutConfigProvider = EditionSpanConfigProvider(this@EditionGenericBottomSheet)
      )
      addItemDecoration(SpacingDecoration(createItemDecoration() ?: EditionSpacingProvider(this@EditionGenericBottomSheet)))
    }

    // The window is null if no dialog exists yet. ADJUST_RESIZE lets the keyboard shrink the sheet
    // instead of covering it, and a dimAmount of 0.7f darkens what lies behind the sheet.
    dialog?.window?.apply {
      setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      attributes = attributes.apply {
        dimAmount = 0.7f
        windowAnimations = R.style.DialogAnimationCart
      }
    }

    return themedInflater
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Every observer is tied to viewLifecycleOwner, so it stops when the sheet's view is destroyed
    // and not when the fragment is.
    viewModel.getRvDataLD().observe(
      viewLifecycleOwner,
      BottomSheetListObserver(this)
    )

    viewModel.overlayLD.observe(
      viewLifecycleOwner,
      BottomSheetOverlayObserver(this)
    )

    // The submit button data goes to a ButtonDataObserver built with 0, and the skip button data
    // to one built with 1.
    viewModel.submitButtonLD.observe(
      viewLifecycleOwner,
      ButtonDataObserver<Any?>(0, this)
    )

    // The skip, footer and message streams are nullable, and each is observed only when the view
    // model provides it.
    viewModel.getSkipButtonLD()?.observe(
      viewLifecycleOwner,
      ButtonDataObserver<Any?>(1, this)
    )

    viewModel.getFooterTextLD()?.observe(
      viewLifecycleOwner,
      BottomSheetTitleObserver(this)
    )

    viewModel.apiDataLD.observe(
      viewLifecycleOwner,
      BottomSheetApiDataObserver(this)
    )

    viewModel.formValidationLD.observe(
      viewLifecycleOwner,
      BottomSheetSectionObserver(this)
    )

    viewModel.actionItemLD.observe(viewLifecycleOwner, BottomSheetActionObserver(this))

    viewModel.getMessageLD()?.observe(viewLifecycleOwner, BottomSheetToastObserver(this))

    // The initial response is applied before the check below, so a subclass that supplies one can
    // open the sheet even without an edition type.
    viewModel.handleResponse(getInitialResponse())

    // Elvis binds tighter than ==, so this reads as (type ?: "") == "" && no response. For
    // example, a null type with a null response shows the toast, dismisses the sheet and returns
    // before any payload is sent.
    if (getEditionType() ?: "" == "" && viewModel.getResponse() == null) {
      Toast.makeText(activity, EditionErrorCodes.getErrorMessage(EditionErrorCodes.TIRAMISU), Toast.LENGTH_SHORT).show()
      dismiss()
      return
    }

    viewModel.setMessage(getRequestPayload())

    // A response that is already present only needs the loader hidden, and without one the overlay
    // is shown.
    if (viewModel.getResponse() != null) {
      viewModel.dismissLoader()
    } else {
      viewModel.showOverlay()
    }
  }

  /**
   * A non-null value here is passed to handleResponse before any payload is sent.
   */
  abstract fun getInitialResponse(): EditionGenericListResponse?

  abstract fun getRequestPayload(): String

  override fun onAdapterItemChanged(position: Int, id: String?, adapter: UniversalAdapter?) {
    listDelegate.onAdapterItemChanged(position, id, adapter)
  }

  override fun onRecyclerItemChanged(
    position: Int,
    id: String?,
    recyclerView: RecyclerView?
  ) {
    listDelegate.onRecyclerItemChanged(position, id, recyclerView)
  }

  companion object {
    /**
     * This is passed as the style in onCreate, with the same value, 0, as
     * DialogFragment.STYLE_NORMAL.
     */
    const val DEFAULT_STYLE = 0
  }
}
