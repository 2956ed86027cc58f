/*
 * Routes a V2 top-snippet tap. The "use_current_location" action calls the listener's
 * onSearchRequested with "search". Any other action goes to StringUtils.performAction, and a
 * missing snippet or action also takes that path, passing null.
 */
package app.location.search.adapter

import android.view.View

import location.search.items.TopSearchSnippetV2ViewHolder
import app.ui.utils.StringUtils

class TopSnippetV2ClickListener(
    private val adapter: LocationSearchAdapter,
    private val viewModel: TopSearchSnippetV2ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val actionType = viewModel.snippet?.clickAction?.actionType
        if (actionType != "use_current_location") {
            StringUtils.performAction(viewModel.snippet?.clickAction)
        } else {
            adapter.listener?.onSearchRequested("search")
        }
    }
}
