/*
 * Styles a chat text input as a white box with a thin grey rounded border. Text is centred
 * vertically and the field grows up to four lines, with padding from shared spacing dimensions and
 * a lighter grey hint.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.zomato.chatsdk.chatuikit.R
import com.zomato.ui.atomiclib.utils.setBorderBackground
import com.zomato.ui.atomiclib.utils.setPaddingFromResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

class ChatInputTextField @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatEditText(ctx, attrs, defStyleAttr) {

    init {
        setBorderBackground(this,
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra),
            borderColor = ContextCompat.getColor(context, R.color.sushi_grey_600),
            dimenResId = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
        )
        gravity = Gravity.CENTER_VERTICAL
        // Lets a tap give the field focus so it can take typed input.
        isFocusableInTouchMode = true
        // Caps the visible height at four lines; with the vertical scroll bar enabled below,
        // longer text scrolls inside the field.
        maxLines = 4
        // Keeps the empty field at least as tall as a medium button.
        minHeight = resources.getDimensionPixelSize(R.dimen.sushi_button_medium_minheight)
        setPaddingFromResources(
            this,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_nano,
            R.dimen.sushi_spacing_extra,
            R.dimen.sushi_spacing_nano
        )
        isVerticalScrollBarEnabled = true
        setHintTextColor(ContextCompat.getColor(ctx, R.color.sushi_grey_400))
    }

}
