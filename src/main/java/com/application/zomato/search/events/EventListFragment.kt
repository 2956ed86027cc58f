/*
 * Shows a list of events on a location-aware screen and connects it to an EventListPresenter and
 * an EventListRepository. onCreate builds the repository from the fragment arguments and gives it
 * to the presenter. onViewInflated binds the presenter to the layout, registers it as a location
 * observer and starts the first reload; onDestroy unregisters the presenter and releases it. The
 * presenter uses this fragment as its View to observe repository data, open the date picker, open
 * links and handle event taps. A chosen date range is written to the repository, which reloads,
 * and the presenter's date filter is replaced and notified.
 */
package com.application.zomato.search.events

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.consumer.main.databinding.EventListBinding
import app.snippet.callbacks.DeeplinkCallback
import app.consumer.main.search.events.data.DateFilter
import app.consumer.main.search.events.data.DateSelection
import app.consumer.main.search.events.data.EventListArgs
import app.consumer.main.search.events.data.EventListResponse
import app.consumer.main.search.events.presenter.EventListPresenter
import app.consumer.main.search.events.repository.EventListRepository
import app.analytics.AnalyticsEvent
import app.location.LocationObservable
import app.ui.utils.createCleverTapEvent
import app.resources3.ResourceUtils
import app.analytics2.EventTracker
import com.zomato.ui.android.utils.ViewUtils
import app.ui.kit.android.sticky.MenuScrollController
import app.ui.rv.SpacingDecoration
import app.utils.ActivityUtils
import com.application.zomato.R
import com.application.zomato.dateRangePicker.DateRangePickerFragment
import com.application.zomato.newRestaurant.view.SinglePostPage
import com.application.zomato.search.events.model.EventData
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.webview.WebViewActivity
import com.zomato.commons.network.Resource
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import java.lang.ref.WeakReference
import java.util.Date

