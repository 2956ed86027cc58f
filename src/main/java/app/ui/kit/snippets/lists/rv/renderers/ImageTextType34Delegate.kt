/*
 * Builds list rows for ImageTextSnippetDataType34 from ZImageTextSnippetType34, the view class
 * declared here. createViewHolder makes one view per holder and gives that same view to
 * BaseViewHolder in both argument places. The view's own bind then picks the row's image, title,
 * subtitle and background colour and hands them to the shared ImageTextSnippetView base.
 */
package app.ui.kit.snippets.lists.rv.renderers

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.kit.snippets.base.organisms.imagetext.listener.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type34.ImageTextSnippetDataType34
import f.b.a.b.a.a.r.bind.BaseItemViewType
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Renders ImageTextSnippetDataType34 rows: the image beside its title and subtitle. Lists build it
 * without a listener, so a tap is not reported.
 */
class ImageTextType34Delegate @JvmOverloads constructor(spanCount: Int = 1) :
    BaseItemViewType<ImageTextSnippetDataType34>(ImageTextSnippetDataType34::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = ZImageTextSnippetType34(parent.context)
        return BaseViewHolder(view, view)
    }

    /**
     * Passes imageAtStart = true to the base view. The subclass itself only chooses which fields
     * to show and ignores taps.
     */
    class ZImageTextSnippetType34(context: Context) :
        ImageTextSnippetView<ImageTextSnippetDataType34>(context, imageAtStart = true) {

        override fun bind(data: ImageTextSnippetDataType34) {
            // bgColor goes by name and the other three by position. A null field is handed on as
            // null.
            bindContent(data.imageData, data.titleData, data.subtitleData, bgColor = data.bgColor)
        }

        override fun onSnippetClicked(data: ImageTextSnippetDataType34) = Unit
    }
}
