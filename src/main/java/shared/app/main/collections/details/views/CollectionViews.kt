/*
 * Connects a collection details fragment to its view model and adapter. CollectionResourceObserver
 * maps each load state to the full-screen overlay on a first page, or to the adapter's load-more
 * footer on later pages. On success it builds the header and place rows. The overlay tap and the
 * load-more handler restart loading, from zero or from the next start point.
 */
package shared.app.main.collections.details.views

import android.content.Context
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.collection.model.CollectionApiResponseV2
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.android.nocontent.NoContentViewData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import shared.app.main.collections.details.snippets.CollectionHeaderData

/**
 * Shows the collection as it loads: the overlay while the first page loads or when it failed or
 * held nothing (tap to retry), the header and the places once it came, further pages appended.
 */
class CollectionResourceObserver(private val fragment: CollectionDetailsFragment) : Observer<Resource<CollectionApiResponseV2>> {
    override fun onChanged(value: Resource<CollectionApiResponseV2>) {
        // The request type is read when the state arrives, so a state counts as first page unless
        // the latest load was a further page.
        val firstPage = fragment.collectionDetailsViewModel.getNetworkRequestType() != RequestType.LOAD_MORE
        when (value.status) {
            Resource.Status.LOADING ->
                if (firstPage) showOverlay(NitroOverlayData.OVERLAY_TYPE_PROGRESS, null)
                else fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.STARTED)
            Resource.Status.ERROR ->
                if (firstPage) showOverlay(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT, null)
                else fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
            Resource.Status.SUCCESS -> {
                // A success without data changes nothing and leaves the footer as it was.
                val response = value.data ?: return
                val places = ArrayList<UniversalRvData>()
                // The fragment fills places from the response; the footer is marked finished
                // before the list changes.
                fragment.appendSearchResults(response, places)
                fragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                // A further page is appended after the existing rows, with no header and no
                // overlay change, even when it is empty.
                if (!firstPage) {
                    fragment.adapter.addItems(places)
                    return
                }
                // An empty first page shows the no-content overlay with the empty-collection text
                // instead of a header-only list.
                if (places.isEmpty()) {
                    showOverlay(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT, ResourceUtils.getString(R.string.collection_empty))
                    return
                }
                showOverlay(NitroOverlayData.OVERLAY_TYPE_NONE, null)
                // A subtitle from the response wins. Without one, numRestaurants 12 is formatted
                // into the places string and shown. With neither, the subtitle is null.
                val count = response.numRestaurants?.let { ResourceUtils.getString(R.string.collection_places, it) }
                val header = CollectionHeaderData(
                    response.imageUrl?.let { ImageData(url = it) },
                    response.name?.let { TextData(it) },
                    (response.subtitle ?: count)?.let { TextData(it) },
                    response.description?.let { TextData(it) }
                )
                // setItems replaces the whole list, so a reload from zero drops earlier pages; the
                // header is always row 0.
                fragment.adapter.setItems(listOf<UniversalRvData>(header) + places)
                response.name?.let { fragment.activity?.title = it }
            }
        }
    }

    private fun showOverlay(type: Int, message: String?) {
        fragment.homeNitroOverlay.setItem(NitroOverlayData().apply {
            overlayType = type
            sizeType = 1
            // Only the no-content type gets a message. When none is passed, as for a failed first
            // page, the load-failed text is used.
            if (type == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT) {
                val text = message ?: ResourceUtils.getString(R.string.collection_load_failed)
                noContentViewData = NoContentViewData(NoContentViewData.TYPE_NO_CONTENT).apply { title = text }
            }
        })
    }
}

/** A tap on the overlay (a failed or empty first page) loads the collection again. */
class OverlayClickHandler(private val fragment: CollectionDetailsFragment) : NitroOverlay.OverlayClickInterface<NitroOverlayData> {
    override fun onOverlayClick(data: NitroOverlayData?) {
        // Always reloads from start 0, which the loader treats as a first page.
        fragment.collectionDetailsViewModel.start(0)
    }
}

/** Asks for the next page once the list is scrolled to its end while the collection has more. */
class AdapterItemListener(private val fragment: CollectionDetailsFragment) : UniversalAdapter.LoadMoreHandler {
    override fun onLoadMore(adapter: Any?) {
        // Asks for the page at the loader's next start point. With pages of 20, that is 40 after
        // two full pages.
        fragment.collectionDetailsViewModel.start(fragment.collectionDetailsViewModel.getNextStartPoint())
    }

    /**
     * The load-more footer is a bare progress spinner that is never bound.
     */
    override fun createBinder(context: Context): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(ProgressBar(context)) {}

    /**
     * False while a page is loading or when the loader has no more.
     */
    override fun hasMore(): Boolean = fragment.collectionDetailsViewModel.shouldfetchMoreData()

    override fun getSpanCount(): Int = 1
}

/** Tells the page which item is now first in view as the list scrolls. */
class BaseCartItemViewHolder(private val fragment: CollectionDetailsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        // findFirstVisibleItemPosition returns -1 on an empty list, and that case is skipped. Only
        // a LinearLayoutManager or a subclass, such as a grid layout manager, reports at all.
        if (first >= 0) fragment.onPageSelected2(first)
    }
}

/** The grid's items, for their spans (the header and places' own layout configs). */
class SpanConfigProvider(private val adapter: UniversalAdapter) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAtPosition(position: Int): Any? = adapter.getItem(position)
}
