/*
 * Holds an image header row's title image, subtitle and right icon, found by id via
 * ListUtils.bindView and public so code outside the holder fills them; it also declares the tap
 * callback.
 */
package app.ui.imageheader

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import payments.zomato.baseui.atoms.textviews.PaymentsTextView
import payments.zomato.paymentkit.R
import payments.zomato.ui.android.iconFonts.IconFontTextView

class ImageHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleImage by ListUtils.bindView<ImageView>(view, R.id.section_title_image)
    val subtitle by ListUtils.bindView<PaymentsTextView>(view, R.id.section_subtitle)
    val rightIcon by ListUtils.bindView<IconFontTextView>(view, R.id.section_right_icon)

    /**
     * ImageHeaderClickListener calls this with the row's ImageHeader.
     */
    interface OnItemClickListener {
        fun onItemClick(item: ImageHeader)
    }

    companion object
}
