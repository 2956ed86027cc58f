package app.uikit.viewmodel

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.recyclerview.viewmodel.RecyclerViewSetup
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.ViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Base of list-page presenters bound into a fragment's layout: owns the page's adapter (made once
 * by [createAdapter]) and its loading / no-content overlay ([overlayData]).
 */
abstract class BaseFragment2 : ViewModel(), RecyclerViewSetup {

    val overlayData: NitroOverlayData = NitroOverlayData()

    private var adapter: UniversalAdapter? = null

    abstract fun createAdapter(): UniversalAdapter

    open fun createLayoutManager(context: Context): RecyclerView.LayoutManager = LinearLayoutManager(context)

    /** The page's adapter, made on first use. */
    fun getRecyclerAdapter(): UniversalAdapter = adapter ?: createAdapter().also { adapter = it }

    override fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = createLayoutManager(recyclerView.context)
        recyclerView.adapter = getRecyclerAdapter()
    }

    /** Shows the progress overlay over the list. */
    fun showLoading() {
        overlayData.overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS
        notifyChange()
    }

    /** Hides the overlay: the list shows. */
    fun showContent() {
        overlayData.overlayType = NitroOverlayData.OVERLAY_TYPE_NONE
        notifyChange()
    }

    /** Shows the no-content view (its refresh button calls the overlay's refresh listener). */
    fun showNoContent() {
        overlayData.overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
        notifyChange()
    }

    /** Retry asked for by the page (its error view). */
    open fun onRetry() {}
}
