package app.proplan.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.search.autosuggest.mapping.SnippetCurator
import com.application.zomato.pro.planPage.v1.data.ProHomePageData
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The plan page's state: each load start, result and error becomes one [RalteVioModel] on
 * [pageModel], whose flags say which sections the screen applies (the overlay flag is the
 * model's first one).
 */
open class RalteVioRepository {

    private val model = MutableLiveData<RalteVioModel>()

    open val pageModel: LiveData<RalteVioModel>
        get() = model

    /** A load starts: the first page shows the progress overlay, load-more its loader. */
    open fun dispatch(action: RalteVioAction) {
        when (action) {
            RalteVioAction.LoadPage -> model.postValue(
                RalteVioModel(shouldAlwaysApplyTip = true, overlayData = overlay(NitroOverlayData.OVERLAY_TYPE_PROGRESS))
            )
            RalteVioAction.LoadMore -> model.postValue(
                RalteVioModel(shouldUpdateLoadMore = true, loadMoreState = UniversalAdapter.LoadMoreRequestState.STARTED)
            )
        }
    }

    /** A page arrived: the whole page replaces header, list and assisted-buying strip; load-more appends. */
    open fun publish(result: RalteVioResult) {
        when (result) {
            is RalteVioResult.PageLoaded -> {
                val page = result.page
                model.postValue(
                    RalteVioModel(
                        shouldAlwaysApplyTip = true,
                        overlayData = overlay(NitroOverlayData.OVERLAY_TYPE_NONE),
                        shouldShowHeader = page?.headerData != null,
                        headerData = page?.headerData,
                        shouldUpdateItems = true,
                        universalItems = SnippetCurator.convertSnippetList(page?.snippets),
                        shouldUpdateLoadMore = true,
                        loadMoreState = loadMoreState(page),
                        shouldShowEvriLor = page?.evriLorData != null,
                        evriLorData = page?.evriLorData
                    )
                )
            }
            is RalteVioResult.LoadMore -> model.postValue(
                RalteVioModel(
                    shouldUpdateLoadMore = true,
                    loadMoreState = loadMoreState(result.page),
                    loadMoreItems = SnippetCurator.convertSnippetList(result.page?.snippets)
                )
            )
        }
    }

    /** A load failed: the first page shows the error overlay with its retry, load-more its error row. */
    open fun reportError(error: RalteVioActionError) {
        when (error) {
            is RalteVioActionError.LoadPageError -> model.postValue(
                RalteVioModel(
                    shouldAlwaysApplyTip = true,
                    overlayData = overlay(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT).apply {
                        setNcvRefreshClickListener { error.retry() }
                    }
                )
            )
            RalteVioActionError.Generic -> model.postValue(
                RalteVioModel(shouldUpdateLoadMore = true, loadMoreState = UniversalAdapter.LoadMoreRequestState.ERROR)
            )
        }
    }

    private fun overlay(type: Int) = NitroOverlayData().apply { overlayType = type }

    /** More pages follow while the page says load_more 1. */
    private fun loadMoreState(page: ProHomePageData?) =
        if (page?.loadMore == 1) UniversalAdapter.LoadMoreRequestState.STARTED
        else UniversalAdapter.LoadMoreRequestState.FINISHED
}
