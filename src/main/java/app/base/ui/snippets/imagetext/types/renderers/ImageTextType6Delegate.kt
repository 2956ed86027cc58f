/*
 * Builds list rows for type 6 image-text cards. It works the same way as type 4 but uses its own
 * data class and width dimension. The holder hands each bound item to the layout's setData, which
 * fills the image, texts and background.
 */
package app.base.ui.snippets.imagetext.types.renderers

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Image-text cards of type 6 ([ImageTextSnippetDataType6]): image, title, subtitle, background;
 * [spanCount] of them fit across the screen.
 */
class ImageTextType6Delegate(spanCount: Int = 1) :
    BaseItemViewType<ImageTextSnippetDataType6>(ImageTextSnippetDataType6::class.java, spanCount) {

    class Type6Layout(context: Context) : ImageTitleSubtitleLayout(context), DataSettable<ImageTextSnippetDataType6?> {
        override fun setData(data: ImageTextSnippetDataType6?) {
            // On null data nothing is rebound, so the row keeps its previous image, texts and
            // background.
            data ?: return
            bindContent(data.imageData, data.titleData, data.subtitleData)
            bindBackground(data.bgColor)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = Type6Layout(parent.context)
        // The width is taken from the type-6 items-per-screen dimension and viewWidth. Changing
        // that dimension changes how many cards show side by side.
        view.applyParamsForNumberOfItems(R.dimen.items_per_screen_image_text_type_6, viewWidth)
        // The layout acts both as the holder's view and as the target that receives each item's
        // data.
        return BaseViewHolder(view, view)
    }
}
