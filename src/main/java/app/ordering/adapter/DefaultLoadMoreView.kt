/*
 * Stacks a spinner and an error block (text above a retry button) in the same centred spot, and
 * bind shows exactly one of them per row. The row's data sets the background colour and can force
 * the error view, and the error text falls back to a generic string when no message is given.
 */
package app.ordering.adapter

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ordering.adapter.loadmore.FilterErrorData
import app.ordering.adapter.loadmore.LoaderData
import app.ordering.adapter.loadmore.ShimmerLoaderData
import app.ordering.adapter.loadmore.TabFilterErrorData
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import ui.atomic.widgets.rv.adapter.loadmore.LoadMoreView

/**
 * The plain load-more row: a spinner while a page loads; for a failed request, the error's text
 * and a retry button that hands the row's data to [callback].
 */
class DefaultLoadMoreView(context: Context, private val callback: LoadMoreCallback) : LoadMoreView(context) {

    private val progress = ProgressBar(context)
    private val errorText = TextView(context).apply { gravity = Gravity.CENTER }
    private val retryButton = Button(context).apply { text = ResourceUtils.getString(R.string.retry) }
    private val errorContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(errorText)
        addView(retryButton)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        setPadding(padding, padding, padding, padding)
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun bind(item: UniversalRvData, message: String?, isError: Boolean) {
        // Only the two loader rows carry a colour, so other rows keep whatever background an
        // earlier bind of this reused view set.
        when (item) {
            is LoaderData -> setBackgroundColor(item.bgColor)
            is ShimmerLoaderData -> setBackgroundColor(item.bgColor)
        }
        // The filter error rows show the error even when isError is false; for example, a
        // TabFilterErrorData bound with isError false still hides the spinner.
        val showError = isError || item is FilterErrorData || item is TabFilterErrorData
        progress.visibility = if (showError) View.GONE else View.VISIBLE
        errorContainer.visibility = if (showError) View.VISIBLE else View.GONE
        if (showError) {
            errorText.text = message ?: ResourceUtils.getString(R.string.something_went_wrong)
            // The listener is replaced on each error bind, so a reused view retries the row it now
            // shows; non-error binds keep the old listener but hide the button.
            retryButton.setOnClickListener { callback.onRetryClicked(item) }
        }
    }
}
