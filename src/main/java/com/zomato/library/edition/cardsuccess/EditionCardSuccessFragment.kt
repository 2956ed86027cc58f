/*
 * Shows a grid of snippets with a footer text, a submit button and a loading or error overlay, all
 * driven by a CardSuccessViewModel that is built on first use from a CardSuccessRepository over
 * the EditionApi service. onCreateView inflates the shared form layout, finds the views and wires
 * the adapter, layout manager and button listener. onViewCreated then attaches every observer to
 * the view model's LiveData and calls getPageDetails last, so the observers exist before the
 * request starts. The page title and toolbar model go to the host activity only when it implements
 * EditionToolbarListener; otherwise they are dropped.
 */
package com.zomato.library.edition.cardsuccess

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.edition.cardsuccess.ButtonClickListener
import app.edition.cardsuccess.CardSuccessRepository
import app.edition.cardsuccess.CardSuccessViewModel
import app.edition.cardsuccess.FooterObserver
import app.edition.cardsuccess.FragmentAdapterSource
import app.edition.cardsuccess.SpanConfigProvider
import app.edition.interaction.EditionInteractionHandler
import app.edition.cardsuccess.ListObserver
import app.edition.cardsuccess.NextActionObserver
import app.edition.cardsuccess.OverlayObserver
import app.edition.deeplink.EditionApi
import app.edition.interaction.SnippetInteractionDelegate
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import edition.ui.contract.EditionToolbarListener

/**
 * Shows the card-issued page. The view model polls the card-issued endpoint through
 * [CardSuccessRepository]; items, footer, overlay and the next action come from its LiveData.
 */
class EditionCardSuccessFragment : BaseFragment() {

    /**
     * These views are set in onCreateView and stay null before it runs.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var button: ZButton? = null
    var titleView: ZTextView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Set in onAttach and cleared in onDetach, so title and toolbar updates that arrive while the
     * fragment is detached are skipped.
     */
    private var host: EditionToolbarListener? = null

    /**
     * Created on first access, which is in onViewCreated. ViewModelProvider keyed on this fragment
     * returns the existing instance across configuration changes, so the factory and repository
     * are only built when no instance exists yet.
     */
    val viewModel: CardSuccessViewModel by lazy {
        ViewModelProvider(
            this,
            CardSuccessViewModel.Companion.ViewModelFactory(
                CardSuccessRepository(RetrofitHelper.createService(EditionApi::class.java))
            )
        ).get(CardSuccessViewModel::class.java)
    }

    /**
     * Built once on first access in onCreateView. By then the fragment is attached, so `activity`
     * handed to the interaction handler is the host.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetInteractionDelegate(
                EditionInteractionHandler(activity, FragmentAdapterSource(this@EditionCardSuccessFragment))
            ).buildAllRenderers()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves host null when the activity does not implement the listener.
        host = context as? EditionToolbarListener
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edition_form, container, false)
        recyclerView = view.findViewById(R.id.rv_edition_form)
        button = view.findViewById(R.id.btn_edition_form_submit)
        titleView = view.findViewById(R.id.tv_edition_form_footer)
        overlay = view.findViewById(R.id.overlay_edition_form)
        // The listener is attached before any data arrives, so a click can come before the page
        // has loaded.
        button?.setOnClickListener(ButtonClickListener(this))
        recyclerView?.adapter = adapter
        // The number of grid columns each item spans comes from SpanConfigProvider, which is given
        // this fragment.
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(activity, spanLayoutConfigProvider = SpanConfigProvider(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are attached again on the next onViewCreated.
        viewModel.getRvDataLD().observe(viewLifecycleOwner, ListObserver(this))
        viewModel.overlayLD.observe(viewLifecycleOwner, OverlayObserver(this))
        viewModel.getBottomSection().observe(viewLifecycleOwner, FooterObserver(this))
        viewModel.getFormGetResult().observe(viewLifecycleOwner, NextActionObserver(this))
        // A null title or toolbar model is ignored, so the host keeps its current toolbar.
        viewModel.getPageTitle().observe(viewLifecycleOwner) { title -> title?.let { host?.setTextData(it) } }
        viewModel.getToolbar().observe(viewLifecycleOwner) { model: ZEditionToolbarModel? -> model?.let { host?.setToolbarModel(it) } }
        // The request is fired only after every observer above is registered.
        viewModel.getPageDetails()
    }

    companion object {
        /**
         * An empty arguments Bundle is attached even though no arguments are read.
         */
        fun newInstance(): EditionCardSuccessFragment = EditionCardSuccessFragment().apply {
            arguments = Bundle()
        }
    }
}
