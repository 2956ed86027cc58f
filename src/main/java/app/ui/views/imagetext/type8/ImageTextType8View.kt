/*
 * Shows an image-text type-8 snippet by adding a button to the shared image, title and subtitle
 * layout's text column. setData stores the data and binds content, button and background. The card
 * and the button report the stored data through the same interaction call.
 */
package app.ui.views.imagetext.type8

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8

/**
 * Image, title, subtitle and an optional button; a tap on the card or the button reports the bound
 * data to [interaction].
 */
class ImageTextType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType8Interaction? = null
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType8?> {

    private var currentData: ImageTextSnippetDataType8? = null
    private val button = ZButton(context)

    init {
        textContainer.addView(button)
        setOnClickListener { interaction?.onImageTextType8Click(currentData) }
        // The button needs its own listener because, being clickable, it takes its taps, and they
        // would not reach the card's listener.
        button.setOnClickListener { interaction?.onImageTextType8Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType8?) {
        currentData = data
        // Null data is stored for taps, but the earlier content, button and background stay as
        // they were.
        data ?: return
        bindContent(data.imageData, data.titleData, data.subtitleData)
        // A snippet without button data hides the button rather than showing it empty.
        button.visibility = if (data.button == null) GONE else VISIBLE
        button.setButtonData(data.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        bindBackground(data.bgColor)
    }
}
