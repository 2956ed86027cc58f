/*
 * Wraps a given ViewGroup as a group view holder whose reset and bind methods do nothing, so the
 * view stays as it was passed in.
 */
package app.home.bookmark

import android.view.ViewGroup
import app.ui.viewholder.GroupViewHolder

class PlaceholderViewHolder(
    viewGroup: ViewGroup
) : GroupViewHolder(viewGroup) {

    companion object {}

    override fun reset() {
    }

    override fun bindWithPayload(
        data: Any,
        payload: String
    ) {
    }

    override fun bindData(data: Any) {
    }
}
