/*
 * Shows the redeem page in a bottom sheet driven by RedeemSheetViewModel, whose repository is
 * asked for the page in onViewCreated. Each LiveData of the view model goes to a separate observer
 * class that receives this sheet and works on its public views, adapter and PageData, so those
 * members must stay reachable from outside. The click listener and the snippet handler reach the
 * same lazily built adapter, view model and page data through the getters.
 */
package com.zomato.library.edition.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.edition.deeplink.EditionApi
import app.edition.interaction.EditionFormHandler
import app.edition.interaction.EditionInteractionHandler
import app.edition.interaction.SnippetInteractionDelegate
import app.ui.rv.SpacingDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import edition.redeem.observers.BottomSheetAlertObserver
import edition.redeem.observers.BottomSheetButtonObserver
import edition.redeem.observers.BottomSheetListObserver
import edition.redeem.observers.BottomSheetPositionObserver
import edition.redeem.observers.BottomSheetRefreshObserver
import edition.redeem.observers.BottomSheetSpacingProvider
import edition.redeem.observers.BottomSheetTextObserver
import edition.redeem.observers.BottomSheetToastObserver
import edition.redeem.observers.RedeemSheetRepository
import edition.redeem.observers.RedeemSheetViewModel
import unnamed.EditionRedeemSheetClickListener

/**
 * Redeem as a bottom sheet (opened by the router's showRedeemSheet): the redeem page's list, its
 * footer text and submit button. Submit (kind 0 of EditionRedeemSheetClickListener) passes the
 * page's action to the view model; the close icon (kind 1) dismisses the sheet. A successful
 * redeem refreshes the dashboard and dismisses the sheet (BottomSheetRefreshObserver).
 */
class EditionRedeemBottomSheet : BottomSheetDialogFragment() {

    /** The page's current submit action, taken from the submit button the page sends. */
    class PageData {
        /**
         * Replaced on each submit button emission; it is null when the button or its click action
         * is null.
         */
        @JvmField
        var actionData: Any? = null
    }

    /**
     * View references bound in onCreateView and used by the outside observers; they are null until
     * then.
     */
    var recyclerView: RecyclerView? = null
    var submitButton: ZButton? = null
    var textView: ZTextView? = null
    /**
     * Kept so onDetach can cancel a toast still on screen and drop the reference.
     */
    var toast: Toast? = null
    private val pageData = PageData()
    /**
     * The form helper that onRecyclerItemChanged forwards to.
     */
    private val listHelper = EditionFormHandler()

    /**
     * Built on first access. After recreation ViewModelProvider returns the view model that
     * already exists instead of calling the factory, so the repository built for that call goes
     * unused.
     */
    private val pageViewModel: RedeemSheetViewModel by lazy {
        ViewModelProvider(
            this,
            RedeemSheetViewModel.Companion.RepositoryViewModelFactory(
                RedeemSheetRepository(RetrofitHelper.createService(EditionApi::class.java))
            )
        ).get(RedeemSheetViewModel::class.java)
    }

    private val listAdapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetInteractionDelegate(
                EditionInteractionHandler(activity, RedeemSheetAdapterProvider(this))
            ).buildAllRenderers()
        )
    }

    fun getViewModel(): RedeemSheetViewModel = pageViewModel

    fun getAdapter(): UniversalAdapter = listAdapter

    fun getPageData(): PageData = pageData

    /**
     * Passes the new value for the item at position to EditionFormHandler, together with the list
     * the item belongs to.
     */
    fun onRecyclerItemChanged(position: Int, value: String?, recyclerView: RecyclerView) {
        listHelper.onRecyclerItemChanged(position, value, recyclerView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_edition_redeem, container, false)
        recyclerView = view.findViewById(R.id.rv_edition_redeem_sheet)
        submitButton = view.findViewById(R.id.btn_edition_redeem_sheet_submit)
        textView = view.findViewById(R.id.tv_edition_redeem_sheet_footer)
        view.findViewById<ZIconFontTextView>(R.id.iftv_edition_redeem_sheet_close)
            ?.setOnClickListener(EditionRedeemSheetClickListener(1, this))
        submitButton?.setOnClickListener(EditionRedeemSheetClickListener(0, this))
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(activity)
        // Spacing between items comes from BottomSheetSpacingProvider, which is given this sheet.
        recyclerView?.addItemDecoration(SpacingDecoration(BottomSheetSpacingProvider(this)))
        recyclerView?.adapter = listAdapter
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageViewModel.items.observe(viewLifecycleOwner, BottomSheetListObserver(this))
        pageViewModel.footerText.observe(viewLifecycleOwner, BottomSheetTextObserver(this))
        // Two observers share submitButton: this one updates the button view, and the next stores
        // the button's click action, so pageData follows the latest button.
        pageViewModel.submitButton.observe(viewLifecycleOwner, BottomSheetButtonObserver(this))
        pageViewModel.submitButton.observe(viewLifecycleOwner) { pageData.actionData = it?.clickAction }
        pageViewModel.validationResult.observe(viewLifecycleOwner, BottomSheetPositionObserver(this))
        pageViewModel.alertDialog.observe(viewLifecycleOwner, BottomSheetAlertObserver(this))
        pageViewModel.errorMessage.observe(viewLifecycleOwner, BottomSheetToastObserver(this))
        pageViewModel.pollingActive.observe(viewLifecycleOwner, BottomSheetRefreshObserver(this))
        // Called on every view creation, restored or not, so each new view asks for the page
        // again.
        pageViewModel.repository.redeem()
    }

    /**
     * Cancels any toast still showing and drops it once the sheet is detached.
     */
    override fun onDetach() {
        super.onDetach()
        toast?.cancel()
        toast = null
    }

    /** Hands this sheet's adapter to the snippet interaction handler. */
    class RedeemSheetAdapterProvider(private val sheet: EditionRedeemBottomSheet) : SnippetInteractionDelegate.AdapterProvider {
        override fun getAdapter(): UniversalAdapter = sheet.getAdapter()
    }

    companion object
}
