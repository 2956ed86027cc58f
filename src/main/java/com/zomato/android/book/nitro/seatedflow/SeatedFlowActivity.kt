/*
 * Builds the seated-flow page from a SeatedFlowViewModel and redraws all of it whenever the model
 * reports any property change. onCreate makes the model from the intent extras, registers the
 * redraw callback, wires retry and submit, then draws once. onDestroy unregisters the callback
 * before the model is torn down. show() switches between loader, error and content, then fills
 * either the yes/no prompt step or the reasons step. Reason rows add or remove ids in the
 * presenter's selectedReasonIds set.
 */
package com.zomato.android.book.nitro.seatedflow

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import app.booking.seated.SeatedFlowViewModel
import app.booking.seated.SubmitClickListener
import app.ui.listitem.ReasonItemViewModel
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity

/**
 * The page shown once a booked table is seated, opened with the booking as extras ("order_id",
 * "is_medio", or the booking itself as "user_seated"). It asks whether the guests were seated; on
 * "no" with the booking's reason list it asks why, then sends the answer and closes.
 */
class SeatedFlowActivity : ZBaseActivity() {

    /** The page's state; its presenter fetches the booking and sends the answer. */
    var viewModel: SeatedFlowViewModel? = null

    /** Hands the page's view model its screen. */
    class ViewModelCallback(val activity: Activity) : SeatedFlowViewModel.SeatedFlowCallback

    /**
     * Every property change redraws the whole page, so show() must give the same result when it
     * runs many times. Reason rows are the one part it builds only once.
     */
    private val render = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seated_flow)
        val model = SeatedFlowViewModel(intent?.extras, ViewModelCallback(this))
        // The model's constructor has already run, so a change fired during construction never
        // reaches this callback. The explicit show() call at the end of onCreate catches up. A
        // change fired before viewModel is assigned just returns early in show().
        model.addOnPropertyChangedCallback(render)
        viewModel = model
        findViewById<View>(R.id.seated_retry).setOnClickListener(model.retryClickListener)
        findViewById<View>(R.id.seated_submit).setOnClickListener(SubmitClickListener(model))
        show()
    }

    override fun onDestroy() {
        // Unregistering comes first so that model.onDestroy cannot trigger show() on an activity
        // that is being destroyed.
        viewModel?.removeOnPropertyChangedCallback(render)
        viewModel?.onDestroy()
        super.onDestroy()
    }

    /** Shows the view model's current state. */
    private fun show() {
        val model = viewModel ?: return
        // Content is shown only when the model is not loading, has no error, and has buttons. If
        // loading and error are both false but buttons is null, all three views are GONE and the
        // page stays blank.
        val ready = !model.loading && !model.error && model.buttons != null
        findViewById<View>(R.id.seated_loader).visibility = if (model.loading) View.VISIBLE else View.GONE
        findViewById<View>(R.id.seated_error).visibility = if (model.error) View.VISIBLE else View.GONE
        findViewById<View>(R.id.seated_content).visibility = if (ready) View.VISIBLE else View.GONE
        if (!ready) return

        findViewById<TextView>(R.id.seated_restaurant).text = model.pageHeader?.title.orEmpty()
        findViewById<TextView>(R.id.seated_summary).apply {
            text = model.title.orEmpty()
            setOnClickListener(model.summaryClickListener)
        }
        val buttons = model.buttons
        findViewById<TextView>(R.id.seated_prompt).text = buttons?.text.orEmpty()
        findViewById<Button>(R.id.seated_next).apply {
            text = buttons?.hint.orEmpty()
            setOnClickListener(buttons?.primaryClickListener)
        }
        findViewById<Button>(R.id.seated_skip).apply {
            text = buttons?.label.orEmpty()
            // The skip button is hidden when its label is null or empty; a button with a label is
            // visible.
            visibility = if (buttons?.label.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener(buttons?.secondaryClickListener)
        }

        // A step of exactly 1 shows the reasons step. Any other value, 0 included, shows the
        // prompt step.
        val askReasons = model.step == 1
        findViewById<View>(R.id.seated_prompt_step).visibility = if (askReasons) View.GONE else View.VISIBLE
        findViewById<View>(R.id.seated_reasons_step).visibility = if (askReasons) View.VISIBLE else View.GONE
        val reasonList = model.reasonList
        findViewById<TextView>(R.id.seated_reasons_title).text = reasonList?.title.orEmpty()
        val rows = findViewById<LinearLayout>(R.id.seated_reasons)
        // Rows are added only while the container is empty. They come from the first non-empty
        // reason list and are kept for later redraws. Items that are not ReasonItemViewModel are
        // skipped.
        if (rows.childCount == 0) {
            reasonList?.items?.filterIsInstance<ReasonItemViewModel>()?.forEach { item ->
                rows.addView(reasonRow(model, item))
            }
        }
    }

    /** A reason's row: a tap picks the reason (or drops it again) for the answer. */
    private fun reasonRow(model: SeatedFlowViewModel, item: ReasonItemViewModel): TextView =
        TextView(this).apply {
            text = item.data?.titleText
            textSize = 16f
            setPadding(0, 24, 0, 24)
            setOnClickListener {
                // The id comes from the booking's reasons at the item's position. If the position
                // is out of range, or any link in the chain is null, the tap does nothing.
                val reasonId = model.presenter.userSeated?.reasonPopUp?.reasons?.getOrNull(item.position)?.reasonId
                    ?: return@setOnClickListener
                val picked = model.presenter.selectedReasonIds
                // Tapping toggles the reason. If picked is {3}, tapping reason 3 leaves {} and the
                // row becomes unselected.
                if (picked.contains(reasonId)) picked.remove(reasonId) else picked.add(reasonId)
                isSelected = picked.contains(reasonId)
                // The text colour follows isSelected, with one colour for picked rows and one for
                // unpicked rows.
                setTextColor(if (isSelected) 0xFF2B8A3E.toInt() else 0xFF1C1C1C.toInt())
            }
        }
}
