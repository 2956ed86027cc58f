/*
 * Builds a location header from a LocationHeaderV3Data. setData sends each part of the data to its
 * own setup method, which fills the matching child view or, for the icon, button and prompt, hides
 * that view when its part is absent. The layout is inflated once at construction, so every
 * findViewById call resolves against the same children. Taps on the right button go to the
 * optional ButtonClickListener passed to the constructor, carrying the ButtonData bound by the
 * last setData that had a button.
 */
package app.address.ui.observers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.resources3.ResourceUtils
import app.ui.rv.DataSettable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.address.v2.models.BottomPromptContainer
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.zomato.ui.android.tags.ZTriangle
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData

class LocationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val listener: ButtonClickListener? = null
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<LocationHeaderV3Data> {

    /**
     * Receives the ButtonData of the tapped button; when no listener is supplied, taps do nothing.
     */
    interface ButtonClickListener {
        fun onButtonClick(data: ButtonData)
    }

    init {
        // View.inflate with a root attaches the layout and returns this view, so the params below
        // apply to the header itself: the full width of a LinearLayout parent and a height that
        // wraps the content.
        View.inflate(context, R.layout.layout_location_header_v3, this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Title and subtitle differ only in the first argument and the colour resource passed to
     * ZTextData.create; a null TextData is passed on as is.
     */
    private fun setupTitle(data: TextData?) {
        ZTextData.Companion
            .create(36, data, color = com.zomato.ui.lib.R.color.sushi_black)
            .let { setTextData(findViewById(R.id.title), it) }
    }

    private fun setupSubtitle(data: TextData?) {
        ZTextData.Companion
            .create(
                23,
                data,
                color = com.zomato.ui.lib.R.color.sushi_grey_800
            )
            .let { setTextData(findViewById(R.id.subtitle), it) }
    }

    /**
     * Null icon data hides the icon; otherwise red 500 is passed as defaultColorResId.
     */
    private fun setupLeftIcon(data: IconData?) {
        if (data != null) {
            ZIconData.Companion.create(
                data,
                defaultColorResId = R.color.sushi_red_500
            ).let { findViewById<ZIconFontTextView>(R.id.left_icon).setIconData(it) }
        } else {
            findViewById<ZIconFontTextView>(R.id.left_icon).visibility = View.GONE
        }
    }

    /**
     * The click listener captures this call's ButtonData, so a tap reports the data from the
     * latest setData that had a button.
     */
    private fun setupButtonData(data: ButtonData?) {
        if (data != null) {
            findViewById<ZButton>(R.id.text_button_right_action).setButtonData(data)
            findViewById<ZButton>(R.id.text_button_right_action).setOnClickListener {
                listener?.onButtonClick(data)
            }
        } else {
            findViewById<ZButton>(R.id.text_button_right_action).visibility = View.GONE
        }
    }

    /**
     * Both colours come from the container's bgColor and fall back to orange 100 when
     * getColorFromData returns null, so the rounded rectangle and the triangle always share one
     * colour. A null container hides the whole prompt layout.
     */
    private fun setupBottomPrompt(container: BottomPromptContainer?) {
        if (container != null) {
            val backgroundColor = getColorFromData(
                context,
                container.bgColor
            ) ?: ResourceUtils.getColor(R.color.sushi_orange_100)

            val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
            ViewUtils.setRoundedBackground(findViewById(R.id.ll_prompt_rect), backgroundColor, cornerRadius)

            val tColor = getColorFromData(
                context,
                container.bgColor
            ) ?: ResourceUtils.getColor(R.color.sushi_orange_100)
            findViewById<ZTriangle>(R.id.zt_prompt).setColor(tColor)

            // Set visible explicitly because an earlier setData with no container may have left it
            // GONE.
            findViewById<LinearLayout>(R.id.prompt_layout).visibility = View.VISIBLE

            ZTextData.Companion
                .create(23, container.title)
                .let { setTextData(findViewById(R.id.prompt_title), it) }
        } else {
            findViewById<LinearLayout>(R.id.prompt_layout).visibility = View.GONE
        }
    }

    /**
     * A null argument returns without touching any child, so the previous content stays in place.
     */
    override fun setData(data: LocationHeaderV3Data?) {
        if (data != null) {
            setupTitle(data.title)
            setupSubtitle(data.subtitle)
            setupLeftIcon(data.leftIcon)
            setupButtonData(data.rightButton)
            setupBottomPrompt(data.bottomPromptContainer)
        }
    }
}
