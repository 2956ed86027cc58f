/*
 * Renders a header image row as a full-width rounded image view whose height follows the image.
 * createViewHolder builds the view in code with no layout file, and bindView only hands the row's
 * image data to it.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setImageData
import f.b.a.b.a.a.r.bind.RvRenderer

/** A full-width header image row of the membership plan page. */
class ProHeaderImageRv : RvRenderer<ProHeaderImageRv.Data, ProHeaderImageRv.ViewHolder>(Data::class.java) {

    /** The row: the header image. */
    data class Data(val image: ImageData?) : UniversalRvData

    class ViewHolder(val image: ZRoundedImageView) : RecyclerView.ViewHolder(image)

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val image = ZRoundedImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * With the width fixed to the parent and the height wrapping, adjustViewBounds sizes the
         * height to the drawable's aspect ratio, so FIT_XY fills the view without visible
         * stretching.
         */
        image.adjustViewBounds = true
        image.scaleType = ImageView.ScaleType.FIT_XY
        return ViewHolder(image)
    }

    override fun bindView(item: Data, holder: ViewHolder?) {
        holder?.image?.setImageData(item.image)
    }
}
