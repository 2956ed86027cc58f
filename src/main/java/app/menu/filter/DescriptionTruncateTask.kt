package app.menu.filter

import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import kotlin.math.roundToInt

class DescriptionTruncateTask(
    private val holder: HeroRailViewHolder,
    private val itemView: View,
    private val snippetData: ImageTextSnippetDataType38
) : Runnable {

    /**
     * Reads the container's laid-out bounds, so it only gives a real line count after layout;
     * before that the height is 0 and one line is used.
     */
    override fun run() {
        // Fit the description into as many lines as its container can show, capped by the holder
        val bottom = (itemView.findViewById<FrameLayout>(R.id.desc_container)).bottom
        val top = (itemView.findViewById<FrameLayout>(R.id.desc_container)).top
        // Number of whole lines that fit, rounded down: a 100px container with 32px lines
        // gives 3.125, so 3.
        val lineHeight = ((bottom - top).toFloat() / (itemView.findViewById<ZTruncatedTextView>(R.id.dish_desc)).lineHeight).toInt()
        // A container shorter than one line rounds down to 0, so at least one line is always kept
        // before the holder's cap applies.
        val maxLines = (if (lineHeight > 0) lineHeight else 1).coerceAtMost(holder.maxDescLines)
        val width = ViewUtils.getScreenWidth() - (itemView.findViewById<ZTruncatedTextView>(R.id.dish_desc)).width
        (itemView.findViewById<ZTruncatedTextView>(R.id.dish_desc)).setLines(maxLines)
        val truncatedTextView = itemView.findViewById<ZTruncatedTextView>(R.id.dish_desc)
        truncatedTextView?.truncateToLines((snippetData.subtitle4Data?.text ?: ""), maxLines, width.toFloat())
    }
}
