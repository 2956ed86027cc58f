package com.zomato.android.book.nitro.summary.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import app.book.summary.BookingSummaryViewModel
import app.ui.header.model.HeaderItem
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * A table booking's summary, opened with the order id ("order_id") and where the booking came
 * from ("booking_source"), or with the booking just made ("source" AddBooking, "response"). It
 * shows the booking's status, when, for whom and where; the restaurant's name opens its menu, the
 * map opens the restaurant on a map and the share button sends the booking's text.
 */
class NitroBookingSummaryActivity : ZBaseActivity() {

    /** The page's state; its data object loads the booking. */
    @JvmField
    var viewModel: BookingSummaryViewModel? = null

    /** Hands the page's view model its screen. */
    class SummaryListener(val activity: NitroBookingSummaryActivity) : BookingSummaryViewModel.Listener

    private val render = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_summary)
        val model = BookingSummaryViewModel(intent?.extras, SummaryListener(this))
        model.addOnPropertyChangedCallback(render)
        viewModel = model
        findViewById<View>(R.id.summary_retry).setOnClickListener(model.retryClickListener)
        show()
    }

    override fun onDestroy() {
        viewModel?.removeOnPropertyChangedCallback(render)
        viewModel?.onDestroy()
        super.onDestroy()
    }

    /** Shows the view model's current state. */
    private fun show() {
        val model = viewModel ?: return
        val ready = !model.isLoading && !model.hasError && model.pageHeader != null
        findViewById<View>(R.id.summary_loader).visibility = if (model.isLoading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.summary_error).visibility = if (model.hasError) View.VISIBLE else View.GONE
        findViewById<View>(R.id.summary_content).visibility = if (ready) View.VISIBLE else View.GONE
        if (!ready) return

        val header = model.pageHeader
        findViewById<TextView>(R.id.summary_restaurant).apply {
            text = header?.title.orEmpty()
            setOnClickListener(header?.clickListener)
        }
        text(R.id.summary_locality, header?.subtitle)

        val status = model.statusTimeline?.data
        text(R.id.summary_status, status?.title)
        text(R.id.summary_status_description, status?.description)
        findViewById<TextView>(R.id.summary_edit).apply {
            text = status?.actionText.orEmpty()
            visibility = if (status?.showAction == true) View.VISIBLE else View.GONE
            setOnClickListener(model.statusTimeline?.clickListener)
        }
        val request = model.requestStatusTimeline?.data
        text(R.id.summary_request_status, request?.title)
        text(R.id.summary_request_description, request?.description)

        text(R.id.summary_header, (model.summaryHeader?.headerItem as? HeaderItem)?.title)
        row(R.id.summary_date, model.bookingDate)
        row(R.id.summary_party, model.partySize)
        row(R.id.summary_diner, model.dinerName)
        row(R.id.summary_phone, model.dinerPhone)
        row(R.id.summary_occasion, model.occasionText)
        row(R.id.summary_preferences, model.bookingPreferences)
        row(R.id.summary_notes, model.notes)

        text(R.id.summary_details_header, (model.detailsHeader?.headerItem as? HeaderItem)?.title)
        val map = model.mapModel
        text(R.id.summary_address, map?.address)
        findViewById<View>(R.id.summary_map).setOnClickListener { map?.listener?.onOpenMap() }
        text(R.id.summary_message, model.restaurantMessage)
        findViewById<TextView>(R.id.summary_share).apply {
            text = model.shareButtonText.orEmpty()
            visibility = if (model.shareButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener(model.shareClickListener)
        }
    }

    /** Sets a labelled row's value; the row (its label with it) is left out when it has nothing to say. */
    private fun row(id: Int, value: String?) {
        text(id, value)
        (findViewById<View>(id).parent as View).visibility = findViewById<View>(id).visibility
    }

    /** Sets a row's text; a row with nothing to say is left out. */
    private fun text(id: Int, value: String?) {
        findViewById<TextView>(id).apply {
            text = value.orEmpty()
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