class EventListFragment(
    ) : ConsumerLocationFragment(),
    EventListPresenter.View,
    DeeplinkCallback {

    init {
        WeakReference<DateRangePickerFragment>(null)
    }

    private lateinit var repository: EventListRepository
    /**
     * Marks location searches started from this screen with the EVENTS source.
     */
    override fun getSearchSource(): LocationSearchSource =
        LocationSearchSource.EVENTS
    private var presenter: EventListPresenter? = null

    override fun getLayoutResourceId(): Int =
        R.layout.fragment_event_list_layout

    override fun createViewBinding(view: View): EventListBinding = EventListBinding.bind(view)

    /**
     * Looked up in the current view, so this is null before the view is created and after it is
     * destroyed.
     */
    override fun getSnippetContainer(): FrameLayout? =
        view?.findViewById(R.id.location_container)

    /**
     * Hides the keyboard when an activity is attached, and returns true in every case.
     */
    override val leftActionClickListener
        get() = {
            activity?.let { ViewUtils.hideKeyboard(it) }
            true
        }

    override val leftActionText: String?
        get() = ResourceUtils.getString(R.string.action_cancel)

    override val leftActionColor
        get() = ResourceUtils.getColor(R.color.color_texticon_primary)

    override val secondActionText: String
        get() = ""

    override val firstActionText: String
        get() = ""

    /**
     * Does nothing when the binding is missing or is of another type.
     */
    override fun stopScrolling() {
        (viewBinding as? EventListBinding)?.recyclerView?.apply {
            stopScroll()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the URL in a web view screen whose title comes from a string resource; nothing happens
     * when the fragment has no context.
     */
    override fun openUrl(url: String) {
        context?.let {
            startActivity(
                WebViewActivity.newIntent(
                    it,
                    url,
                    ResourceUtils.getString(R.string.eat_bit_from_zomato)
                )
            )
        }
    }

    override fun onDateRangeCleared(startDate: Date?, endDate: Date?) {
        // Nothing to do here.
    }

    /**
     * A null start date falls back to a selection of today alone; otherwise the start is paired
     * with the end, which may be null. The selection is stored on the repository, which then
     * reloads, and the date filter is replaced and notified of the change.
     */
    override fun onDateRangeSelected(startDate: Date?, endDate: Date?) {
        presenter?.apply {
            val selection = startDate?.let { DateSelection(it, endDate) }
                ?: DateSelection(Date())

            repository?.dateSelection = selection
            repository?.reload()

            dateFilter.filter = DateFilter(selection)
            dateFilter.notifyChange()
        }
        WeakReference<DateRangePickerFragment>(null)
    }

    override fun setTitle(title: String) {
        // do nothing.
    }

    /**
     * A null deeplink returns from fireDeeplink itself before anything is opened, because the
     * return inside the inline let leaves the method.
     */
    override fun fireDeeplink(deeplink: String?) {
        context?.let { ActivityUtils.openDeeplink(it, deeplink ?: return, null) }
    }

    /**
     * Does nothing when the event has no restaurant or the fragment is detached. Otherwise it
     * sends two analytics events and then opens the post page, passing the restaurant id and the
     * event id as text.
     */
    override fun onEventTapped(eventData: EventData) {
        val eventId = eventData.id
        val event = eventData.restaurant
        event ?: return

        // This check runs before requireContext below, so that call cannot throw.
        if (!isAdded || context == null)
            return

        val title: String = eventData.title

        AnalyticsEvent.builder().apply {
            eventName = "event_tapped"
            var1 = "go_out_tab"
            var2 = "events_page"
        }.send()
        EventTracker.track(
            createCleverTapEvent(
                "Events_Tile_Tapped",
                "Button_Clicked",
                "Events_Tapped",
                "Button_Rank",
                "0"
            ).apply {
                addProperty("EventName", title)
                addProperty("EventId", eventId)
            }
        )

        requireContext().apply {
            startActivity(
                SinglePostPage.createIntent(
                    this,
                    event.id,
                    eventData.id.toString(),
                    "event",
                    true
                )
            )
        }
    }

    /**
     * Runs before onViewInflated, so the repository and presenter exist by the time the view binds
     * them; the repository reads the bundle that newInstance prepared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        repository = EventListRepository().apply {
            args = EventListArgs(arguments)
        }
        presenter = EventListPresenter(this, repository)
    }

    /**
     * Undoes the location observer registration made in onViewInflated before destroying the
     * presenter; setting it to null turns later presenter?. calls into no-ops.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.let {
            getFromParent(LocationObservable::class.java)?.removeLocationObserver(it)
        }
        presenter?.onDestroy()
        presenter = null
    }

    override fun observeRepository(
        repository: EventListRepository,
        observer: Observer<Resource<EventListResponse>>
    ) {
        // Uses the fragment as the lifecycle owner, so the observer stops getting updates once the
        // fragment is destroyed.
        repository.resourceLiveData.observe(this, observer)
    }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        super.onViewInflated(view, savedInstanceState)

        // The location snippet takes the window background colour only when the snippet and its
        // context are both available.
        val backGroundColor = locationSnippet?.context?.let { it.getWindowBackgroundColor() }
        if (backGroundColor != null) {
            locationSnippet?.setBackGroundColor(backGroundColor)
        }

        (viewBinding as? EventListBinding)?.bindPresenter(presenter)
        presenter?.let {
            getFromParent(LocationObservable::class.java)?.addLocationObserver(it)
        }

        // The first load starts only after the binding and the location observer are in place.
        presenter?.repository?.reload()
        (viewBinding as? EventListBinding)?.recyclerView?.addItemDecoration(
            SpacingDecoration(
                object : SpacingDecoration.SpacingProvider {
                    // Both branches use the same page-side dimension. Only position 0 also gets it
                    // on top, and every side that does not get it returns Int.MIN_VALUE.
                    override fun getSpacingConfiguration(
                        position: Int,
                        view: View,
                        parent: RecyclerView
                    ): SpacingConfiguration? {
                        // Items after the first only get spacing below them.
                        return if (position != 0) {
                            object : SpacingConfiguration {
                                override fun getBottomSpacing(): Int {
                                    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                }

                                override fun getLeftSpacing(): Int {
                                    return Int.MIN_VALUE
                                }

                                override fun getRightSpacing(): Int {
                                    return Int.MIN_VALUE
                                }

                                override fun getTopSpacing(): Int {
                                    return Int.MIN_VALUE
                                }
                            }
                        } else {
                            object : SpacingConfiguration {
                                override fun getBottomSpacing(): Int {
                                    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                }

                                override fun getLeftSpacing(): Int {
                                    return Int.MIN_VALUE
                                }

                                override fun getRightSpacing(): Int {
                                    return Int.MIN_VALUE
                                }

                                override fun getTopSpacing(): Int {
                                    return ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                                }
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Seeds the picker with one date, or two when the selection has an end, and shows it on the
     * child fragment manager under the tag EventListFragment.
     */
    override fun openDatePicker(dateSelection: DateSelection) {
        val initialList = arrayListOf<Date>()
        initialList.add(dateSelection.startDate)
        dateSelection.endDate?.let { initialList.add(it) }
        val fragment = DateRangePickerFragment.newInstance(
            initialList,
            arrayListOf<Date>(),
            3,
            null
        )
        fragment.show(childFragmentManager, "EventListFragment")
        WeakReference(fragment)
    }

    /**
     * The sticky container is looked up in the current view and is null if no view exists yet; it
     * is passed to MenuScrollController together with the given spacing.
     */
    override fun createStickyDecoration(spacing: Int): RecyclerView.ItemDecoration {
        val menuScrollController = view?.findViewById<StickyHeadContainer>(
            R.id.sticky_container
        )
        return MenuScrollController(menuScrollController, spacing, false)
    }

    companion object {
        /**
         * A non-null args bundle is changed in place by adding show_location, so the caller's
         * bundle also carries the flag; a null one is replaced with a new bundle.
         */
        fun newInstance(args: Bundle?, showLocation: Boolean): EventListFragment {
            return EventListFragment().apply {
                val argsBundle = args ?: Bundle()
                argsBundle.putBoolean("show_location", showLocation)
                arguments = argsBundle
            }
        }
    }

}
