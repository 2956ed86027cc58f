package com.zomato.ui.android.nitro.snippets.restaurant

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.restaurant.RestaurantClickListener

/**
 * A restaurant row of the old list screens; a tap on the row goes to [snippetClickListener]
 * (read at tap time).
 */
class NitroRestaurantSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface SnippetClickListener {
        fun onSnippetClicked()
    }

    @JvmField
    var snippetClickListener: SnippetClickListener? = null

    init {
        setOnClickListener(RestaurantClickListener(this))
    }
}
