/*
 * Builds list rows for ImageTextSnippetDataType13 items. createViewHolder creates an
 * ImageTextType13View, gives it the shared interaction and sets its width from an items-per-screen
 * dimension together with viewWidth.
 */
package app.ui.imagetext.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext.type13.ImageTextType13View
import com.zomato.ui.atomiclib.utils.setSnippetWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * interaction may be null, and every view this delegate creates gets the same instance.
 */
class ImageTextType13Delegate(
    val interaction: ImageTextType13View.Interaction?,
    viewWidth: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType13>(ImageTextSnippetDataType13::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ImageTextType13View(context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.interaction = interaction
        // The width is set from the type-13 items-per-screen dimension and from viewWidth, which
        // defaults to 1.
        view.setSnippetWidth(R.dimen.items_per_screen_plan_widget_snippet_type_13, viewWidth)
        return BaseViewHolder(view, view)
    }
}
