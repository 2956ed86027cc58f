/*
 * Lays out a horizontal, vertically centred, padded row: an icon, then a column of title over
 * subtitle that takes the remaining width. The views are built once in init, and setData only
 * changes their content from a ZTextSnippetType5Data. Each call overwrites the icon, both texts
 * and the background.
 */
package app.ui.textsnippet.type5

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

/** A prefix icon before a title over a subtitle, on the snippet's background colour. */
class TextSnippetType5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZTextSnippetType5Data?> {

    private val icon = ZIconFontTextView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        setPadding(padding, padding, padding, padding)
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            // Puts a gap between the icon and the texts.
            marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        })
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    override fun setData(data: ZTextSnippetType5Data?) {
        // A null data leaves the view showing whatever it showed before.
        data ?: return
        icon.setIconData(data.prefixIconData)
        title.setTextData(data.titleData)
        subtitle.setTextData(data.subtitle1Data)
        val bg = context.getColorFromData(data.bgColor)
        // Without a resolvable colour the background is removed, rather than keeping the colour
        // from an earlier setData call.
        if (bg != null) setBackgroundColor(bg) else background = null
    }
}
