/*
 * Shows a form as a bottom sheet and routes every click action from its snippets, its buttons and
 * its error overlay through one dispatcher, handleActionItem. onCreate sets the dialog style and
 * starts the timer lifecycle observer, and onCreateView inflates the layout. onActivityCreated
 * then reads the form data, builds the view model, wires the recycler view and hands the view
 * model's LiveData to observer classes before asking it to load the page. Nested form pages point
 * back to the page that opened them through parentData. The back button walks this chain one step
 * up, and api_call_on_tap walks all of it to gather field values for submission.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.GenericFormBottomSheetData
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetSpacingProvider
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.utils.ZLifecycleObserver
import com.zomato.ui.atomiclib.utils.extendOutlineBottom
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import app.actions.api.ApiCallActionHandler
import app.actions.api.PopupManager
import app.home.bookmark.SnippetRendererFactory
import app.navigation.ActionHandlers
import app.ui.views.ActionItemCallback
import app.genericform.sheet.BgColorProvider
import app.genericform.sheet.ButtonDataObserver
import app.genericform.sheet.ButtonEnabledObserver
import app.genericform.sheet.ErrorObserver
import app.genericform.sheet.HeaderObserver
import app.genericform.sheet.ListObserver
import app.genericform.sheet.OverlayObserver
import app.genericform.sheet.RadioSelectionObserver
import app.genericform.sheet.RvItemProvider
import app.genericform.sheet.SheetPeekRunnable
import app.genericform.sheet.SpacingProvider
import app.genericform.sheet.SubmitResponseCallback
import app.utils.ActivityUtils
import app.ui.utils.trackButtonClick
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import app.ui.action.ActionClickEvent
import app.ui.rv.SpacingDecoration
import app.ui.json.holder.JsonHolder
import app.alert.ui.StringUtils
import app.recycler.decor.RectColorDecoration
import app.snippets.timer.TimerSnippetDelegate
import app.resources3.ResourceUtils
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.layout_generic_form_bottomsheet.*

class GenericFormBottomSheet : BaseBottomSheetProviderFragment() {

    // The form page the sheet was opened with, read under the key "init_model"; stays null if
    // neither source holds a GenericFormBottomSheetData.
    private var sheetData: GenericFormBottomSheetData? = null
    // Public because the companion's api_call_on_tap branch reads its items to find the selected
    // radio button and the first timer snippet.
    var adapter: UniversalAdapter? = null
    // Stays null when the sheet is dismissed for lacking data, so every use goes through a safe
    // call.
    private var viewModel: GenericFormBottomSheetVM? = null
    // Registered on the fragment lifecycle in onCreate, removed in onDestroy, and handed to each
    // TimerSnippetDelegate the adapter builds.
    private var lifecycleObserver = ZLifecycleObserver()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // A value in the saved state wins over the arguments; a missing or differently typed
            // value leaves sheetData null.
            sheetData = (savedInstanceState?.getSerializable("init_model")
                ?: arguments?.getSerializable("init_model")) as? GenericFormBottomSheetData

            // A page needs inline items or an API url to load. With neither, or with no sheetData
            // at all, the sheet is dismissed, the case is logged, and setup stops before the view
            // model exists.
            if (sheetData?.items == null && sheetData?.apiData?.url == null) {
                dismissSafely()
                ZCrashLogger.logException(Throwable("Generic Form BottomSheet opened with no data"))
                return
            }

            // The anonymous interaction provider forwards each snippet click action to
            // handleActionItem with this sheet, so snippet taps and button taps share one
            // dispatcher.
            viewModel = ViewModelProvider(
                this@GenericFormBottomSheet,
                GenericFormBottomSheetVMImpl.Factory(object : SnippetInteractionProvider(
                    requireActivity(),
                    "key_interaction_source_generic_bottomsheet"
                ) {
                    override fun handleClickActionEvent(
                        data: ActionItemData?,
                        clickHandlerData: SnippetClickHandlerData?,
                        clickEvent: ActionClickEvent?
                    ) {
                        data?.let { handleActionItem(this@GenericFormBottomSheet, data) }
                    }
                })
            ).get(GenericFormBottomSheetVMImpl::class.java)

            // The listeners read viewModel only when clicked, so they see the view model created
            // just above.
            setClickListeners()
            closeButton.visibility = View.GONE
            // Inside apply, this is the view model, which is passed as the interaction provider to
            // the snippet renderers and the timer delegate.
            viewModel?.apply {
                adapter = UniversalAdapter(
                    SnippetRendererFactory.buildSnippets(
                        interactionProvider = this,
                        extraRenderers = listOf(
                            TimerSnippetDelegate(
                                interaction = this,
                                lifecycleObserver = lifecycleObserver
                            )
                        )
                    )
                )
                // Inside run, adapter names the RecyclerView's own property, so the sheet's
                // adapter is reached through the qualified this@GenericFormBottomSheet.
                recycler_view.run {
                    layoutManager =
                        object : SpanLayoutConfigGridLayoutManager(
                            context = this@GenericFormBottomSheet.context,
                            spanLayoutConfigProvider = RvItemProvider(this@GenericFormBottomSheet)
                        ) {}.apply {
                            // Returns child views to the recycled pool when the RecyclerView is
                            // detached from its window.
                            recycleChildrenOnDetach = true
                        }
                    addItemDecoration(SpacingDecoration(SpacingProvider(this@GenericFormBottomSheet)))
                    // This provider is given the sheet's adapter, which must already be created
                    // above for the spacing to see the items.
                    addItemDecoration(SpacingDecoration(GenericBottomSheetSpacingProvider(adapter = this@GenericFormBottomSheet.adapter)))
                    addItemDecoration(RectColorDecoration(BgColorProvider(this@GenericFormBottomSheet)))
                    adapter = this@GenericFormBottomSheet.adapter
                    // The overlay cross is wired only when the page asks for it. Its callback
                    // dismisses only while the fragment is attached and its activity is neither
                    // finishing nor destroyed.
                    if (sheetData?.shouldShowOverlayCross == true) {
                        StringUtils.setupDialogDismiss(
                            dialog,
                            dataContainer,
                            crossButtonContainer,
                            crossButton
                        ) {
                            val sheetActivity = this@GenericFormBottomSheet.activity
                            if (this@GenericFormBottomSheet.isAdded
                                && sheetActivity != null
                                && !sheetActivity.isFinishing
                                && !sheetActivity.isDestroyed
                            ) {
                                dismissSafely()
                            }
                        }
                    }
                }
            }

            // All observers are bound to the view lifecycle, so they stop receiving updates once
            // the view is destroyed.
            viewModel?.headerDataLD?.observe(viewLifecycleOwner, HeaderObserver(this@GenericFormBottomSheet))
            viewModel?.pageContent?.observe(viewLifecycleOwner, ListObserver(this@GenericFormBottomSheet))
            viewModel?.overlayLiveData?.observe(viewLifecycleOwner, OverlayObserver(this@GenericFormBottomSheet))
            viewModel?.customOverlayLiveData?.observe(viewLifecycleOwner, ErrorObserver(this@GenericFormBottomSheet))
            viewModel?.bottomButtonLD?.observe(viewLifecycleOwner, ButtonDataObserver(this@GenericFormBottomSheet))
            viewModel?.bottomButtonEnabledLD?.observe(viewLifecycleOwner, ButtonEnabledObserver(this@GenericFormBottomSheet))
            viewModel?.radioButtonStateChangeLD?.observe(viewLifecycleOwner, RadioSelectionObserver(this@GenericFormBottomSheet))

            // The non-null assertion holds: a null sheetData makes both checks in the guard above
            // true, and setup returns there.
            viewModel?.loadBottomSheetContent(sheetData!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
        lifecycleObserver.observeLifecycle(lifecycle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated through an AppTheme wrapper, so the layout is styled by that theme and not by
        // the EditTextBottomSheet dialog style.
        return View.inflate(
            ContextThemeWrapper(activity, R.style.AppTheme),
            R.layout.layout_generic_form_bottomsheet,
            container
        ).apply {
            this.extendOutlineBottom(ResourceUtils.getDimension(R.dimen.sushi_spacing_base))
        }
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the timer observer gets no further lifecycle events
        // from this fragment.
        lifecycle.removeObserver(lifecycleObserver)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.root)?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_pico)
        // Posted, so SheetPeekRunnable runs on a later pass of the main thread's queue, after the
        // current one finishes.
        getView()?.post(SheetPeekRunnable(this))
    }

    // Every dismissal path here goes through this check, so dismiss is skipped when ActivityUtils
    // reports the activity as not valid.
    fun dismissSafely() {
        if (ActivityUtils.isActivityValid(activity))
            dismiss()
    }

    fun showCustomError(errorObject: ErrorType1Data?) {

        // While the submit spinner shown by api_call_on_tap is visible, error overlay requests are
        // ignored. A null error hides the overlay.
        if (progress.visibility == View.VISIBLE) {
            return
        }

        if (errorObject != null) {
            gbs_custom_error_overlay.visibility = View.VISIBLE
            // Actions tapped inside the overlay go through actionItemListener and back into
            // handleActionItem.
            gbs_custom_error_overlay.bind(errorObject, actionItemListener)
        } else {
            gbs_custom_error_overlay.visibility = View.GONE
        }
    }

    fun setClickListeners() {
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                // Reloads the parent page of the one shown. On the first page parentData is null
                // and the tap does nothing.
                viewModel?.getBottomSheetData?.parentData?.let { viewModel?.loadBottomSheetContent(it) }
            }
        }

        val bottomClickListener = object : View.OnClickListener {
            override fun onClick(v: View) {
                val actionItemData = viewModel?.getBottomSheetData?.bottomButton?.clickAction

                // With a click action, the tap is tracked when a tracker exists and then
                // dispatched. Without one, the bottom button just closes the sheet.
                if (actionItemData != null) {
                    JsonHolder.helper?.getTracker()?.let {
                        it.trackButtonClick(viewModel?.getBottomSheetData?.bottomButton)
                    }

                    handleActionItem(this@GenericFormBottomSheet, actionItemData)

                } else {
                    dismissSafely()
                }
            }
        }

        backButton?.setOnClickListener(onClickListener)
        bottom_button?.setOnClickListener(bottomClickListener)
    }

    private val actionItemListener = object : ActionItemCallback {
        override fun onActionItemSelected(data: ActionItemData) {
            handleActionItem(this@GenericFormBottomSheet, data)
        }
    }

    companion object {
        /**
         * Chooses the branch by actionType. A null data falls to the else branch, whose data !=
         * null check makes it do nothing.
         */
        fun handleActionItem(context: GenericFormBottomSheet, data: ActionItemData?) {
            when (data?.actionType) {
                "open_generic_form_bottom_sheet" -> {
                    (data.actionData as? GenericFormBottomSheetData)?.run {
                        // A parent that is already set is kept. Each newly opened page otherwise
                        // points to the page shown, forming the chain the back button and
                        // api_call_on_tap walk.
                        if (parentData == null) {
                            parentData = context.viewModel?.getBottomSheetData
                        }
                        context.viewModel?.loadBottomSheetContent(this)
                    }
                }

                "show_custom_error_state" -> {
                    (data.actionData as? ErrorType1Data)?.run {
                        context.showCustomError(this)
                    }
                }

                "dismiss_page" -> {
                    // The sheet is dismissed first, then any nested action runs against the
                    // activity.
                    context.dismissSafely()
                    (data.actionData as? ActionItemData)?.run {
                        StringUtils.performAction(this, context.activity)
                    }
                }

                "custom_alert" -> {
                    (data.actionData as? AlertData)?.run {
                        PopupManager.showAlertData(context.context, context.activity, this, null)
                    }
                }

                "api_call_on_tap" -> {
                    context.viewModel?.run {
                        // The walk starts at the page shown. With no page loaded, the return
                        // leaves handleActionItem with the button untouched.
                        var currentData = getBottomSheetData

                        if (currentData == null) {
                            return
                        }

                        // The label is passed to SubmitResponseCallback as buttonText before the
                        // button is blanked.
                        val text = context.bottom_button.text

                        context.bottom_button.text = ""
                        // Clearing the listener blocks repeat taps, and the visible spinner also
                        // makes showCustomError ignore overlays while the call runs.
                        context.bottom_button.setOnClickListener(null)
                        context.progress.visibility = View.VISIBLE

                        // Values of this page and all its parent pages, keyed by page id
                        val customData = JsonObject()
                        // The loop runs once per page in the chain. For page C, whose parent is B,
                        // whose parent is A, there are three passes, each adding one entry under
                        // that page's pageId.
                        var customDataAlreadyExtracted = true

                        while (customDataAlreadyExtracted) {
                            val pageCustomData = JsonObject()

                            currentData?.items?.forEach {
                                var id: String? = null
                                var idObject: Any? = null
                                when (val data = it.snippetData) {
                                    is FormFieldData -> {
                                        id = data.id
                                        idObject = data
                                    }

                                    is SnippetItemListResponse<*> -> {

                                        // The selected radio id is taken from the adapter, which
                                        // holds the page shown, even while a parent page is
                                        // processed. The list item with that id is chosen: with
                                        // the selected id "b" and items "a" and "b", item "b" is
                                        // used.
                                        val radioButtonItem =
                                            data.itemList?.filterIsInstance<IdentifiableRvData>()?.firstOrNull {
                                                it.id == (context.adapter?.items?.filterIsInstance<ZRadioButtonData>()
                                                    ?.firstOrNull {
                                                        it.isSelected
                                                    }?.radioButtonData?.id)
                                            }

                                        id = radioButtonItem?.id
                                        idObject = radioButtonItem
                                    }

                                    is TimerSnippetDataType2 -> {
                                        // Written under a fixed key without an id. The value is
                                        // the title text of the adapter's first timer, parsed as
                                        // an Int.
                                        pageCustomData.addProperty(
                                            "remaining_seconds",
                                            (context.adapter?.items?.filterIsInstance<TimerSnippetDataType2>()
                                                ?.getOrNull(0))?.timerData?.title?.text?.toInt()
                                        )
                                    }
                                }

                                // Only checkboxes (isChecked), text fields (text, or "" when
                                // missing) and radio items write values. A radio item is stored
                                // under the fixed key "selected_id" with its id as the value, and
                                // other field types are skipped.
                                id?.run {
                                    if (idObject is CheckBoxModel) {
                                        pageCustomData.addProperty(this, idObject.isChecked)

                                    } else if (idObject is TextFieldType2Data) {
                                        pageCustomData.addProperty(this, idObject.text?.text ?: "")

                                    } else if (idObject is RadioButtonData) {
                                        pageCustomData.addProperty("selected_id", id)
                                    }
                                }
                            }
                            // A page without a pageId adds nothing. Gson's add replaces an
                            // existing key, so a parent sharing a pageId with a child overwrites
                            // the child's values.
                            currentData?.pageId?.run {
                                customData.add(this, pageCustomData)
                            }

                            currentData = currentData?.parentData
                            customDataAlreadyExtracted = currentData != null
                        }

                        (data.actionData as? ApiCallActionData)?.run {
                            // The request carries {"feedbacks": {pageId: {...}}} as a string in
                            // the action's customData. The raw object is also passed to
                            // SubmitResponseCallback.
                            this.customData = JsonObject().apply {
                                this.add("feedbacks", customData)
                            }.toString()
                            ApiCallActionHandler.callApi(
                                this,
                                SubmitResponseCallback(
                                    apiCallData = this,
                                    jsonObject = customData,
                                    buttonText = text,
                                    sheet = context,
                                    data = data
                                )
                            )
                        }
                    }
                }

                else -> {
                    // Every other action type goes to the app-wide ActionHandlers.handler, but
                    // only while the fragment is attached and its activity is alive. A null
                    // handler means nothing happens.
                    if (context.isAdded
                        && context.activity != null
                        && !context.activity!!.isFinishing
                        && !context.activity!!.isDestroyed
                        && data != null
                    ) {
                        ActionHandlers.handler?.let {
                            app.ui.utils.StringUtils.handleAction(it, context.activity!!, data)
                        }
                    }

                }
            }
        }
    }
}
