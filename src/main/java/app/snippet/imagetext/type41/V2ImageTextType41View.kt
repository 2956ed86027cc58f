/*
 * A ConstraintLayout row that inflates its layout once and, in setData, fills a title, a main
 * image and a right-hand image from V2ImageTextSnippetDataType41. The title can take markdown, and
 * both images are drawn rounded. The right image is sized to size_72 in both directions.
 * currentData is public and always holds the last value given, even null. A null value leaves the
 * views unchanged.
 */
package app.snippet.imagetext.type41

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.image.setImageDimensions
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedImageData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_41.view.*

class V2ImageTextType41View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType41?> {

    var currentData: V2ImageTextSnippetDataType41? = null

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_41, this)
    }

    override fun setData(data: V2ImageTextSnippetDataType41?) {
        currentData = data
        data?.let { rvData ->
            title.setMarkdownOrTextData(ZTextData.create(13, rvData.titleData, color = R.color.sushi_black))
            // Sets the gap between the title text and any compound drawable that the text data
            // places beside it.
            title.compoundDrawablePadding = context.getPixelOffset(R.dimen.sushi_spacing_macro)
            // The size is applied before the image loads, so the rounded image is drawn into the
            // 72-size box.
            rightImage.setImageDimensions(rvData.rightImage, R.dimen.size_72, R.dimen.size_72)
            rightImage.setRoundedImageData(rvData.rightImage)
            image.setRoundedImageData(rvData.imageData)
        }
    }
}
