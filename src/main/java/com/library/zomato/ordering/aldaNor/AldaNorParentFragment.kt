package com.library.zomato.ordering.aldaNor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.aldanor.AldaNorNetworkRepositoryImpl
import app.aldanor.AldaNorRepositoryImpl
import app.aldanor.AldaNorResourceObserver
import app.aldanor.AldaNorRetryClickListener
import app.aldanor.LockdownStoriesViewModel
import app.aldanor.ZStoryDataSource
import app.aldanor.ZStoryPageCallbacks
import app.aldanor.ZStoryPauseListener
import com.library.zomato.ordering.R
import com.library.zomato.ordering.aldaNor.data.ZStoryPiggybackData
import com.library.zomato.ordering.aldaNor.db.AldaNorDb
import com.zomato.ui.android.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import f.a.a.a.w0.stories.AldaNorEntity

/**
 * One page of the story player: loads one story collection (argument "lockdown_piggy_back_data")
 * through [LockdownStoriesViewModel] and shows it in the child fragment of its page type
 * ([AldaNorResourceObserver]); the child reports its progress back through [ZStoryDataSource].
 */
class AldaNorParentFragment : BaseFragment(), ZStoryDataSource {

    var piggybackData: ZStoryPiggybackData? = null
    var childFragment: Fragment? = null
    var viewModel: LockdownStoriesViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_alda_nor_parent, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        piggybackData = arguments?.getSerializable("lockdown_piggy_back_data") as? ZStoryPiggybackData
        val data = piggybackData
        val store = context?.let { AldaNorDb.getInstance(it).aldaNorDao() }
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LockdownStoriesViewModel(AldaNorRepositoryImpl(AldaNorNetworkRepositoryImpl(), store), data) as T
        }).get(LockdownStoriesViewModel::class.java)
        view.findViewById<View>(R.id.retryButton)?.setOnClickListener(AldaNorRetryClickListener(this))
        viewModel?.piggybackLiveData?.observe(viewLifecycleOwner, AldaNorResourceObserver(this))
        if (childFragment == null) retry()
    }

    /** (Re)loads the story collection: the one the page already carries, else from the network. */
    fun retry() {
        val data = piggybackData
        val actionData = data?.apiCallActionData
            ?: data?.postBody?.let { ApiCallActionData(postParams = it) }
        viewModel?.executeAction(data?.storyId.orEmpty(), data?.storyId?.takeIf { it.isNotEmpty() }, data?.storyData, actionData)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        (childFragment as? ZStoryPageCallbacks)?.takeIf { childFragment?.isAdded == true }?.onVisibilityChanged(isVisibleToUser)
    }

    override fun getStoryId(): String = piggybackData?.storyId.orEmpty()

    override suspend fun loadStoryType(storyId: String): AldaNorEntity? = viewModel?.loadStoryType(storyId)

    override suspend fun updateStoryStatus(storyId: String, watched: Boolean) {
        viewModel?.updateStoryStatus(storyId, watched)
    }

    override suspend fun updateStoryPiggyback(storyId: String, storyIndex: Int) {
        viewModel?.updateStoryPiggyback(storyId, storyIndex)
    }

    /** The last page of the story has played: the player moves on unless the story keeps itself open. */
    override fun onStoryEnded() {
        if (viewModel?.piggybackLiveData?.value?.data?.disableAutoDismiss == true) return
        (activity as? ZStoryPauseListener)?.setPaused(true)
    }

    /** true: the story has played to its end; false: rewound past its first page. */
    override fun setPaused(paused: Boolean) {
        if (paused) onStoryEnded() else (activity as? ZStoryPauseListener)?.setPaused(false)
    }

    override fun onPageSettled() {
        (childFragment as? ZStoryPageCallbacks)?.onPageSettled()
    }

    companion object {
        const val TAG = "AldaNorParentFragment"
    }
}
