/*
 * Supplies a recycler delegate for V2ImageTextSnippetDataType2 items. createViewHolder builds a
 * ZV2ImageTextSnippetType2 wired to the interaction and sizes it from the items-per-screen
 * dimension and viewWidth. Before each bind, bindView computes image dimensions from that same
 * resource and stores them on the item's image data. super.bindView runs after that, so the
 * snippet's own binding already sees the new dimensions.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder
import app.ui.snippet.imagetext.type2.listener.ImageTextType2Interaction
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.ZV2ImageTextSnippetType2

class V2ImageTextType2Delegate(
    val interaction: ImageTextType2Interaction,
    spanCount: Int = 1
) : BaseItemViewType<V2ImageTextSnippetDataType2>(
    V2ImageTextSnippetDataType2::class.java,
    spanCount
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val type2 = ZV2ImageTextSnippetType2(
            context = parent.context,
            interaction = interaction
        )

        // This uses the same dimension resource as getImageDimensions in bindView, so the card
        // width and the image size follow one setting.
        type2.applyParamsForNumberOfItems(
            R.dimen.items_per_screen_image_text_v2_type_2,
            viewWidth
        )

        return BaseViewHolder(type2, type2)
    }

    override fun bindView(item: V2ImageTextSnippetDataType2, holder: RecyclerView.ViewHolder?) {
        // If imageData is null, nothing is assigned. If the holder or its context is null, the
        // chain yields null, and that null replaces any dimensions set before.
        item.imageData?.imageDimensionInterface = (
            holder?.itemView?.context?.let {
                ListUtils.getImageDimensions(
                    it,
                    viewWidth,
                    R.dimen.items_per_screen_image_text_v2_type_2,
                    1.5f
                )
            }
        )
        super.bindView(item, holder)
    }
}
