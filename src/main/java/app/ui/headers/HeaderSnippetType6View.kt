/*
 * Renders a header with white title and subtitle over a background image and color, with an
 * optional gradient and an optional bottom strip holding a title and a button. setData saves its
 * argument in currentData before drawing. The button's click listener is set once at construction
 * and reports whatever currentData holds at click time to the optional listener. So a click before
 * any non-null setData passes null.
 */
package app.ui.headers

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import kotlinx.android.synthetic.main.header_snippet_type_6.view.*
import androidx.core.content.ContextCompat

class HeaderSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: HeaderSnippetType6Listener? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<HeaderSnippetDataType6?> {

    /**
     * Read lazily by the button listener, so it always reflects the last non-null setData call.
     */
    var currentData: HeaderSnippetDataType6? = null

    interface HeaderSnippetType6Listener {
        fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    }

    init {
        View.inflate(context, R.layout.header_snippet_type_6, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        button.setOnClickListener {
            interaction?.onHeaderSnippetType6BottomContainerButtonClicked(currentData)
        }
    }

    override fun setData(type: HeaderSnippetDataType6?) {
        // Null input returns before anything changes, so the previous content and currentData stay
        // as they were.
        type ?: return
        currentData = type
        title.setTextData(ZTextData.create(
            13,
            type.titleData,
            color = R.color.sushi_white
        ))

        subtitle.setTextData(ZTextData.create(
            49,
            type.subtitleData,
            color = R.color.sushi_white
        ))

        // The gradient is kept only when both gradientColorData and bgImage are non-null; gradient
        // data without an image hides the gradient view.
        val gradientData = type.gradientColorData?.takeIf {
            type.bgImage != null
        }

        if (gradientData != null) {
            gradient.visibility = VISIBLE
            gradient.background = gradientData.getLinearGradientColorDrawable(context, orientation = GradientDrawable.Orientation.TOP_BOTTOM)
        } else {
            gradient.visibility = GONE
        }

        bg_image.setImageData(type.bgImage)

        // Falls back to sushi_grey_100 when getColorFromData yields null for bgColor.
        setBackgroundColor(context.getColorFromData(type.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_100))

        // Inside apply, title and rightButton are read from bottomContainer; the run branch fires
        // only when bottomContainer is null.
        type.bottomContainer?.apply {
            bottom_container.visibility = VISIBLE

            bottom_title.setTextData(ZTextData.create(
                23,
                title
            ))

            button.setButtonData(rightButton)

        } ?: run {
            bottom_container.visibility = GONE
        }

    }
}
