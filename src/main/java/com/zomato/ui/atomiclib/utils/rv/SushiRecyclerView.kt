package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** The UI kit's RecyclerView, which snippet layouts declare for their horizontal lists. */
open class SushiRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr)
