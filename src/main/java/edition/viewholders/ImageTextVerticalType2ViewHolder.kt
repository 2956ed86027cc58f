/*
 * Holds the views of a row with an image beside its texts and a separator under it.
 */
package edition.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/** Image beside a title and subtitle, with an optional separator under the row. */
class ImageTextVerticalType2ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    /**
     * Each view is looked up once when the holder is made. If the layout lacks one of these ids,
     * the non-null property makes construction fail.
     */
    val image: ZRoundedImageView = root.findViewById(R.id.iv_edition_snippet_image)
    val title: ZTextView = root.findViewById(R.id.tv_edition_snippet_title)
    val subtitle: ZTextView = root.findViewById(R.id.tv_edition_snippet_subtitle)
    val separator: View = root.findViewById(R.id.separator_edition_snippet)
}
