/*
 * Shows the membership page as a list of snippets: onCreateView builds the adapter and the list,
 * and onViewCreated fills it once. The data comes from the host activity when it implements Host
 * and returns non-null; otherwise the page fetches it on the IO dispatcher with the deeplink
 * params from its arguments. The result is curated into list items, and then a load-success or
 * load-failure event is sent, tagged with the deeplink's source. The work runs in the view's
 * lifecycle scope, so it ends with the view.
 */
package com.application.zomato.pro.membership.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.bookmark.SnippetRendererFactory
import app.pro.network.ProApiService
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.membership.domain.ProMembershipCuratorImpl
import com.application.zomato.pro.membership.domain.ProMembershipTrackingHelper
import com.application.zomato.pro.membership.domain.TrackPageLoadFailureAction
import com.application.zomato.pro.membership.domain.TrackPageLoadSuccessAction
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.application.zomato.pro.planPage.v2.domain.RalteVioV2RepoImpl
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The membership ("member") home page: the membership home answer's snippets, curated by
 * [ProMembershipCuratorImpl], in a list. In the membership home screen the answer is the host's;
 * as a home tab the page asks for it itself.
 */
class ProMembershipFragment : Fragment() {

    companion object {
        /**
         * The init model travels as a serializable argument under "initModel"; onViewCreated reads
         * from it the deeplink params for the fetch and the source for tracking.
         */
        fun newInstance(initModel: ProHomePageInitModel): ProMembershipFragment =
            ProMembershipFragment().apply {
                arguments = Bundle().apply { putSerializable("initModel", initModel) }
            }
    }

    /** The screen hosting the page: it holds the membership home's data the page shows. */
    interface Host {
        fun getHomePageData(): ProHomePageData?
    }

    private val curator = ProMembershipCuratorImpl()
    /**
     * Built only when the host supplies no data, so a hosted page never creates the API service.
     */
    private val repository by lazy { RalteVioV2RepoImpl(RetrofitHelper.createService(ProApiService::class.java)) }
    private var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Snippet interactions are tied to the current activity and to this page's interaction
        // source key; requireActivity throws if the fragment is not attached.
        val interaction = object : SnippetInteractionProvider(requireActivity(), "key_interaction_source_pro_membership_page") {}
        // The renderers are built from that interaction, so every snippet row reports its taps
        // through it.
        adapter = UniversalAdapter(SnippetRendererFactory.buildSnippets(interaction))
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@ProMembershipFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initModel = arguments?.getSerializable("initModel") as? ProHomePageInitModel
        val source = initModel?.deeplinkParams?.get("source")
        viewLifecycleOwner.lifecycleScope.launch {
            // A host that returns null falls through to the network; a failed fetch is logged and
            // then treated as no data.
            val data = (activity as? Host)?.getHomePageData() ?: try {
                withContext(Dispatchers.IO) { repository.fetchHomePage(initModel?.deeplinkParams) }
            } catch (e: Exception) {
                ZCrashLogger.logException(e)
                null
            }
            // Curation runs before the null check, so with no data the curator receives null
            // snippets.
            val items = curator.curate(data?.snippets)
            // Missing data and snippets that curate to nothing both count as a failed load, and
            // the list stays empty.
            if (data == null || items.isEmpty()) {
                ProMembershipTrackingHelper.executeAsync(TrackPageLoadFailureAction(source))
                return@launch
            }
            adapter?.setItems(items)
            // Success is tracked only after the items are set, and the event carries the answer's
            // view type.
            ProMembershipTrackingHelper.executeAsync(TrackPageLoadSuccessAction(data, source, data.viewType))
        }
    }
}
