/*
 * Shows a paged list of people. The first load, the next page and a pull each read the TypeData
 * from the arguments and hand it to the view model, and they do nothing when it is absent. One
 * renderer draws the person cards and calls back into this fragment. A card's cross removes that
 * person's row from the adapter, with no server call.
 */
package com.library.zomato.ordering.feed.ui.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.events.EventBus
import app.feed.actions.FeedActionManager
import app.feed.snippet.FeedSnippetHolder
import app.feed.viewholder.SnippetType1Renderer
import app.feed.viewmodel.FeedPeopleViewModel
import app.location.snippet2.ReviewUserActionObservable
import app.ui.rv.SpacingDecoration
import com.library.zomato.ordering.feed.data.curator.FeedDataCuratorImpl
import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData
import com.library.zomato.ordering.feed.ui.fragment.base.BaseApiFragment
import com.library.zomato.ordering.feed.ui.utils.FeedPeopleSpacingConfigProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.io.Serializable
import kotlinx.coroutines.Dispatchers

/**
 * A list of people on the feed (the top foodies of a city, or who liked a post), paged, each as a
 * person card; a card's tap runs its click action (e.g. the person's profile).
 */
class FeedPeopleFragment : BaseApiFragment<FeedPeopleViewModel>(), FeedSnippetHolder.FeedSnippetListener {
    /** Which people: the list [type] (2 a city's top foodies, 3 a post's likes) and the city or post id. */
    class TypeData(val type: Int, val cityId: String?) : Serializable

    /**
     * The value is read afresh on each access, and a missing or non-TypeData value gives null.
     */
    private val typeData: TypeData? get() = arguments?.getSerializable("type_data") as? TypeData

    /**
     * The view model is built through a factory because it takes constructor arguments. It is
     * scoped to this fragment, so it outlives configuration changes. The curator is screen type 0,
     * the post-list curator.
     */
    override val viewModel: FeedPeopleViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedPeopleViewModel(
                FeedDataCuratorImpl(0), EventBus, FeedActionManager(),
                ReviewUserActionObservable.getInstance(), Dispatchers.IO
            ) as T
        }).get(FeedPeopleViewModel::class.java)
    }

    /**
     * Lazy, so one adapter is made and every read of the adapter returns it.
     */
    private val rvAdapter: UniversalAdapter by lazy { UniversalAdapter(listOf(SnippetType1Renderer(this))) }

    override val adapter: UniversalAdapter
        get() = rvAdapter

    override val itemDecoration: SpacingDecoration
        get() = SpacingDecoration(FeedPeopleSpacingConfigProvider())

    override fun fetchData() {
        typeData?.let { viewModel.fetchPeople(it) }
    }

    override fun loadMore() {
        typeData?.let { viewModel.loadMorePeople(it) }
    }

    override fun onPullToRefresh() {
        typeData?.let { viewModel.refreshPeople(it) }
    }

    override fun onFeedSnippetType1ItemClicked(clickAction: ActionItemData?, trackingData: List<TrackingData>?) {
        q8.b0.a.handleActionItemData(clickAction, activity, null, null, 12)
    }

    override fun onFeedSnippetType1CrossClicked(personId: String, trackingData: List<TrackingData>?) {
        // Only person cards can match. The first row with the id is removed, and an unknown id
        // (index -1) leaves the list as it is.
        val index = adapter.items.indexOfFirst { (it as? FeedPersonSnippetData)?.getId() == personId }
        if (index >= 0) adapter.removeItem(index)
    }
}
