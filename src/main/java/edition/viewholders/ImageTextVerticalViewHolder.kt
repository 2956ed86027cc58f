/*
 * Holds an image, two texts and a footer button for a vertical snippet. The binder sets model, and
 * the button's click listener reads it only when tapped.
 */
package edition.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import edition.common.views.button.ButtonActionListener

/**
 * Image above a title, subtitle and a footer button; the button reports the bound item's footer
 * button to [interaction].
 */
class ImageTextVerticalViewHolder(
    val root: View,
    private val interaction: ButtonActionListener?
) : RecyclerView.ViewHolder(root) {

    /**
     * Must be set on bind before a tap; while it is null a tap sends null to interaction.
     */
    var model: EditionImageTextVerticalModel? = null
    val image: ZRoundedImageView = root.findViewById(R.id.iv_edition_snippet_image)
    val title: ZTextView = root.findViewById(R.id.tv_edition_snippet_title)
    val subtitle: ZTextView = root.findViewById(R.id.tv_edition_snippet_subtitle)
    val button: ZButton = root.findViewById(R.id.btn_edition_snippet)
    /**
     * getDimension returns pixels as a float, read once per holder.
     */
    val cornerView: Float = root.resources.getDimension(R.dimen.sushi_spacing_base)

    init {
        // Attached once in init rather than on each bind, so a tap always reads the current model;
        // a null interaction makes the tap do nothing.
        button.setOnClickListener { interaction?.onButtonClicked(model?.footerButton) }
    }
}
