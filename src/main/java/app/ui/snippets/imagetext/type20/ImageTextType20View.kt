/*
 * Extends the shared image-title-subtitle layout with a description row and a selected state.
 * setData binds the image, texts, selection and background. A click anywhere on the view reports
 * the data last set.
 */
package app.ui.snippets.imagetext.type20

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20

/**
 * Image, title, subtitle and description; the view shows the item's selected state. A tap reports
 * the bound data to [interaction].
 */
class ImageTextType20View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ImageTextType20Interaction? = null
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType20?> {

    interface ImageTextType20Interaction {
        fun onImageTextType20Click(data: ImageTextSnippetDataType20?)
    }

    private var currentData: ImageTextSnippetDataType20? = null
    private val descriptionView = ZTextView(context)

    init {
        textContainer.addView(descriptionView)
        setOnClickListener { interaction?.onImageTextType20Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType20?) {
        // This is stored before the null check, so a click after setData(null) reports null.
        currentData = data
        // Null data keeps the earlier content on screen; only the data reported on click is
        // cleared.
        data ?: return
        bindContent(data.image, data.title, data.subtitle)
        descriptionView.setTextData(ZTextData.create(22, data.description))
        // The selected state is set on the whole view, and a ViewGroup passes it on to its
        // children as well.
        isSelected = data.isSelected
        bindBackground(data.bgColor)
    }
}
