/*
 * Holds the views of one local image tile in a list, along with an optional listener for selection
 * changes. updateBorder shows a red rounded border when the tile is selected and hides it
 * otherwise. The listener's default onImageSelectionChange turns a selection state into a call to
 * onImageSelected or onImageRemoved.
 */
package chat.ui.viewholder

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.LocalImageItemData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground

class LocalImageViewHolder(
    view: View,
    private val listener: LocalImageViewHolder.LocalImageListener? = null
) :
    RecyclerView.ViewHolder(view) {
    val imageView = view.findViewById<ZRoundedImageView>(R.id.image_view)
    val crossButton = view.findViewById<ZIconFontTextView>(R.id.cross_button)
    val container: FrameLayout? = view.findViewById(R.id.root_container)
    /**
     * Null when the layout has no image_border view; updateBorder then changes nothing.
     */
    private val imageBorderView: View? = view.findViewById(R.id.image_border)
    fun updateBorder(selected: Boolean?) {
        imageBorderView?.let {
            // Only true counts as selected; both false and null hide the border.
            if (selected == true) {
                imageBorderView.visibility = View.VISIBLE
                // Fill and border share red 500, and the corner radius and stroke width are read
                // from dimension resources as pixel offsets.
                imageBorderView.setRoundedStrokeBackground(
                    bgColor = ContextCompat.getColor(itemView.context, R.color.sushi_red_500),
                    radius = itemView.context.resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius)
                        .toFloat(),
                    borderColor = ContextCompat.getColor(itemView.context, R.color.sushi_red_500),
                    borderWidth = itemView.context.resources.getDimensionPixelOffset(R.dimen.border_stroke_width)
                )
            } else {
                imageBorderView.visibility = View.GONE
            }
        }
    }

    val cornerRadius: Float = 4.5f


    interface LocalImageListener {
        fun onImageSelected(localImageItemData: LocalImageItemData)
        fun onImageRemoved(localImageItemData: LocalImageItemData)

        /** The delegate's one callback: a new selection state for the item at a position. */
        fun onImageSelectionChange(selected: Boolean, position: Int, item: LocalImageItemData) =
            if (selected) onImageSelected(item) else onImageRemoved(item)
    }


}
