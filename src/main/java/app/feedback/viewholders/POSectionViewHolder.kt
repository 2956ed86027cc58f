/*
 * Holds the views of a section row and the section data that POSectionClickListener reads on a
 * click. The data field starts null, so clicks do nothing until a caller assigns it. When the
 * holder is created, the icon container, if the layout has one, gets a white fill with a thin grey
 * stroke. Clicks reach outside code through POSectionListener.
 */
package app.feedback.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feedback.snippets.data.FeedbackPOSectionSnippetData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setStrokedBackground

class POSectionViewHolder(
    view: View,
    val listener: POSectionListener?,
) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    /**
     * Replaced by the caller for each row; a reused holder keeps its old value until then.
     */
    var data: FeedbackPOSectionSnippetData? = null
    val titleView: ZTextView? = view.findViewById(R.id.title)
    val subtitleView: ZTextView? = view.findViewById(R.id.subtitle)
    val iconContainer: View? = view.findViewById(R.id.icon_container)
    val rightIcon: ZIconFontTextView? = view.findViewById(R.id.right_icon)

    init {
        if (iconContainer != null) {
            setStrokedBackground(
                view = iconContainer,
                backgroundColor = view.resources.getColor(R.color.sushi_white),
                strokeColor = view.resources.getColor(R.color.sushi_grey_300),
                strokeWidth = view.resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
            )
        }
    }

    interface POSectionListener {
        fun onSectionClicked(data: FeedbackPOSectionSnippetData)
    }
}
