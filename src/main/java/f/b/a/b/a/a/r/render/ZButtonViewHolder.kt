/*
 * View holder that styles a single ZButton from button item data on each bind. setData sets the
 * layout params and margins, then either builds text with inline icons through setPriceText or
 * hands a ButtonData to the button. After that it resolves the fill, stroke and icon tint colors,
 * then applies padding, enabled state, a fresh click listener and the corner radius. Colors are
 * resolved through chains of fallbacks, so missing fields in the data still leave the button with
 * a color from the context default or a static value.
 */
package f.b.a.b.a.a.r.render

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.getButtonStyle
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDefaultColor
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getSizeFromName
import app.alert.ui.SpannableIconBuilder
import app.alert.ui.ActionInteraction
import app.ui.rv.DataSettable

class ZButtonViewHolder(itemView: View, val listener: ActionInteraction?) : RecyclerView.ViewHolder(itemView), DataSettable<ZButtonItemRendererData?> {

    val zButton = itemView.findViewById<ZButton>(R.id.zButton)

    /**
     * Builds the button text with icons inline. A non-empty prefix icon puts a '$' placeholder and
     * a space before the title, and a non-empty suffix icon puts a space and a '$' after it; the
     * icons array lists them in that same order. For example, with both set the title "Pay"
     * becomes "$ Pay $" with icons [prefix, suffix], while empty icon codes add nothing.
     */
    fun setPriceText(titleText: String?, color: Int, suffixIcon: String?, prefixIcon: String?) {
        val title = StringBuilder()
        val icons = ArrayList<String>()
        prefixIcon?.takeIf { it.isNotEmpty() }?.let {
            title.append("$")
            title.append(" ")
            icons.add(it)
        }
        title.append(titleText ?: "")
        suffixIcon?.takeIf { it.isNotEmpty() }?.let {
            title.append(" ")
            title.append("$")
            icons.add(it)
        }

        val result = SpannableIconBuilder.build(zButton.getContext(), title, icons.toTypedArray(), null,
                null,
                false,
                zButton.context.getPixelOffset(R.dimen.sushi_textsize_300).toFloat(),
                color)

        zButton.text = result
    }


    /**
     * A null item leaves the button exactly as it was last bound.
     */
    override fun setData(data: ZButtonItemRendererData?) {
        data?.let {
            val buttonData = it.zButtonItemData
            // This is null when buttonColor does not resolve, and is filled in further down once
            // the text is set.
            var colorCode = zButton.getContext().getColorFromData(buttonData.buttonColor)
            // Missing width or height types default to WRAP_CONTENT, and each margin is a
            // dimension lookup taken from the layout config.
            val params: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(buttonData.widthType ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    buttonData.heightType ?: ViewGroup.LayoutParams.WRAP_CONTENT)

            params.bottomMargin = zButton.context.getPixelOffset(buttonData.layoutConfigData.marginBottom)
            params.topMargin = zButton.context.getPixelOffset(buttonData.layoutConfigData.marginTop)
            params.marginStart = zButton.context.getPixelOffset(buttonData.layoutConfigData.marginStart)
            params.marginEnd = zButton.context.getPixelOffset(buttonData.layoutConfigData.marginEnd)
            zButton.layoutParams = params
            zButton.gravity = buttonData.gravity

            // Continuous icons go through setPriceText, tinted with staticColor when it is present
            // and otherwise with the button color resolved above.
            if (buttonData.isIconContinuous) {
                val prefixIconColor = if (buttonData.staticColor != null) {
                    buttonData.staticColor
                } else colorCode

                setPriceText(buttonData.text?.text, prefixIconColor!!, buttonData.suffixIcon?.code, buttonData.prefixIcon?.code)

            } else {
                // Otherwise the text and subtext are formatted into one string and passed together
                // with both icons, the underline data and the button type.
                zButton.setButtonData(ButtonData().apply {
                    color = buttonData.fontTextColour
                    text = zButton.formatText(buttonData.text?.text, buttonData.subtext?.text, buttonData.isMarkdown, null).toString()
                    suffixIcon = buttonData.suffixIcon
                    prefixIcon = buttonData.prefixIcon
                    underlineData = buttonData.underlineButtonData
                    type = buttonData.buttonType
                }, R.dimen.dimen_0)

                // Font padding is kept only for underlined buttons.
                zButton.includeFontPadding = buttonData.underlineButtonData != null

            }
            zButton.buttonType = buttonData.buttonType.getButtonStyle()
            zButton.buttonDimension = buttonData.buttonDimension.getSizeFromName()

            // Fallback order when buttonColor gave nothing is the resolved fontTextColour, then
            // staticColor, then the context default. For example, an unresolvable fontTextColour
            // with staticColor set yields staticColor.
            if (colorCode == null) {
                colorCode = when {
                    buttonData.fontTextColour != null -> { zButton.context.getColorFromData(buttonData.fontTextColour) ?: buttonData.staticColor ?: zButton.context.getDefaultColor() }
                    buttonData.staticColor != null -> { buttonData.staticColor }
                    else -> { zButton.findViewById<ZButton>(R.id.zButton).context.getDefaultColor() }
                }
            }

            zButton.setButtonColor(colorCode!!)
            // The tint comes from the suffix icon whenever one exists, even when that icon has no
            // color, and from the prefix icon only when there is no suffix icon.
            val iconColor: Int? = (if (buttonData.suffixIcon != null) buttonData.suffixIcon else buttonData.prefixIcon)?.color?.let { colorData ->
                zButton.context.getColorFromData(colorData)
             }

           // strokeColor takes precedence over staticStrokeColor; with neither set, the stroke is
           // not touched on this bind.
           if (buttonData.strokeColor != null) {
                val strokeColorCode = zButton.findViewById<ZButton>(R.id.zButton).getContext().getColorFromData(buttonData.strokeColor)
               zButton.setStrokeColor(ColorStateList.valueOf(strokeColorCode!!))
            } else {
                if (buttonData.staticStrokeColor != null) {
                    zButton.setStrokeColor(ColorStateList.valueOf(buttonData.staticStrokeColor!!))
                }
            }
            // When there is no icon color, the compound drawables take the button color.
            zButton.compoundDrawableTintList = ColorStateList.valueOf(iconColor ?: colorCode)
            zButton.setPaddingRelative(
                zButton.context.getPixelOffset(buttonData.layoutConfigData.paddingStart),
                zButton.context.getPixelOffset(buttonData.layoutConfigData.paddingTop),
                zButton.context.getPixelOffset(buttonData.layoutConfigData.paddingEnd),
                zButton.context.getPixelOffset(buttonData.layoutConfigData.paddingBottom))

            // A null isEnabled counts as enabled.
            zButton.isEnabled = buttonData.isEnabled != false
            // A new listener is attached on every bind, so clicks report the data currently shown.
            zButton.setOnClickListener(ZButtonClickListener(this, buttonData))

            zButton.setCornerRadius(zButton.context.getPixelOffset(it.zButtonItemData.cornerRadius))

        }
    }
}
