package edition.common.views

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.ui.viewholder.GroupViewHolder

/**
 * The "loading more" row at the end of an edition list: a small spinner, shown while the next page
 * loads for [loadMoreListener].
 */
open class EditionViewHolder(context: Context, val loadMoreListener: Any?) :
    GroupViewHolder(FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(ProgressBar(context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
    }) {

    override fun reset() {
        itemView.visibility = android.view.View.VISIBLE
    }

    override fun bindData(groupData: Any) = reset()

    override fun bindWithPayload(groupData: Any, payload: String) = reset()
}
