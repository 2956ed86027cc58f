/*
 * Builds the home list's end row in code, with no layout file: one vertical LinearLayout that
 * holds a progress bar, an error text and a retry button. The row shows either the loading look
 * (only the progress bar) or the error look (the button, plus the text when there is a message).
 * bindLoadMore picks the look from isError. A tap on retry first switches back to the loading look
 * and then asks the provider for the next page with LoadState.Retry.
 */
package com.library.zomato.ordering.home

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.loader.BaseLoaderViewHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The home list's end row: a progress bar while the next page loads; after a failed page the
 * error text and a retry button, which asks [provider] to load again with [LoadState.Retry].
 */
class HomeLoadMoreViewHolder(
    context: Context,
    private val provider: UniversalAdapter.LoadMoreHandler
) : BaseLoaderViewHolder(LinearLayout(context)) {

    /**
     * Tells the provider why a load is asked; this holder only ever sends Retry.
     */
    sealed class LoadState {
        object Loading : LoadState()
        object Retry : LoadState()
    }

    private val container = itemView as LinearLayout
    private val progressBar = ProgressBar(context)
    private val errorText = TextView(context)
    private val retryButton = Button(context)

    init {
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER_HORIZONTAL
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        retryButton.text = "Retry"
        // Setting the loading look first also hides the button, so one failure cannot be retried
        // twice by repeated taps.
        retryButton.setOnClickListener {
            showLoading()
            provider.onLoadMore(LoadState.Retry)
        }
        container.addView(progressBar)
        container.addView(errorText)
        container.addView(retryButton)
        // The row starts in the loading look until the first bind.
        showLoading()
    }

    private fun showLoading() {
        progressBar.visibility = View.VISIBLE
        errorText.visibility = View.GONE
        retryButton.visibility = View.GONE
    }

    override fun bindLoadMore(item: UniversalRvData, message: String?, isError: Boolean) {
        if (isError) {
            progressBar.visibility = View.GONE
            // A failed page with a null message shows only the retry button, because the text
            // stays hidden.
            errorText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            errorText.text = message
            retryButton.visibility = View.VISIBLE
        } else {
            showLoading()
        }
    }
}
