/*
 * Fills an alert card from AlertData: a background image, either a header image or an icon-font
 * glyph, a title, a message and up to three buttons. Each button is shown only when its action
 * exists. bindButton styles it, and it gets an AlertClickListener that sends taps back through
 * this holder's communicator. The rounded white background is set once, at construction. The top
 * padding depends on whether the header image or icon view ends up visible.
 */
package app.review.write

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.alert.ui.SpannableIconBuilder
import app.resources3.ResourceUtils
import app.review.write.AlertClickListener.Companion.BUTTON_TYPE_NEGATIVE
import app.review.write.AlertClickListener.Companion.BUTTON_TYPE_NEUTRAL
import app.review.write.AlertClickListener.Companion.BUTTON_TYPE_POSITIVE
import com.zomato.library.mediakit.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getAccentColor
import com.zomato.ui.atomiclib.utils.getButtonStyle
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getSizeFromName
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setPaddingFromDimen
import com.zomato.ui.atomiclib.utils.setTextData

class AlertViewHolder(val itemView: View, val communicator: AlertCommunicator) {

    init {
        // This runs once, before any bind, so bindAlert never sets the background colour or corner
        // radius.
        ViewUtils.setRoundedBackground(itemView, ResourceUtils.getColor(R.color.sushi_white), ResourceUtils.getDimension(R.dimen.corner_radius))
    }


    /**
     * A button with no icons takes its ButtonData directly. Otherwise the label is built here with
     * the icon codes spliced in, and only the text, style and size are applied to the ZButton.
     */
    fun bindButton(button: ZButton, buttonData: ButtonData) {
        if( buttonData.prefixIcon == null && buttonData.suffixIcon == null) {
            button.setButtonData(buttonData)
        } else {
            // Solid buttons draw their icons white. Other types tint the icons with the button's
            // bgColor, or with sushi_red_400 when that colour can't be resolved.
            val buttonIconColorDefault = if(buttonData.type == "solid") {
                Color.WHITE
            } else {
                getColorFromData(button.context, buttonData.bgColor) ?: ResourceUtils.getColor(R.color.sushi_red_400)
            }
            val text = buttonData.text
            val icon = buttonData.suffixIcon?.code
            val iconLeading = buttonData.prefixIcon?.code
            // Each "$" is a placeholder matched in order to contents, so the leading icon has to
            // be added before the trailing one. For example, with both icons and text Submit, the
            // builder holds "$ Submit $" and contents holds [prefix, suffix].
            val stringBuilder = StringBuilder()
            val contents = ArrayList<String>()
            if(!iconLeading.isNullOrEmpty()){
                stringBuilder.append("$").append(" ")
                contents.add(iconLeading)
            }
            stringBuilder.append(text)

            if(!icon.isNullOrEmpty()){
                stringBuilder.append(" ").append("$")
                contents.add(icon)
            }
            // Icons are sized to the sushi_textsize_300 dimension, in pixels.
            val resolvedText = SpannableIconBuilder.build(button.context, stringBuilder, contents.toTypedArray(),
                null, null, false,
                button.context.getPixelOffset(com.zomato.ui.lib.R.dimen.sushi_textsize_300).toFloat(), buttonIconColorDefault)

            button.setText(resolvedText)
            button.setButtonType(getButtonStyle(buttonData.type))
            button.setButtonDimension(buttonData.size.getSizeFromName())
        }
    }

