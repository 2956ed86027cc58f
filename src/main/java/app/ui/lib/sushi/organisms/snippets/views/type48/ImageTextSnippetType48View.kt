/*
 * Shows a left image, or an icon when the image has no URL, with a title and subtitle over the
 * data's background colour, and reports taps with the last bound data. setData stores the data,
 * hands the image and texts to the parent layout, chooses between image and icon, and sets the
 * background.
 */
package app.ui.lib.sushi.organisms.snippets.views.type48

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48

/**
 * Left image (or, without one, its icon), title and subtitle on the snippet's background colour; a
 * tap reports the bound data to [interaction].
 */
class ImageTextSnippetType48View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType48?> {

    interface Interaction {
        fun onImageTextType48Clicked(data: ImageTextSnippetDataType48?)
    }

    var interaction: Interaction? = null
    private var currentData: ImageTextSnippetDataType48? = null
    private val leftIcon = ZIconFontTextView(context)

    init {
        addView(leftIcon, 0)
        setOnClickListener { interaction?.onImageTextType48Clicked(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType48?) {
        // This is stored before the null check, so after setData(null) a tap reports null instead
        // of older data.
        currentData = data
        data ?: return
        bindContent(data.leftImage, data.titleData, data.subtitleData)
        // For example, a leftImage whose url is null or empty gets an icon built from leftIcon,
        // while a non-empty url passes null for the icon.
        leftIcon.setIconData(if (data.leftImage?.url.isNullOrEmpty()) ZIconData.create(data.leftIcon) else null)
        bindBackground(data.bgColor)
    }
}
