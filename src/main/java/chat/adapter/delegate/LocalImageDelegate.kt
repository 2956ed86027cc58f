/*
 * Renders a grid of locally picked images that the user can select and deselect. bindView sizes
 * each cell as a square derived from the screen width, loads the image from its local URI, draws
 * the selection border and wires the cell and its cross button to the listener. rebindView applies
 * a SelectionPayload by redrawing only the border. The delegate never changes item.isSelected
 * itself; the listener gets the requested state, the adapter position and the item.
 */
package chat.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import chat.ui.viewholder.LocalImageViewHolder
import com.zomato.chatsdk.chatuikit.R
import com.zomato.chatsdk.chatuikit.data.LocalImageItemData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setIconStyle
import com.zomato.zimageloader.ZImageLoader
import app.resources2.ResourceHelper
import f.b.a.b.a.a.r.bind.RvRenderer
import kotlin.math.ceil

class LocalImageDelegate(
        private val imageListener: LocalImageViewHolder.LocalImageListener? = null
) : RvRenderer<LocalImageItemData, LocalImageViewHolder>(LocalImageItemData::class.java) {

    override fun bindView(item: LocalImageItemData, holder: LocalImageViewHolder?) {
        super.bindView(item, holder)
        holder?.let { viewHolder ->
            viewHolder.container?.let {
                val context = it.context
                // The holder's cornerRadius value is used here as the number of cells per row.
                val spanCount = viewHolder.cornerRadius
                // The gap is twice the size_3 dimension, in pixels.
                val spacing = viewHolder.itemView.context.resources.getDimension(R.dimen.size_3) * 2
                // Square side: screen width minus the gaps, shared between the items of one row
                val width = ((q8.b0.a.getScreenWidth(context) - ceil(spanCount) * spacing - (spacing/2)) / spanCount).toInt()
                // Example: a screen width of 1080, spanCount 3 and spacing 12 give (1080 − 36 − 6)
                // / 3 = 346, truncated by toInt. Height is set to the same value, so the cell is
                // square.
                it.layoutParams.width = width
                it.layoutParams.height = width
            }
            ZImageLoader.loadImage(viewHolder.imageView, null, item.localImageUri)
            viewHolder.updateBorder(item.isSelected)
            // A tap requests the opposite of the bound isSelected value. adapterPosition is read
            // at click time, so it reflects where the row is then.
            viewHolder.itemView.setOnClickListener {
                imageListener?.onImageSelectionChange(!item.isSelected, viewHolder.adapterPosition, item)
            }
            viewHolder.crossButton?.setIconData(ZIconData.create(
                    iconText = ResourceHelper.context.resources.getString(R.string.icon_font_cross_circle_fill),
                    iconColor = R.color.sushi_white
            ))
            viewHolder.crossButton?.let {
                setIconStyle(
                        it,
                        ContextCompat.getColor(viewHolder.itemView.context, R.color.sushi_black),
                        viewHolder.itemView.context.resources.getDimension(R.dimen.size_20),
                        ContextCompat.getColor(viewHolder.itemView.context, R.color.sushi_white),
                        viewHolder.itemView.context.resources.getDimensionPixelOffset(R.dimen.size_4)
                    )
            }
            // The cross button always requests deselection (false), whatever the current state.
            viewHolder.crossButton?.setOnClickListener {
                imageListener?.onImageSelectionChange(false, viewHolder.adapterPosition, item)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): LocalImageViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_local_image_item, parent, false)
        return LocalImageViewHolder(layout, imageListener)
    }

    override fun rebindView(
        item: LocalImageItemData,
        holder: LocalImageViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only SelectionPayload is handled; the when has no else, so other payloads are skipped.
        payloads.forEach { payload ->
            when(payload) {
                is LocalImagePayload.SelectionPayload -> holder?.updateBorder(payload.selected)
            }
        }
    }

    sealed class LocalImagePayload {
        /**
         * Carries the new selection state so that only the border is redrawn.
         */
        class SelectionPayload(val selected: Boolean) : LocalImagePayload()
    }
}
