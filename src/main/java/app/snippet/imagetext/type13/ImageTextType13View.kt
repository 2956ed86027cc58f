/*
 * Builds the type 13 image-text card on the shared image-title-subtitle layout and adds one button
 * to its text column when the view is created. setData stores the bound data first, so both click
 * listeners set in init report whatever was bound last.
 */
package app.snippet.imagetext.type13

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

/**
 * Image, title, subtitle and an optional button; a tap on the card or the button reports the bound
 * data to [interaction].
 */
class ImageTextType13View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType13?> {

    interface Interaction {
        fun onImageTextType13Click(data: ImageTextSnippetDataType13?)
    }

    var interaction: Interaction? = null
    private var currentData: ImageTextSnippetDataType13? = null
    private val button = ZButton(context)

    init {
        // The button is added only here, so rebinding a recycled view never stacks extra buttons;
        // setData only changes its visibility and content.
        textContainer.addView(button)
        setOnClickListener { interaction?.onImageTextType13Click(currentData) }
        button.setOnClickListener { interaction?.onImageTextType13Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType13?) {
        currentData = data
        // With null data the views keep their previous content, while taps report null.
        data ?: return
        bindContent(data.imageData, data.titleData, data.subtitleData)
        // The button is shown only when the data carries one, and setButtonData then receives that
        // same value.
        button.visibility = if (data.button == null) GONE else VISIBLE
        button.setButtonData(data.button, com.zomato.ui.atomiclib.R.dimen.dimen_0)
        bindBackground(data.bgColor)
    }
}
