package edition.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/** Image with a title and subtitle below it; [cornerView] is the corner radius of its card. */
class ImageTextSnippetType1ViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val image: ZRoundedImageView = root.findViewById(R.id.iv_edition_snippet_image)
    val title: ZTextView = root.findViewById(R.id.tv_edition_snippet_title)
    val subtitle: ZTextView = root.findViewById(R.id.tv_edition_snippet_subtitle)
    val cornerView: Float = root.resources.getDimension(R.dimen.sushi_spacing_base)
}
