package com.zomato.ui.android.imageViews

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/**
 * The older UI kit's image view: an image view with the rounded-corner and aspect-ratio support
 * of the atomic kit's image view.
 */
open class ZImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ZRoundedImageView(context, attrs, defStyleAttr)
