/*
 * Renders ImageTextSnippetDataType8 items as ImageTextType8View rows, sized with setItemWidth from
 * the type 8 dimension and viewWidth. Each bind first attaches image dimensions computed from the
 * row width, then lets BaseItemViewType do its binding. Last, it may play a one-time slide-in for
 * rows near the top of the list.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.ui.views.imagetext.type8.ImageTextType8Interaction
import app.ui.views.imagetext.type8.ImageTextType8View
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.utils.setItemWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8

class ImageTextType8Presenter(
    val interaction: ImageTextType8Interaction?,
    interactionType: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType8>(ImageTextSnippetDataType8::class.java, interactionType) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ImageTextType8View(parent.context, interaction = interaction)
        view.setItemWidth(R.dimen.items_per_screen_image_text_type_8, viewWidth)
        return BaseViewHolder(view, view)
    }

    override fun bindView(
        item: ImageTextSnippetDataType8,
        holder: RecyclerView.ViewHolder?
    ) {
        // The dimensions come from viewWidth, the type 8 dimension and a 1.15f factor. When the
        // holder or its context is null, the field is set to null rather than left as it was.
        item.imageData?.imageDimensionInterface =
            holder?.itemView?.context?.let {
                ListUtils.getImageDimensions(
                    it,
                    viewWidth,
                    R.dimen.items_per_screen_image_text_type_8,
                    1.15f
                )
            }
        // This runs after the dimensions are attached, so the base binding already has them.
        super.bindView(item, holder)

        // Slide the first few items in from the right edge, once
        if (item.shouldAnimate && holder != null && holder.adapterPosition < 3) {
            val view = holder.itemView
            // The row starts one screen width to the right, for example at 1080f on a 1080 px wide
            // display, so it begins off-screen and then decelerates to 0 over 1400 ms.
            view.translationX = view.context.resources.displayMetrics.widthPixels.toFloat()
            view.animate().translationX(0f)
                .setInterpolator(DecelerateInterpolator(3f))
                .setDuration(1400)
                .start()
            // Clearing the flag on the item stops the slide from replaying when the same item is
            // bound again after scrolling or recycling.
            item.shouldAnimate = false
        }
    }

}
