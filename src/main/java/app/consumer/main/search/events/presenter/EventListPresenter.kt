/*
 * Connects the event list screen to its repository. At construction it asks the view to observe
 * the repository's resource with a private observer. That observer copies every status into status
 * and, only on success, fills title and events and stops the view's scrolling. A location result
 * triggers a reload, whose answer comes back through the same observer. onDestroy cancels the
 * request and drops the view, after which each view call is skipped.
 */
package app.consumer.main.search.events.presenter

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.consumer.main.search.events.data.DateFilter
import app.consumer.main.search.events.data.DateSelection
import app.consumer.main.search.events.data.EventListResponse
import app.consumer.main.search.events.repository.EventListRepository
import app.location.LocationResultListener
import com.application.zomato.dateRangePicker.DateRangePickerFragment
import com.application.zomato.search.events.model.EventData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.network.Resource

/**
 * Drives the event list: observes the repository through its view, keeps the date filter pill and
 * the loaded events, and reloads when the user's location changes.
 */
class EventListPresenter(view: View, val repository: EventListRepository) : LocationResultListener {

    /** What the event list screen does for its presenter. */
    interface View : DateRangePickerFragment.DateRangeListener {
        fun stopScrolling()
        fun openUrl(url: String)
        fun setTitle(title: String)
        fun onEventTapped(eventData: EventData)
        fun observeRepository(repository: EventListRepository, observer: Observer<Resource<EventListResponse>>)
        fun openDatePicker(dateSelection: DateSelection)
        fun createStickyDecoration(spacing: Int): RecyclerView.ItemDecoration
    }

    /** The date filter pill; notifyChange refreshes bound views. */
    class DateFilterState(var filter: DateFilter) : BaseObservable()

    /**
     * Nullable so onDestroy can drop it; every later call goes through ?. and does nothing once it
     * is cleared.
     */
    private var view: View? = view
    /**
     * Built once from the repository's selection at construction; nothing here rebuilds it when
     * that selection changes.
     */
    val dateFilter = DateFilterState(DateFilter(repository.dateSelection))
    /**
     * Starts empty so bindings have a list before the first answer arrives.
     */
    val events = MutableLiveData<List<EventData>>(emptyList())
    /** The answer's title, shown above the list. */
    val title = MutableLiveData<String?>()
    /**
     * Receives loading and error too, while title and events change only on success, so they keep
     * the last loaded page during a reload or after an error.
     */
    val status = MutableLiveData<Resource.Status>()

    private val observer = Observer<Resource<EventListResponse>> { resource ->
        status.value = resource.status
        if (resource.status == Resource.Status.SUCCESS) {
            val response = resource.data
            title.value = response?.title
            response?.title?.let { this.view?.setTitle(it) }
            // A success with no data or no events empties the list rather than keeping the old
            // one.
            events.value = response?.events ?: emptyList()
            this.view?.stopScrolling()
        }
    }

    init {
        // The observer property is declared above this block, so it is already initialized when it
        // is registered here.
        view.observeRepository(repository, observer)
    }

    fun onDateFilterClicked() {
        view?.openDatePicker(repository.dateSelection)
    }

    fun onEventClicked(eventData: EventData) {
        view?.onEventTapped(eventData)
    }

    override fun onLocationResult(location: ZomatoLocation) {
        // Reloads with the repository's current date selection and args.
        repository.reload()
    }

    fun onDestroy() {
        repository.cancel()
        view = null
    }
}
