/*
 * Shows an awards page as a scrolling list of snippets, fed by LorneVoViewModel through LiveData
 * observers that onViewInflated attaches to the view's lifecycle. Snippet taps come back through
 * the listener interfaces and become action handling, share links, votes or accordion expand and
 * collapse. Expanding an accordion either fetches its nominees or inserts rows from the snippets
 * the view model has already stored under that accordion's id, and collapsing removes those rows
 * again. Votes tapped while logged out are kept in the view model and cast again from
 * userHasLoggedIn. A location change from the search screen clears the adapter, both snippet maps
 * and lastId.
 */
package com.library.zomato.ordering.lorneVo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.utils.handleShareDeeplink
import com.library.zomato.ordering.views.SwipeRefreshLayout
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.android.mvvm.viewmodel.fragment.LazyStubFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.runWhenLaidOut
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.headers.ExpandedSnippetData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ZViewPagerSnippetType3
import com.zomato.ui.lib.snippets.SnippetResponseData

import f.a.a.a.awards.AwardsItemDecoration
import f.a.a.a.awards.AwardsRefreshListener
import app.ordering.core.base.awards.AwardsSpacingConfigProvider
import app.ordering.core.base.awards.ErrorObserver
import f.a.a.a.awards.AwardsResponseObserver
import app.ordering.core.base.awards.OverlayObserver
import f.a.a.a.awards.AwardsLoadMoreObserver
import f.a.a.a.awards.AwardsRefreshObserver
import f.a.a.a.awards.AwardsItemIndexObserver
import f.a.a.a.awards.AwardsVoteObserver
import app.lornevo.network.AwardsApi
import app.lornevo.ui.AwardsView
import app.lornevo.ui.LorneVoViewModel
import app.lornevo.viewmodel.AwardsViewModelImpl
import app.location.LocationCacheManager
import app.actions.api.OrderUtils
import app.cache.LoginUtils
import app.home.bookmark.SnippetRendererFactory
import app.utils.ActivityUtils
import userlogin.events.SearchActionListener
import userlogin.events.UserLoggedInManager
import app.alert.ui.ActionInteraction
import app.accordion.type6.AccordionSnippetType6Interaction
import app.ui.rv.SpacingDecoration
import app.ui.headers.HeaderSnippetType5Listener
import app.ui.imagetext.type33.ImageTextType33Listener
import app.ui.snippet.v2imagetext.V2ImageTextInteraction
import app.ui.kit.snippets.interactions.common.renderers.snippets.ImageTextRenderer
import app.ui.snippet.imagetext.type37.ImageTextSnippetType37View
import app.ui.imagetext.snippets.AccordionPayloads
import app.ui.imagetext.snippets.AccordionType6Delegate
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import app.ui.imagetext.snippets.V2ImageTextType31Delegate
import app.ui.imagetext.snippets.TitleSnippetPresenter
import app.ui.imagetext.snippets.ImageTextType33Delegate
import app.ui.sushi.snippets.interactions.imagetext.renderers.ImageTextButtonDelegate
import f.b.a.b.a.a.r.bind.ListItemGroup
import app.ui.util2.StatusBarUtils

import java.io.Serializable

import f.a.a.a.awards.AwardsHeaderObserver
import unnamed.AwardsObserver

