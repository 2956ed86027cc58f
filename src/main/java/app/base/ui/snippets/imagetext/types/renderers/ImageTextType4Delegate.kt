/*
 * Builds list rows for type 4 image-text cards. createViewHolder makes one layout per row and
 * sizes it from the per-screen dimension. The row's data then reaches the layout through its
 * setData.
 */
package app.base.ui.snippets.imagetext.types.renderers

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.atomiclib.utils.applyParamsForNumberOfItems
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** Image-text cards of type 4 ([ImageTextSnippetDataType4]): image, title, subtitle, background. */
class ImageTextType4Delegate(spanCount: Int = 1) :
    BaseItemViewType<ImageTextSnippetDataType4>(ImageTextSnippetDataType4::class.java, spanCount) {

    class Type4Layout(context: Context) : ImageTitleSubtitleLayout(context), DataSettable<ImageTextSnippetDataType4?> {
        override fun setData(data: ImageTextSnippetDataType4?) {
            // Null data returns early without clearing anything, so a recycled row keeps what it
            // last showed.
            data ?: return
            bindContent(data.imageData, data.titleData, data.subtitleData)
            bindBackground(data.bgColor)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = Type4Layout(parent.context)
        // The row width comes from the type-4 items-per-screen dimension together with this
        // delegate's viewWidth, so several cards fit across the screen.
        view.applyParamsForNumberOfItems(R.dimen.items_per_screen_image_text_type_4, viewWidth)
        // The same layout is passed both as the row's view and as the DataSettable that receives
        // each item.
        return BaseViewHolder(view, view)
    }
}
