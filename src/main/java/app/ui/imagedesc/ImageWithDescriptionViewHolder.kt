/*
 * Holds the views of an image-with-description list row, looked up by id through
 * ListUtils.bindView, and declares the callback for tapping such an item.
 */
package app.ui.imagedesc

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ListUtils
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R

class ImageWithDescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val container by ListUtils.bindView<ConstraintLayout>(view, R.id.image_with_description_container)
    private val image by ListUtils.bindView<ImageView>(view, R.id.image)
    private val imageDescriptionView by ListUtils.bindView<PaymentsTextView>(view, R.id.image_description)

    /**
     * ImageWithDescriptionClickListener calls this with the item its row was built for.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ImageWithDescription)
    }

    companion object
}
