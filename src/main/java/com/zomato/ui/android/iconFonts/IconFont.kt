package com.zomato.ui.android.iconFonts

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * The older UI kit's icon-font view: a text view whose text is an icon-font glyph code.
 */
open class IconFont @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ZIconFontTextView(context, attrs, defStyleAttr)
