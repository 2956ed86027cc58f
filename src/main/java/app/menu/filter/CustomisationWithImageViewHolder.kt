/*
 * RecyclerView view holder for a customisation option shown with an image. It looks up its title,
 * subtitle, price, image, checkbox and container views once, at construction, so binding code can
 * fill them. The properties are declared non-null, so the inflated item layout must contain every
 * listed id or construction fails. Selection events go out through the CustomisationCommunicator
 * passed in; CustomisationClickListener calls its onSelected.
 */
package app.menu.filter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

class CustomisationWithImageViewHolder(itemView: View, val communicator: CustomisationCommunicator) : RecyclerView.ViewHolder(itemView) {
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val discountedPriceView: ZTextView = itemView.findViewById(R.id.discountedPrice)
    val originalPriceView: ZTextView = itemView.findViewById(R.id.originalPriceTag)
    val currentPriceView: ZTextView = itemView.findViewById(R.id.currentPriceTag)
    val rootContainer: ConstraintLayout = itemView.findViewById(R.id.rootContainer)
    val selectedImageView: ZRoundedImageView = itemView.findViewById(R.id.selectedImageContainer)
    val unselectedImageView: ZRoundedImageView = itemView.findViewById(R.id.unselectedImageContainer)
    val checkBoxView: ZIconFontTextView = itemView.findViewById(R.id.checkBox)
    val imageDummyView: View = itemView.findViewById(R.id.imageDummyContainer)

    /**
     * Implemented by the holder's owner to receive selection and unselection of an option's data.
     */
    interface CustomisationCommunicator {
        fun onSelected(data: MenuCustomisationGroupTemplateWithImage1Data)
        fun onUnselected(data: MenuCustomisationGroupTemplateWithImage1Data)
    }
}
