package app.crystal.type3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * A tracking-page row: left title, image, title over subtitle (with its tag), right title. Parts
 * the data leaves out are hidden.
 */
class CrystalSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val actionListener: Type3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<CrystalSnippetDataType3?> {

    /** What the page that shows the row listens with. */
    interface Type3Interaction

    val leftTitle = ZTextView(context)
    val image = ZRoundedImageView(context)
    val title = ZTextView(context)
    val subtitle = ZTextView(context)
    val subtitleTag = ZTag(context)
    val rightTitle = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(leftTitle)
        addView(image, LayoutParams(size, size))
        val middle = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(LinearLayout(context).apply {
                orientation = HORIZONTAL
                addView(subtitle)
                addView(subtitleTag)
            })
        }
        addView(middle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTitle)
    }

    override fun setData(data: CrystalSnippetDataType3?) {
        data ?: return
        leftTitle.setTextData(data.leftTitle)
        title.setTextData(data.title)
        subtitle.setTextData(data.subtitle)
        rightTitle.setTextData(data.rightTitle)
        image.visibility = if (data.image == null) View.GONE else View.VISIBLE
        image.setImageData(data.image)
        subtitleTag.visibility = if (data.subtitleTag == null) View.GONE else View.VISIBLE
        subtitleTag.setTagData(data.subtitleTag)
    }
}
