/*
 * Builds one server-driven page from its fragment arguments: newInstance stores the URL, the
 * request type and an optional body, and the lazily created view model reads them on first use and
 * makes its request through a repository over the edition Retrofit service. onCreateView wires the
 * list, footer, overlay and submit button. onViewCreated subscribes them to the view model's
 * LiveData and, only on a fresh start, sends the body and asks for the page. Snippet taps reach
 * the same adapter through PageAdapterProvider, and submit passes the adapter's current items back
 * to the view model.
 */
package com.zomato.library.edition.misc.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.edition.deeplink.EditionApi
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.interaction.EditionInteractionHandler
import app.edition.interaction.SnippetInteractionDelegate
import app.edition.overlay.EditionOverlayUtils
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.misc.viewmodels.EditionGenericListViewModel
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import edition.data.repository.EditionListRepository
import edition.ui.contract.EditionToolbarListener

/**
 * One server-driven edition page (address, card activation, waitlist, confirm address, basic and
 * additional forms): loads [ARG_URL] with [ARG_REQUEST_TYPE] and [ARG_BODY] through
 * [EditionListRepository], shows its snippets, footer and submit button, and submits the filled
 * form to the page's submit action. Title and toolbar go to the host activity.
 */
open class EditionGenericPageFragment : BaseFragment() {

    /**
     * View references bound in onCreateView; they are null before it, so every use goes through a
     * safe call.
     */
    var recyclerView: ZTouchInterceptRecyclerView? = null
    var submitButton: ZButton? = null
    var footerView: ZTextView? = null
    var overlay: NitroOverlay<NitroOverlayData>? = null
    /**
     * The attached context when it implements EditionToolbarListener, else null; it is cleared in
     * onDetach, so title and toolbar updates stop reaching a detached activity.
     */
    private var host: EditionToolbarListener? = null

    /**
     * Created on first access, which must come after the arguments are set. A missing
     * ARG_REQUEST_TYPE, or any value other than exactly "GET" (for example "POST" or "get"),
     * selects POST. After recreation ViewModelProvider returns the view model that already exists
     * instead of calling the factory.
     */
    val viewModel: EditionGenericListViewModel by lazy {
        val url = arguments?.getString(ARG_URL)
        val type = if (arguments?.getString(ARG_REQUEST_TYPE) == "GET") APIRequestType.GET else APIRequestType.POST
        ViewModelProvider(this, Factory(url, type, EditionListRepository(RetrofitHelper.createService(EditionApi::class.java))))
            .get(EditionGenericListViewModel::class.java)
    }

    /**
     * Built once per fragment instance, so the renderers and the provider, which reads this same
     * property, exist only once. The adapter belongs to the fragment rather than the view, so it
     * is kept when the view is recreated.
     */
    val adapter: UniversalAdapter by lazy {
        UniversalAdapter(
            SnippetInteractionDelegate(
                EditionInteractionHandler(activity, PageAdapterProvider(this@EditionGenericPageFragment))
            ).buildAllRenderers()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        host = context as? EditionToolbarListener
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_edition_form, container, false)
        recyclerView = view.findViewById(R.id.rv_edition_form)
        submitButton = view.findViewById(R.id.btn_edition_form_submit)
        footerView = view.findViewById(R.id.tv_edition_form_footer)
        overlay = view.findViewById(R.id.overlay_edition_form)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(activity)
        // Hidden until submitButtonLD delivers a button; the observer below makes it visible.
        submitButton?.visibility = View.GONE
        submitButton?.setOnClickListener { onSubmitClicked() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list leaves the adapter unchanged rather than clearing it.
        viewModel.getRvDataLD().observe(viewLifecycleOwner) { list: List<UniversalRvData>? ->
            list?.let { adapter.setItems(it) }
        }
        viewModel.overlayLD.observe(viewLifecycleOwner) { data: NitroOverlayData? ->
            EditionOverlayUtils.showOverlayWithDefaultSize(overlay, data)
        }
        // Null hides the button. A non-null button sets the view's look, and every value, null
        // included, is handed back through setSubmitButton, so the view model holds whichever
        // button is on screen.
        viewModel.submitButtonLD.observe(viewLifecycleOwner) { button ->
            submitButton?.visibility = if (button == null) View.GONE else View.VISIBLE
            button?.let { submitButton?.setButtonData(it) }
            viewModel.setSubmitButton(button)
        }
        // The view is hidden for a null footer, but its text is set in both cases.
        viewModel.getFooterTextLD().observe(viewLifecycleOwner) { footer ->
            footerView?.visibility = if (footer == null) View.GONE else View.VISIBLE
            footerView?.setTextData(ZTextData.create(13, footer))
        }
        // Each API answer is passed straight back to the view model through setApiData.
        viewModel.apiDataLD.observe(viewLifecycleOwner) { viewModel.setApiData(it) }
        // Actions and messages are dropped when the fragment has no activity or the activity is
        // finishing; a null or empty message shows no toast.
        viewModel.actionItemLD.observe(viewLifecycleOwner) { action: EditionActionItemData? ->
            val activity = activity ?: return@observe
            if (action != null && !activity.isFinishing) EditionOverlayUtils.handleActionItem(activity, action)
        }
        viewModel.getMessageLD().observe(viewLifecycleOwner) { message ->
            val activity = activity ?: return@observe
            if (!message.isNullOrEmpty() && !activity.isFinishing) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        }
        // Only non-null titles and toolbars are forwarded, and only while a host is attached.
        viewModel.getPageTitle().observe(viewLifecycleOwner) { title -> title?.let { host?.setTextData(it) } }
        viewModel.getToolbar().observe(viewLifecycleOwner) { model -> model?.let { host?.setToolbarModel(it) } }
        // Skipped on restore: the view model from ViewModelProvider survives recreation, so the
        // request is not sent again, and the LiveData observers above receive its latest values.
        if (savedInstanceState == null) {
            // The page request body travels as the view model's message (its post body).
            viewModel.setMessage(arguments?.getString(ARG_BODY))
            viewModel.getPageDetails()
        }
    }

    /** Sends the current items as the form; the view model validates and posts them. */
    open fun onSubmitClicked() {
        // setRvData is the only step taken here; the adapter's whole item list is passed as it
        // stands.
        viewModel.setRvData(adapter.items)
    }

    /** Hands this page's adapter to the snippet interaction handler. */
    class PageAdapterProvider(private val fragment: EditionGenericPageFragment) : SnippetInteractionDelegate.AdapterProvider {
        override fun getAdapter(): UniversalAdapter = fragment.adapter
    }

    /**
     * Passes the argument values into the view model's constructor. The cast is unchecked because
     * the factory makes this one class, whatever modelClass asks for.
     */
    private class Factory(
        private val url: String?,
        private val type: APIRequestType,
        private val repository: EditionListRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            EditionGenericListViewModel(url, type, repository) as T
    }

    companion object {
        const val ARG_URL = "get_url"
        const val ARG_REQUEST_TYPE = "request_type"
        const val ARG_BODY = "request_params"

        /**
         * requestType defaults to "POST". A null body leaves ARG_BODY unset, so the message set in
         * onViewCreated is null.
         */
        fun newInstance(url: String, requestType: String = "POST", body: String? = null): EditionGenericPageFragment =
            EditionGenericPageFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_REQUEST_TYPE, requestType)
                    if (body != null) putString(ARG_BODY, body)
                }
            }

        /** The page URL for a router path such as "address/page". */
        fun pageUrl(path: String): String = EditionDeeplinkRouter.getEditionApiPrefix() + path
    }
}
