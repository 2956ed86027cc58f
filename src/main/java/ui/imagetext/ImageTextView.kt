/*
 * A horizontal row that shows a Lottie image followed by a title, bound from one ZCardData2. The
 * two children are created once in init and added in that order, so the image sits at the start
 * with a small end margin and the title is vertically centered beside it. setData forwards the
 * card's image data and title data to them.
 */
package ui.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.lottie.ZLottieImageView
import com.zomato.ui.atomiclib.utils.bindTextData
import ui.data.contract.ZCardData2

class ImageTextView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null,
        defStyle: Int = 0
        , defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyle, defStyleRes), DataSettable<ZCardData2?> {

    val lottieImageView: ZLottieImageView
    private val titleView: ZTextView

    init {
        lottieImageView = ZLottieImageView(context).apply {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.START
            params.marginEnd = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            this.layoutParams = params
        }
        titleView = ZTextView(context).apply {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_VERTICAL
            this.layoutParams = params
        }
        // The order of adding sets the visual order in the horizontal row: image first, then
        // title.
        addView(lottieImageView)
        addView(titleView)
        orientation = HORIZONTAL
    }

    override fun setData(data: ZCardData2?) {
        lottieImageView.setData(data?.zImageData)
        titleView.bindTextData(data?.zTitleData)
    }

}
