/*
 * A hand-written binding over fragment_event_list_layout. It finds the three views, attaches an
 * inner adapter to the list and forwards the bound EventListPresenter's LiveData into them.
 * bindPresenter moves the observers from the old presenter to the new one. Detaching the root from
 * its window binds null, which drops the observeForever registrations. The date filter text is set
 * both in bindPresenter and through executeBindings, while the data binding change hooks all
 * report false.
 */
package app.consumer.main.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consumer.main.search.events.presenter.EventListPresenter
import com.application.zomato.R
import com.application.zomato.search.events.model.EventData

/**
 * Binding of fragment_event_list_layout: the page's title, the event list and the date filter pill,
 * bound to an [EventListPresenter] (events shown as rows, taps sent back to the presenter).
 */
class EventListBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    /**
     * These views are looked up once, at construction; if the layout lacks one of these ids,
     * construction fails.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    val dateFilterView: TextView = root.findViewById(R.id.date_filter)
    val titleView: TextView = root.findViewById(R.id.title)

    /**
     * The presenter being observed; it is null before bindPresenter is called and after a detach.
     */
    private var presenter: EventListPresenter? = null
    private val adapter = EventAdapter()
    /**
     * The observers are kept as fields so the same instances can be removed from the old
     * presenter's LiveData.
     */
    private val eventsObserver = Observer<List<EventData>> { adapter.submit(it) }
    private val titleObserver = Observer<String?> { titleView.text = it }

    init {
        recyclerView.layoutManager = LinearLayoutManager(root.context)
        recyclerView.adapter = adapter
        // observeForever is not tied to a lifecycle, so the detach callback is where the observers
        // are removed.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                bindPresenter(null)
            }
        })
    }

    fun bindPresenter(presenter: EventListPresenter?) {
        // The old observers are removed before the field is replaced; otherwise both presenters
        // would keep feeding the adapter and title.
        this.presenter?.events?.removeObserver(eventsObserver)
        this.presenter?.title?.removeObserver(titleObserver)
        this.presenter = presenter
        // observeForever delivers the current value at once if the LiveData holds one, so the rows
        // and the title fill in at bind time.
        presenter?.events?.observeForever(eventsObserver)
        presenter?.title?.observeForever(titleObserver)
        dateFilterView.text = presenter?.dateFilter?.filter?.text
        // The click reads the field when it happens, so it reaches whichever presenter is bound
        // then, and it does nothing after unbinding.
        dateFilterView.setOnClickListener { this.presenter?.onDateFilterClicked() }
        invalidateAll()
    }

    /**
     * Only the date filter text is rebound here, from the current presenter, or set to null when
     * none is bound.
     */
    override fun executeBindings() {
        dateFilterView.text = presenter?.dateFilter?.filter?.text
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    /**
     * Runs the bindings right away instead of scheduling them.
     */
    override fun invalidateAll() {
        executeBindings()
    }

    private inner class EventAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<EventData> = emptyList()

        /**
         * A null list clears the rows, and notifyDataSetChanged redraws every row.
         */
        fun submit(list: List<EventData>?) {
            items = list ?: emptyList()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each row is a plain full-width TextView created in code.
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val event = items[position]
            (holder.itemView as TextView).text = event.title
            // The tap handler captures this row's event but reads presenter at tap time, so a tap
            // after unbinding does nothing.
            holder.itemView.setOnClickListener { presenter?.onEventClicked(event) }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        @JvmStatic
        fun bind(view: View): EventListBinding = EventListBinding(view)
    }
}