class LorneVoFragment : LazyStubFragment(), ImageTextSnippetType37View.InteractionListener, V2ImageTextInteraction,
        AccordionSnippetType6Interaction, ActionInteraction, HeaderSnippetType5Listener,
        ImageTextType33Listener, ZViewPagerSnippetType3.Interaction, SearchActionListener {

    companion object {
        /**
         * Used both to start the location search and to recognise its result in onActivityResult,
         * so the two must stay equal.
         */
        private const val REQUEST_CODE_CHANGE_LOCATION = 111

        @JvmStatic
        fun setOverlayData(fragment: LorneVoFragment, data: NitroOverlayData) {
            val overlay = fragment.view?.findViewById<View>(R.id.parent_overlay) as? NitroOverlay<NitroOverlayData>
            overlay?.setItem(data)
            val overlayType = data.overlayType
            if (overlayType == 1 || overlayType == 3) {
                fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.parent_overlay)?.visibility = View.VISIBLE
            } else {
                fragment.view?.findViewById<NitroOverlay<NitroOverlayData>>(R.id.parent_overlay)?.visibility = View.GONE
            }
        }

        /**
         * Kept in InitModel.type, which reaches the view model factory and AwardsItemDecoration.
         */
        enum class EntryPoint() {
            TYPE_DEEPLINK(),
            TYPE_HOME_TAB(),
        }

        /**
         * Passed to requestData: onViewInflated uses TYPE_NORMAL and onResume uses TYPE_RESUME.
         */
        enum class RequestType() {
            TYPE_NORMAL(),
            TYPE_REFRESH(),
            TYPE_RESUME(),
        }

        /** The awards page for [initModel], which travels in the arguments under "init_model". */
        @JvmStatic
        fun getFragment(initModel: InitModel): LorneVoFragment = LorneVoFragment().apply {
            // The "init_model" key must match the getSerializable call in onViewInflated, or
            // initModel comes back null.
            arguments = Bundle().apply { putSerializable("init_model", initModel) }
        }
    }

    /**
     * Null until onViewInflated assigns it, so every use below goes through a safe call.
     */
    @JvmField var viewModel: AwardsView? = null
    var initModel: InitModel? = null
    @JvmField var adapter: UniversalAdapter? = null
    /**
     * Id of the last accordion whose nominees were fetched. Expanding the same id again without
     * cached snippets does not fetch again. clearCaches resets it.
     */
    @JvmField var lastId: String? = null
    /**
     * Set when a tap leaves the page, and read once in onResume to reload the data when the user
     * comes back.
     */
    var pendingResume = false
    /**
     * Blocks new accordion taps while one is being handled. The collapse branch and
     * insertSnippetList set it back to false.
     */
    var isLoading: Boolean? = false
    var items = ArrayList<UniversalRvData>()
    /**
     * Casts a vote with the action and position stored before the login started. userHasLoggedIn
     * calls it.
     */
    val postLoginAction: (ActionItemData?, String?) -> Unit = { actionData, itemIndex ->
        viewModel?.castVote(actionData, itemIndex)
    }
    val nominationIdKey = "nomination_id"

    override fun getLayoutResourceId(): Int = R.layout.fragment_zomato_awards

    /**
     * Steps run in a set order: read the arguments, build the view model from the repository and
     * initModel, then the adapter and decorations, then the observers, and last the login
     * callback. Every observer is tied to viewLifecycleOwner, so it stops when the view is
     * destroyed.
     */
    override fun onViewInflated(view: View, bundle: Bundle?) {
        ViewUtils.setStatusBarColor(requireActivity(), R.color.color_transparent)
        activity?.let { StatusBarUtils.setTransparentStatusBar(it) }
        initModel = arguments?.getSerializable("init_model") as? InitModel

        val api = RetrofitHelper.createService(AwardsApi::class.java)
        val repository = AwardsViewModelImpl(api)
        viewModel?.requestData(RequestType.TYPE_NORMAL)
        val factory = LorneVoViewModel.Factory(repository, initModel)
        viewModel = ViewModelProvider(this, factory).get(LorneVoViewModel::class.java)
        // ViewModelProvider can return an instance kept from an earlier view of this fragment, so
        // its state is cleared before the observers attach.
        viewModel?.clearState()

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(AwardsRefreshListener(this))
        activity?.let {
            val interactionProvider = object : SnippetInteractionProvider(it, "key_interaction_source_zawards_page") {}
            // ListItemGroup wraps a type-31 delegate and a type-33 delegate as one group. The
            // type-31 delegate is also listed as a click interaction below.
            val vhProviders = listOf(SectionHeaderVR(), ImageTextRenderer(this), AccordionType6Delegate(this),
                    TitleSnippetPresenter(), ImageTextButtonDelegate(this), ImageTextType33Delegate(this),
                    ListItemGroup(listOf(V2ImageTextType31Delegate(this, 2), ImageTextType33Delegate(this)), this))
            val vhClickInteractions = listOf(V2ImageTextType31Delegate(this, 2))
            val dataList = SnippetRendererFactory.getSnippetsForRenderers(interactionProvider, vhProviders, vhClickInteractions)
            adapter = UniversalAdapter(dataList)
        }
        // The layout manager, adapter and both decorations go on the same RecyclerView.
        // AwardsItemDecoration is added before SpacingDecoration.
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view).layoutManager = SpanLayoutConfigGridLayoutManager(context)
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view).addItemDecoration(AwardsItemDecoration(initModel))

        val spacingProvider = AwardsSpacingConfigProvider(this)

        requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view).addItemDecoration(SpacingDecoration(spacingProvider))

        // Reset here so a freshly inflated view accepts accordion taps.
        isLoading = false

        viewModel?.let {
            it.getHeaderDataLD()?.observe(this.viewLifecycleOwner, AwardsHeaderObserver(this))
            it.overlayLiveData.observe(this.viewLifecycleOwner, OverlayObserver(this))
            it.getRvDataLiveData()?.observe(this.viewLifecycleOwner, AwardsRefreshObserver(this))
            it.getProgressState()?.observe(this.viewLifecycleOwner, AwardsLoadMoreObserver(this))
            // The retry state and the loading state share the AwardsObserver class and are told
            // apart only by its first argument.
            it.getRetryState()?.observe(this.viewLifecycleOwner, AwardsObserver<Boolean?>(0, this))
            it.getLoadingState()?.observe(this.viewLifecycleOwner, AwardsObserver<Boolean?>(1, this))
            it.getAwardsLiveData()?.observe(this.viewLifecycleOwner, AwardsResponseObserver(this))
            it.getVoteLiveData()?.observe(this.viewLifecycleOwner, AwardsVoteObserver(this))
            it.getVoteErrorLiveData()?.observe(this.viewLifecycleOwner, AwardsItemIndexObserver(this))
            it.getErrorOverlayData()?.observe(this.viewLifecycleOwner, ErrorObserver(this))
        }

        // Registered here and removed in onDestroy, so userHasLoggedIn can replay a vote while the
        // fragment exists.
        UserLoggedInManager.getInstance().addCallback(this)
    }

    override fun onViewPagerSnippetType3BannerDismissClick() {
        //not required
    }

    override fun onViewPageSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        // For "change_app_location", the location search opens for a result only when the activity
        // is neither finishing nor destroyed and the view model returns a config. onActivityResult
        // handles the answer.
        if (actionItemData?.actionType == "change_app_location") {
            val config = viewModel?.getLocationSearchConfig()
            val activity = activity?.takeIf { !it.isFinishing && !it.isDestroyed }
            activity?.let {
                if(config != null) {
                    LocationCacheManager.getInstance().startSearchForResult(it, config, REQUEST_CODE_CHANGE_LOCATION)
                }
            }
        } else {
            q8.b0.a.handleActionItemData(actionItemData, activity, null, null, 12)
        }
    }

    override fun onV2ImageTextClick(data: V2ImageTextSnippetDataType39?) {
        LorneVoHelper.logEvent(data, null)
        // The tap may open another screen, so onResume will reload the page once the user returns.
        pendingResume = true
        q8.b0.a.handleActionItemData(data?.clickAction, requireActivity(), null, null, 12)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        // Logged with var3 set to "whatsapp", then the button's click action goes to the share
        // handler. Nothing happens while the fragment has no context.
        LorneVoHelper.logEvent(data.bottomButton, mapOf("var3" to "whatsapp"))
        var dataButton = data.bottomButton?.clickAction
        context?.let {
            handleShareDeeplink(it, dataButton)
        }
    }

    /**
     * The itemIndex flag is not used here.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, itemIndex: Boolean) {
        q8.b0.a.handleActionItemData(actionItemData, activity, null, null, 12)
    }

    override fun onSnippetType37Clicked(action: ActionItemData?, data: ImageTextSnippetDataType37) {
        LorneVoHelper.logEvent(data, null)
        pendingResume = true
        q8.b0.a.handleActionItemData(action, activity, null, null, 12)
    }

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callback: ((Boolean) -> Unit)) {
        val position: Int?
        position = toggleSelection(data)
        if (position != null) {
            callback.invoke(true)
            handleToggleClick(data, position)
        }
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, item: ImageTextSnippetDataType37) {
        //not required
    }

    override fun userHasLoggedIn() {
        // Replays the pair stored by handleToggleClick. If no pair was stored, castVote receives
        // two nulls.
        postLoginAction.invoke(viewModel?.voteApiHelperData?.first, viewModel?.voteApiHelperData?.second)
    }

    override fun fireDeeplink(data: String?) {
        context?.let {
            // A null deeplink returns before anything opens.
            ActivityUtils.openDeeplink(it, data ?: return, null)
        }
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        LorneVoHelper.logEvent(data, mapOf("var3" to "whatsapp"))
        val clickAction = data?.expandedSnippetData?.bottomContainer?.button?.clickAction
        context?.let {
            handleShareDeeplink(it, clickAction)
        }
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {

    }

    /**
     * Flips an enabled toggle and returns its new position. Selected false and enabled gives
     * selected true and returns 1. Selected true and enabled gives false and returns 0. Disabled
     * or null data stays unchanged and returns null.
     */
    fun toggleSelection(data: ToggleButtonData?): Int? {
        var position: Int? = null
        if (data?.isSelected == false && data.isEnabled) {
            position = 1
            data.isSelected = true
        } else if (data?.isSelected == true && data.isEnabled) {
            position = 0
            data.isSelected = false
        }
        return position
    }

    fun handleToggleClick(data: ToggleButtonData?, position: Int?) {
        val clickAction = data?.clickAction
        // The position goes out as text, so 1 becomes "1". A null position would become "null".
        val fireEventsMap = mapOf("var5" to position.toString())
        LorneVoHelper.logEvent(data, fireEventsMap)
        // An "auth" action casts its successAction vote at once when logged in, but only if that
        // action is "api_call_on_tap". When logged out it stores the vote and starts login
        // instead. A plain "api_call_on_tap" action votes with the toggle's own click action.
        if (clickAction?.actionType == "auth") {
            val actionObjectData = clickAction.actionData as? AuthActionData
            val successAction = actionObjectData?.successAction

            if (LoginUtils.isLoggedIn()) {
                if (successAction?.actionType == "api_call_on_tap")
                    viewModel?.castVote(successAction, position.toString())
            } else {
                // The vote is replayed from userHasLoggedIn once the login completes
                viewModel?.voteApiHelperData = Pair(successAction, position.toString())
                OrderUtils.startLoginForAction(context, UserLoggedInAction.CUSTOM)
            }
        } else if (clickAction?.actionType == "api_call_on_tap") {
            viewModel?.castVote(data?.clickAction, position.toString())
        }
    }

    override fun onToggleButtonClick(data: ToggleButtonData, callback: ((Boolean) -> Unit)) {
        val position: Int?
        position = toggleSelection(data)
        if (position != null) {
            callback.invoke(true)
            handleToggleClick(data, position)
        }
    }

    override fun onAccordionSnippetType6Clicked(data: AccordionSnippetType6Data?) {
        // A null accordion gives the key "null". All taps are ignored while isLoading is true.
        val id = data?.id.toString()
        if (isLoading == false) {
            isLoading = true
            val clickAction = data?.clickAction
            val actionObjectData = clickAction?.actionData as? ApiCallActionData
            val snippetsList = viewModel?.getSnippetsMap()?.get(id)

            // Counts the rows that the cached snippets for this id produce: one per title plus
            // every list item. Example: two cached snippets, each with a title and 3 items, give
            // countTitle 2, countItem 6 and countTotal 8.
            var countTitle = 0
            snippetsList?.forEach {
                val snippet = it?.snippetData as? SnippetItemListResponse<*>
                if (snippet?.titleData != null)
                    countTitle++
            }

            var countItem = 0
            snippetsList?.forEach {
                val snippet = it?.snippetData as? SnippetItemListResponse<*>
                val itemSize = snippet?.itemList?.size ?: 0
                countItem = countItem + itemSize
            }
            val countTotal = countItem + countTitle
            // Falls back to 0 only when the adapter is null. A missing accordion gives -1.
            val itemPos = findItemPosition(id) ?: 0
            if (data?.isExpanded == true) {
                val isRefreshing = viewModel?.getProgressState()?.value
                // While the progress state is true, collapsing only sets it to false and leaves
                // the rows in place.
                if (isRefreshing == true) {
                    viewModel?.getProgressState()?.value = false
                } else {
                    // Collapse: remove the children shown below the accordion
                    if (countTotal == 0) {
                        // With nothing cached, only the single row just below the accordion is
                        // removed.
                        adapter?.removeItem(itemPos + 1)
                    } else {
                        // Removes from just after the accordion through the last type-37 row whose
                        // id is this one. Example: accordion at 4 and last match at 9 give
                        // itemCount 5, so positions 5 to 9 go.
                        var lastItemPos = adapter?.items?.indexOfLast { it is ImageTextSnippetDataType37 && it.id == id }
                        var itemCount = findItemPosition(id)?.let { lastItemPos?.minus(it) } ?: 0
                        adapter?.removeItems(findItemPosition(id)!! + 1, itemCount)
                        adapter?.notifyDataSetChanged()
                    }
                    // Runs after the next layout pass. It marks both the adapter row and the view
                    // model's copy as collapsed, so later rebinds agree, then rebinds with a
                    // partial payload.
                    view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.runWhenLaidOut {
                        val item = adapter?.getItem(itemPos) as? AccordionSnippetType6Data
                        item?.isExpanded = false
                        val item2 = viewModel?.getSnippetsById()?.get(id)?.snippetData as? AccordionSnippetType6Data
                        item2?.isExpanded = false
                        adapter?.notifyItemChanged(itemPos, AccordionPayloads.ExpandedChange(false))
                    }
                }
                // Collapsing fetches nothing, so taps are accepted again at once.
                isLoading = false

                val fireEventsMap = mapOf("var3" to false)
                LorneVoHelper.logEvent(data, fireEventsMap)
            } else {
                val api = viewModel?.getSnippetsMap()?.get(id)
                // With nothing cached, the accordion is marked expanded and its page state is
                // recorded. isLoading stays true here, because this path never reaches
                // insertSnippetList.
                if (api.isNullOrEmpty()) {
                    // Nothing cached for this accordion yet, so it is fetched
                    view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.runWhenLaidOut {
                        val item = adapter?.getItem(itemPos) as? AccordionSnippetType6Data
                        item?.isExpanded = true
                        val item2 = viewModel?.getSnippetsById()?.get(id)?.snippetData as? AccordionSnippetType6Data
                        item2?.isExpanded = true
                        adapter?.notifyItemChanged(itemPos, AccordionPayloads.ExpandedChange(true))
                    }
                    viewModel?.setPageState(ExpandedState(actionObjectData?.url, actionObjectData?.postBody, id))

                    // Fetches only when this id differs from the last fetched one, so repeated
                    // taps on the same accordion do not send repeated requests.
                    if (lastId.isNullOrEmpty() || lastId != id){
                        viewModel?.fetchNominees(actionObjectData?.url, actionObjectData?.postBody, id)
                    }
                    lastId = id
                    val fireEventsMap = mapOf("var3" to true)
                    LorneVoHelper.logEvent(data, fireEventsMap)
                } else {
                    view?.findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)?.runWhenLaidOut {
                        val item = adapter?.getItem(itemPos) as? AccordionSnippetType6Data
                        item?.isExpanded = true
                        val item2 = viewModel?.getSnippetsById()?.get(id)?.snippetData as? AccordionSnippetType6Data
                        item2?.isExpanded = true
                        adapter?.notifyItemChanged(itemPos, AccordionPayloads.ExpandedChange(true))
                    }
                    viewModel?.setPageState(ExpandedState(actionObjectData?.url, actionObjectData?.postBody, id))
                    val api2 = viewModel?.getSnippetsMap()?.get(id)
                    insertSnippetList(api2)
                    val fireEventsMap = mapOf("var3" to true)
                    LorneVoHelper.logEvent(data, fireEventsMap)
                }
            }
        }
    }

    /**
     * Returns null without an adapter and -1 when no accordion matches. Otherwise it returns the
     * first accordion whose Int id equals the given text parsed as an Int, so "12" matches id 12.
     */
    fun findItemPosition(id: String?): Int? {
        val awardsAdapter : UniversalAdapter? = adapter ?: return null
        val itemList = awardsAdapter?.items ?: return null

        itemList.forEachIndexed { index, item ->
            item?.let { if ((item is AccordionSnippetType6Data) && (item.id == id?.toInt())) return index }
        }
        return -1
    }

    /**
     * Takes the key from the first snippet's id, or from the page state when that is absent. It
     * builds rows through buildRvData and inserts them right after the matching accordion. The raw
     * list is stored under the key only when nothing is stored there yet, so the first list for an
     * id is kept. isLoading is reset even when nothing is inserted.
     */
    fun insertSnippetList(items: List<SnippetResponseData?>?) {
        val firstSnippet: SnippetResponseData? = if (items != null) q8.b0.a.getOrNull(items, 0) else null
        var id: String? = (firstSnippet?.snippetData as? SnippetItemListResponse<*>)?.id
            ?: viewModel?.getPageState()?.id
        val filtered = viewModel?.buildRvData(items, id)
        if (filtered != null && filtered.isNotEmpty()) {
            // A null id is stored under the key "null", because of toString.
            val existingItems = viewModel?.getSnippetsMap()?.get(id.toString())
            if (existingItems.isNullOrEmpty())
                viewModel?.getSnippetsMap()?.put(id.toString(), items)
            findItemPosition(id)?.let { adapter?.addItems(it + 1, filtered) }
        }
        isLoading = false
    }

    /**
     * Colours the collapsing toolbar from bgColor, or sushi_red_500 when no colour comes from the
     * data. It then shows the header's bottom container and loads the expanded image into it.
     */
    fun updateHeader(snippetItemList: ExpandedSnippetData?) {
        context?.let { ctx ->
            view?.findViewById<CollapsingToolbarLayout>(R.id.collapsing_root)?.let {
                val colorInt = getColorFromData(ctx, snippetItemList?.bgColor)
                it.setBackgroundColor(colorInt ?: ContextCompat.getColor(ctx, R.color.sushi_red_500))
            }
        }
        view?.findViewById<ZSnippetHeaderType5>(R.id.header)?.let {
            it.findViewById<LinearLayout>(com.zomato.ui.lib.R.id.bottom_container).visibility = View.VISIBLE
        }
        view?.findViewById<ZSnippetHeaderType5>(R.id.header)?.let {
            setImageData(it.findViewById<ZRoundedImageView>(com.zomato.ui.lib.R.id.imageContainer), snippetItemList?.expandedImage)
        }
    }

    /**
     * Empties the header, the adapter and both snippet maps, and clears lastId, so the next expand
     * fetches again instead of reusing old rows.
     */
    fun clearCaches() {
        view?.findViewById<ZSnippetHeaderType5>(R.id.header)?.setData(null)
        adapter?.clearItems()
        viewModel?.getSnippetsById()?.clear()
        viewModel?.getSnippetsMap()?.clear()
        lastId = null
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a tap set pendingResume. It requests TYPE_RESUME data, sets the retry
        // state to true, and clears the flag so this happens once per return.
        if (pendingResume) {
            viewModel?.requestData(RequestType.TYPE_RESUME)
            viewModel?.getRetryState()?.value = true
            pendingResume = false
        }
    }

    override fun onImageTextSnippetType33Clicked(cardData: ImageTextSnippetDataType33) {
        q8.b0.a.handleActionItemData(cardData.clickAction, requireActivity(), null, null, 12)
    }

    /**
     * Serializable so it can travel in the fragment's argument Bundle. Its HashMap of query
     * parameters is serializable too.
     */
    class InitModel(
            val type: EntryPoint,
            val url: String? = null,
            val postBody: String? = null,
            val deeplinkQueryParams: HashMap<String, String>? = null
    ) : Serializable

    override fun onDestroy() {
        // Undoes the addCallback from onViewInflated.
        UserLoggedInManager.getInstance().removeCallback(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The location result clears all caches and the view model state whatever the resultCode
        // is. Any other request code goes to the superclass.
        if (requestCode == REQUEST_CODE_CHANGE_LOCATION) {
            clearCaches()
            viewModel?.clearState()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Holds the url, post body and id of the expanded accordion that setPageState records.
     */
    class ExpandedState(
            @JvmField var url: String? = null,
            @JvmField var postBody: String? = null,
            @JvmField var id: String?
    ) {

        /**
         * Two states are equal when url, postBody and id all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is ExpandedState)
                return false
            return url == other.url && postBody == other.postBody && id == other.id
        }

        override fun hashCode(): Int {
            // Combines the three fields with 31, the same fields that equals compares. A null
            // field hashes to 0 through Kotlin's Any?.hashCode.
            var result = url.hashCode()
            result = 31 * result + postBody.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String {
            return "ExpandedState(url=$url, postBody=$postBody, id=$id)"
        }
    }
}
