package app.snippet.type3.textsnippet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data

/**
 * Text snippet type 6: image, title, subtitle and an optional button on the snippet's background
 * colour. A tap on the snippet or its button goes to the interaction with the bound data.
 */
class TextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZTextSnippetType6Data> {

    interface Interaction {
        fun onTextSnippetType6Clicked(data: ZTextSnippetType6Data?)
    }

    private var data: ZTextSnippetType6Data? = null
    val imageView = ImageView(context)
    val titleView = ZTextView(context)
    val subtitleView = ZTextView(context)
    val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(imageView)
        addView(titleView)
        addView(subtitleView)
        addView(button)
        setOnClickListener { interaction?.onTextSnippetType6Clicked(data) }
        button.setOnClickListener { interaction?.onTextSnippetType6Clicked(data) }
    }

    override fun setData(data: ZTextSnippetType6Data?) {
        this.data = data
        titleView.bindTextData(ZTextData.create(type = 24, data = data?.titleData))
        subtitleView.bindTextData(ZTextData.create(type = 13, data = data?.subtitleData))
        imageView.visibility = if (data?.imageData == null) View.GONE else View.VISIBLE
        imageView.setImageData(data?.imageData)
        button.visibility = if (data?.button == null) View.GONE else View.VISIBLE
        button.setButtonData(data?.button)
        val bg = getColorFromData(context, data?.bgColor)
        if (bg != null) setBackgroundColor(bg) else background = null
    }
}
