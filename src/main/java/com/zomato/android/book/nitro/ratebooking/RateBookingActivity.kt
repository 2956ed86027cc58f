/*
 * A new view model is made in each onCreate from the intent's extras, with this screen as its
 * listener. Every property change it reports redraws the whole page through show, and this
 * callback is removed in onDestroy before the model is torn down. show chooses between loader,
 * error and content, then picks one of three steps by selectedOption: 0 asks whether the guest
 * visited, 1 shows stars and their reasons, and 2 shows the not-visited reasons. Reason check
 * boxes are rebuilt only when the model hands over a different group object, so ordinary redraws
 * keep the boxes' state.
 */
package com.zomato.android.book.nitro.ratebooking

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.Observable
import app.booking.feedback.RateBookingViewModel
import app.ui.checkboxgroup.CheckboxGroupViewModel
import app.ui.label.LabelItem
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.zomato.ui.android.buttonSet.ZCheckboxGroup

/**
 * The page to rate a table booking, opened with the booking as extras ("order_id", "is_medio",
 * "user_visited", or the booking itself as "booking_details"). A guest who did not visit picks
 * why; a guest who visited gives stars and, for the stars given, the reasons the booking offers.
 */
class RateBookingActivity : ZBaseActivity(), RateBookingViewModel.RateBookingListener {

    /** The page's state; its presenter fetches the booking and sends the rating. */
    var viewModel: RateBookingViewModel? = null

    /**
     * The groups last turned into check boxes; show compares against them by identity to skip
     * rebuilding.
     */
    private var shownRatingGroup: CheckboxGroupViewModel<*>? = null
    private var shownReasonGroup: CheckboxGroupViewModel<*>? = null

    /**
     * Any property id redraws everything, because show reads many of the model's properties.
     */
    private val render = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_booking)
        // Made directly in onCreate, so after a rotation the page starts again from the extras.
        val model = RateBookingViewModel(intent?.extras, this)
        model.addOnPropertyChangedCallback(render)
        viewModel = model
        // The retry listener is read once, here.
        findViewById<View>(R.id.rate_retry).setOnClickListener(model.retryClickListener)
        // Wrapped in a lambda so the model's current submitClickListener is read at tap time; if
        // it is null, the tap does nothing.
        findViewById<View>(R.id.rate_submit).setOnClickListener { model.submitClickListener?.onClick(it) }
        // Stars are passed on as whole numbers, so a rating of 3.5 becomes 3.
        findViewById<RatingBar>(R.id.rate_stars).setOnRatingBarChangeListener { _, rating, _ ->
            model.visitedRatingItem?.ratingListener?.onRatingChange(rating.toInt())
        }
        // First draw, before any property change has fired.
        show()
    }

    override fun onDestroy() {
        // Removed before the model's own teardown, so no redraw runs after it.
        viewModel?.removeOnPropertyChangedCallback(render)
        viewModel?.onDestroy()
        super.onDestroy()
    }

    /** Shows the view model's current state. */
    private fun show() {
        val model = viewModel ?: return
        // Content needs the visit question; while visitButtonItem is null and neither loading nor
        // error is set, all three areas are hidden.
        val ready = !model.loading && !model.error && model.visitButtonItem != null
        findViewById<View>(R.id.rate_loader).visibility = if (model.loading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.rate_error).visibility = if (model.error) View.VISIBLE else View.GONE
        findViewById<View>(R.id.rate_content).visibility = if (ready) View.VISIBLE else View.GONE
        // Nothing below runs until content is ready, so those views keep whatever they last
        // showed.
        if (!ready) return

        findViewById<TextView>(R.id.rate_restaurant).text = model.headerItem?.title.orEmpty()
        findViewById<TextView>(R.id.rate_summary).apply {
            text = model.title.orEmpty()
            setOnClickListener(model.summaryClickListener)
        }
        // For example, selectedOption 1 shows only the rating step plus submit, while 0 shows only
        // the visit step and hides submit.
        findViewById<View>(R.id.rate_visit_step).visibility = if (model.selectedOption == 0) View.VISIBLE else View.GONE
        findViewById<View>(R.id.rate_rating_step).visibility = if (model.selectedOption == 1) View.VISIBLE else View.GONE
        findViewById<View>(R.id.rate_reasons_step).visibility = if (model.selectedOption == 2) View.VISIBLE else View.GONE
        findViewById<View>(R.id.rate_submit).apply {
            visibility = if (model.selectedOption == 0) View.GONE else View.VISIBLE
            isEnabled = model.submitEnabled
        }

        val visit = model.visitButtonItem
        findViewById<TextView>(R.id.rate_visit_question).text = visit?.text.orEmpty()
        // Visited maps to the secondary listener and not visited to the primary one.
        findViewById<View>(R.id.rate_visited).setOnClickListener(visit?.secondaryClickListener)
        findViewById<View>(R.id.rate_not_visited).setOnClickListener(visit?.primaryClickListener)

        val rating = model.visitedRatingItem
        findViewById<TextView>(R.id.rate_rating_title).text = rating?.title.orEmpty()
        findViewById<TextView>(R.id.rate_rating_hint).text = rating?.hint.orEmpty()
        val ratingGroup = rating?.checkboxGroup
        // Identity check: the same group object is never rebuilt, so the user's checks stay, while
        // a new object replaces every box.
        if (ratingGroup !== shownRatingGroup) {
            shownRatingGroup = ratingGroup
            findViewById<TextView>(R.id.rate_rating_question).text = ratingGroup?.title.orEmpty()
            fillReasons(findViewById(R.id.rate_rating_reasons), ratingGroup)
        }

        val reasons = model.notVisitedRatingItem
        if (reasons !== shownReasonGroup) {
            shownReasonGroup = reasons
            findViewById<TextView>(R.id.rate_reasons_title).text = reasons?.title.orEmpty()
            fillReasons(findViewById(R.id.rate_reasons), reasons)
        }
    }

    /** One check box per reason of [group]; each toggle goes to the group's listener. */
    @Suppress("UNCHECKED_CAST")
    private fun fillReasons(container: LinearLayout, group: CheckboxGroupViewModel<*>?) {
        // Cleared first so that a rebuild does not append boxes after the old ones.
        container.removeAllViews()
        // Unchecked cast; a listener of any other type becomes null, and toggles then update only
        // the item.
        val listener = group?.itemListener as? ZCheckboxGroup.OnCheckChangeListener<Any?>
        // Only LabelItem entries become boxes; other items in the group are skipped.
        group?.items?.filterIsInstance<LabelItem>()?.forEach { item ->
            container.addView(CheckBox(this).apply {
                text = item.title
                isChecked = item.checked
                setOnCheckedChangeListener { _, checked ->
                    item.checked = checked
                    if (checked) listener?.onItemChecked(item) else listener?.onItemUnchecked(item)
                }
            })
        }
    }
}
