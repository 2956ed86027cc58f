/*
 * Routes a top-snippet tap. The "use_current_location" action asks the listener for the current
 * location with source "search". Any other action goes to StringUtils.performAction, and a missing
 * snippet or action also takes that path, passing a null action.
 */
package app.location.search.adapter

import android.view.View

import location.search.items.TopSearchSnippetViewHolder
import app.ui.utils.StringUtils

class TopSnippetClickListener(
    private val adapter: LocationSearchAdapter,
    private val viewModel: TopSearchSnippetViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val actionType = viewModel.snippet?.clickAction?.actionType

        if (actionType != "use_current_location") {
            StringUtils.performAction(viewModel.snippet?.clickAction)
        } else {
            adapter.listener?.onCurrentLocationRequested("search")
        }
    }
}