    fun bindAlert(data: AlertData) {
        // A non-blank background image URL clears all of the card's padding, but the top padding
        // is set again further down.
        data.bgImage?.let {
            if(!it.url.isNullOrBlank()) itemView.setPadding(0, 0, 0, 0)
        }
        // Only one of image or icon is bound. When image is null, the glyph is shown or hidden
        // depending on whether its code is blank, and the image view is not touched.
        if(data.image == null) {
            val iconFontTV : ZIconFontTextView? = itemView.findViewById(R.id.popup_icon)
            iconFontTV?.let {
                iconFontTV.setText(data.icon?.code)
                iconFontTV.setTextColor(getColorFromData(itemView.context, data.icon?.color) ?: itemView.context.getAccentColor())
                iconFontTV.visibility = if(iconFontTV.text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        } else {
            val imageView: ZRoundedImageView? = itemView.findViewById(R.id.alert_image)
            imageView.setImage(data.image)
        }
        val bgImageView: ZRoundedImageView? = itemView.findViewById(R.id.alert_bg_image)
        bgImageView?.setImage(data.bgImage)

        // Both views are looked up again because the padding choice below reads their current
        // visibility.
        val imageView: ImageView? = itemView.findViewById<ImageView>(R.id.alert_image)
        val iconView: TextView? = itemView.findViewById<TextView>(R.id.popup_icon)

        // The smaller femto top padding is used only when both views exist and both are gone. If
        // either view is missing from the layout, the card gets the extra spacing.
        if (imageView != null && imageView.visibility ==  View.GONE && iconView != null && iconView.visibility == View.GONE) {
            itemView.setPaddingFromDimen(top = R.dimen.sushi_spacing_femto)
        } else {
            itemView.setPaddingFromDimen(top = R.dimen.sushi_spacing_extra)
        }

        itemView.findViewById<ZTextView?>(R.id.popup_title)?.apply {
            // The title and message use the same type 25 and the theme's primary text colour.
            this.setTextData(ZTextData.create(25, data.title, colorAttr = android.R.attr.textColorPrimary))
        }

        itemView.findViewById<ZTextView?>(R.id.popup_message)?.apply {
            this.setTextData(ZTextData.create(25, data.message, colorAttr = android.R.attr.textColorPrimary))
        }

        // Each button follows the same steps: when its action exists, show it, bind it and attach
        // a listener; otherwise hide it together with its separator. The flag is set only after
        // the listener is attached.
        var setPositive = false
        val positiveAction = data.positiveAction
        if (positiveAction != null) {
            itemView.findViewById<ZButton?>(R.id.positive_button)?.visibility = View.VISIBLE
            // The layout must contain positive_button whenever positiveAction is set, or this
            // assertion throws.
            bindButton(itemView.findViewById<ZButton?>(R.id.positive_button)!!, positiveAction)
            itemView.findViewById<ZButton?>(R.id.positive_button)?.let {
                it.setOnClickListener(AlertClickListener(BUTTON_TYPE_POSITIVE, this, data))
                setPositive = true
            }
        }
        // separator1 goes with the positive button, separator2 with the negative and separator3
        // with the neutral, and a separator is hidden only along with its button.
        if (!setPositive) {
            itemView.findViewById<ZButton?>(R.id.positive_button)?.visibility = View.GONE
            itemView.findViewById<View?>(R.id.separator1)?.visibility = View.GONE
        }

        var setNegative = false
        val negativeAction = data.negativeAction
        if (negativeAction != null) {
            itemView.findViewById<ZButton?>(R.id.negative_button)?.visibility = View.VISIBLE
            // The same precondition applies: negative_button must exist when negativeAction is
            // set.
            bindButton(itemView.findViewById<ZButton?>(R.id.negative_button)!!, negativeAction)
            itemView.findViewById<ZButton?>(R.id.negative_button)?.let {
                it.setOnClickListener(AlertClickListener(BUTTON_TYPE_NEGATIVE, this, data))
                setNegative = true
            }
        }
        if (!setNegative) {
            itemView.findViewById<ZButton?>(R.id.negative_button)?.visibility = View.GONE
            itemView.findViewById<View?>(R.id.separator2)?.visibility = View.GONE
        }

        var setNeutral = false
        val neutralAction = data.neutralAction
        if (neutralAction != null) {
            itemView.findViewById<ZButton?>(R.id.neutral_button)?.visibility = View.VISIBLE
            // neutral_button must exist when neutralAction is set.
            bindButton(itemView.findViewById<ZButton?>(R.id.neutral_button)!!, neutralAction)
            itemView.findViewById<ZButton?>(R.id.neutral_button)?.let {
                it.setOnClickListener(AlertClickListener(BUTTON_TYPE_NEUTRAL, this, data))
                setNeutral = true
            }
        }
        if (!setNeutral) {
            itemView.findViewById<ZButton?>(R.id.neutral_button)?.visibility = View.GONE
            itemView.findViewById<View?>(R.id.separator3)?.visibility = View.GONE
        }
    }

}
