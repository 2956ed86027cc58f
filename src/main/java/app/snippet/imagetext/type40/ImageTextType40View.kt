package app.snippet.imagetext.type40

import android.content.Context
import android.util.AttributeSet
import app.ui.rv.DataSettable
import app.ui.snippets.common.ImageTitleSubtitleLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40

/**
 * Image, title, subtitle and a trailing icon on the snippet's background colour, outlined with its
 * border colour when the data asks for it. The root (root_view) takes the tap, reported to
 * [interaction].
 */
class ImageTextType40View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleLayout(context, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType40?> {

    interface Interaction {
        fun onImageTextType40Click(data: ImageTextSnippetDataType40?)
    }

    private var currentData: ImageTextSnippetDataType40? = null
    private val iconView = ZIconFontTextView(context)

    init {
        id = R.id.root_view
        addView(iconView)
        setOnClickListener { interaction?.onImageTextType40Click(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType40?) {
        currentData = data
        data ?: return
        bindContent(data.imageData, data.titleData, data.subTitleData)
        iconView.setIconData(ZIconData.create(data.iconData))
        val bg = context.getColorFromData(data.snippetBgColorData ?: data.bgColor)
        if (data.isBackgroundOutlined == true) {
            setRoundedStrokeBackground(
                bg ?: resources.getColor(R.color.sushi_white),
                resources.getDimension(R.dimen.sushi_corner_radius),
                context.getColorFromData(data.borderColor) ?: resources.getColor(R.color.sushi_grey_200),
                resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
            )
        } else {
            bindBackground(data.snippetBgColorData ?: data.bgColor)
        }
    }
}
