/*
 * Makes rows for type 8 image-text cards. Each row is an ImageTextType8View that gets the
 * delegate's interaction when it is created and is sized by the type-8 per-screen dimension.
 */
package app.base.ui.snippets.imagetext.types.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.views.imagetext.type8.ImageTextType8Interaction
import app.ui.views.imagetext.type8.ImageTextType8View
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Image-text cards of type 8 ([ImageTextSnippetDataType8]); taps go to [interaction]. */
class ImageTextType8Delegate(private val interaction: ImageTextType8Interaction? = null, spanCount: Int = 1) :
    BaseItemViewType<ImageTextSnippetDataType8>(ImageTextSnippetDataType8::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The interaction is fixed when the view is created, so every row from this delegate
        // reports to the same listener.
        val view = ImageTextType8View(parent.context, interaction = interaction)
        view.applyParamsForNumberOfItems(R.dimen.items_per_screen_image_text_type_8, viewWidth)
        // The view serves both as the holder's view and as its data setter.
        return BaseViewHolder(view, view)
    }
}
