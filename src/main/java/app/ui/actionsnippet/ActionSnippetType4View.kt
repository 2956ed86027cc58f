/*
 * Binds ActionSnippetType4Data into a row with a bordered left image, a title, a subtitle and a
 * tinted switch. setData stores the data in currentData, fills the texts and image, and derives
 * the container's corner radius, border colour and border width from leftImageData. The switch's
 * click handler, set once in init, flips toggleData.isSelected on currentData and passes the view
 * and that data to interaction. Because of this, setData must be called before a switch click for
 * the listener to receive data.
 */
package app.ui.actionsnippet

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBackground
import com.zomato.ui.lib.R
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import app.ui.rv.DataSettable
import app.bridge.AppBridge
import app.auth.social.getSafely
import androidx.core.graphics.drawable.DrawableCompat
import kotlinx.android.synthetic.main.layout_action_snippet_type_4.view.*

class ActionSnippetType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
    var interaction: SwitchClickListener? = null
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), DataSettable<ActionSnippetType4Data?> {

    // The item last passed to setData, mutated in place by switch clicks.
    var currentData: ActionSnippetType4Data? = null
    val imageSize: Int

    init {
        imageSize = context.resources.getDimensionPixelSize(R.dimen.size_50)
        inflate(context, R.layout.layout_action_snippet_type_4, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        switchView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // A null isSelected counts as false, so the first click sets it to true. The flip
                // happens before the listener runs, so the listener sees the new value.
                currentData?.toggleData?.isSelected = !(currentData?.toggleData?.isSelected ?: false)
                interaction?.onSwitchClicked(this@ActionSnippetType4View, currentData)
            }
        })
    }

    override fun setData(data: ActionSnippetType4Data?) {
        data ?: return
        // The item is stored before binding, so the switch handler acts on this item even if
        // binding below throws.
        currentData = data

        val title = ZTextData.create(
            33,
            data.titleData
        )

        val subtitle = ZTextData.create(
            11,
            data.subtitleData
        )

        this.title.setMarkdownOrTextData(title)
        this.subtitle.setMarkdownOrTextData(subtitle)
        left_image.loadImageData(
            data.leftImageData
        )

        // The radius depends only on the position of the image type in its enum. Position 0 gives
        // half the image width in pixels, so a 40 dp width gives 20 dp worth of pixels; a null
        // width falls back to size_25. Positions 1 and 2 use sushi_spacing_mini, and any other
        // position or a null type uses sushi_spacing_femto.
        val cornerRadius =
            when (data.leftImageData?.type?.ordinal) {
                0 -> data.leftImageData?.width?.dpToPxInt()
                    ?.div(2f) ?: resources.getDimension(R.dimen.size_25)
                1 -> resources.getDimension(R.dimen.sushi_spacing_mini)
                2 -> resources.getDimension(R.dimen.sushi_spacing_mini)
                else -> resources.getDimension(R.dimen.sushi_spacing_femto)
            }

        val backgroundColor = context.resources.getColor(R.color.sushi_white)

        // Only the first border colour is used. A missing or unresolvable colour gives white,
        // which matches the background.
        val borderColor = getColorFromData(context, data.leftImageData?.border?.colors?.getSafely(0))
            ?: context.resources.getColor(R.color.sushi_white)

        val borderWidth = data.leftImageData?.border?.width?.let { dpToPxSystem(it) }
            ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

        left_container.setRoundedStrokeBackground(backgroundColor, cornerRadius, borderColor, borderWidth)
        // The image's own corners are rounded only when image data exists. The container
        // background is rounded in every case.
        data.leftImageData?.let {
            left_image.setCornerRadius(cornerRadius)
        }
        switchView.apply {
            // The switch is hidden, not removed, when there is no toggle data, and it then shows
            // as unchecked.
            visibility = if (data.toggleData == null) View.GONE else View.VISIBLE
            isChecked = data.toggleData?.isSelected ?: false
            // This order is paired index by index with both colour arrays: index 0 is unchecked
            // and index 1 is checked.
            val states = arrayOf(
                intArrayOf(-android.R.attr.state_checked), // unchecked state
                intArrayOf(android.R.attr.state_checked) // checked state
            )

            val thumbTintColors = intArrayOf(
                getColorFromData(context, data.toggleData?.unselectedThumbColor) ?: ContextCompat.getColor(
                    context, R.color.sushi_grey_500
                ),
                getColorFromData(context, data.toggleData?.selectedThumbColor) ?: ContextCompat.getColor(
                    context, R.color.sushi_green_500
                )
            )
            val trackTintColors = intArrayOf(
                getColorFromData(context, data.toggleData?.unselectedBgColor) ?: ContextCompat.getColor(
                    context, R.color.sushi_grey_200
                ),
                getColorFromData(context, data.toggleData?.selectedBgColor) ?: ContextCompat.getColor(
                    context, R.color.sushi_green_200
                )
            )

            // Any failure while wrapping or tinting is logged instead of thrown, so the rest of
            // the row stays bound.
            try {
                DrawableCompat.wrap(thumbDrawable).apply {
                    setTintList(ColorStateList(states, thumbTintColors))
                }

                DrawableCompat.wrap(trackDrawable).apply {
                    setTintList(ColorStateList(states, trackTintColors))
                }
            } catch (ex: Exception) {
                AppBridge.bridge?.logError(ex)
            }
        }
    }

    interface SwitchClickListener {
        fun onSwitchClicked(switchView: View, data: ActionSnippetType4Data?)
    }
}
