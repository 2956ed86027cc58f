/*
 * Builds a suggestion row in code: a vertical LinearLayout holding a bold title TextView above a
 * subtitle TextView, made from the parent's context by create. bind sets both texts and setClick
 * wires the row's tap to an AutoSuggestListener. highlight prepares a text with bold query matches
 * before it is bound. Because holders are reused across positions, bind and setClick set
 * visibility and the click listener on every call, so a row never keeps an earlier row's state.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.listeners.AutoSuggestListener
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * A suggestion row: a title and a subtitle line (each hidden while empty). Shared by the
 * auto-suggestion renderers.
 */
class AutoSuggestCardViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
    val title = TextView(root.context)
    val subtitle = TextView(root.context)

    /**
     * The row spans the list's width and wraps its height. The title keeps its current typeface
     * and only turns bold.
     */
    init {
        root.orientation = LinearLayout.VERTICAL
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title.setTypeface(title.typeface, Typeface.BOLD)
        root.addView(title)
        root.addView(subtitle)
    }

    /**
     * Visibility is set both ways, so a recycled row shows again a line that an earlier binding
     * hid.
     */
    fun bind(titleText: CharSequence?, subtitleText: CharSequence?) {
        title.text = titleText
        title.visibility = if (titleText.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        subtitle.text = subtitleText
        subtitle.visibility = if (subtitleText.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    /**
     * A tap on a deeplink action opens it as a recent search (with its recent-search entry and
     * follow-up actions); any other action goes to the listener as it is.
     */
    fun setClick(
        listener: AutoSuggestListener?,
        clickAction: ActionItemData?,
        recentSearchData: AutoSuggestData.RecentSearchData?,
        secondaryClickActions: List<ActionItemData>?
    ) {
        // Clearing the listener stops a recycled row from running the previous row's action.
        if (clickAction == null || listener == null) {
            root.setOnClickListener(null)
            return
        }
        root.setOnClickListener {
            // A DeeplinkActionData with a url goes to onRecentSearch. A DeeplinkActionData with a
            // null url, or any other actionData, goes to onActionItemClick.
            val deeplink = clickAction.actionData as? DeeplinkActionData
            val url = deeplink?.url
            if (url != null) {
                listener.onRecentSearch(url, recentSearchData, secondaryClickActions, deeplink.postbackParams)
            } else {
                listener.onActionItemClick(clickAction)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup) = AutoSuggestCardViewHolder(LinearLayout(parent.context))

        /** [text] with every case-insensitive occurrence of [query] in bold. */
        fun highlight(text: String?, query: String?): CharSequence? {
            // An empty query would match at every index and never advance, so it returns the text
            // unchanged, as does a null text.
            if (text == null || query.isNullOrEmpty()) return text
            val spannable = SpannableString(text)
            // Each search resumes after the previous match, so matches do not overlap. For
            // example, "Pizza Hut pizza" with "pizza" bolds 0..5 and 10..15, and "aaa" with "aa"
            // bolds only 0..2.
            var start = text.indexOf(query, ignoreCase = true)
            while (start >= 0) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(query, start + query.length, ignoreCase = true)
            }
            return spannable
        }
    }
}
