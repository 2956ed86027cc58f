/*
 * Renders EditionTextSnippetBoxModel as a box with a markdown-capable title and subtitle over a
 * rounded background. On bind, both text views go through the same three steps: content, then link
 * handling, then gravity. The background is then rebuilt from the item's colour and one fixed
 * corner radius.
 */
package edition.snippets

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionTextSnippetBoxModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import edition.viewholders.TextSnippetBoxViewHolder

class TextSnippetBoxAdapter : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(EditionTextSnippetBoxModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_edition_text_snippet_box,
            parent,
            false
        )
        return TextSnippetBoxViewHolder(view)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        item as EditionTextSnippetBoxModel
        viewHolder as TextSnippetBoxViewHolder?
        super.bindView(item, viewHolder)
        if (viewHolder != null) {

            // Click spans are allowed for markdown; without a markDownVersion on the title data,
            // version 1 is passed.
            viewHolder.title.setMarkdownOrTextData(
                ZTextData.Companion.create(13, item.titleData),
                allowClickSpanForMarkdown = true,
                markdownVersion = item.titleData?.markDownVersion ?: 1
            )
            // Spans only respond to taps under LinkMovementMethod, so it is set when isMarkdown is
            // 1 and removed otherwise, which also clears one left by a recycled item.
            viewHolder.title.movementMethod =
                if (item.titleData?.isMarkdown == 1) LinkMovementMethod.getInstance() else null
            // A missing alignment is passed on as an empty string.
            viewHolder.title.gravity = getAlignmentGravity(item.titleData?.alignment ?: "")

            viewHolder.subtitle.setMarkdownOrTextData(
                ZTextData.Companion.create(13, item.subTitleData),
                allowClickSpanForMarkdown = true,
                markdownVersion = item.subTitleData?.markDownVersion ?: 1
            )
            viewHolder.subtitle.movementMethod =
                if (item.subTitleData?.isMarkdown == 1) LinkMovementMethod.getInstance() else null
            viewHolder.subtitle.gravity = getAlignmentGravity(item.subTitleData?.alignment ?: "")

            // A colour that getColorFromData cannot resolve becomes -1.
            val color = viewHolder.root.context.getColorFromData(item.backgroundColor) ?: -1
            // getDimensionPixelOffset truncates, so 8.5 px becomes a radius of 8.0; the array
            // below holds an x and a y radius per corner, hence eight values.
            val radius = viewHolder.root.context.resources
                .getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
            // Same radius on all four corners
            viewHolder.root.setBackgroundWithCornerRadii(
                color,
                floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            )
        }
    }
}
