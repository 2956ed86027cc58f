package com.zomato.library.mediakit.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The media kit's bottom sheet behaviour, for sheets that hold a view pager: material's
 * [BottomSheetBehavior], whose slide and state changes go to [BottomSheetCallback]s.
 */
open class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Told of the sheet's slide offset and of each state it settles in. */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()
}
