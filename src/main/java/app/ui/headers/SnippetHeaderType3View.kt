/*
 * Lays out a title centered between two separator lines, with a subtitle below, and hides itself
 * when the title text is empty. setData measures the title in okra_medium at the pixel size of its
 * font's text type. It compares that width with the screen width minus 40 percent, and the result
 * decides whether the title or the separators take the weighted space. Every setData call rewrites
 * the layout params of title, sep1 and sep2, so each item lays out afresh.
 */
package app.ui.headers

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import app.auth.social.ListUtils
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType3
import kotlinx.android.synthetic.main.snippet_header_type_3.view.*
import androidx.core.content.res.ResourcesCompat

class SnippetHeaderType3View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<SnippetHeaderType3?>  {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        View.inflate(getContext(), R.layout.snippet_header_type_3, this)
    }

    override fun setData(type: SnippetHeaderType3?) {
        // Null data returns early and leaves visibility and layout as they were.
        if (type == null) return

        // Only an empty title text hides the view; a null title or null text leaves it visible.
        if(type.title?.text?.isEmpty()==true)
            visibility= View.GONE
        else
            visibility= View.VISIBLE
        //need to get some width... constant left-right padding of 20percent
        val width = (getScreenWidth(context) -(getScreenWidth(context)*.2*2))

        // Type 25 is the default measuring size; it is replaced when the title carries a font.
        var textViewType = 25
        type.title?.font?.let { textViewType = getTextViewType(it) }
        val textSizeDimenRes = ZTextView.getTextSizeDimenRes(textViewType)
        val textPixelSize = context.getPixelOffset(textSizeDimenRes)
        // A null title is measured as an empty string, which gives zero width and takes the else
        // branch.
        val textSize = ListUtils.getTextBounds(type.title?.text ?: "",textPixelSize,ResourcesCompat.getFont(context, R.font.okra_medium))
        // For example, on a 1080 px screen the limit is 1080 - 432 = 648 px. A 700 px title takes
        // weight 1 and both separators get a fixed 216 px. A 500 px title wraps its content and
        // the separators share the remaining width equally.
        if(textSize.width()>width) {
            val paramLeft = LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT).apply {
                weight=1f
                gravity=Gravity.CENTER
            }
            title.layoutParams=paramLeft
            // Each separator is a fifth of the screen wide and sushi_spacing_pico tall.
            val params = LinearLayout.LayoutParams((getScreenWidth(context)*0.2).toInt(),context.getPixelOffset(R.dimen.sushi_spacing_pico)).apply {
                gravity=Gravity.START or Gravity.CENTER_VERTICAL
            }
            sep1.layoutParams=params
            val params2 = LinearLayout.LayoutParams((getScreenWidth(context)*0.2).toInt(),context.getPixelOffset(R.dimen.sushi_spacing_pico)).apply {
                gravity= Gravity.START or Gravity.CENTER_VERTICAL

            }
            sep2.layoutParams=params2
        }else{
            val paramLeft = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT).apply {
                gravity=Gravity.CENTER
            }
            title.layoutParams=paramLeft
            // A zero width with weight 1 lets each separator stretch to fill half of the width
            // left beside the title.
            val params = LinearLayout.LayoutParams(0,context.getPixelOffset(R.dimen.sushi_spacing_pico)).apply {
                gravity=Gravity.START or Gravity.CENTER_VERTICAL
                weight=1f

            }
            sep1.layoutParams=params
            val params2 = LinearLayout.LayoutParams(0,context.getPixelOffset(R.dimen.sushi_spacing_pico)).apply {
                gravity= Gravity.START or Gravity.CENTER_VERTICAL
                weight=1f
            }
            sep2.layoutParams=params2
        }



        title.setTextData(ZTextData.create(
            25,type.title))

        // subtile is the view id as it is spelled in the layout.
        subtile.setTextData(ZTextData.create(
            12,type.subtitle
        ))
    }
}
