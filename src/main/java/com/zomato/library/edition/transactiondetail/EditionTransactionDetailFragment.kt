/*
 * Shows the transaction detail list. onCreateView inflates the generic layout and attaches the
 * lazily built adapter and a grid layout manager. onViewCreated then observes four view model
 * LiveData streams through observer classes that receive this fragment, sets the request body from
 * the "payload" argument and calls showOverlay. The host, when it implements
 * EditionToolbarCallback, is held in listener from onAttach to onDetach.
 */
package com.zomato.library.edition.transactiondetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.edition.interaction.EditionInteractionHandler
import app.edition.interaction.SnippetInteractionDelegate
import edition.ui.contract.EditionToolbarCallback
import app.edition.deeplink.EditionApi
import edition.data.repository.EditionListRepository

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

import com.zomato.library.edition.transaction.BottomSectionObserver
import com.zomato.library.edition.transaction.EditionFragmentListener
import com.zomato.library.edition.transaction.EditionTransactionDetailViewModel
import com.zomato.library.edition.transaction.OverlayObserver
import com.zomato.library.edition.transaction.RvDataObserver
import com.zomato.library.edition.transaction.SpanConfigProvider
import com.zomato.library.edition.transaction.ToolbarObserver

import java.util.HashMap

import org.json.JSONObject

class EditionTransactionDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and null before it runs.
     */
    var recyclerView: RecyclerView? = null
    var footerText: ZTextView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * Null when the host does not implement the callback, and null again after onDetach.
     */
    var listener: EditionToolbarCallback? = null

    fun getViewModel() = viewModelLazy.value
    /**
     * Resolved through ViewModelProvider on first access, so later calls return the same instance
     * from this fragment's store. First access must come after the fragment is attached.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, EditionTransactionDetailViewModel.Companion.Factory(EditionListRepository(RetrofitHelper.createService(EditionApi::class.java)))).get(EditionTransactionDetailViewModel::class.java)
    }

    /**
     * Built once per fragment instance, on first use after the host is attached, and reattached
     * to every new RecyclerView in onCreateView.
     */
    val adapter by lazy { UniversalAdapter(SnippetInteractionDelegate(EditionInteractionHandler(activity, listener = EditionFragmentListener(this))).buildAllRenderers()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host lacks the callback.
        listener = context as? EditionToolbarCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_edition_generic, container, false)
        with(v) {
            recyclerView = findViewById(R.id.rv_edition_generic)
            footerText = findViewById(R.id.tv_edition_footer_generic)
            this@EditionTransactionDetailFragment.overlay = findViewById(R.id.overlay_edition_generic)
            findViewById<ZSeparator>(R.id.separator_bottom)?.visibility = View.GONE
        }
        recyclerView?.adapter = adapter
        // Span sizes come from SpanConfigProvider, which is given this fragment.
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(activity, spanLayoutConfigProvider = SpanConfigProvider(this))
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference so the fragment keeps none after detaching.
        listener = null
    }

    @Suppress("UNUSED_EXPRESSION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again for each new view.
        getViewModel().getRvDataLD().observe(viewLifecycleOwner, RvDataObserver(this))
        getViewModel().overlayLD.observe(viewLifecycleOwner, OverlayObserver(this))
        getViewModel().getToolbar().observe(viewLifecycleOwner, ToolbarObserver(this))
        getViewModel().getBottomSection().observe(viewLifecycleOwner, BottomSectionObserver(this))
        // Request body holding the payload passed in the arguments, "{}" if it cannot be built
        getViewModel().postBody = try {
            val hashMap = HashMap<String, String>()
            // A null payload leaves the map empty, giving "{}". Payload "abc" gives
            // {"payload":"abc"}.
            arguments?.getString("payload")?.let {
                hashMap.put("payload", it)
            }
            JSONObject(hashMap).toString()
        } catch (e: NullPointerException) {
            "{}"
        }

        // Runs only after the observers and postBody are in place.
        getViewModel().showOverlay()
    }

    companion object {
        /**
         * Stores the payload under "payload", the key read back in onViewCreated.
         */
        fun getFragment(payload: String?): EditionTransactionDetailFragment = EditionTransactionDetailFragment().apply {
            arguments = Bundle().apply {
                putString("payload", payload)
            }
        }
    }
}
