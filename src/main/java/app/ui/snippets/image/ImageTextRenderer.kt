/*
 * Renders a customisation option with images as a vertical cell built in code. The holder creates
 * the image, name and subtitle views once. Each bind reads the option's menu item to pick the
 * picture and to mark the whole cell selected.
 */
package app.ui.snippets.image

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.zomato.ui.atomiclib.utils.setImageData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * An option shown as a picture over its name: the selected picture while the option is chosen,
 * the unselected one otherwise, and the option's subtitle under the name.
 */
class ImageTextRenderer :
    RvRenderer<MenuCustomisationGroupTemplateWithImage1Data, ImageTextRenderer.ViewHolder>(MenuCustomisationGroupTemplateWithImage1Data::class.java) {

    class ViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val image = ImageView(root.context)
        val title = TextView(root.context)
        val subtitle = TextView(root.context)

        init {
            root.orientation = LinearLayout.VERTICAL
            root.gravity = Gravity.CENTER_HORIZONTAL
            root.addView(image)
            root.addView(title)
            root.addView(subtitle)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun bindView(item: MenuCustomisationGroupTemplateWithImage1Data, holder: ViewHolder?) {
        holder ?: return
        // The menu item's selection drives both the choice of picture and the root's selected
        // state, so the two change together on a rebind.
        val selected = item.zMenuItem.getIsSelected()
        holder.image.setImageData(if (selected) item.selectedImageData else item.unselectedImageData)
        // Only a positive maxHeight caps the image. adjustViewBounds then keeps its aspect ratio
        // within that cap, for example no taller than 120 px when maxHeight is 120.
        item.maxHeight?.takeIf { it > 0 }?.let { holder.image.maxHeight = it; holder.image.adjustViewBounds = true }
        holder.title.text = item.zMenuItem.name
        holder.subtitle.text = item.subtitle?.text
        holder.root.isSelected = selected
    }
}
