/*
 * Renders a multi-line text snippet made of a title, an optional image and a vertical stack of
 * subtitle text views built at bind time. The layout is inflated once at construction. Each
 * setData call then binds the title, shows or hides the image, and rebuilds the subtitle container
 * from verticalSubtitles.
 */
package app.snippet.multiline

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.parseMarkdownText
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import kotlinx.android.synthetic.main.layout_multi_line_text_snippet_type_3.view.*

import app.ui.rv.DataSettable

/**
 * A view for rendering a multi line text snippet of type 3.
 * It supports data as [MultilineTextSnippetDataType3].
 */
class MultilineTextSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataSettable<MultilineTextSnippetDataType3?> {

/**
 * Holds the last non-null data passed to setData, and is only written there.
 */
private var data: MultilineTextSnippetDataType3? = null

    init {
        // Inflating with this view as root attaches the layout's children, so title, image and
        // verticalSubtitlesLL can be found from setData.
        inflate(context, R.layout.layout_multi_line_text_snippet_type_3, this)
    }

    override fun setData(data: MultilineTextSnippetDataType3?) {

        // A null argument returns before the assignment, so the stored data and every view keep
        // what the previous call bound.
        this.data = data ?: return

        // Without titleData the title is not touched and keeps any earlier text.
        data.titleData?.let {
            title.bindTextData(ZTextData.create(23, data = it))
        }
        // The image is bound when imageData is present and hidden otherwise.
        if (this.data?.imageData != null) {
            image.setImageDataOrHide(this.data?.imageData, 1f)
        } else {
            image.visibility = GONE
        }

        // An empty list is turned into null, so an empty list and a missing list both hide the
        // subtitle container below.
        val verticalLayouts = data.verticalSubtitles?.takeIf { it.isNotEmpty() }
        val verticalSubtitlesLL = findViewById<LinearLayout>(R.id.verticalSubtitlesLL)
        val context = verticalSubtitlesLL?.context

        // Any missing piece hides the container and ends setData, which is safe only because this
        // is the last step.
        if (verticalSubtitlesLL == null || context == null || verticalLayouts == null) {
            findViewById<LinearLayout>(R.id.verticalSubtitlesLL)?.visibility = GONE
            return
        }

        verticalSubtitlesLL.visibility = VISIBLE

        val linearLayout = findViewById<LinearLayout>(R.id.verticalSubtitlesLL)
        val textColor = R.color.sushi_grey_600
        // Clearing first stops a rebind from stacking the subtitles of an earlier setData call on
        // top of the new ones.
        linearLayout.removeAllViews()
        verticalLayouts.forEach { textData ->
            val ll = LinearLayout(context)
            ll.orientation = LinearLayout.VERTICAL
            ll.gravity = Gravity.CENTER_VERTICAL
            val tv = ZTextView(context)
            // Each subtitle uses ZTextData type 21 in grey 600, capped at three lines. When
            // isMarkdown is 1 the text is parsed as markdown first; any other value shows it as
            // is.
            tv.bindTextData(
                ZTextData.create(
                    21,
                    data = textData,
                    text = if (textData.isMarkdown == 1) parseMarkdownText(context, textData.text) else textData.text,
                    color = textColor,
                    maxLines = 3
                )
            )

            linearLayout.addView(tv)
            // The params are read after addView because the parent assigns default ones then. The
            // top margin spaces each subtitle from the one above it.
            val layoutParams = tv.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.topMargin = context.resources.getDimensionPixelSize(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_macro)
            tv.layoutParams = layoutParams

            ll.setPadding(0, context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano), 0, 0)

            linearLayout.addView(ll)
        }
    }
}
