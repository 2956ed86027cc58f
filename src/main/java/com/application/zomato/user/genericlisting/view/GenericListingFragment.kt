/*
 * Builds the list page from its arguments. onViewCreated makes a repository from the url, postback
 * params and post body, then gets a view model through a factory. It builds one adapter from the
 * page's own renderers and the standard snippets, and registers observers on the view model's
 * items, title, button, overlay and actions before it starts the fetch. The three fields are null
 * until the view is made, and they are set again each time a view is created.
 */
package com.application.zomato.user.genericlisting.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.core.user.genericlisting.api.GenericListingApi
import app.client.core.user.genericlisting.viewmodel.GenericListingViewModel
import app.home.bookmark.SnippetRendererFactory
import app.snippet.savings.SavingSnippetView
import app.ui.imagetext.snippets.AccordionType3Delegate
import app.ui.imagetext.snippets.ImageTextType3Delegate
import app.ui.imagetext.snippets.SavingType1Delegate
import app.ui.imagetext.snippets.TextSnippetType9Delegate
import app.ui.imagetext.snippets.TitleSnippetPresenter
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import app.ui.rv.SpacingDecoration
import app.valdalor.action.ActionHandler
import app.valdalor.action.ValdaLorInteractionListener
import app.valdalor.binding.ActionObserver
import app.valdalor.binding.ButtonObserver
import app.valdalor.binding.ItemsObserver
import app.valdalor.binding.OverlayObserver
import app.valdalor.binding.TitleObserver
import app.valdalor.binding.ValdaLorSpacingProvider
import app.valdalor.data.ValdaLorRepositoryImpl
import com.application.zomato.R
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data

/**
 * The server-driven list page: loads the page at the [GenericListingActivity.URL] argument (GET with
 * the postback params, or POST of the post body) and shows its snippets, title, bottom button and
 * overlay through the page's observers; taps go through [ActionHandler].
 */
class GenericListingFragment : Fragment() {

    /**
     * Holds the view model scoped to this fragment; it is null before onViewCreated.
     */
    var viewModel: GenericListingViewModel? = null
    var interactionListener: ValdaLorInteractionListener? = null
    /**
     * Holds the list's adapter, rebuilt with every new view.
     */
    var adapter: UniversalAdapter? = null

    /**
     * Inflates the layout that holds the title and recycler_view, which onViewCreated and setTitle
     * look up later.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_generic_listing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Missing arguments pass null for the url, params and body; the repository also gets a
        // Retrofit service for GenericListingApi.
        val repository = ValdaLorRepositoryImpl(
            args?.getString(GenericListingActivity.URL),
            args?.getString(GenericListingActivity.POSTBACK_PARAMS),
            args?.getString(GenericListingActivity.POST_BODY),
            RetrofitHelper.createService(GenericListingApi::class.java)
        )
        // The provider is scoped to this fragment, so the factory runs only when no
        // GenericListingViewModel is stored yet. A recreated view gets the first view model, with
        // the repository it was first built with.
        val vm = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast to T is unchecked; it holds because this provider is only asked for
            // GenericListingViewModel.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericListingViewModel(repository) as T
        })[GenericListingViewModel::class.java]
        viewModel = vm
        // One handler is both the interaction listener and the target that every renderer's taps
        // forward to.
        val handler = ActionHandler(activity, vm)
        interactionListener = handler
        // The page's own rows first: titles with their see-all button, image-text cards whose tap
        // runs their click action; then the app's standard snippets.
        val pageRenderers = listOf(
            TitleSnippetPresenter(handler),
            ImageTextType3Delegate(object : ImageTextType3Listener {
                // A null card passes a null click action and null data to the handler.
                override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) =
                    handler.onActionClicked(data?.clickAction, data)
            }),
            // Help rows: questions that open in place, a "rate this" row whose rating runs its action.
            AccordionType3Delegate(),
            TextSnippetType9Delegate(object : ZTextSnippetType9.Interaction {
                override fun onTextSnippetType9RatingChanged(type9Data: ZTextSnippetType9Data?, rating: Int) =
                    handler.onTextSnippetType9RatingChanged(type9Data, rating)
            }),
            SavingType1Delegate(object : SavingSnippetView.SavingsInteraction {
                override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, savingsSnippetData: ZSavingSnippetDataType1?) =
                    handler.onActionClicked(actionItemData, savingsSnippetData)
            })
        )
        // buildSnippets gets the handler along with the page renderers, and returns the renderer
        // set the adapter uses.
        val listAdapter = UniversalAdapter(SnippetRendererFactory.buildSnippets(handler, pageRenderers))
        adapter = listAdapter
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // A plain vertical list.
            layoutManager = LinearLayoutManager(context)
            this.adapter = listAdapter
            // Spacing between rows comes from ValdaLorSpacingProvider, which is given this
            // fragment.
            addItemDecoration(SpacingDecoration(ValdaLorSpacingProvider(this@GenericListingFragment)))
        }
        // The title from the arguments shows at once; a null title leaves the header as it was
        // inflated.
        setTitle(args?.getString(GenericListingActivity.TITLE))

        // Observers are tied to the view's lifecycle, so they stop when the view is destroyed, and
        // the next onViewCreated registers them again.
        vm.itemsLiveData.observe(viewLifecycleOwner, ItemsObserver(this))
        vm.titleLiveData.observe(viewLifecycleOwner, TitleObserver(this))
        vm.buttonLiveData.observe(viewLifecycleOwner, ButtonObserver(this))
        vm.overlayLiveData.observe(viewLifecycleOwner, OverlayObserver(this))
        // actionLiveData has two observers: here the handler runs each action with no snippet
        // data, and ActionObserver below also receives it.
        vm.actionLiveData.observe(viewLifecycleOwner) { handler.onActionClicked(it, null) }
        vm.actionLiveData.observe(viewLifecycleOwner, ActionObserver(this))
        // The fetch starts only after every observer is registered, and it runs again on each new
        // view.
        vm.fetchListing()
    }

    /** Shows [title] in the page header; a null title keeps the one shown. */
    fun setTitle(title: String?) {
        title ?: return
        // Before the view exists, or if the layout has no title view, nothing is set.
        view?.findViewById<ZTextView>(R.id.title)?.text = title
    }

    companion object {
        /**
         * The activity's extras become the arguments as given. onViewCreated reads the url,
         * postback params, post body and title from them, and a null bundle leaves all four null.
         */
        @JvmStatic
        fun newInstance(extras: Bundle?): GenericListingFragment =
            GenericListingFragment().apply { arguments = extras }
    }
}
