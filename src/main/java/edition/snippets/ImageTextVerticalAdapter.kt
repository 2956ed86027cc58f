/*
 * Renders EditionImageTextVerticalModel items through ImageTextVerticalViewHolder. Each holder
 * gets the adapter's button listener when it is created. On bind, the holder receives the model,
 * then the image, texts, padding, background and footer button, each reset for every item so
 * recycled holders stay consistent.
 */
package edition.snippets

import edition.common.views.button.ButtonActionListener
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionImageTextVerticalModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import app.edition.overlay.EditionOverlayUtils
import edition.viewholders.ImageTextVerticalViewHolder

/**
 * interaction is given to holders at creation, not at bind time, so all holders from one adapter
 * share the same listener.
 */
class ImageTextVerticalAdapter(
    val itemsPerScreen: Int = 1,
    val interaction: ButtonActionListener? = null
) :
    RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionImageTextVerticalModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_image_text_vertical,
            parent,
            false
        )
        // This layout uses its own per-screen dimension together with itemsPerScreen.
        view.applyParamsForNumberOfItems(
            R.dimen.edition_items_per_screen_vertical_image_text,
            itemsPerScreen
        )
        return ImageTextVerticalViewHolder(view, interaction)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        item as EditionImageTextVerticalModel
        viewHolder as ImageTextVerticalViewHolder?
        super.bindView(item, viewHolder)
        if (viewHolder != null) {
            // The whole model is kept on the holder; the other fields are only copied into views.
            viewHolder.model = item
            viewHolder.image.setImageData(item.imageData)
            viewHolder.title.setTextData(ZTextData.Companion.create(13, item.titleData))
            viewHolder.subtitle.setTextData(
                ZTextData.Companion.create(
                    13,
                    item.subTitleData
                )
            )

            // Only an explicit true adds sushi_spacing_extra on all four sides. Null and false
            // both reset the padding to zero, which also undoes padding left by an earlier item.
            if (item.shouldShowPadding == true) {
                val padding =
                    viewHolder.root.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                viewHolder.root.setPadding(padding, padding, padding, padding)
            } else {
                viewHolder.root.setPadding(0, 0, 0, 0)
            }

            // An unresolvable colour falls back to white, and a null bgColor clears the background
            // instead.
            item.bgColor?.let { bgColor ->
                viewHolder.root.setBackgroundWithCornerRadii(
                    viewHolder.root.context.getColorFromData(bgColor)
                        ?: ContextCompat.getColor(viewHolder.root.context, R.color.color_white),
                    EditionOverlayUtils.buildCornerRadii(item.cornerRadiusModel, viewHolder.cornerView)
                )
            } ?: kotlin.run {
                viewHolder.root.background = null
            }

            // The footer button data is handed to the button on every bind, whatever its value.
            viewHolder.button.setButtonData(item.footerButton)
        }
    }
}
