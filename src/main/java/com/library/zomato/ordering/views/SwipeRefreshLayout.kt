package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet

/**
 * The app's pull-to-refresh container used by its list screens and layouts.
 */
open class SwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs)
