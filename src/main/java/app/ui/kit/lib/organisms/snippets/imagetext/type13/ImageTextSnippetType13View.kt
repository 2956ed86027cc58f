package app.ui.kit.lib.organisms.snippets.imagetext.type13

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13

/**
 * The banner snippet the promo page shows above its list (v2_image_text_snippet_type_13): the
 * snippet's title over its image. It comes with frame layout parameters (full width) so the page
 * can set its margins before adding it.
 */
class ImageTextSnippetType13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val titleView = TextView(context)

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(titleView)
    }

    fun setData(data: V2ImageTextSnippetDataType13?) {
        titleView.text = data?.titleData?.text
        visibility = if (data == null) GONE else VISIBLE
    }
}
