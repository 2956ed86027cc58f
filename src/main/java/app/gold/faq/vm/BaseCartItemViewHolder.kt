package app.gold.faq.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.common.data.MapModel
import com.application.zomato.red.screens.faq.data.GoldFaqResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData

/**
 * View model of the FAQ page. It splits the [repository]'s results: a loaded page goes to
 * [contentData], loading and failure to [errorData] (as a progress or no-content overlay row), and
 * the page's floating pill to [pillData] (null hides it).
 */
class BaseCartItemViewHolder(val repository: MapModel) : ViewModel() {

    val contentData: LiveData<GoldFaqResponse> = FilteringLiveData(repository.getLiveData()) {
        if (it.status == Resource.Status.SUCCESS) it.data else null
    }

    val errorData: LiveData<UniversalOverlayData> = FilteringLiveData(repository.getLiveData()) {
        when (it.status) {
            Resource.Status.LOADING -> UniversalOverlayData().apply {
                overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS
            }
            Resource.Status.ERROR -> UniversalOverlayData().apply {
                overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
            }
            else -> null
        }
    }

    val pillData: LiveData<ZFloatingPillWidgetData?> = repository.getLiveData().map {
        ZFloatingPillWidgetData.from(it.data?.floatingPillData)
    }

    /** Makes the view model around the page's model; used once per fragment. */
    class Factory(private val model: MapModel) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BaseCartItemViewHolder(model) as T
    }

    /** Publishes the mapped value of each source value the mapping does not drop (null). */
    private class FilteringLiveData<S, T : Any>(source: LiveData<S>, mapping: (S) -> T?) :
        androidx.lifecycle.MediatorLiveData<T>() {
        init {
            addSource(source) { value -> mapping(value)?.let { setValue(it) } }
        }
    }
}
