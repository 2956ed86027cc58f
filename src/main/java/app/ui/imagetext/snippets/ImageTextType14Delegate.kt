/*
 * Supplies view holders for ImageTextSnippetDataType14 items. Each holder wraps an
 * ImageTextType14Snippet that gets the optional interaction when it is built, takes the full
 * parent width and wraps its content in height. getClickView names the child with id
 * root_container as the click target.
 */
package app.ui.imagetext.snippets

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippets.imagetext14.ImageTextType14Snippet
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

class ImageTextType14Delegate (
    val interaction: ImageTextType14Snippet.Interaction? = null,
    viewWidth: Int = 1
) : BaseItemViewType<ImageTextSnippetDataType14>(ImageTextSnippetDataType14::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val view = ImageTextType14Snippet(context, interaction = interaction)
        // These are ConstraintLayout params rather than plain ViewGroup params, and the width
        // still matches the parent.
        view.layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return BaseViewHolder(view, view)
    }

    /**
     * Returns null when view is null or has no descendant with id root_container.
     */
    override fun getClickView(view: View?): View? {
        return view?.findViewById(R.id.root_container)
    }

}
