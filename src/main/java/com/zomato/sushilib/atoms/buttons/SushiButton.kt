package com.zomato.sushilib.atoms.buttons

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton

/**
 * The design kit's button. [buttonType] 0 is the solid button (white text on [buttonColor]); other
 * types draw text and icons in [buttonColor]. [buttonColor] starts as the theme's accent colour.
 */
open class SushiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    var buttonType: Int = 0

    var buttonColor: Int = TypedValue().let {
        if (context.theme.resolveAttribute(android.R.attr.colorAccent, it, true)) it.data else 0
    }
}
