/*
 * Renders EditionImageTextVerticalType2Model items by inflating the type-2 vertical layout with no
 * per-screen sizing. On bind it fills the image, title and subtitle, and shows or hides the
 * separator. Unlike the other image-text adapters here, it takes no constructor arguments and sets
 * no background or padding.
 */
package edition.snippets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextVerticalType2Model
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import edition.viewholders.ImageTextVerticalType2ViewHolder

class ImageTextVerticalType2Adapter :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionImageTextVerticalType2Model::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_image_text_vertical_type_2,
            parent, false
        )
        return ImageTextVerticalType2ViewHolder(view)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        // Casts throw on mismatched types; a null holder skips binding after the base bindView.
        item as EditionImageTextVerticalType2Model
        viewHolder as ImageTextVerticalType2ViewHolder?
        super.bindView(item, viewHolder)
        if (viewHolder != null) {
            viewHolder.image.setImageData(item.imageData)
            viewHolder.title.setTextData(ZTextData.Companion.create(13, item.titleData))
            viewHolder.subtitle.setTextData(ZTextData.Companion.create(13, item.subTitleData))

            // Only true shows the separator; null or false set GONE, so it takes no space.
            if (item.shouldShowSeparator == true) {
                viewHolder.separator.visibility = View.VISIBLE
            } else {
                viewHolder.separator.visibility = View.GONE
            }
        }
    }
}
