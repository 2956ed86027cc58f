/*
 * Creates an ImageTextType7View holder for ImageTextSnippetDataType7 and sizes it so that a set
 * number of items fits across the list.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import app.ui.snippets.imagetext.type7.ImageTextType7Interaction
import app.ui.snippets.imagetext.type7.ImageTextType7View
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class ImageTextType7Delegate(val interaction: ImageTextType7Interaction,viewType:Int=1) :
    BaseItemViewType<ImageTextSnippetDataType7>(ImageTextSnippetDataType7::class.java,viewType) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val imageText7View = ImageTextType7View(parent.context, interactionListener = interaction)
        // The count of items per screen comes from the items_per_screen_image_text_type_5
        // dimension resource. Together with viewWidth, it decides the view's layout parameters.
        imageText7View.applyParamsForNumberOfItems(R.dimen.items_per_screen_image_text_type_5, viewWidth)
        return BaseViewHolder(imageText7View, imageText7View)
    }
}
