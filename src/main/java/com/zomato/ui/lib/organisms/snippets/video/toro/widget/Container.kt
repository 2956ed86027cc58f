package com.zomato.ui.lib.organisms.snippets.video.toro.widget

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

/**
 * The list that hosts video snippets (toro's Container): a RecyclerView with the app's touch
 * interception and fling scaling, used by the feed, search and plan pages.
 */
open class Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTouchInterceptRecyclerView(context, attrs, defStyleAttr)
